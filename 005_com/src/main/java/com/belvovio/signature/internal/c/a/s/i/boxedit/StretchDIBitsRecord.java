/*
 * Parses a record body into a BitBltRecord, but only when the raster operation value passes
 * BitArrayReader.tryParse. The leading fixed fields are read in stream order. When the operation
 * is valid, the remaining fields are read, and an ObjectRecordReader set up from the record start,
 * its size and several of those fields reads the pixel data that is stored as the mask. For an
 * invalid value, a log line is written and false is returned, and records[0] is left untouched.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.imaging.metafile.emf.logging.Log;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.BitBltRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class StretchDIBitsRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        // offset of the record start, 8 bytes before the current position
        long position = stream.getPosition() - 8L;
        BinaryReader reader = new BinaryReader(stream);

        BitBltRecord bitBltRecord = new BitBltRecord(records[0]);

        bitBltRecord.setBrush((Rectangle2) new WmfRectRecordReader().read(reader));
        bitBltRecord.setXDest(reader.readInt32());
        bitBltRecord.setYDest(reader.readInt32());
        bitBltRecord.setXSrc(reader.readInt32());
        bitBltRecord.setYSrc(reader.readInt32());
        long rasterOperation;
        // After tryParse runs, the parsed operation is taken from the first element of this
        // one-element array.
        long[] rasterOperationHolder = {0};
        // the raw value must map to a known raster operation
        boolean isValid = BitArrayReader.tryParse(rasterOperationHolder, reader.readUInt32());
        rasterOperation = rasterOperationHolder[0];
        if (isValid) {
            bitBltRecord.setOffBits(rasterOperation);
            bitBltRecord.setCxSrc(reader.readInt32());
            bitBltRecord.setCySrc(reader.readInt32());
            bitBltRecord.setXform((Matrix) new ExtentReader().build(reader));
            bitBltRecord.setColorSpace((FontAttribute) new WmfPenReader().read(reader));
            // offBmiSrc is masked to unsigned, and its low 16 bits become the last
            // ObjectRecordReader argument below. For example, 0x00030004 passes 4.
            bitBltRecord.setOffBmiSrc(reader.readUInt32() & 0xFFFFFFFFL);
            bitBltRecord.setCbBmiSrc(reader.readUInt32());
            bitBltRecord.setOffBitsSrc(reader.readUInt32());
            bitBltRecord.setCbBitsSrc(reader.readUInt32());
            bitBltRecord.setUsageSrc(reader.readUInt32());
            bitBltRecord.setColorUsage(reader.readInt32());
            bitBltRecord.setRasterOp(reader.readInt32());

            // Every field above must be set first, because this reader is built from their
            // getters.
            bitBltRecord.setMask((new ObjectRecordReader(position, bitBltRecord.getSize(), bitBltRecord.getCbBmiSrc(),
                    bitBltRecord.getOffBitsSrc(), bitBltRecord.getCbBitsSrc(), bitBltRecord.getUsageSrc(),
                    (int) (bitBltRecord.getOffBmiSrc() & 0xFFFF))).readPixelData(reader));
            records[0] = bitBltRecord;
            return true;
        }
        // On this path the stream is left just after the raster operation value, and the caller
        // receives false.
        Log.log("Invalid RasterOperation value for EmfStretchBlt");
        return false;
    }
}
