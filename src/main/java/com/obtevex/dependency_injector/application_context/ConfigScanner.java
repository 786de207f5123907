/*
 * Finds configuration classes in a package and scans a package into a name-keyed map.
 */
package com.obtevex.dependency_injector.application_context;

import java.util.Map;
import java.util.Set;

public interface ConfigScanner {
    Set<Class<?>> findConfigClasses(String packageName);
    <V> Map<String, V> scan(String packageName);
    Set<Class<?>> getConfigClasses();
}
