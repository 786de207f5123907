package com.obtevex.controller.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PageableParam Annotation
 *
 * <p>
 *     Custom annotation that should be used in any rest controller method with parameter of Page Object.
 *     Needed for pagination and sorting.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * public RestResult<?> getAll(@PageableParam Page parameter) {}
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PageableParam {
}
