/*
 * Walks the outer records of a MergingRecordList and steps into the items of comment records, so
 * callers get those items in place of the comment that holds them. Two cursors track the place:
 * recordIndex over the outer list, and nestedIndex over nestedRecords, which is null while on the
 * outer list. Each call first acts on the item the previous call returned. A SlotRecord that ends
 * the items leaves the comment, a SlotEndRecord skips ahead so that at most the final outer record
 * is left, and the end of ordinary items moves on to the next comment that has items. handleError
 * skips the failing record, and remove is not supported.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.comment.GdiCommentRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.EmfPlusRecordBase;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotEndRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotRecord;

import java.util.List;
import java.util.NoSuchElementException;

public class MergingRecordIterator implements RecordIterator {
    private List<MetafileRecord> records;
    /**
     * recordIndex stays on the comment being walked until it is left. nestedIndex is the next item
     * to return, so nestedIndex - 1 is the item returned last.
     */
    private List<EmfPlusRecordBase> nestedRecords;
    private int recordIndex = 0;
    private int nestedIndex = 0;

    /**
     * The list is the one the MergingRecordList holds, not a copy, so records it gains later are
     * seen here.
     */
    public MergingRecordIterator(MergingRecordList mergingRecordList) {
        this.records = mergingRecordList.records;
    }

    @Override
    public boolean hasNext() {
        // Inside the last record, nothing is left once its items are used up or a SlotEndRecord was returned.
        if (this.nestedRecords != null && this.recordIndex == this.records.size() - 1 && this.nestedIndex > 0
                && (!hasMoreNested() || this.nestedRecords.get(this.nestedIndex - 1) instanceof SlotEndRecord)) {
            // Without this stop, leaving the final comment would set recordIndex to
            // records.size(), and nextOuterRecord would then read past the end of the list.
            return false;
        }
        return hasMoreRecords();
    }

    private boolean hasMoreRecords() {
        return this.recordIndex < this.records.size();
    }

    private boolean hasMoreNested() {
        return this.nestedIndex < this.nestedRecords.size();
    }

    /**
     * Unlike RecordCollectionIterator, this does not rethrow. The current outer record is dropped,
     * along with any of its items not yet returned, and iteration goes on with the next one.
     */
    @Override // com.belvovio.signature.internal.c.a.s.i.records5.RecordIterator
    public void handleError(Exception exc) throws MetafileException {
        skipCurrentRecord();
    }

    /**
     * Both branches may move the cursors and call back into nextRecord, so hasNext is checked
     * again for the new position.
     */
    public MetafileRecord nextRecord() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.nestedRecords == null ? nextOuterRecord() : nextNestedRecord();
    }

    /**
     * recordIndex is not advanced when a comment is entered; it moves past that comment only when
     * its items are left.
     */
    private MetafileRecord nextOuterRecord() {
        MetafileRecord metafileRecord = this.records.get(this.recordIndex);
        if (metafileRecord instanceof GdiCommentRecord) {
            GdiCommentRecord gdiCommentRecord = (GdiCommentRecord) metafileRecord;
            // A comment with items is never returned itself, and its first item comes instead. A
            // comment with an empty items list is returned itself.
            if (gdiCommentRecord.getItems() != null && !gdiCommentRecord.getItems().isEmpty()) {
                enterNested(gdiCommentRecord);
                return nextNestedRecord();
            }
        }
        this.recordIndex++;
        return metafileRecord;
    }

    private MetafileRecord nextNestedRecord() {
        // Example: for items [A, S] where S is a SlotRecord, calls return A and then S. The third
        // call sees S with nothing after it, leaves the comment and returns the next outer record.
        if (this.nestedIndex > 0) {
            MetafileRecord metafileRecord = this.nestedRecords.get(this.nestedIndex - 1);
            if ((metafileRecord instanceof SlotRecord) && !hasMoreNested()) {
                skipCurrentRecord();
                return nextRecord();
            } else if (metafileRecord instanceof SlotEndRecord) {
                jumpToLastRecord();
                return nextRecord();
            } else if (!hasMoreNested()) {
                // Outer records between this comment and the next comment with items are passed
                // over. For [H, C1, R, C2], with items in both comments, R is never returned. If
                // C2's items list is empty, nextOuterRecord returns C2 itself.
                findNextCommentWithItems();
                return nextOuterRecord();
            }
        }
        MetafileRecord metafileRecord2 = this.nestedRecords.get(this.nestedIndex);
        this.nestedIndex++;
        return metafileRecord2;
    }

    private void enterNested(GdiCommentRecord gdiCommentRecord) {
        this.nestedIndex = 0;
        this.nestedRecords = gdiCommentRecord.getItems();
    }

    private void resetNested() {
        this.nestedIndex = 0;
        this.nestedRecords = null;
    }

    private void skipCurrentRecord() {
        resetNested();
        this.recordIndex++;
    }

    // Moves to the next comment record that has nested items, or to the last record if none is left.
    private GdiCommentRecord findNextCommentWithItems() {
        int start = this.recordIndex;
        resetNested();
        this.recordIndex++;
        while (this.recordIndex < this.records.size()) {
            MetafileRecord metafileRecord = this.records.get(this.recordIndex);
            if (metafileRecord instanceof GdiCommentRecord) {
                GdiCommentRecord gdiCommentRecord = (GdiCommentRecord) metafileRecord;
                if (gdiCommentRecord.getItems() != null) {
                    return gdiCommentRecord;
                }
            }
            this.recordIndex++;
        }
        // When no such comment is left, the final outer record is still returned next unless it is
        // this comment.
        this.recordIndex = start;
        jumpToLastRecord();
        return null;
    }

    /**
     * Example with 10 outer records: from recordIndex 3 this moves to 9, so only the final record
     * is left; from 9 it moves to 10 and iteration ends.
     */
    private void jumpToLastRecord() {
        resetNested();
        this.recordIndex = Math.max(this.recordIndex + 1, this.records.size() - 1);
    }

    @Override
    public void remove() {
        throw new NotSupportedException("'remove' is not supported");
    }

    @Override // java.util.Iterator
    public MetafileRecord next() {
        return nextRecord();
    }
}
