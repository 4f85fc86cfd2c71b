/*
 * Decodes a stretch-blit record into a ShortFiveRecordB. It reads a 64-bit raster operation
 * checked by BitArrayReader, then a run of 16-bit fields, and, when isReady reports true, an
 * embedded object read by ObjectRecordReader.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.external.graphics.imaging.objects.GraphicsObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.ShortFiveRecordB;

public class WmfDibStretchBltHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        ShortFiveRecordB result = new ShortFiveRecordB(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        // One-element array serving as the out-parameter that tryReadValue fills; its value is
        // used only when parsing succeeds, otherwise the method logs and returns false with
        // refResult untouched.
        long[] rasterOperation = new long[] { (long)0 };
        boolean isRasterOperationParsed = BitArrayReader.tryReadValue(rasterOperation, reader.readInt64());
        long rasterOperation_Ref = rasterOperation[0];
        if (!isRasterOperationParsed) {
            Log.log("Invalid RasterOperation value for WmfDibStretchBlt");
            return false;
        }
        result.setKey(rasterOperation_Ref);
        result.setWeight(reader.readInt16());
        result.setFlag(reader.readInt16());
        result.setRank(reader.readInt16());
        result.setDepth(reader.readInt16());
        // isReady decides the layout: when false, an extra level field sits here and no object
        // follows; when true, this field is absent and the object trails the last four fields.
        if (!result.isReady()) {
            result.setLevel(reader.readInt16());
        }
        result.setSpan(reader.readInt16());
        result.setPhase(reader.readInt16());
        result.setSlot(reader.readInt16());
        result.setMark(reader.readInt16());
        if (result.isReady()) {
            // ObjectRecordReader gets the record size as a long and twice the handle as an int; a
            // handle of 30 gives 60.
            result.setEntryRef((GraphicsObject) ((new ObjectRecordReader((long)(result.getSize() & 0xffffffffL),
                    (int)((long)(2L * ((long) (result.getHandle() & 0xffffffffL))))))
                    .readObject(reader))); 
        }
        refResult[0] = result;
        return true;
    }
}
