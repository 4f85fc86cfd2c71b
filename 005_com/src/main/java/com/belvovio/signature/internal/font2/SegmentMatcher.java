package com.belvovio.signature.internal.font2;

/**
 * Matches glyphs from an iterator.
 */
interface SegmentMatcher {
    /**
     * count is an array so the match can pass a number back to the caller.
     */
    boolean match(GlyphIterator iterator, int[] count);
}
