/*
 * Reads a bit-block-transfer record in a fixed order. The order is bounds, destination rectangle,
 * raster operation, source origin, source transform, background colour, usage, and the offsets and
 * sizes of the source bitmap header and bits. The raster operation code is checked through
 * BitArrayReader.tryGetValue before any source field is read, and an unknown code logs a message
 * and returns false. On success, ObjectRecordReader uses the record start plus the four offset and
 * size fields to read the source bitmap, and the filled BitBltRecord2 replaces records[0].
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.BitBltRecord2;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class EmfBitBltReader extends HeaderReader {
    public EmfBitBltReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        // Captured before any field is read, because every read advances the stream; it lies 8
        // bytes before the body, and ObjectRecordReader measures the bitmap offsets from it.
        long initialPos = dataStream.getPosition() - 8;
        BinaryReader reader = new BinaryReader(dataStream);
        BitBltRecord2 bitBlt = new BitBltRecord2(records[0]);
        Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
        bitBlt.setBounds(rect);

        bitBlt.setXDest(reader.readInt32());
        bitBlt.setYDest(reader.readInt32());
        bitBlt.setCxDest(reader.readInt32());
        bitBlt.setCyDest(reader.readInt32());

        long rasterData = reader.readUInt32();
        // A one-element array acts as an out parameter: tryGetValue reports success through its
        // return value and leaves the converted code in Value[0].
        long Value[] = {0};
        boolean canUseRasterOperation = BitArrayReader.tryGetValue(Value, rasterData);
        long value = Value[0];
        if (canUseRasterOperation) {
            bitBlt.setRop(value);

            bitBlt.setXSrc(reader.readInt32());
            bitBlt.setYSrc(reader.readInt32());

            bitBlt.setXformSrc((Matrix) new ExtentReader().build(reader));
            bitBlt.setBkColorSrc((FontAttribute) new WmfPenReader().read(reader));
            // Kept as an unsigned 32-bit value; only its low 16 bits are passed to
            // ObjectRecordReader below.
            bitBlt.setUsageSrc(reader.readUInt32() & 4294967295L);

            bitBlt.setOffBmiSrc(reader.readUInt32());
            bitBlt.setCbBmiSrc(reader.readUInt32());

            bitBlt.setOffBitsSrc(reader.readUInt32());
            bitBlt.setCbBitsSrc(reader.readUInt32());

            // Gets the record start and size together with the header and bits offsets and sizes
            // read above, so the source bitmap is located from those offsets.
            bitBlt.setSourceBitmap(new ObjectRecordReader(initialPos, bitBlt.getSize(), bitBlt.getOffBmiSrc(),
                    bitBlt.getCbBmiSrc(), bitBlt.getOffBitsSrc(), bitBlt.getCbBitsSrc(), (int) (bitBlt.getUsageSrc() & 65535)).readPixelData(reader));
            records[0] = bitBlt;
            return true;
        }

        Log.log("Invalid RasterOperation value for EmfBitBlt");
        return false;
    }
}
