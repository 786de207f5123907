/*
 * Retrieves singleton or prototype peas by class, optionally also by name, and exposes a
 * replaceable name-keyed map of peas.
 */
package com.obtevex.dependency_injector.application_context;

import java.util.Map;

public interface PeaFactory {
    <T> T getSingletonPea(Class<T> neededClass, String name);
    <T> T getSingletonPea(Class<T> neededClass);
    <T> T getPrototypePea(Class<T> neededClass, String name);
    <T> T getPrototypePea(Class<T> neededClass);
    <V> Map<String, V> getPeas();
    <V> void setPeas(Map<String, V> newPeasMap);
}
