package com.belvovio.signature.internal.c.a.i.internal.recordindex;

import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.wmf.objects.IndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.collections.RecordList;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableIntArray;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.runtime.TypeHelper;

/**
 * Utility methods for handling WMF record indices.
 */
public class RecordIndexer {

    /**
     * Object index manager.
     */
    public static class IndexState {

        /**
         *
         * Object indices that can be reused.
         */
        GrowableIntArray indexSet = new GrowableIntArray();

        /**
         *
         * The next index that has not been used before.
         */
        int nextIndex = 0;
    }

    /**
     * Assigns a new index to an indexed record and keeps track of free indices.
     *
     * @param record - An EMF record.
     * @param state  - Index manager.
     */
    public static void updateIndexState(EmfRecordBase record, IndexState state) {
        // The record must be a WmfRecord, or the cast throws. State carries over between calls, so
        // freed indices and nextIndex persist across records.
        state.nextIndex = assignIndex((WmfRecord) record, state.nextIndex,
                state.indexSet);
    }

    /**
     * Assigns correct indices to all records in given list.
     *
     * @param records - Record list.
     */
    public static void assignIndices(RecordList records) {
        // Each call starts from a fresh state, so numbering restarts at 0 and indices freed in an
        // earlier call are not reused.
        GrowableIntArray indexSet = new GrowableIntArray();
        int nextIndex = 0;

        for (EmfRecordBase record : records) {
            nextIndex = assignIndex((WmfRecord) record, nextIndex, indexSet);
        }
    }


    /**
     * Returns the highest index plus one. Indices 0 and 3 give 4. With no indexed records, or only
     * negative indices, it returns 1.
     */
    public static int countIndices(RecordList records) {
        int maxIndex = 0;

        for (int i = 0; i < records.size(); i++) {
            IndexRecord ir = TypeHelper.asType(records.get_Item(i),IndexRecord.class);
            if (ir != null && ir.getIndex() > maxIndex) {
                maxIndex = ir.getIndex();
            }
        }

        return maxIndex + 1;
    }


    /**
     * Despite the name, this returns the highest IndexRecord index plus one, like countIndices.
     * Elements that are not IndexRecords are ignored.
     */
    public static <T> int maxIndex(T[] objects) {
        int max = 0;

        for (Object o : objects) {
            if (o instanceof IndexRecord) {
                IndexRecord ir = (IndexRecord)o;
                if (ir.getIndex() > max) {
                    max = ir.getIndex();
                }
            }
        }

        return max + 1;
    }

    /**
     * Common code for updateIndexState and assignIndices.
     */
    private static int assignIndex(WmfRecord record, int nextIndex, GrowableIntArray indexSet) {
        IndexRecord ir = TypeHelper.asType(record,IndexRecord.class);
        if (ir != null) {    // record that takes an index
            // A single-element holder; -1 means no freed index is available.
            int[] idx = { -1 };
            // Picks the smallest freed index, so the lowest slots are reused first. Freed {4, 2}
            // yields 2.
            for (int i = 0; i < indexSet.getSize(); i++) {
                int val = indexSet.get(i);
                if (val < idx[0] || idx[0] == -1) {
                    idx[0] = val;
                }
            }
            indexSet.remove(idx[0]);
            // With nothing to reuse, take a never-used index and advance the counter.
            if (idx[0] == -1) {
                idx[0] = nextIndex;
                nextIndex++;
            }
            ir.setIndex(idx[0]);
        } else {
            ObjectIndexRecord oir = TypeHelper.asType(record, ObjectIndexRecord.class);
            if (oir != null) {    // record that frees an index
                // A freeing record makes its object index available for the next record that takes
                // an index.
                indexSet.add(oir.getObjectIndex());
            }
        }
        return nextIndex;
    }

}
