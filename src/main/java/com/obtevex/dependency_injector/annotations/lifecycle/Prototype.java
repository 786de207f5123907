package com.obtevex.dependency_injector.annotations.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Prototype Annotation
 * <p>
 * Custom annotation that should be used in any module on @Pea methods
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Pea
 * @Prototype
 * public ParserFactory parserFactory() {
 *    return new ParserFactory();
 * }}</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Prototype {
}
