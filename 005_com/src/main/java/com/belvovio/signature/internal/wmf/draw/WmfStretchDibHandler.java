/*
 * Decodes a stretch-DIB record into an IntShortFiveRecord. It reads a 64-bit raster operation
 * validated by BitArrayReader, a 32-bit color usage checked against ColorUsage, eight 16-bit
 * fields, and then an embedded object that ObjectRecordReader always reads. Either validation
 * failure logs and returns false without storing anything in refResult.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.core.external.graphics.imaging.constants.ColorUsage;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.external.graphics.imaging.objects.GraphicsObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.records.IntShortFiveRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.external.graphics.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.external.graphics.ms.System.Enum;

public class WmfStretchDibHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntShortFiveRecord result = new IntShortFiveRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        // One-element array used as the out-parameter that tryReadValue fills; its value is stored
        // only once parsing succeeds.
        long[] rasterOperation = new long[] { (long)0 };
        boolean isRasterOperationParsed = BitArrayReader.tryReadValue(rasterOperation, reader.readInt64());
        long rasterOperation_Ref = rasterOperation[0];
        if (!isRasterOperationParsed) {
            Log.log("Invalid RasterOperation value for WmfStretchDib");
            return false;
        }
        result.setKey(rasterOperation_Ref);
        int colorUsage = reader.readInt32();
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(ColorUsage.class), colorUsage)) {
            Log.info("Invalid ColorUsage value for WmfStretchDib");
            return false;
        }
        // Only the low 16 bits of the validated color usage are kept as weight.
        result.setWeight(colorUsage & 0xffff);
        result.setFlag(reader.readInt16());
        // Unlike the stretch-blit records, level is always present here, read right after flag,
        // and no isReady check changes the layout.
        result.setLevel(reader.readInt16());
        result.setRank(reader.readInt16());
        result.setDepth(reader.readInt16());
        result.setSpan(reader.readInt16());
        result.setPhase(reader.readInt16());
        result.setSlot(reader.readInt16());
        result.setMark(reader.readInt16());
        // The record size goes in as a long and twice the handle as an int; a handle of 40 gives
        // 80.
        result.setEntryRef((GraphicsObject)(new ObjectRecordReader((long)(result.getSize() & 0xffffffffL),
                (int)((long)((long) (2L * (result.getHandle() & 0xffffffffL)))))).readObject(reader));
        refResult[0] = result;
        return true;
    }
}
