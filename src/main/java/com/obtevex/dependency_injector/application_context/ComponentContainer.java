/*
 * Lookup of stored components by string key, singly or as one map.
 */
package com.obtevex.dependency_injector.application_context;

import java.util.Map;

public interface ComponentContainer {
    boolean containsComponent(String key);
    Object getComponent(String key);
    Map<String, Object> getComponents();
}
