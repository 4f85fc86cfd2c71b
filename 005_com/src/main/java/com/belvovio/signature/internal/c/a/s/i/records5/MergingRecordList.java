/*
 * Collects metafile records with the EMF header first, and joins runs of valid comment records by
 * appending each new comment's data to the stored one. Once all records are added, finalizeRecords
 * has each stored valid comment parse its data into items. getHeaderRecord and
 * MergingRecordIterator read those items, and the iterator shares this list directly.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.comment.GdiCommentRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile3.EmfHeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotStyleRecord;

import java.util.List;

public class MergingRecordList extends RecordList {
    private EmfHeaderRecord rootRecord;

    /**
     * The header goes through the overridden add while the list is empty, so it is always stored
     * on its own at index 0.
     */
    public MergingRecordList(EmfHeaderRecord emfHeaderRecord) {
        this.rootRecord = emfHeaderRecord;
        add(this.rootRecord);
    }

    /**
     * Run after the last add. Only comments that pass isValid are asked to parse items; other
     * records, including invalid comments, are left as they are.
     */
    public void finalizeRecords() {
        for (MetafileRecord metafileRecord : this.records) {
            if (isMergeable(metafileRecord)) {
                ((GdiCommentRecord) metafileRecord).parseItems();
            }
        }
    }

    public EmfHeaderRecord getRootRecord() {
        return this.rootRecord;
    }

    /**
     * Only the record right after the header is checked. The result is null when there is no
     * second record, when it is not a comment, or when its items are null, empty, or do not start
     * with a SlotStyleRecord.
     */
    public SlotStyleRecord getHeaderRecord() {
        if (this.records.size() <= 1 || !(this.records.get(1) instanceof GdiCommentRecord)) {
            return null;
        }
        List items = ((GdiCommentRecord) this.records.get(1)).getItems();
        if (items == null || items.size() <= 0 || !(items.get(0) instanceof SlotStyleRecord)) {
            return null;
        }
        return (SlotStyleRecord) items.get(0);
    }

    public RecordIterator mergingRecordIterator() {
        return new MergingRecordIterator(this);
    }

    // Consecutive mergeable comment records are joined into the last one.
    @Override // com.belvovio.signature.internal.c.a.s.i.records5.RecordList
    public void add(MetafileRecord metafileRecord) {
        // A record is stored on its own when either the last stored record or the new one is not a
        // valid comment. Otherwise it is absorbed into the last record and the list does not grow,
        // so any other record, or an invalid comment, ends a run.
        GdiCommentRecord lastComment = getLastMergeableRecord();
        if (lastComment == null || !isMergeable(metafileRecord)) {
            super.add(metafileRecord);
        } else {
            mergeRecords((GdiCommentRecord) metafileRecord, lastComment);
        }
    }

    private GdiCommentRecord getLastMergeableRecord() {
        if (this.records.size() > 0) {
            MetafileRecord metafileRecord = this.records.get(this.records.size() - 1);
            if (isMergeable(metafileRecord)) {
                return (GdiCommentRecord) metafileRecord;
            }
            return null;
        }
        return null;
    }

    private boolean isMergeable(MetafileRecord metafileRecord) {
        return (metafileRecord instanceof GdiCommentRecord) && ((GdiCommentRecord) metafileRecord).isValid();
    }

    // Appends the data of the first record, minus its first 4 bytes, to the second record.
    private void mergeRecords(GdiCommentRecord gdiCommentRecord, GdiCommentRecord gdiCommentRecord2) {
        byte[] data = gdiCommentRecord.getData();
        byte[] data2 = gdiCommentRecord2.getData();
        // Example: with 20 bytes in the stored record and 12 in the new one, merged has 28 bytes.
        // The 20 stored bytes come first, then bytes 4 to 11 of the new data, and the length
        // becomes 28. The new data needs at least 4 bytes.
        byte[] merged = new byte[(data.length + data2.length) - 4];
        System.arraycopy(data2, 0, merged, 0, data2.length);
        System.arraycopy(data, 4, merged, data2.length, data.length - 4);
        gdiCommentRecord2.setData(merged);
        gdiCommentRecord2.setLength(merged.length);
    }
}
