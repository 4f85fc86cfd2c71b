/*
 * Consumes a record without decoding it by moving the stream position past the record's body;
 * nothing is read, and r[0] keeps the generic record it came in with.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class SkipRecordLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        boolean b = true;
        // skip the record body that follows the 8-byte header
        int propsSize = r[0].getSize() - 8;
        reader.getStream().setPosition(reader.getStream().getPosition() + propsSize);
        return b;
    }
}
