/*
 * Decodes a record whose whole payload is a DIB pattern brush: WmfDibPatternBrushReader reads it,
 * and the resulting BrushObject is attached to a RefRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.external.graphics.imaging.objects.BrushObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfDibPatternBrushReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.RefRecord;

public class WmfColorRecordHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        RefRecord result = new RefRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        // The value passed to the reader is twice the handle minus six, kept in unsigned 32-bit
        // range; a handle of 20 gives 40 - 6 = 34. getHandle is called on the new RefRecord after
        // it is built from refResult[0].
        result.setWrapperRef((BrushObject)(new WmfDibPatternBrushReader((((2L * ((long) (result.getHandle() & 0xffffffffL))) & 0xffffffffL) - 6L) & 0xffffffffL).read(reader)));
        refResult[0] = result;
        return true;
    }
}
