/*
 * Parses a chained-context subtable in coverage form, which the loader builds for format 3 under
 * length 6. It reads three offset lists (backtrack, input, lookahead) and then the sequence lookup
 * records. Only after the whole header is read does it load each coverage table, appending it to
 * the matching list in header order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.Disposable;
import com.belvovio.signature.internal.util.TypeHelper;

import java.util.Iterator;

public class ComplexPolygon extends ShapeContext {
    private com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable> backtrackCoverages = new com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable>();
    private com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable> inputCoverages = new com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable>();
    private com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable> lookaheadCoverages = new com.belvovio.signature.internal.collections.Generic.GenericList<CoverageTable>();
    /**
     * One entry per sequence/lookup record pair, in the order the records appear in the header.
     */
    private com.belvovio.signature.internal.collections.Generic.GenericList<SequenceLookupRecord> lookupRecords = new com.belvovio.signature.internal.collections.Generic.GenericList<SequenceLookupRecord>();

    public ComplexPolygon(long offset, int index)
    {
        super(offset, index);
    }

    @Override
    public void parse(OpenTypeReader reader)
    {
        // Parsing starts two bytes past offset because the loader has already consumed the format
        // word; the reader is moved only if it is not already there.
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL))
        {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        com.belvovio.signature.internal.collections.Generic.GenericList backtrackList = readIndexList(reader);
        com.belvovio.signature.internal.collections.Generic.GenericList inputList = readIndexList(reader);
        com.belvovio.signature.internal.collections.Generic.GenericList lookaheadList = readIndexList(reader);

        // The record count is unsigned 16-bit; a count of zero leaves lookupRecords empty.
        int recordCount = reader.readUInt16() & 0xFFFF;
        for (int index = 0; index < recordCount; index++)
        {
            // Each record is two consecutive 16-bit values: the sequence index, then the lookup
            // list index.
            int sequenceIndex = reader.readUInt16();
            int lookupListIndex = reader.readUInt16();

            lookupRecords.addItem(new SequenceLookupRecord(sequenceIndex, lookupListIndex));
        }

        // Each coverage table gets this subtable's offset as its base, plus the relative offset
        // masked to 16 bits, so offsets above 0x7FFF stay unsigned.
        Iterator backtrackIterator = backtrackList.getIterator();
        try
        {
            while (backtrackIterator.hasNext())
            {
                int coverageOffset = (int)TypeHelper.cast(backtrackIterator.next(), int.class);
                CoverageTable coverage = new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset & 0xFFFF);
                loadTable(coverage, reader);
                backtrackCoverages.addItem(coverage);
            }
        }
        finally
        {
            // Disposes the iterator only when it implements Disposable; the input and lookahead
            // loops use the same guard.
            if (TypeHelper.isInstance(backtrackIterator, Disposable.class))
                ((Disposable)backtrackIterator).dispose();
        }

        // Input coverages load after all backtrack coverages, and lookahead coverages load after
        // that, so each list keeps header order.
        Iterator inputIterator = inputList.getIterator();
        try
        {
            while (inputIterator.hasNext())
            {
                int coverageOffset = (int)TypeHelper.cast(inputIterator.next(), int.class);
                CoverageTable coverage = new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset & 0xFFFF);
                loadTable(coverage, reader);
                inputCoverages.addItem(coverage);
            }
        }
        finally
        {
            if (TypeHelper.isInstance(inputIterator, Disposable.class))
                ((Disposable)inputIterator).dispose();
        }

        Iterator lookaheadIterator = lookaheadList.getIterator();
        try
        {
            while (lookaheadIterator.hasNext())
            {
                int coverageOffset = (int)TypeHelper.cast(lookaheadIterator.next(), int.class);
                CoverageTable coverage = new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset & 0xFFFF);
                loadTable(coverage, reader);
                lookaheadCoverages.addItem(coverage);
            }
        }
        finally
        {
            if (TypeHelper.isInstance(lookaheadIterator, Disposable.class))
                ((Disposable)lookaheadIterator).dispose();
        }
    }
}
