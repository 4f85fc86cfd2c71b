/*
 * Immutable glyph record found by key, carrying a code, an advance width value and flags.
 */
package com.belvovio.signature.internal.pdf;

public final class GlyphInfo {
    private int key;
    private int code;
    private int advance;
    private int flags;

    /**
     * The reserved and extra arguments are accepted but not stored.
     */
    public GlyphInfo(int key, int code, int advance, int reserved, int flags, int extra) {
        this.key = key;
        this.code = code;
        this.advance = advance;
        this.flags = flags;
    }

    public final int getKey() {
        return this.key;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getAdvance() {
        return this.advance;
    }

    public final int getFlags() {
        return this.flags;
    }
}
