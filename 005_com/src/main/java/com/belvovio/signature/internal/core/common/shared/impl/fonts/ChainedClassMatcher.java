/*
 * Matches a glyph pair and adjusts it. The glyph at the current position must be in the coverage
 * table, and its partner is the next glyph that shouldSkipGlyph keeps for this lookup table. The
 * two glyphs' classes select a TtfPairRecord, and its value records move the pair. match finds and
 * filters the pair, then applyRule applies the record and moves the position, which is passed as a
 * one-element array so the caller sees the new index.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

class ChainedClassMatcher implements SegmentMatcher {

    private ChainedClassSubtable chainedClass;
    private LookupTable2 lookupTable;

    ChainedClassMatcher(ChainedClassSubtable chainedClass, LookupTable2 lookupTable) {
        this.chainedClass = chainedClass;
        this.lookupTable = lookupTable;
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] position) {
        if (chainedClass.getCoverage().getCoverageIndex(iterator.getGlyphAt(position[0]).getGlyphId()) == -1) {
            return false;
        }

        // Skipped glyphs are passed over; reaching the end of the run first means there is no
        // pair. Example: at position 3, with glyph 4 skipped, nextIdx ends at 5.
        int nextIdx = position[0];
        do {
            nextIdx++;
            if (nextIdx == iterator.getLength()) {
                return false;
            }
        } while (OpenTypeUtils.shouldSkipGlyph(iterator.getGlyphAt(nextIdx).getGlyphId(), iterator.getFont().getFontData().getGdef(), lookupTable));

        int inputClass = chainedClass.getInputClassDef().getClass(iterator.getGlyphAt(position[0]).getGlyphId());

        // A first glyph that is covered but has no input class counts as a malformed table, not as
        // a miss.
        if (inputClass == -1) {
            throw new FontTableException(
                StringUtils.format(StringUtils.concatAll("First glyph in pair with ID={0} presents in coverage but doesn't ",
                    "presents in class definition table"), iterator.getGlyphAt(position[0]).getGlyphId()));
        }

        int secondClass = chainedClass.getLookaheadClassDef().getClass(iterator.getGlyphAt(nextIdx).getGlyphId());

        // A second glyph with no class is a plain miss.
        if (secondClass == -1) {
            return false;
        }

        // Keeps the two array lookups in applyRule within the rule sets and their rules.
        if (inputClass >= chainedClass.getRuleSetCount() || secondClass >= chainedClass.getRuleCount()) {
            return false;
        }

        return applyRule(iterator, position, inputClass, secondClass, nextIdx);
    }

    /**
     * Each value record is applied only when its matching format value has at least one value bit
     * set. The position still moves to nextIdx even when neither is applied and the result is false.
     */
    private boolean applyRule(GlyphIterator iterator, int[] position, int inputClass, int secondClass, int nextIdx) {

        boolean result = false;
        TtfPairRecord rule = chainedClass.getClassRuleSets()[inputClass].getRules()[secondClass];

        // The low byte of the input offset serves as the value format of the first glyph.
        if (TypeHelper.bitAnd(Integer.valueOf(chainedClass.getInputOffset()), 0x00FF) != 0) {
            OpenTypeUtils.applyValueRecord(rule.getFirst(), iterator.getGlyphAt(position[0]).getAttributes(), iterator);
            if (!result) {
                result = true;
            }
        }

        if (TypeHelper.bitAnd(Integer.valueOf(chainedClass.getLookaheadOffset()), 0x00FF) != 0) {
            OpenTypeUtils.applyValueRecord(rule.getSecond(), iterator.getGlyphAt(nextIdx).getAttributes(), iterator);
            if (!result) {
                result = true;
            }

            // Applying the second record uses up the second glyph too; otherwise the position
            // stops on it, so it can start the next pair. In the example above, position becomes 6
            // or 5.
            nextIdx++;
        }

        position[0] = nextIdx;
        return result;
    }
}
