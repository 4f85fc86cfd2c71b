/*
 * Reads one context rule: a glyph count, the classes of the input sequence after its first glyph,
 * and a list of sequence/lookup index pairs. It then checks that every sequence index falls inside
 * the input sequence. The offset field must already be set, as RuleTable.loadTable does, before
 * parse is called.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;

/**
 * Describes context substitution and positioning rules.
 */
public class ContextRuleTable extends RuleTable {
    private int glyphCount;
    private GenericList<SequenceLookupRecord> sequenceRecords = new GenericList<SequenceLookupRecord>();
    private GenericList<Integer> inputClasses = new GenericList<Integer>();

    public final int getGlyphCount() {
        return glyphCount;
    }

    public final int getRecordCount() {
        return sequenceRecords.size();
    }

    public final SequenceLookupRecord getSequenceRecord(int i) {
        return sequenceRecords.get_Item(i);
    }

    public final int[] getInputClasses() {
        return ArrayHelper.toIntArray(inputClasses);
    }

    @Override
    public void parse(GlyphReader reader) {
        reader.seek(offset & 0xffffffffL);

        glyphCount = reader.readUInt16() & 0xffff;
        int count = reader.readUInt16() & 0xffff;
        // Only glyphCount - 1 classes are stored because the first input glyph has no entry here,
        // so a glyphCount of 0 or 1 reads none.
        for (int i = 0; i < glyphCount - 1; i++) {
            inputClasses.addItem(reader.readUInt16());
        }

        // Each record is two consecutive 16-bit values: the sequence index, then the lookup index.
        for (int i = 0; i < count; i++) {
            int sequenceIndex = reader.readUInt16();
            int lookupIndex = reader.readUInt16();
            sequenceRecords.addItem(new SequenceLookupRecord(sequenceIndex, lookupIndex));
        }

        // Throws FontTableException if any record points past the last input glyph.
        checkSequenceIndices(sequenceRecords, glyphCount);
    }
}
