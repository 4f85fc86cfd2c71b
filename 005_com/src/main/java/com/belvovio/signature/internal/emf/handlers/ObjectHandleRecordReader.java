/*
 * Replaces a generic EMF record with a SelectObject record holding one 32-bit object handle from
 * the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SelectObject;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class ObjectHandleRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        SelectObject selectObject = new SelectObject(record[0]);
        // The handle is stored as read and not looked up in objectTable, which this method leaves
        // untouched.
        selectObject.setObjectHandle(reader.readInt32());
        record[0] = selectObject;
        return true;
    }

}
