/*
 * Parses the body of a bitmap-data metafile record and swaps the generic record in records[0] for
 * a filled BitmapDataRecord. It reads two destination coordinates, then a data length and a buffer
 * size. It reads the payload only when the two lengths together fit inside the record's declared
 * size. Otherwise it returns false and leaves records[0] as it was.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.BitmapDataRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class BitmapDataReader extends HeaderReader {
    public BitmapDataReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        BitmapDataRecord bitmapRecord = new BitmapDataRecord(records[0]);
        BinaryReader reader = new BinaryReader(dataStream);
        bitmapRecord.setXDest(reader.readUInt32() & 4294967295L);
        bitmapRecord.setYDest(reader.readUInt32() & 4294967295L);

        bitmapRecord.setDataLength(reader.readUInt32());
        bitmapRecord.setBufferSize(reader.readUInt32());
        // Adds both lengths as unsigned 32-bit values and masks the sum back to 32 bits. For
        // example, 0xFFFFFFF0 + 0x20 wraps to 0x10 instead of growing past that range.
        long totalLength = (bitmapRecord.getDataLength() & 4294967295L) + (bitmapRecord.getBufferSize() & 4294967295L) & 4294967295L;
        if (totalLength > (records[0].getSize() & 4294967295L)) {
            return false;
        }

        // When both lengths are zero, nothing is read and the data stays unset.
        if (totalLength > 0) {
            bitmapRecord.setData(reader.readBytes((int) totalLength));
        }

        records[0] = bitmapRecord;
        return true;
    }
}
