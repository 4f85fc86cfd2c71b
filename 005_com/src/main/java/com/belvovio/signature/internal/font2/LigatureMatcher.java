/*
 * Applies ligature substitution at the current glyph. The glyph's coverage index selects a
 * ligature set, and findLigature picks the first record whose component indices match the glyphs
 * from the current position. match then collapses those glyphs into one new entry and advances the
 * index.
 */
package com.belvovio.signature.internal.font2;

public class LigatureMatcher implements SegmentMatcher {
    private LigatureSubstitutionSubtable subtable;
    private LookupTable2 lookupTable;

    public LigatureMatcher(LigatureSubstitutionSubtable table, LookupTable2 lookupTable) {
        subtable = table;
        this.lookupTable = lookupTable;
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] index) {
        int coverageIndex = subtable.getCoverage().getCoverageIndex(iterator.getGlyph(index[0]).getGlyph());
        if (coverageIndex == -1) {
            return false;
        }

        FeatureRecord ligature = findLigature(iterator, index[0], coverageIndex);
        if (ligature == null) {
            return false;
        }

        // Left-to-right example: index 2 and count 3 replace glyph 2 and remove entries 3 and 4;
        // move then sets index to 3, the glyph after the ligature. Right-to-left removes the
        // count-1 entries before index instead.
        com.belvovio.signature.internal.collections.Generic.GenericList<GlyphEntry> glyphs = iterator.getGlyphs();
        // The new entry gets value 0 rather than the replaced glyph's value.
        glyphs.set_Item(index[0], new GlyphEntry(ligature.getType()));
        glyphs.removeRange(iterator.isRightToLeft() ? index[0] - (ligature.getCount() - 1) : index[0] + 1, ligature.getCount() - 1);
        iterator.move(index);
        return true;
    }

    private FeatureRecord findLigature(GlyphIterator iterator, int startPos, int coverageIndex) {
        ScriptList ligatureSet = subtable.getLigatureSet(coverageIndex);
        boolean rightToLeft = iterator.isRightToLeft();

        for (FeatureRecord ligatureTable : ligatureSet.getRecords()) {
            // The direction flag passed to the sequence check is the inverse of rightToLeft.
            if (OpenTypeUtils.matchesGlyphSequence(iterator, startPos, ligatureTable.getIndices(), !rightToLeft)) {
                return ligatureTable;
            }
        }

        return null;
    }
}
