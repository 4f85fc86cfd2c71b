/*
 * Attaches a mark glyph to the glyph just before it. match requires the current glyph in the mark
 * coverage and the one before it in the base coverage. attachMark then places the mark from the
 * two anchors and uses up the mark. The position is a one-element array shared with the caller.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;

class MarkToBaseMatcher implements SegmentMatcher {

    private MarkToBaseSubtable markToBase;
    private LookupTable2 lookupTable;

    MarkToBaseMatcher(MarkToBaseSubtable markToBase, LookupTable2 lookupTable) {
        this.markToBase = markToBase;
        this.lookupTable = lookupTable;
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] position) {

        int markIndex = markToBase.getCoverage().getCoverageIndex(iterator.getGlyphAt(position[0]).getGlyphId());
        if (markIndex == -1)
            return false;

        // Only the glyph directly before is tried as the base; nothing is skipped, and a mark at
        // index 0 has no base.
        int previousIdx = position[0] - 1;
        if (previousIdx < 0)
            return false;

        int baseIndex = markToBase.getBaseCoverage().getCoverageIndex(iterator.getGlyphAt(previousIdx).getGlyphId());
        if (baseIndex == -1)
            return false;

        return attachMark(iterator, markIndex, baseIndex, position, previousIdx);
    }

    /**
     * Example: base anchor x 500, mark anchor x 100 and base advance 600 give an xPlacement of 500
     * - 100 - 600 = -200. The y placement is the base y minus the mark y.
     */
    private boolean attachMark(GlyphIterator iterator, int markIndex, int baseIndex, int[] position, int previousIdx) {

        MarkRecord markRecord = markToBase.getMarkArray().getMarkRecord(markIndex);

        int markXInit = 0;
        int markYInit = 0;

        int baseXInit = 0;
        int baseYInit = 0;

        // One-element arrays act as out parameters for resolveAnchorOffsets, starting at 0.
        int[] markX = new int[]{markXInit};
        int[] markY = new int[]{markYInit};

        OpenTypeUtils.resolveAnchorOffsets(markRecord.getMarkAnchor(), iterator, markX, markY);

        int markOffsetX = markX[0];
        int markOffsetY = markY[0];

        BaseRecord baseRecord = markToBase.getBaseArray().getBaseRecord(baseIndex);

        int[] baseX = new int[]{baseXInit};
        int[] baseY = new int[]{baseYInit};

        // The mark's class chooses which base anchor is used.
        OpenTypeUtils.resolveAnchorOffsets(baseRecord.getAnchor(markRecord.getMarkClass()), iterator, baseX, baseY);
        int baseOffsetX = baseX[0];
        int baseOffsetY = baseY[0];

        // Reduce offset by advance of preceding base glyph.
        iterator.getGlyphAt(position[0]).getAttributes().setXPlacement(
            baseOffsetX - markOffsetX
                - TypeHelper.castInt(iterator.getFont().getProcessor().getAdvance(iterator.getGlyphAt(previousIdx).getGlyphId()), 14)
        );
        iterator.getGlyphAt(position[0]).getAttributes().setYPlacement(baseOffsetY - markOffsetY);

        // Mark glyphs get no advance of their own.
        iterator.getGlyphAt(position[0]).getAttributes().setXAdvance(0);
        iterator.getGlyphAt(position[0]).getAttributes().setYAdvance(0);
        // Exactly one glyph, the mark, is used up; the base was already passed.
        position[0]++;
        return true;
    }
}
