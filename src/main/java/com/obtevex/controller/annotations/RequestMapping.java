package com.obtevex.controller.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RequestMapping Annotation
 *
 * <p>
 *     Custom annotation that should be used in to register the http method
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @RequestMapping
 * public void getAllSessions() {}
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestMapping {
   String value() default "/";
}
