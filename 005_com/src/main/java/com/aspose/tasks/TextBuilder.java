/*
 * Wraps a TextBuffer behind a chainable API: appends and removals return this, the length can be
 * read or set, and toString gives the text. Two builders are equal when their buffers match per
 * contentEquals, and the hash comes from the buffer.
 */
package com.aspose.tasks;

public final class TextBuilder {

    private com.aspose.tasks.private_.encoding.TextBuffer builder;

    public TextBuilder() {
        super();
        builder = new com.aspose.tasks.private_.encoding.TextBuffer();
    }

    public TextBuilder(int capacity) {
        super();
        builder = new com.aspose.tasks.private_.encoding.TextBuffer(capacity);
    }

    public TextBuilder(String value) {
        super();
        builder = new com.aspose.tasks.private_.encoding.TextBuffer(value);
    }

    public int getLength() {
        return builder.getLength();
    }

    public void setLength(int length) {
        builder.setLength(length);
    }

    public TextBuilder appendString(String value) {
        builder.append(value);
        return this;
    }

    public TextBuilder appendChar(char c) {
        builder.appendChar(c);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof is false for null.
        if (!(o instanceof TextBuilder)) {
            return false;
        }
        return builder.contentEquals(((TextBuilder) o).builder);
    }

    @Override
    public int hashCode() {
        return builder.hashCode();
    }

    /**
     * Removes count characters from start and inserts nothing in their place.
     */
    public TextBuilder replaceRange(int start, int count) {
        builder.remove(start, count);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
