/*
 * Accepts a dependency injector and initializes components for a given package name.
 */
package com.obtevex.dependency_injector.application_context;

import com.obtevex.dependency_injector.DependencyInjector;

public interface ComponentScanner {
    void setDependencyInjector(DependencyInjector dependencyInjector);
    void initComponents(String packageName);
}
