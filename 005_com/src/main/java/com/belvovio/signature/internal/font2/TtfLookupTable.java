/*
 * Parses, at its offset, a coverage array, a class count followed by one fewer class values, a
 * secondary coverage array, and a list of sequence and lookup index pairs. It then has RuleTable
 * check the pairs' sequence indices against the class count.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class TtfLookupTable extends FontTable {
    private GenericList<Integer> coverage;
    private GenericList<Integer> classValues = new GenericList<Integer>();
    private GenericList<Integer> secondaryCoverage;
    private GenericList<SequenceLookupRecord> records = new GenericList<SequenceLookupRecord>();

    public TtfLookupTable(long offset) {
        super(offset);
    }

    public final int[] getCoverage() {
        return ArrayHelper.toIntArray(coverage);
    }

    /**
     * parse stores one value fewer than the class count it reads, so adding 1 restores that count:
     * a read count of 4 stores 3 values and this returns 4.
     */
    public final int getClassCount() {
        return classValues.size() + 1;
    }

    public final int[] getClassValues() {
        return ArrayHelper.toIntArray(classValues);
    }

    public final int[] getSecondaryCoverage() {
        return ArrayHelper.toIntArray(secondaryCoverage);
    }

    public final SequenceLookupRecord getRecord(int index) {
        return records.get_Item(index);
    }

    @Override
    public void parse(OpenTypeReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);

        coverage = readLongArray(reader);
        int classCount = reader.readUInt16();

        // A class count of 0 makes the bound -1, so no values are read.
        for (int i = 0; i < (classCount & 0xFFFF) - 1; i++) {
            classValues.addItem((int) reader.readUInt16());
        }

        secondaryCoverage = readLongArray(reader);
        int recordCount = reader.readUInt16() & 0xFFFF;

        for (int i = 0; i < recordCount; i++) {
            int sequenceIndex = reader.readUInt16();
            int lookupListIndex = reader.readUInt16();

            records.addItem(new SequenceLookupRecord(sequenceIndex, lookupListIndex));
        }

        RuleTable.checkSequenceIndices(records, getClassCount());
    }
}
