/*
 * Mutable holder for a token's text, offset, length and escaped flag, of which only the text can
 * be read back; the setters store values unchecked.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

public class TokenState {
    private String text;
    private int offset;
    private int length;
    private boolean escaped;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setEscaped(boolean escaped) {
        this.escaped = escaped;
    }
}
