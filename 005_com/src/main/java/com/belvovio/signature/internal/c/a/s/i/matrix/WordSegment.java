package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * The word segment.
 */
public class WordSegment {
    /**
     * The text.
     */
    private ManagedStringBuilder text = new ManagedStringBuilder();

    /**
     * Is word segment whitespace.
     */
    private boolean whitespace;

    /**
     * Initializes a new instance of the {@link WordSegment} class.
     *
     * @param isWhitespace The is whitespace.
     */
    public WordSegment(boolean isWhitespace) {
        // Fixed at construction. WordIterator sets it from Character.isWhitespace on the
        // segment's first character.
        this.whitespace = isWhitespace;
    }

    /**
     * Appends the specified char.
     *
     * @param value The value.
     */
    public final void append(char value) {
        // Characters accumulate in order, and nothing is ever removed.
        this.text.appendChar(value);
    }

    /**
     * Gets a value indicating whether this {@link WordSegment} is whitespace.
     */
    public final boolean isWhitespace() {
        return this.whitespace;
    }

    /**
     * Gets the text.
     *
     * @return The text.
     */
    public final String getText() {
        // Text is read from the builder on each call.
        return this.text.toString();
    }
}
