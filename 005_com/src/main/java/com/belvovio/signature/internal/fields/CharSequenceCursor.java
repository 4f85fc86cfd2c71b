/*
 * Walks a string one character at a time behind the TokenStream interface: hasMore moves the index
 * forward and reports whether it is still inside the text, and getCurrentChar reads at that index.
 * Every token, node, position and state query returns a fixed value.
 */
package com.belvovio.signature.internal.fields;

final class CharSequenceCursor implements TokenStream {
    private String text;
    /**
     * Starts at -1 so that the constructor's hasMore call lands on the first character; with empty
     * text it stops at 0, past the end, so callers must check hasMore before reading.
     */
    private int index;

    CharSequenceCursor(String text, boolean option) {
        this.text = text;
        index = -1;
        hasMore();
    }

    @Override
    public final boolean hasMore() {
        ++index;
        return hasPendingToken() == false;
    }

    @Override
    public final NodeCursor getTokenValue() {
        return NodeCursor.EMPTY;
    }

    @Override
    public final int getCurrentToken() {
        return 0;
    }

    @Override
    public final boolean isEof() {
        return false;
    }

    @Override
    public final char getCurrentChar() {
        return text.charAt(index);
    }

    @Override
    public final Node3 getCurrentNode() {
        return null;
    }

    @Override
    public final boolean hasPendingToken() {
        return index >= text.length();
    }

    @Override
    public final int getLine() {
        return 1024;
    }

    @Override
    public final int getColumn() {
        return 1024;
    }

    @Override
    public final int getPosition() {
        return 1024;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }
}
