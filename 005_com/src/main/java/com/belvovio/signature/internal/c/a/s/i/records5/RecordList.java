/*
 * Base for record containers: an ArrayList that subclasses and same-package iterators use through
 * the protected field. getRecords returns that same list, not a copy.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecordList {
    protected List<MetafileRecord> records = new ArrayList();

    public void add(MetafileRecord metafileRecord) {
        this.records.add(metafileRecord);
    }

    public Collection<MetafileRecord> getRecords() {
        return this.records;
    }
}
