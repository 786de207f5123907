/*
 * Marker annotation with no attributes, placed on types and kept at runtime for reflective lookup.
 */
package com.obtevex.security.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CORS {
}
