/*
 * Iterates a RecordCollection by delegating to one iterator chosen at construction. Any error
 * reported through handleError is wrapped in a MetafileException and thrown.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.util.Iterator;

public class RecordCollectionIterator implements RecordIterator {
    private Iterator<MetafileRecord> iterator;

    /**
     * A placeable header selects the collection's own records even when a first metafile was
     * found. Otherwise the first metafile's records are used, which needs findFirstRecord to have
     * run, and failing both the collection's own records are used.
     */
    public RecordCollectionIterator(RecordCollection recordCollection) {
        if (recordCollection.getTarget() != null) {
            this.iterator = recordCollection.records.iterator();
        } else if (recordCollection.getFirstRecord() != null) {
            this.iterator = recordCollection.getFirstRecord().getRecordIterator();
        } else {
            this.iterator = recordCollection.records.iterator();
        }
    }

    @Override // com.belvovio.signature.internal.c.a.s.i.records5.RecordIterator
    public void handleError(Exception exc) throws MetafileException {
        throw new MetafileException(exc);
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    public MetafileRecord nextRecord() {
        return this.iterator.next();
    }

    /**
     * On the paths that use the collection's own list, this removes from that list.
     */
    @Override
    public void remove() {
        this.iterator.remove();
    }

    @Override // java.util.Iterator
    public MetafileRecord next() {
        return nextRecord();
    }
}
