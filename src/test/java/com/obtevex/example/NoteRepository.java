/*
 * Declares the note storage operations that NoteService and PageController reach through it.
 */
package com.obtevex.example;

import java.util.List;

public interface NoteRepository {
    Note save(Note note);
    Note findById(long id);
    List<Note> findAll();
    Note deleteById(long id);
}
