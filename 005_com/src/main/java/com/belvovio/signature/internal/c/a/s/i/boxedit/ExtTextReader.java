/*
 * Reads an extended pen record: five unsigned 32-bit fields, an ExtPen built by PolygonReader, and
 * trailing bitmap bytes read by ObjectRecordReader. All of these are stored in a new
 * ExtCreatePenRecord that replaces data[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtPen;
import com.belvovio.signature.internal.metafile.records.ExtCreatePenRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.PolygonReader;

public class ExtTextReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        // Start of the record, before its 8-byte type and size prefix.
        long pos = stream.getPosition() - 8L;
        ExtCreatePenRecord record = new ExtCreatePenRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);
        ExtPen pen = null;
        record.setPenHandle(reader.readUInt32());
        record.setPenStyle(reader.readUInt32());
        record.setPenWidth(reader.readUInt32());
        record.setPenColorRef(reader.readUInt32());
        record.setPenHatch(reader.readUInt32());
        // This must follow the five fixed fields, because PolygonReader continues from the shared
        // stream position.
        pen = (ExtPen) new PolygonReader().build(reader);
        record.setElp(pen);
        // ObjectRecordReader receives the record start and size, then the four fields after the
        // handle in read order, and 0 as its last argument.
        record.setBitmapBuffer(new ObjectRecordReader(
                pos,
                record.getSize(),
                record.getPenStyle(),
                record.getPenWidth(),
                record.getPenColorRef(),
                record.getPenHatch(),
                0)
                .readPixelData(reader));
        data[0] = record;

        return true;
    }
}
