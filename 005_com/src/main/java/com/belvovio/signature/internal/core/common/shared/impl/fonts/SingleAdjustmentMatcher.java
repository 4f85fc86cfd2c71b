package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;

class SingleAdjustmentMatcher implements SegmentMatcher {

    private SingleAdjustmentSubtable singleAdjustment;
    private LookupTable2 lookupTable;

    SingleAdjustmentMatcher(SingleAdjustmentSubtable singleAdjustment, LookupTable2 lookupTable) {
        this.singleAdjustment = singleAdjustment;
        this.lookupTable = lookupTable;
    }

    /**
     * A covered glyph matches only when the value format has at least one value bit set. A match consumes
     * exactly one glyph.
     */
    @Override
    public final boolean match(GlyphIterator iterator, int[] position) {


        if (!singleAdjustment.getCoverage().hasGlyph(iterator.getGlyphAt(position[0]).getGlyphId())) {
            return false;
        }

        if (TypeHelper.bitAnd(Integer.valueOf(singleAdjustment.getValueFormat()), 0x00FF) == 0) {
            return false;
        }

        OpenTypeUtils.applyValueRecord(singleAdjustment.getValue(), iterator.getGlyphAt(position[0]).getAttributes(), iterator);
        position[0]++;
        return true;
    }
}
