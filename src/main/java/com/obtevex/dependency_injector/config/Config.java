package com.obtevex.dependency_injector.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Config Annotation
 *
 * <p>
 *     Custom annotation that should be used in any module on configuration classes
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Config
 * public class Configuration {
 *     @Pea
 *     @Prototype
 *     public ParserFactory parserFactory() {
 *       return new ParserFactory();
 *     }
 * }
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
}
