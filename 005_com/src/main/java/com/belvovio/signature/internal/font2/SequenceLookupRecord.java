package com.belvovio.signature.internal.font2;

/**
 * Describes a sequence lookup record used by substitution and positioning actions.
 */
public class SequenceLookupRecord {
    /**
     * The sequence index
     */
    private int sequenceIndex;
    /**
     * The lookup index
     */
    private int lookupIndex;

    /**
     * Initializes a new instance of the {@link SequenceLookupRecord} class.
     *
     * @param sequenceIndex The sequence index.
     * @param lookupIndex   Index of the contextual lookup.
     */
    SequenceLookupRecord(int sequenceIndex, int lookupIndex) {
        // Values are stored as given. The range check against the input glyph count is done by
        // RuleTable.checkSequenceIndices. The package-private constructor keeps creation inside
        // this package.
        this.sequenceIndex = sequenceIndex;
        this.lookupIndex = lookupIndex;
    }

    /**
     * Gets the sequence index.
     *
     * @return The index to input glyph sequence of first glyph.
     */
    public final int getSequenceIndex() {
        return sequenceIndex;
    }

    /**
     * Gets the index of the contextual lookup.
     *
     * @return The lookup table index to apply.
     */
    public final int getLookupIndex() {
        return lookupIndex;
    }
}
