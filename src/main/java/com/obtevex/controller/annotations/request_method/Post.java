package com.obtevex.controller.annotations.request_method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Post Annotation
 *
 * <p>
 *     Custom annotation that should be used in any rest controller method
 *     to get OBTEVEX FRAMEWORK KNOW that this method handle the http POST method.
 *     Requires @RequestMapping.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Post
 * @RequestMapping
 * public RestResult<?> create() {}
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Post {
}
