/*
 * Keeps one process-wide CORSPolicy in a static field; the getter returns null until the setter
 * runs.
 */
package com.obtevex.security;

import lombok.Data;

@Data
public class Security {
    private static CORSPolicy corsPolicy;

    public static CORSPolicy getCorsPolicy() {
        return corsPolicy;
    }

    public static void setCorsPolicy(CORSPolicy corsPolicy) {
        Security.corsPolicy = corsPolicy;
    }
}
