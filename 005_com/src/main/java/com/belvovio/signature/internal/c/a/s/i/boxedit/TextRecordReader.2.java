/*
 * Reads an ImageDataRecord made of a clip rectangle, an unsigned 32-bit length and that many
 * bytes. When the length exceeds what remains before the record's end, it logs a message and
 * returns false.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.ImageDataRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class TextRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordEnd = stream.getPosition() - 8 + objects[0].getSize();
        ImageDataRecord record = new ImageDataRecord(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setClip((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setLength(reader.readUInt32());
        // The check runs after the rectangle and length are read, so it measures only the bytes
        // left for data. For example, end 140 and position 128 allow up to 12.
        if ((record.getLength() & 0xFFFFFFFFL) > recordEnd - stream.getPosition()) {
            Log.log("Invalid data length for record");
            return false;
        }
        // The int cast keeps the value because the length was already bounded by the bytes
        // remaining in the record.
        record.setData(reader.readBytes((int) record.getLength()));
        objects[0] = record;
        return true;
    }
}
