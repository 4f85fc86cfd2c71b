/*
 * Adds match overloads that take no count array, or a count array plus an index.
 */
package com.belvovio.signature.internal.font2;

interface WindowMatcher extends SegmentMatcher {
    boolean match(GlyphIterator iterator);
    boolean match(GlyphIterator iterator, int[] count, int index);
}
