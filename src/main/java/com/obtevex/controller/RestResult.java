package com.obtevex.controller;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * RestResult Class
 *
 * <p>
 *     What a rest controller method returns: the HTTP status and the body, sent as JSON.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * return new RestResult<>(201, note);
 * }</pre>
 *
 */
@Data
@AllArgsConstructor
public class RestResult<T> {
    private int status;
    private T body;
}
