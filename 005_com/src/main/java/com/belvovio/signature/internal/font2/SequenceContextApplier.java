package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * Matches glyphs against class-based context rules and, on success, runs each nested lookup named
 * by the rule's sequence records, in record order.
 */
public class SequenceContextApplier implements SegmentMatcher
{
    private LookupTable lookupTable;
    private LookupTable2 subtable;
    private MatcherFactory lookupSelector;
    private int lookupIndex;

    /**
     * Initializes a new instance of the SequenceContextApplier class
     * @param lookup The lookup.
     * @param subtable The subtable.
     * @param lookupIndex Index of the lookup.
     * @param selector The selector.
     */
    public SequenceContextApplier(LookupTable lookup, LookupTable2 subtable, int lookupIndex, MatcherFactory selector)
    {
        this.lookupTable = lookup;
        this.subtable = subtable;
        this.lookupSelector = selector;
        this.lookupIndex = lookupIndex;
    }

    /**
     * Attempts to match a sequence of glyphs to the specified context, and applies the nested lookups on success
     * @param iterator An iterator over the list of current glyphs
     * @param state On input, a single integer giving the index of the current glyph in the sequence.
     *  On success, the index of the last glyph of the matched sequence
     * @return True if the subtable matches glyphs from the sequence
     */
    @Override
    public final boolean match(GlyphIterator iterator, int[] state)
    {
        boolean localBacktrack = false;

        // The current glyph must be covered, and its class selects the rule set to search.
        if (!this.lookupTable.getCoverage().hasGlyph(iterator.getGlyph(state[0]).getGlyphId()))
            return false;
        int ruleSetIndex = this.lookupTable.getClassDef().getClass(iterator.getGlyph(state[0]).getGlyphId());
        ContextRuleTable rule = this.findRule(iterator, state[0], ruleSetIndex);
        if (rule == null)
            return false;

        for (int i = 0; i < rule.getRecordCount(); ++i)
        {
            int index;
            if (localBacktrack)
            {
                index = state[0] - (rule.getSequenceRecord(i).getSequenceIndex() & 0xFFFF);
                if (index < 0)
                    throw new FontTableException(StringUtils.format("Incorrect sequence index in Lookup record #{0} in lookup {1}", i, lookupTable.getIndex()));
            }
            else
            {
                // Sequence indices count forward from the current glyph. For example, current
                // glyph 5 with sequence index 2 targets glyph 7.
                index = state[0] + (rule.getSequenceRecord(i).getSequenceIndex() & 0xFFFF);
                if (index > iterator.getLength())
                    throw new FontTableException(StringUtils.format("Incorrect sequence index in Lookup record #{0} in lookup {1}", i, lookupTable.getIndex()));
            }

            // The lookup list index is masked to 16 bits before the selector resolves the nested
            // lookup.
            SubtableMatcher matcher = lookupSelector.create(lookupIndex, (rule.getSequenceRecord(i).getLookupListIndex() & 0xFFFF));

            {
            	int[] ref = new int[1];
        		ref[0] = index;
        		// The third argument is the current index plus the rule's glyph count. For
        		// example, start 5 with 3 input glyphs gives 8, one past the matched input.
        		matcher.matchAt(iterator, ref, state[0] + rule.getGlyphCount());
                index = ref[0];
            }
        }

        // On success state[0] moves to the last matched glyph. For example, start 5 with 3 glyphs
        // ends at 7.
        if (!localBacktrack)
            state[0] += rule.getGlyphCount() - 1;

        return true;
    }

    /**
     * Returns the first rule in list order whose input classes match from index, so earlier rules
     * take priority. It returns null when the class has no rule set or no rule matches.
     */
    private ContextRuleTable findRule(GlyphIterator iterator, int index, int ruleSetIndex)
    {
		RuleTableList l = lookupTable.getRuleTableList(ruleSetIndex);
		if (l == null) {
            return null;
        }

        boolean localBacktrack = false;

        ContextRuleTable[] rules = l.toRuleTableArray();
        for (ContextRuleTable subTable : rules) {
			if (OpenTypeUtils.matchesClassSequence(iterator, index, subTable.getInputClasses(), lookupTable.getClassDef(),
					!localBacktrack)) {
				return subTable;
			}
		}

        return null;
    }

}
