/*
 * Decodes a stretch-blit record into a ShortFiveRecord. It reads a 64-bit raster operation
 * validated by BitArrayReader, then eight or nine 16-bit fields, and, when isReady is true, a
 * trailing bitmap read directly by WmfDibBitmapReader.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.external.graphics.imaging.objects.BitmapObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfDibBitmapReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.ShortFiveRecord;

public class WmfStretchBltHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        ShortFiveRecord result = new ShortFiveRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        long[] rasterOperation = new long[] { (long)0 };
        boolean isRasterOperationParsed = BitArrayReader.tryReadValue(rasterOperation, reader.readInt64());
        long rasterOperation_Ref = rasterOperation[0];
        // A rejected raster operation logs and returns false before refResult is touched, although
        // the value has already been read from the stream.
        if (!isRasterOperationParsed) {
            Log.log("Invalid RasterOperation value for WmfStretchBlt");
            return false;
        }
        result.setKey(rasterOperation_Ref);
        result.setWeight(reader.readInt16());
        result.setFlag(reader.readInt16());
        result.setRank(reader.readInt16());
        result.setDepth(reader.readInt16());
        // When isReady is false, the level field sits between depth and span and no bitmap
        // follows; when true, level is absent and the bitmap trails mark.
        if (!result.isReady()) {
            result.setLevel(reader.readInt16());
        }
        result.setSpan(reader.readInt16());
        result.setPhase(reader.readInt16());
        result.setSlot(reader.readInt16());
        result.setMark(reader.readInt16());
        if (result.isReady()) {
            result.setNodeRef((BitmapObject) ((new WmfDibBitmapReader()).read(reader)));
        }
        refResult[0] = result;
        return true;
    }
}
