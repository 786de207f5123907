package com.obtevex.dependency_injector.annotations.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Component Annotation
 *
 * <p>
 *     Custom annotation that should be used as parent interface superclass for others components lately
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Component
 * public class SomeComponentForAutomaticInitializing {}
 * }</pre>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Component {
}
