package com.obtevex.dependency_injector.annotations.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RestController Annotation
 *
 * Marker for Rest Controller layer.
 * Targeted at classes that handle external HTTP requests.
 *
 * <p>
 *    The next methods can be targeted with annotations:
 *    Get, POST, PUT, PATCH, DELETE and others.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @RestController
 * public class HelloWorldController {}
 * }</pre>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RestController {
    /**
     * Defaults to "/", so a controller given no value sits at the root; method-level
     * RequestMapping values also default to "/".
     */
    String value() default "/";
}
