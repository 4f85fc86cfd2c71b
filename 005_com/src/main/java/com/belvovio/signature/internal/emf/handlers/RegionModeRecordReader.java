/*
 * Replaces a generic EMF record with a SelectClipPath record whose region mode is one 32-bit
 * integer read from the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SelectClipPath;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class RegionModeRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        SelectClipPath clipPath = new SelectClipPath(record[0]);
        // The mode is stored unvalidated; an unknown value is kept as is rather than rejected.
        clipPath.setRegionMode(reader.readInt32());
        record[0] = clipPath;
        return true;
    }

}
