/*
 * Supplies two injectable values: one AtomicLong, a singleton whose pea method name matches the
 * noteIds name NoteService asks for, and a prototype draft Note with id 0 whose text comes from
 * notes.draft-text.
 */
package com.obtevex.example;

import com.obtevex.boot.annotations.ConfigValue;
import com.obtevex.dependency_injector.annotations.Pea;
import com.obtevex.dependency_injector.annotations.lifecycle.Prototype;
import com.obtevex.dependency_injector.annotations.lifecycle.Singleton;
import com.obtevex.dependency_injector.config.Config;

import java.util.concurrent.atomic.AtomicLong;

@Config
public class NotesConfig {
    @ConfigValue("${notes.draft-text}")
    private String draftText;

    @Pea
    @Singleton
    public AtomicLong noteIds() {
        return new AtomicLong();
    }

    @Pea
    @Prototype
    public Note draft() {
        return new Note(0, draftText);
    }
}
