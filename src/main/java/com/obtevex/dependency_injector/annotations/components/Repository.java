package com.obtevex.dependency_injector.annotations.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repository Annotation
 *
 * Marker for the data-access layer.
 * Targeted at classes interacting with the DB.
 *
 * <p>
 *     Should be annotated and/or implement framework repositories.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Repository
 * public class SongRepository implements SongRepositoryDAO {}
 * }</pre>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Repository {
}
