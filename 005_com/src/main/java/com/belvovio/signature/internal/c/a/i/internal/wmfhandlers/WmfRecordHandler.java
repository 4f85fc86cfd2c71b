/*
 * Abstract base that every record handler in this package extends.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

// Reads and writes the body of one kind of WMF record.
public abstract class WmfRecordHandler {
    /**
     * Fills the passed record from the reader; subclasses throw InvalidValueException when the
     * record is not of their type.
     */
    public abstract void readRecord(WmfRecord record, WmfReader reader, RecordHeader header);
    /**
     * May throw NotSupportedException, as IndexHandler does.
     */
    public abstract void writeRecord(WmfRecord record, WmfWriter writer);
}
