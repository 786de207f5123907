/*
 * Boots an application from a class marked @ObtevexApp. It reads application.properties from the
 * class path and builds the pea map from the config classes of the app's package and its
 * subpackages. It then creates and injects the components, and starts an embedded Tomcat when a
 * config class carries @ObtevexWeb. Both factories are handed to the injector while still empty,
 * so the order of the calls below decides what each injection can see.
 */
package com.obtevex.boot;

import com.obtevex.boot.annotations.ObtevexApp;
import com.obtevex.boot.annotations.ObtevexWeb;
import com.obtevex.controller.ObtevexServlet;
import com.obtevex.dependency_injector.DependencyInjector;
import com.obtevex.dependency_injector.application_context.ComponentContainer;
import com.obtevex.dependency_injector.application_context.ComponentFactory;
import com.obtevex.dependency_injector.application_context.ComponentFactoryImpl;
import com.obtevex.dependency_injector.application_context.ConfigScanner;
import com.obtevex.dependency_injector.application_context.ConfigScannerImpl;
import com.obtevex.dependency_injector.application_context.PeaFactory;
import com.obtevex.dependency_injector.application_context.PeaFactoryImpl;
import com.obtevex.security.CORSPolicy;
import com.obtevex.security.Security;
import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * ObtevexApplication Class
 *
 * <p>
 *     Starts an @ObtevexApp class: loads application.properties, creates and injects the peas and
 *     components of its package, and serves them on server.port (8080) when a config class is @ObtevexWeb.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * public static void main(String[] args) {
 *     ObtevexApplication.run(App.class);
 * }
 * }</pre>
 *
 */
public class ObtevexApplication {

    public static ComponentContainer run(Class<?> appClass) {
        if (!appClass.isAnnotationPresent(ObtevexApp.class)) {
            throw new IllegalArgumentException(appClass.getName() + " is not annotated with @ObtevexApp");
        }
        // A missing application.properties leaves the properties empty, so any @ConfigValue field
        // then stops start-up and the port falls back to 8080.
        Properties properties = new Properties();
        try (InputStream in = appClass.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String packageName = appClass.getPackageName();
        ComponentFactory componentFactory = new ComponentFactoryImpl();
        PeaFactory peaFactory = new PeaFactoryImpl();
        DependencyInjector dependencyInjector = new DependencyInjector(componentFactory, peaFactory, properties);
        ConfigScanner configScanner = new ConfigScannerImpl(dependencyInjector);
        // Config classes are injected during this scan, before setPeas and initComponents, so only
        // their @ConfigValue fields can be filled; an @AutoInject or @ConcreteInject field in a
        // config class finds nothing yet and throws.
        peaFactory.setPeas(configScanner.scan(packageName));
        // Must come before initComponents, which injects every component through this injector.
        componentFactory.setDependencyInjector(dependencyInjector);
        componentFactory.initComponents(packageName);
        CORSPolicy corsPolicy = peaFactory.getSingletonPea(CORSPolicy.class);
        if (corsPolicy != null) {
            Security.setCorsPolicy(corsPolicy);
        }
        if (configScanner.getConfigClasses().stream().anyMatch(type -> type.isAnnotationPresent(ObtevexWeb.class))) {
            Tomcat tomcat = new Tomcat();
            // A non-numeric server.port makes parseInt throw NumberFormatException.
            tomcat.setPort(Integer.parseInt(properties.getProperty("server.port", "8080")));
            // Creates the default HTTP connector on the port set above.
            tomcat.getConnector();
            Context context = tomcat.addContext("", null);
            Tomcat.addServlet(context, "obtevex", new ObtevexServlet(componentFactory));
            // Mapping "/" makes this the default servlet, so every path of the root context
            // reaches it and getServletPath carries the whole request path.
            context.addServletMappingDecoded("/", "obtevex");
            try {
                tomcat.start();
            } catch (LifecycleException e) {
                throw new IllegalStateException(e);
            }
            // Server.await blocks until shutdown, so it runs on its own thread and run can return;
            // that thread inherits the caller's daemon status.
            new Thread(tomcat.getServer()::await).start();
        }
        return componentFactory;
    }
}
