package com.obtevex.dependency_injector.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ConcreteInject Annotation
 * <p>
 *     Custom annotation that should be used in any module on fields that need to be initialized with concrete class.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * @Service
 * public class SessionService {
 *    @ConcreteInject("QueryMakerForTest")
 *    private SessionRepository sessionRepository;
 * }</pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConcreteInject {
    /**
     * Required, with no default; names the concrete implementation to inject, as
     * "QueryMakerForTest" does in the example above.
     */
    String value();
}
