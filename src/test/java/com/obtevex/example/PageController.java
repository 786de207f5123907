/*
 * Serves three GET pages: a home page that reports how many notes the repository holds and the
 * draft text an empty note gets, a page that always throws, and a fixed error page.
 */
package com.obtevex.example;

import com.obtevex.controller.annotations.RequestMapping;
import com.obtevex.controller.annotations.request_method.Get;
import com.obtevex.dependency_injector.annotations.AutoInject;
import com.obtevex.dependency_injector.annotations.components.Controller;
import lombok.Getter;

@Getter
@Controller
public class PageController {
    @AutoInject
    private NoteService noteService;

    @AutoInject
    private Note draft;

    @Get
    @RequestMapping
    public String home() {
        // The repository is reached through NoteService's Lombok getter, so the count is whatever
        // findAll returns at request time.
        return "<h1>Notes</h1><p>" + noteService.getRepository().findAll().size()
                + " notes; a note without text gets: " + draft.getText() + "</p>";
    }

    @Get
    @RequestMapping("/broken")
    public String broken() {
        throw new IllegalStateException("This page always fails");
    }

    @Get
    @RequestMapping("/error.html")
    public String error() {
        return "<h1>Something went wrong</h1>";
    }
}
