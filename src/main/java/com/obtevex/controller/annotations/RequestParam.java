package com.obtevex.controller.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RequestParam Annotation
 *
 * <p>
 *     Custom annotation that should be used in any rest controller method
 *     to get request parameter from url path.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Get
 * @RequestMapping("/test")
 * public RestResult<?> test(@RequestParam("email") String email) {}
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestParam {
   /**
    * Required, with no default; the given name, such as "email" in the example, selects which
    * request parameter is read.
    */
   String value();
}
