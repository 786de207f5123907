package com.obtevex.dependency_injector.annotations.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Controller Annotation
 *
 * <p>
 *     Custom annotation that should be used in any web module that
 *     processes legacy html requests.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Controller
 * public class HelloWorldController {}
 * }</pre>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Controller {
    /**
     * Defaults to a page, "/error.html", not a path prefix, unlike RestController, whose value
     * defaults to "/".
     */
    String value() default "/error.html";
}
