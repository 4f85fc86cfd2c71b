/*
 * Keeps a glyph's original data together with a copy of it.
 */
package com.belvovio.signature.internal.font2;

/**
 Pair of original glyph data and its copy.
 */
class GlyphPathPair {
    private SimpleGlyphData copy;
    private SimpleGlyphData original;

    /**
     * The copy is made once, here, and neither field has a setter.
     */
    public GlyphPathPair(SimpleGlyphData original) {
        this.original = original;
        this.copy = this.original.copy();
    }

    public final SimpleGlyphData getCopy() {
        return copy;
    }

    public final SimpleGlyphData getOriginal() {
        return original;
    }
}
