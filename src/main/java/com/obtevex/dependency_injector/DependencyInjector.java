/*
 * Fills the annotated fields declared on an object's own class, not its superclasses, from the
 * component map, the peas and the properties. It throws IllegalStateException naming the field
 * when none of them yields a value.
 */
package com.obtevex.dependency_injector;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obtevex.boot.annotations.ConfigValue;
import com.obtevex.dependency_injector.annotations.AutoInject;
import com.obtevex.dependency_injector.annotations.ConcreteInject;
import com.obtevex.dependency_injector.application_context.ComponentContainer;
import com.obtevex.dependency_injector.application_context.PeaFactory;
import lombok.AllArgsConstructor;

import java.lang.reflect.Field;
import java.util.Properties;

/**
 * DependencyInjector Class
 *
 * <p>
 *     Sets the @AutoInject, @ConcreteInject and @ConfigValue fields of an object from the components,
 *     the peas and application.properties; a field that finds nothing stops start-up.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * new DependencyInjector(componentContainer, peaFactory, properties).inject(sessionService);
 * }</pre>
 *
 */
@AllArgsConstructor
public class DependencyInjector {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final ComponentContainer componentContainer;
    private final PeaFactory peaFactory;
    private final Properties properties;

    public void inject(Object target) {
        for (Field field : target.getClass().getDeclaredFields()) {
            Class<?> type = field.getType();
            ConcreteInject concreteInject = field.getAnnotation(ConcreteInject.class);
            ConfigValue configValue = field.getAnnotation(ConfigValue.class);
            Object value;
            if (field.isAnnotationPresent(AutoInject.class)) {
                // Takes the first component that is an instance of the field type, in the map's
                // iteration order, then a singleton pea, then a prototype pea, whose method is
                // called anew.
                value = componentContainer.getComponents().values().stream().filter(type::isInstance).findFirst()
                        .orElseGet(() -> peaFactory.getSingletonPea(type) != null
                                ? peaFactory.getSingletonPea(type) : peaFactory.getPrototypePea(type));
            } else if (concreteInject != null) {
                String name = concreteInject.value();
                // The name is tried first as a component key, which is a simple class name, then
                // as a pea's method name.
                value = componentContainer.containsComponent(name) ? componentContainer.getComponent(name)
                        : peaFactory.getSingletonPea(type, name) != null
                        ? peaFactory.getSingletonPea(type, name) : peaFactory.getPrototypePea(type, name);
            } else if (configValue != null) {
                // The regex strips a leading "${" and a trailing "}", so "${server.port}" and
                // "server.port" read the same key; Jackson then converts the text, e.g. "40" to
                // int 40, and text it cannot convert throws.
                String raw = properties.getProperty(configValue.value().replaceAll("^\\$\\{|}$", ""));
                value = raw == null ? null : MAPPER.convertValue(raw, type);
            } else {
                continue;
            }
            if (value == null) {
                throw new IllegalStateException("Nothing to inject into field " + field);
            }
            try {
                // Needed for private fields.
                field.setAccessible(true);
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
