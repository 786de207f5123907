/*
 * Holds four CORS header values fixed at construction and writes each non-null one onto a servlet
 * response. Lombok's @Data generates a constructor taking the four final fields in declaration
 * order, plus getters.
 */
package com.obtevex.security;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import lombok.Data;

@Data
public class CORSPolicy {

    private final String accessControlAllowOrigin;

    private final String accessControlAllowMethods;

    private final String accessControlAllowHeaders;

    private final String accessControlAllowCredentials;

    /**
     * Uses setHeader, so any value already set for the same header is replaced, while a null field
     * leaves that header untouched; the same response object is returned.
     */
    public final HttpServletResponse response(HttpServletResponse httpServletResponse) {
        if (accessControlAllowOrigin != null) {
            httpServletResponse.setHeader("Access-Control-Allow-Origin", accessControlAllowOrigin);
        }

        if (accessControlAllowMethods != null) {
            httpServletResponse.setHeader("Access-Control-Allow-Methods", accessControlAllowMethods);
        }

        if (accessControlAllowHeaders != null) {
            httpServletResponse.setHeader("Access-Control-Allow-Headers", accessControlAllowHeaders);
        }

        if (accessControlAllowCredentials != null) {
            httpServletResponse.setHeader("Access-Control-Allow-Credentials", accessControlAllowCredentials);
        }

        return httpServletResponse;
    }

    /**
     * Passes the request back unchanged.
     */
    public final HttpServletRequest request(HttpServletRequest httpServletRequest) {
        return httpServletRequest;
    }
}
