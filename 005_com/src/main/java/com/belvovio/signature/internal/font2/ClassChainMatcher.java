/*
 * Matches a chained class-based context rule at the current glyph and applies its nested lookups.
 * match first checks coverage and takes the glyph's input class. findRule then picks the first
 * rule in that class's rule set whose input, backtrack and lookahead class sequences all match.
 * matchRule walks that rule's lookup records, asking MatcherFactory for a matcher for each record.
 * The one-element index array is shared with those matchers, so each call advances the caller's
 * position in place.
 */
package com.belvovio.signature.internal.font2;

public class ClassChainMatcher implements SegmentMatcher {
    private ReverseChainSubtable subtable;
    private LookupTable2 lookupTable;
    private MatcherFactory matcherFactory;
    private int lookupType;

    public ClassChainMatcher(ReverseChainSubtable chainSubtable, LookupTable2 lookupTable, int lookupType, MatcherFactory matcherFactory) {
        subtable = chainSubtable;
        this.lookupTable = lookupTable;
        this.matcherFactory = matcherFactory;
        this.lookupType = lookupType;
    }

    @Override
    public final boolean match(GlyphIterator iterator, int[] index) {
        if (subtable.getCoverage().getCoverageIndex(iterator.getGlyph(index[0]).getGlyph()) == -1) {
            return false;
        }

        int inputClass = subtable.getInputClassDef().getClass(iterator.getGlyph(index[0]).getGlyph());
        TtfLookupTable subTable = findRule(iterator, index[0], inputClass);
        if (subTable == null) {
            return false;
        }

        if (!true) {
            return false;
        }

        return matchRule(iterator, index, subTable);
    }

    /**
     * Returns the first rule whose three class checks all pass, or null when the class has no rule
     * set or no rule fits. Backtrack is checked with the direction flag false; input and lookahead
     * are checked with true.
     */
    protected final TtfLookupTable findRule(GlyphIterator iterator, int startPos, int inputClass)
    {
        TtfLookupTableList ruleSet = subtable.getRuleTableList(inputClass);
        if (ruleSet == null)
        {
            return null;
        }

        for (TtfLookupTable rule : ruleSet.getTables())
        {
            if (OpenTypeUtils.matchesClassSequence(iterator, startPos, rule.getClassValues(), subtable.getInputClassDef(), true)
                    && OpenTypeUtils.matchesClassSequence(iterator, startPos, rule.getCoverage(), subtable.getBacktrackClassDef(), false)
                    && OpenTypeUtils.matchesClassSequence(iterator, startPos, rule.getSecondaryCoverage(), subtable.getLookaheadClassDef(), true))
            {
                return rule;
            }
        }

        return null;
    }

    /**
     * Returns true once the records run out, the glyph list ends, or skipping ignored glyphs
     * reaches the end. It never returns false, so a failed nested match only costs one glyph.
     */
    private boolean matchRule(GlyphIterator iterator, int[] index, TtfLookupTable coverage) {
        int i = 0;
        while (i < coverage.getClassCount() && index[0] < iterator.length()) {
            // Skip glyphs that this lookup ignores
            while (OpenTypeUtils.shouldSkipGlyph(iterator.getGlyph(index[0]).getGlyph(), iterator.getFont().getFontData().getGlyphClassTable(), lookupTable)) {
                index[0]++;
                if (index[0] == iterator.length()) {
                    return true;
                }
            }

            int start = index[0];
            // On success, i advances by the number of glyphs the nested matcher consumed; index
            // moving from 4 to 6 adds 2. On failure, index and i each step by one. The limit
            // passed is index plus the rule's class count.
            if (!matcherFactory.create(lookupType, coverage.getRecord(i).getValue() & 0xFFFF).match(iterator, index, index[0] + coverage.getClassCount())) {
                index[0]++;
                i++;
                continue;
            }
            i += (index[0] - start);
        }

        return true;
    }
}
