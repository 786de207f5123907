/*
 * Runtime-retained marker for method parameters, carrying a required string value that reflection
 * can read.
 */
package com.obtevex.controller.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PathVar {
   String value();
}
