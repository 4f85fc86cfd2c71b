/*
 * Replaces a generic EMF record with a SaveDc record built from it, reading no payload bytes.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SaveDc;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class EmptyRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        // Nothing is read from reader, so the stream position is unchanged; the call always
        // returns true.
        record[0] = new SaveDc(record[0]);
        return true;
    }

}
