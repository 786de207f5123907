package com.obtevex.dependency_injector.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * AutoInject Annotation
 * <p>
 *     Custom annotation that should be used in any module on fields that need to be initialized.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Service
 * public class SessionService {
 *    @AutoInject
 *    private SessionRepository sessionRepository;
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoInject {
}
