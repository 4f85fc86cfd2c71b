/*
 * Decodes a bit-block-transfer record into a StretchBltRecord2. It reads a rectangle, six signed
 * coordinates, four unsigned offset and size fields, a usage value and a raster operation, then
 * passes those fields to EmbeddedBitmapReader to read the source pixels. BitArrayReader.readBits
 * checks the raster operation. If that check fails, a message is logged, false is returned and
 * objects[0] keeps the generic record.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.imaging.shared.metafile.objectreaders.EmbeddedBitmapReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.StretchBltRecord2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class BitBltRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordStart = stream.getPosition() - 8;
        BinaryReader reader = new BinaryReader(stream);
        StretchBltRecord2 record = new StretchBltRecord2(objects[0]);
        record.setBrush((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setXDest(reader.readInt());
        record.setYDest(reader.readInt());
        record.setXSrc(reader.readInt());
        record.setYSrc(reader.readInt());
        record.setCxSrc(reader.readInt());
        record.setCySrc(reader.readInt());
        record.setOffBmiSrc(reader.readUInt32());
        record.setCbBmiSrc(reader.readUInt32());
        record.setOffBitsSrc(reader.readUInt32());
        record.setCbBitsSrc(reader.readUInt32());
        record.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        long rasterOperation = reader.readUInt32();
        // This one-element array is an out-parameter. Its slot 0 is read back after readBits
        // returns.
        long[] bitmapOffset = new long[1];
        boolean isValid = BitArrayReader.readBits(bitmapOffset, rasterOperation);
        long bits = bitmapOffset[0];
        // The remaining fields are read only when the check passes. On failure the stream is left
        // just after the raster operation value.
        if (isValid) {
            record.setBitmapOffset(bits);
            record.setRasterOperation(reader.readInt());
            record.setCxDest(reader.readInt());
            // Only the low 16 bits of the usage value are passed on, so 0x00010002 becomes 2. The
            // reader shares the stream, so the pixel data is read from where the fields above
            // ended.
            record.setSourceBitmap(new EmbeddedBitmapReader(recordStart, record.getSize(), record.getOffBmiSrc(), record.getCbBmiSrc(), record.getOffBitsSrc(), record.getCbBitsSrc(), (int) (record.getUsageSrc() & 0xFFFF)).readPixelData(reader));
            objects[0] = record;
            return true;
        }
        Log.log("Invalid RasterOperation value for EmfBitBlt");
        return false;
    }
}
