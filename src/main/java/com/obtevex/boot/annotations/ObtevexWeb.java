package com.obtevex.boot.annotations;

import com.obtevex.dependency_injector.config.Config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ObtevexWeb Annotation
 *
 * <p>
 *     Custom annotation that should be used in any backend application on the web configuration class
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @ObtevexWeb
 * public class ObtevexWebConfig {}
 * }</pre>
 *
 */
@Config
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ObtevexWeb {
}
