package com.obtevex.dependency_injector.annotations.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Service Annotation
 *
 * Marker for the business logic layer. Targeted at classes that implement business logic only.
 *
 * <p>
 *     Should implement framework interfaces.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Service
 * public class SongService implements SongServiceDTO {}
 * }</pre>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
}
