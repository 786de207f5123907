package com.obtevex.dependency_injector.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.lang.reflect.Method;

/**
 * PeaObject Class
 * <p>
 *  Class annotated with @Data and @AllArgsConstructor.
 * </p>
 *
 * Example of using:
 *
 * <pre>{@code
 * @Config
 * @Slf4j
 * public class ParserConfig {
 *
 *     @Pea
 *     @Prototype
 *     public ParserFactory parserFactory() {
 *         return new ParserFactory();
 *     }
 * }
 * }</pre>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PeaObject {
    private Object singleton;
    private Method invokeMethod;
    private Object configInstance;
}
