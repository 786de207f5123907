/*
 * Marks the web setup class and publishes a CORS policy pea.
 */
package com.obtevex.example;

import com.obtevex.boot.annotations.ObtevexWeb;
import com.obtevex.dependency_injector.annotations.Pea;
import com.obtevex.security.CORSPolicy;

@ObtevexWeb
public class WebConfig {
    @Pea
    public CORSPolicy corsPolicy() {
        // Passes a wildcard, five HTTP methods, the Content-Type header and null.
        return new CORSPolicy("*", "GET, POST, PUT, PATCH, DELETE", "Content-Type", null);
    }
}
