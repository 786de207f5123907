/*
 * Builds the component map in two passes. The first pass creates one instance of every class in
 * the package tree marked @Component, @Service, @Repository, @RestController or @Controller. The
 * second pass injects all of them. Because every instance exists before any injection runs,
 * components can refer to each other in any order, including in cycles.
 */
package com.obtevex.dependency_injector.application_context;

import com.obtevex.dependency_injector.DependencyInjector;
import com.obtevex.dependency_injector.annotations.components.Component;
import com.obtevex.dependency_injector.annotations.components.Controller;
import com.obtevex.dependency_injector.annotations.components.Repository;
import com.obtevex.dependency_injector.annotations.components.RestController;
import com.obtevex.dependency_injector.annotations.components.Service;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates one instance of each component class of a package, keyed by its simple name, then injects them all.
 */
public class ComponentFactoryImpl implements ComponentFactory {
    @Getter
    private final Map<String, Object> components = new HashMap<>();

    @Setter
    private DependencyInjector dependencyInjector;

    /**
     * The accepted package includes its subpackages and nested classes; the scan result is closed
     * once the classes are loaded.
     */
    static List<Class<?>> classesIn(String packageName) {
        try (ScanResult scanResult = new ClassGraph().acceptPackages(packageName).scan()) {
            return scanResult.getAllClasses().loadClasses();
        }
    }

    @Override
    public void initComponents(String packageName) {
        for (Class<?> type : classesIn(packageName)) {
            if (List.of(Component.class, Service.class, Repository.class, RestController.class, Controller.class)
                    .stream().anyMatch(type::isAnnotationPresent)) {
                try {
                    // Needs a no-argument constructor; a second class with the same simple name
                    // replaces the first under its key.
                    components.put(type.getSimpleName(), type.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        components.values().forEach(dependencyInjector::inject);
    }

    @Override
    public boolean containsComponent(String key) {
        return components.containsKey(key);
    }

    @Override
    public Object getComponent(String key) {
        return components.get(key);
    }
}
