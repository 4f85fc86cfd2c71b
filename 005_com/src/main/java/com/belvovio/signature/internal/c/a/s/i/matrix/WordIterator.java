package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;

/**
 * The word iterator for text.
 */
public class WordIterator implements IEnumerator {
    /**
     * The current position.
     */
    private int index = -1;

    /**
     * The text.
     */
    private String text;

    /**
     * The text length.
     */
    private int length;
    /**
     * The current word segment.
     */
    private WordSegment current;

    /**
     * Initializes a new instance of the {@link WordIterator} class.
     *
     * @param text The text.
     */
    public WordIterator(String text) {
        this.text = text;
        this.length = text.length();
    }

    @Override
    public final void dispose() {
        // After dispose, the next hasNext call fails on the null text, unless the end had already
        // been reached.
        this.text = null;
    }

    @Override
    public final boolean hasNext() {
        // Returns false once the last character has been consumed. An empty string returns false
        // at once, because -1 equals length - 1.
        if (this.index == this.length - 1) {
            return false;
        }

        // Each call consumes one run of characters that share the isWhitespace flag. For
        // example, "ab cd" yields "ab", then " ", then "cd".
        this.index++;
        char ch = this.text.charAt(this.index);
        this.current = new WordSegment(Character.isWhitespace(ch));
        this.current.append(ch);

        // A one-element array serves as the out parameter for readNext.
        char[] nextChar = new char[1];

        // readNext only peeks. The index moves only after a character is accepted, so the
        // character that breaks the run starts the next segment.
        while (this.readNext(nextChar)) {
            ch = nextChar[0];
            boolean value = Character.isWhitespace(ch);
            // stop when the next char belongs to another kind of segment
            if ((!this.current.isWhitespace() || !value) && (this.current.isWhitespace() || value)) {
                break;
            }

            // increase position
            this.index++;

            this.current.append(ch);
        }

        // A segment always holds at least one character at this point.
        return true;
    }

    /**
     * Performs a look ahead operation and returns the value of the next character.
     *
     * @param nextChar The next char, if one exists.
     * @return True, if next char contains value.
     */
    private boolean readNext(char[] nextChar) {
        int nextPosition = this.index + 1;
        if (nextPosition < this.length) {
            nextChar[0] = this.text.charAt(nextPosition);

            return true;
        }

        // Zero is written when there is no next character, so callers must check the return value.
        nextChar[0] = 0;
        return false;
    }

    /**
     * Gets the current element in the collection.
     *
     * @return The current element in the collection.
     */
    public final WordSegment getCurrent() {
        // Null until the first hasNext call that returns true.
        return this.current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Does not advance. hasNext builds the segment and next only returns it.
        return getCurrent();
    }
}
