package com.obtevex.boot.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ConfigValue Annotation
 *
 * <p>
 *     Custom annotation that should be used in any module to get config value from application.properties
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @ConfigValue("${spring.datasource.url}")
 * private String url;
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigValue {
 /**
  * Required, with no default, so every use must name a key; the example wraps it in ${...}.
  */
 String value();
}
