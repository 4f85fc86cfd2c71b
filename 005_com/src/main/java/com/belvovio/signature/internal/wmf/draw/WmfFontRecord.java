/*
 * Reads a fixed bitmap header through WmfDibBitmapReader and then an 18-byte block. It computes
 * the size of the pixel data from the header's width, height and bit count, and reads that many
 * bytes into a BytesPairRecord. The size is checked against the record's doubled handle value and
 * against the int range before any pixel bytes are read. A bad header therefore returns false
 * without reading the data.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.BytesPairRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfDibBitmapReader;

public class WmfFontRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] r, RandomAccessStream stream) {
        final BytesPairRecord record = new BytesPairRecord(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        WmfDibBitmapReader bitmapReader = new WmfDibBitmapReader();
        record.setNodeRef(bitmapReader.readBitmapFixed(reader));
        record.setOffset(reader.readBytes(18));
        final int width = record.getNodeRef().getWidth();
        final int height = record.getNodeRef().getHeight();
        if (width < 0 || height < 0) {
            Log.debug("Invalid bitmap dimensions for WmfFontRecord");
            return false;
        }
        // Each scan line is padded to a multiple of 16 bits. Width 10 at 1 bit gives (10+15)>>4<<1
        // = 2 bytes, and width 3 at 24 bits gives (72+15)>>4<<1 = 10 bytes. The long arithmetic
        // keeps a large product from overflowing, and the bit count is read as an unsigned byte.
        final long bitsPerScanLine = (((long) width * (record.getNodeRef().getBitCount() & 0xFF)) + 15L) >> 4 << 1;
        final long bitmapSize = bitsPerScanLine * (long) height;
        // The handle is taken as an unsigned 32-bit value and doubled. The int cast below is
        // reached only when the size fits both limits.
        final long recordSize = (record.getHandle() & 0xFFFFFFFFL) * 2L;
        if (bitmapSize > recordSize || bitmapSize > Integer.MAX_VALUE) {
            Log.debug("Invalid bitmap size for WmfFontRecord");
            return false;
        }
        record.setLength(reader.readBytes((int) bitmapSize));
        r[0] = record;
        return true;
    }
}
