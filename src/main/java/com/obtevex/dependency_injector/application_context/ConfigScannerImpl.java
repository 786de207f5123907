/*
 * Collects the config classes of a package tree and turns each @Pea method into a PeaObject named
 * after the method. Each config class is instantiated once and injected before its pea methods
 * run. Singleton peas are created right away, while prototypes only record their method.
 */
package com.obtevex.dependency_injector.application_context;

import com.obtevex.dependency_injector.DependencyInjector;
import com.obtevex.dependency_injector.annotations.Pea;
import com.obtevex.dependency_injector.annotations.lifecycle.Prototype;
import com.obtevex.dependency_injector.config.Config;
import com.obtevex.dependency_injector.config.PeaObject;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Finds the @Config classes of a package, directly or through an annotation carrying @Config, and
 * turns their @Pea methods into PeaObjects keyed by method name.
 */
@RequiredArgsConstructor
public class ConfigScannerImpl implements ConfigScanner {
    private final DependencyInjector dependencyInjector;

    @Getter
    private final Set<Class<?>> configClasses = new HashSet<>();

    @Override
    public Set<Class<?>> findConfigClasses(String packageName) {
        for (Class<?> type : ComponentFactoryImpl.classesIn(packageName)) {
            // Only one level of meta-annotation is followed: an annotation that itself carries
            // @Config counts, but one carrying such an annotation does not.
            if (type.isAnnotationPresent(Config.class) || Arrays.stream(type.getAnnotations())
                    .anyMatch(annotation -> annotation.annotationType().isAnnotationPresent(Config.class))) {
                // The set lives on the scanner and is never cleared; run reads it afterwards to
                // decide whether to start the web server.
                configClasses.add(type);
            }
        }
        return configClasses;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> scan(String packageName) {
        Map<String, PeaObject> peas = new LinkedHashMap<>();
        try {
            for (Class<?> type : findConfigClasses(packageName)) {
                Object configInstance = type.getDeclaredConstructor().newInstance();
                dependencyInjector.inject(configInstance);
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Pea.class)) {
                        // Pea methods are called with no arguments; a prototype's singleton stays
                        // null, which makes the factory fall through to calling the method again.
                        Object singleton = method.isAnnotationPresent(Prototype.class) ? null : method.invoke(configInstance);
                        // A method name already used in another config class replaces the earlier
                        // pea; the LinkedHashMap keeps the rest in scan order, which the by-type
                        // lookup follows.
                        peas.put(method.getName(), new PeaObject(singleton, method, configInstance));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return (Map<String, V>) peas;
    }
}
