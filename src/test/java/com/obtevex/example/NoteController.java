/*
 * Exposes the notes under /notes as JSON for all five HTTP methods and reaches the repository
 * through NoteService. @CORS makes the servlet apply the CORS policy and answer preflights for
 * these routes.
 */
package com.obtevex.example;

import com.obtevex.controller.Page;
import com.obtevex.controller.RestResult;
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
import com.obtevex.dependency_injector.annotations.ConcreteInject;
import com.obtevex.dependency_injector.annotations.components.RestController;
import com.obtevex.security.annotations.CORS;
import lombok.Getter;

import java.util.List;

@CORS
@Getter
@RestController("/notes")
public class NoteController {
    /**
     * Looked up by component key, which is the simple class name.
     */
    @ConcreteInject("NoteService")
    private NoteService noteService;

    @Get
    @RequestMapping
    public List<Note> getAll(@PageableParam Page page) {
        return noteService.getRepository().findAll().stream()
                .skip((long) page.getPage() * page.getSize()).limit(page.getSize()).toList();
    }

    @Get
    @RequestMapping("/{id}")
    public RestResult<Note> getById(@PathVar("id") long id) {
        Note note = noteService.getRepository().findById(id);
        return new RestResult<>(note == null ? 404 : 200, note);
    }

    @Post
    @RequestMapping
    public RestResult<Note> create(@RequestBody Note note) {
        // Forces a new id, so any id sent in the body is ignored.
        note.setId(0);
        return new RestResult<>(201, noteService.save(note));
    }

    @Put
    @RequestMapping("/{id}")
    public RestResult<Note> updateById(@PathVar("id") long id, @RequestBody Note note) {
        // The path id wins over the body's, and an id not yet stored creates a note under it.
        note.setId(id);
        return new RestResult<>(200, noteService.save(note));
    }

    @Patch
    @RequestMapping("/{id}")
    public RestResult<Note> appendById(@PathVar("id") long id, @RequestParam("text") String text) {
        Note note = noteService.getRepository().findById(id);
        if (note == null) {
            return new RestResult<>(404, null);
        }
        // The text parameter is appended, not replaced.
        note.setText(note.getText() + text);
        return new RestResult<>(200, noteService.save(note));
    }

    @Delete
    @RequestMapping("/{id}")
    public RestResult<Note> deleteById(@PathVar("id") long id) {
        Note note = noteService.getRepository().deleteById(id);
        // A missing note gives 404 with a null body.
        return new RestResult<>(note == null ? 404 : 200, note);
    }
}
