/*
 * Replaces the current glyph with the substitute stored at its coverage index in a format-2
 * single-substitution subtable, then advances the index. An uncovered glyph leaves both the list
 * and the index untouched.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.StringUtils;

public class SingleSubstitutionMatcher implements SegmentMatcher {
    private SingleSubstitutionFormat2 subtable;
    private LookupTable2 lookupTable;

    public SingleSubstitutionMatcher(SingleSubstitutionFormat2 subtable, LookupTable2 lookupTable) {
        this.subtable = subtable;
        this.lookupTable = lookupTable;
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] index) {
        GlyphEntry query = iterator.getGlyph(index[0]);
        int coverageIndex = subtable.getCoverage().getCoverageIndex(query.getGlyph());
        if (coverageIndex == -1) {
            return false;
        }

        return substitute(iterator, index, coverageIndex);
    }

    private boolean substitute(GlyphIterator iterator, int[] index, int coverageIndex) {
        // With count 0, every coverage index, including 0, exceeds count-1 = -1 and throws.
        if (coverageIndex > subtable.getCount() - 1) {
            throw new FontTableException(StringUtils.format("Incorrect coverage index for lookup {0}", subtable.getDescription()));
        }

        com.belvovio.signature.internal.collections.Generic.GenericList<GlyphEntry> glyphs = iterator.getGlyphs();
        GlyphEntry queue = glyphs.get_Item(index[0]);
        // Coverage index 1 with substitutes 40 and 41 picks 41, masked to 16 bits. The new entry
        // keeps the old entry's value.
        Int32Holder substitute = new Int32Holder(subtable.getSubstitutes()[coverageIndex].intValue() & 0xFFFF);
        glyphs.set_Item(index[0], new GlyphEntry(substitute, queue.getValue()));
        iterator.move(index);
        return true;
    }
}
