/*
 * Reads just a rectangle from the record body and stores a copy of it on a SetClipRgn record built
 * from the generic record. It then replaces result[0] with that record and always returns true,
 * reading nothing else.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetClipRgn;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.api.imaging.internal.readers.RectangleReader;

public class WorldTransformHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        SetClipRgn record = new SetClipRgn(result[0]);
        record.writeTo(RectangleReader.readRectangle(reader).copy());

        result[0] = record;
        return true;
    }
}
