/*
 * Starts the app once, in the static field APP that ObtevexServletTest also reads, so both classes
 * share one app and its server. It checks what injection put into the components. Two further
 * tests check that run rejects a class without @ObtevexApp and stops when a field cannot be
 * filled.
 */
package com.obtevex.boot;

import com.obtevex.broken.BrokenApp;
import com.obtevex.dependency_injector.application_context.ComponentContainer;
import com.obtevex.example.ExampleApp;
import com.obtevex.example.InMemoryNoteRepository;
import com.obtevex.example.NoteController;
import com.obtevex.example.NoteService;
import com.obtevex.example.PageController;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ObtevexApplicationTest {
    /**
     * The example app, started once for every test class that needs it.
     */
    public static final ComponentContainer APP = ObtevexApplication.run(ExampleApp.class);

    @Test
    void injectsComponentsByTypeAndByNameAndConfigValues() {
        NoteService noteService = (NoteService) APP.getComponent("NoteService");
        // The repository is injected by type and must be the very instance kept in the component
        // map; the controller gets NoteService by name.
        assertSame(APP.getComponent("InMemoryNoteRepository"), noteService.getRepository());
        assertSame(noteService, ((NoteController) APP.getComponent("NoteController")).getNoteService());
        assertEquals(40, noteService.getMaxLength());
    }

    @Test
    void injectsOneSingletonPeaAndANewPrototypePeaEachTime() {
        NoteService noteService = (NoteService) APP.getComponent("NoteService");
        PageController pageController = (PageController) APP.getComponent("PageController");
        // Both components hold the same AtomicLong, as a singleton pea gives, while each draft is
        // its own object, as a prototype pea gives.
        assertSame(((InMemoryNoteRepository) APP.getComponent("InMemoryNoteRepository")).getNoteIds(), noteService.getNoteIds());
        assertNotSame(noteService.getDraft(), pageController.getDraft());
        assertEquals("Empty note", pageController.getDraft().getText());
    }

    @Test
    void refusesAClassWithoutObtevexApp() {
        // NoteService carries no @ObtevexApp.
        assertThrows(IllegalArgumentException.class, () -> ObtevexApplication.run(NoteService.class));
    }

    @Test
    void stopsWhenNothingFillsAField() {
        Exception exception = assertThrows(IllegalStateException.class, () -> ObtevexApplication.run(BrokenApp.class));
        // The injector's message includes the field, so its name shows which field found nothing.
        assertTrue(exception.getMessage().contains("nothingImplementsThis"));
    }
}
