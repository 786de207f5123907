/*
 * Holds the map handed over by setPeas, which replaces the whole map rather than merging into it,
 * and answers every lookup from it.
 */
package com.obtevex.dependency_injector.application_context;

import com.obtevex.dependency_injector.config.PeaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves peas by name, or by type as the first pea whose method returns it: a singleton gives its
 * stored instance, a prototype calls its method again.
 */
public class PeaFactoryImpl implements PeaFactory {
    private Map<String, PeaObject> peas = new HashMap<>();

    @Override
    public <T> T getSingletonPea(Class<T> neededClass, String name) {
        PeaObject pea = peas.get(name);
        // Null when no pea has that name or when it is a prototype; a pea of another type throws
        // ClassCastException.
        return pea == null ? null : neededClass.cast(pea.getSingleton());
    }

    @Override
    public <T> T getSingletonPea(Class<T> neededClass) {
        return getSingletonPea(neededClass, nameOf(neededClass));
    }

    @Override
    public <T> T getPrototypePea(Class<T> neededClass, String name) {
        PeaObject pea = peas.get(name);
        try {
            // Invokes the pea method again on each call, so a method that creates an object yields
            // a new one each time; this works for singleton peas too.
            return pea == null ? null : neededClass.cast(pea.getInvokeMethod().invoke(pea.getConfigInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T> T getPrototypePea(Class<T> neededClass) {
        return getPrototypePea(neededClass, nameOf(neededClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getPeas() {
        return (Map<String, V>) peas;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> void setPeas(Map<String, V> newPeasMap) {
        peas = (Map<String, PeaObject>) newPeasMap;
    }

    private String nameOf(Class<?> neededClass) {
        // The first pea whose return type fits the class, in the map's order; with none the name
        // is null, the map lookups above return null, and so every by-type getter returns null.
        return peas.keySet().stream()
                .filter(name -> neededClass.isAssignableFrom(peas.get(name).getInvokeMethod().getReturnType()))
                .findFirst().orElse(null);
    }
}
