package com.obtevex.boot.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ObtevexApp Annotation
 *
 * <p>
 *     Custom annotation that should be used in any backend application on the main class
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @ObtevexApp
 * public class App {}
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ObtevexApp {
}
