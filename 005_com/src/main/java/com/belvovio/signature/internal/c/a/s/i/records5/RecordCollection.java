/*
 * Holds the records of a WMF file together with its header and placeable header, and decides what
 * RecordCollectionIterator walks. findFirstRecord groups the records into sequences with
 * MetafileSequenceAssembler and keeps the first one as an EmfMetafile.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.emfmetafile.MetafileSequenceAssembler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.EmfMetafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfClipboardHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfPlaceableHeader;

import java.util.List;

public class RecordCollection extends RecordList {
    private WmfHeader source = null;
    private WmfPlaceableHeader target = null;
    private WmfClipboardHeader extra = null;
    /**
     * Stays null until findFirstRecord gets a sequence. When no placeable header is set, the
     * iterator walks this metafile's records in place of the collection's own list.
     */
    private EmfMetafile firstRecord;

    public RecordCollection(WmfHeader wmfHeader, WmfPlaceableHeader wmfPlaceableHeader) {
        this.source = wmfHeader;
        this.target = wmfPlaceableHeader;
    }

    /**
     * The first sequence must be an EmfMetafile or the cast throws. When no sequence results, any
     * earlier value of firstRecord is kept.
     */
    public void findFirstRecord() {
        List sequences = MetafileSequenceAssembler.assembleSequences(getRecords());
        if (!sequences.isEmpty()) {
            this.firstRecord = (EmfMetafile) sequences.get(0);
        }
    }

    public WmfHeader getSource() {
        return this.source;
    }

    public WmfPlaceableHeader getTarget() {
        return this.target;
    }

    public WmfClipboardHeader getExtra() {
        return this.extra;
    }

    public EmfMetafile getFirstRecord() {
        return this.firstRecord;
    }

    // Inserts the record in front of the current last record.
    public void insertBeforeLast(MetafileRecord metafileRecord) {
        // Needs at least one record: on an empty list the index is -1 and ArrayList throws
        // IndexOutOfBoundsException. With one record, the new one goes to index 0.
        this.records.add(this.records.size() - 1, metafileRecord);
    }

    public RecordIterator recordIterator() {
        return new RecordCollectionIterator(this);
    }
}
