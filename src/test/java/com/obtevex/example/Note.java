/*
 * A note's numeric id, 0 until it is saved, and its text.
 */
package com.obtevex.example;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Note {
    private long id;
    private String text;
}
