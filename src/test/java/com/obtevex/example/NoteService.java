/*
 * Fills in missing note text from an injected draft note, trims the text to the configured
 * notes.max-length, then hands the note to the injected repository to save.
 */
package com.obtevex.example;

import com.obtevex.boot.annotations.ConfigValue;
import com.obtevex.dependency_injector.annotations.AutoInject;
import com.obtevex.dependency_injector.annotations.ConcreteInject;
import com.obtevex.dependency_injector.annotations.components.Service;
import lombok.Getter;

import java.util.concurrent.atomic.AtomicLong;

@Getter
@Service
public class NoteService {
    @AutoInject
    private NoteRepository repository;

    @ConcreteInject("noteIds")
    private AtomicLong noteIds;

    @ConfigValue("${notes.max-length}")
    private int maxLength;

    @AutoInject
    private Note draft;

    /**
     * Saves the note, with the draft's text when it has none, cut to notes.max-length.
     */
    public Note save(Note note) {
        String text = note.getText() == null ? draft.getText() : note.getText();
        // Math.min keeps substring in range, so with maxLength 5 "hello world" becomes "hello"
        // while "hi" stays whole.
        note.setText(text.substring(0, Math.min(text.length(), maxLength)));
        return repository.save(note);
    }
}
