package com.obtevex.controller;

import lombok.Data;

/**
 * Page Class
 *
 * <p>
 *     Paging and sorting asked for by a request: the page, size and sort parameters.
 * </p>
 *
 * Example of using:
 *
 * <pre> {@code
 * public RestResult<?> getAll(@PageableParam Page parameter) {}
 * }</pre>
 *
 */
@Data
public class Page {
    private int page;
    private int size = 20;
    private String sort;
}
