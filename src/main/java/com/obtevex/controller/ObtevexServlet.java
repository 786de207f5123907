/*
 * Routes HTTP requests to the @RequestMapping methods of the components. The constructor turns
 * each mapped method into one Route per HTTP method annotation it carries. service walks the
 * routes in list order and takes the first whose segments and method match. Overlapping patterns,
 * such as a literal and a {var} segment, therefore depend on the order getDeclaredMethods gives.
 * handle binds the method's parameters from the path, query and body, invokes it, and writes HTML
 * for @Controller classes or JSON for @RestController classes.
 */
package com.obtevex.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obtevex.controller.annotations.PageableParam;
import com.obtevex.controller.annotations.PathVar;
import com.obtevex.controller.annotations.RequestBody;
import com.obtevex.controller.annotations.RequestMapping;
import com.obtevex.controller.annotations.RequestParam;
import com.obtevex.controller.annotations.request_method.Delete;
import com.obtevex.controller.annotations.request_method.Get;
import com.obtevex.controller.annotations.request_method.Patch;
import com.obtevex.controller.annotations.request_method.Post;
import com.obtevex.controller.annotations.request_method.Put;
import com.obtevex.dependency_injector.annotations.components.Controller;
import com.obtevex.dependency_injector.annotations.components.RestController;
import com.obtevex.dependency_injector.application_context.ComponentContainer;
import com.obtevex.security.CORSPolicy;
import com.obtevex.security.Security;
import com.obtevex.security.annotations.CORS;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ObtevexServlet Class
 *
 * <p>
 *     Serves the @RequestMapping methods of the @RestController and @Controller components; 404 when none maps a request.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * Tomcat.addServlet(context, "obtevex", new ObtevexServlet(componentContainer));
 * }</pre>
 *
 */
public class ObtevexServlet extends HttpServlet {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Their simple names, upper-cased, give the method strings a route compares against, e.g. Get
     * becomes GET.
     */
    private static final List<Class<? extends Annotation>> HTTP_METHODS =
            List.of(Get.class, Post.class, Put.class, Patch.class, Delete.class);

    private final List<Route> routes = new ArrayList<>();

    /**
     * path holds the pattern already split into non-empty segments.
     */
    private record Route(String httpMethod, String[] path, Object component, Method method) {
    }

    public ObtevexServlet(ComponentContainer componentContainer) {
        for (Object component : componentContainer.getComponents().values()) {
            RestController restController = component.getClass().getAnnotation(RestController.class);
            if (restController == null && !component.getClass().isAnnotationPresent(Controller.class)) {
                continue;
            }
            // Only methods declared on the component's own class are mapped; inherited ones are
            // not.
            for (Method method : component.getClass().getDeclaredMethods()) {
                RequestMapping mapping = method.getAnnotation(RequestMapping.class);
                for (Class<? extends Annotation> httpMethod : HTTP_METHODS) {
                    if (mapping != null && method.isAnnotationPresent(httpMethod)) {
                        // A rest controller's prefix and the mapping are joined with an extra
                        // slash that segments later drops: "/notes" and "/{id}" give
                        // "/notes//{id}", so the segments notes and {id}.
                        String path = restController == null ? mapping.value() : restController.value() + "/" + mapping.value();
                        routes.add(new Route(httpMethod.getSimpleName().toUpperCase(), segments(path), component, method));
                    }
                }
            }
        }
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String[] path = segments(request.getServletPath());
        boolean preflight = request.getMethod().equals("OPTIONS");
        for (Route route : routes) {
            Map<String, String> pathVars = match(route.path(), path);
            boolean cors = route.component().getClass().isAnnotationPresent(CORS.class);
            // An OPTIONS request matches any route of a @CORS component on its path, whatever the
            // route's method, so OPTIONS /notes/7 takes the GET /notes/{id} route; a method
            // mismatch otherwise falls through and ends as 404, never 405.
            if (pathVars == null || !(preflight ? cors : route.httpMethod().equals(request.getMethod()))) {
                continue;
            }
            CORSPolicy corsPolicy = Security.getCorsPolicy();
            if (cors && corsPolicy != null) {
                // Both are replaced by the policy's results, and handle receives those
                // replacements.
                request = corsPolicy.request(request);
                response = corsPolicy.response(response);
            }
            // A preflight stops once the policy has been applied, leaving the default 200 status
            // and an empty body.
            if (!preflight) {
                handle(route, pathVars, request, response);
            }
            return;
        }
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
    }

    private void handle(Route route, Map<String, String> pathVars, HttpServletRequest request,
                        HttpServletResponse response) throws ServletException, IOException {
        Parameter[] parameters = route.method().getParameters();
        Object[] args = new Object[parameters.length];
        try {
            // A parameter with none of the four annotations stays null.
            for (int i = 0; i < parameters.length; i++) {
                Parameter parameter = parameters[i];
                PathVar pathVar = parameter.getAnnotation(PathVar.class);
                RequestParam requestParam = parameter.getAnnotation(RequestParam.class);
                if (pathVar != null) {
                    // Jackson converts the captured text to the parameter type, e.g. "7" to long
                    // 7; text it cannot convert, such as "abc" for a long, throws
                    // IllegalArgumentException and gives 400.
                    args[i] = MAPPER.convertValue(pathVars.get(pathVar.value()), parameter.getType());
                } else if (requestParam != null) {
                    args[i] = MAPPER.convertValue(request.getParameter(requestParam.value()), parameter.getType());
                } else if (parameter.isAnnotationPresent(RequestBody.class)) {
                    // The parameterized type keeps generic targets such as List<Note> intact;
                    // malformed JSON is an IOException and gives 400.
                    args[i] = MAPPER.readValue(request.getInputStream(), MAPPER.constructType(parameter.getParameterizedType()));
                } else if (parameter.isAnnotationPresent(PageableParam.class)) {
                    Map<String, String> page = new HashMap<>();
                    // Only the parameters sent are copied, so Page keeps its defaults of page 0
                    // and size 20 for the others; page=first fails conversion and gives 400.
                    for (String name : List.of("page", "size", "sort")) {
                        if (request.getParameter(name) != null) {
                            page.put(name, request.getParameter(name));
                        }
                    }
                    args[i] = MAPPER.convertValue(page, Page.class);
                }
            }
        } catch (IllegalArgumentException | IOException e) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        Class<?> type = route.component().getClass();
        // Any routed class without @RestController is a @Controller, whose results are written as
        // HTML.
        boolean html = !type.isAnnotationPresent(RestController.class);
        Object result;
        try {
            result = route.method().invoke(route.component(), args);
        } catch (ReflectiveOperationException e) {
            if (html) {
                response.sendRedirect(type.getAnnotation(Controller.class).value());
                return;
            }
            throw new ServletException(e);
        }
        if (html) {
            response.setContentType("text/html;charset=UTF-8");
            // A null result is written as the text null.
            response.getWriter().write(String.valueOf(result));
            return;
        }
        Object body = result;
        // A RestResult sets the status and unwraps its body; any other result is sent with the
        // default 200 status.
        if (result instanceof RestResult<?> restResult) {
            response.setStatus(restResult.getStatus());
            body = restResult.getBody();
        }
        response.setContentType("application/json");
        MAPPER.writeValue(response.getOutputStream(), body);
    }

    /**
     * The path variables when the route matches the path, else null.
     */
    private static Map<String, String> match(String[] routePath, String[] path) {
        // With equal lengths, a {name} segment captures the request segment under that name and
        // every other segment must match exactly: notes/{id} against notes/7 gives {id=7}, and an
        // empty path matches only an empty pattern.
        if (routePath.length != path.length) {
            return null;
        }
        Map<String, String> pathVars = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            if (routePath[i].startsWith("{") && routePath[i].endsWith("}")) {
                pathVars.put(routePath[i].substring(1, routePath[i].length() - 1), path[i]);
            } else if (!routePath[i].equals(path[i])) {
                return null;
            }
        }
        return pathVars;
    }

    private static String[] segments(String path) {
        // Empty pieces from leading, trailing or doubled slashes are dropped, so "/notes//7/"
        // gives notes and 7, and "/" gives no segments.
        return Arrays.stream(path.split("/")).filter(segment -> !segment.isEmpty()).toArray(String[]::new);
    }
}
