/*
 * Joins the scanner and container contracts into a single type.
 */
package com.obtevex.dependency_injector.application_context;

public interface ComponentFactory extends ComponentScanner, ComponentContainer {
}
