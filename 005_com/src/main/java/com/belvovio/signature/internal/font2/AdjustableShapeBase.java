/*
 * Matcher that ElementAttributes builds for format-3 subtables; the constructor stores nothing and
 * match returns false for every glyph.
 */
package com.belvovio.signature.internal.font2;

public class AdjustableShapeBase implements SegmentMatcher {
    public AdjustableShapeBase(ComplexPolygon contextTable, LookupTable2 lookupTable, int lookupType, MatcherFactory matcherFactory) {
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] index) {
        return false;
    }
}
