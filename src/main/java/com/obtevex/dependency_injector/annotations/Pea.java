package com.obtevex.dependency_injector.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Pea Annotation
 *
 * <p>
 *     Custom annotation that should be used in any module on methods that need to be used for PeaFactory
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Config
 * public class Configuration {
 *
 *      @Pea
 *      @Prototype
 *      public ParserFactory parserFactory() {
 *          return new ParserFactory();
 *      }
 * }}</pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Pea {
}
