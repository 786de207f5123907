/*
 * Keeps notes in a sorted concurrent map keyed by id, so findAll lists them in id order, and
 * numbers new notes from an injected AtomicLong.
 */
package com.obtevex.example;

import com.obtevex.dependency_injector.annotations.AutoInject;
import com.obtevex.dependency_injector.annotations.components.Repository;
import lombok.Getter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

@Repository
public class InMemoryNoteRepository implements NoteRepository {
    private final Map<Long, Note> notes = new ConcurrentSkipListMap<>();

    @Getter
    @AutoInject
    private AtomicLong noteIds;

    @Override
    public Note save(Note note) {
        // Id 0 marks a new note, and the first one gets id 1; a non-zero id replaces the note
        // stored there or adds one under that id.
        if (note.getId() == 0) {
            note.setId(noteIds.incrementAndGet());
        }
        notes.put(note.getId(), note);
        return note;
    }

    @Override
    public Note findById(long id) {
        return notes.get(id);
    }

    @Override
    public List<Note> findAll() {
        return new ArrayList<>(notes.values());
    }

    @Override
    public Note deleteById(long id) {
        return notes.remove(id);
    }
}
