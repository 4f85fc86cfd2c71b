/*
 * Decodes a DIB pattern brush record. It validates a brush style and a color usage, derives the
 * record's value and offset from them, then reads the embedded bitmap into an IntRefRecord's base
 * reference. The bitmap is first read through ObjectRecordReader. If that throws, or ends past the
 * record's bounds, the stream is rewound to the bitmap's start and WmfDibBitmapReader reads it
 * instead.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.external.graphics.imaging.constants.BrushStyle;
import com.belvovio.signature.internal.core.external.graphics.imaging.constants.ColorUsage;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.external.graphics.imaging.objects.GraphicsObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfDibBitmapReader;
import com.belvovio.signature.internal.records.IntRefRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.external.graphics.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.external.graphics.ms.System.Enum;

public class WmfDibPatternBrushHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntRefRecord result = new IntRefRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        int style = reader.readInt32();
        // An undefined style returns false with refResult untouched, although the style has
        // already been consumed from the stream.
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(BrushStyle.class), style)) {
            Log.debug("Invalid Style for WmfDibCreatePatternBrush");
            return false;
        }
        // Only the low 16 bits count: style 3 gives value 3, and every other defined style gives
        // 6.
        result.setValue((style & 0xffff) != 3 ? 6 : 3);
        int colorUsage = reader.readInt32();
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(ColorUsage.class), colorUsage)) {
            Log.debug("Invalid ColorUsage for WmfDibCreatePatternBrush");
            return false;
        }
        // With value 3 the color usage is still read and validated, but offset is forced to 0;
        // otherwise offset is the low 16 bits of the color usage.
        result.setOffset(result.getValue() == 3 ? 0 : colorUsage & 0xffff);
        int _dibpatternOffset = (int) reader.getBaseStream().getPosition();
        // Twice the handle minus ten; a handle of 20 gives 30.
        int _correction = (int)(((2L * ((long) (result.getHandle() & 0xffffffffL))) & 0xffffffffL) - 10L);
        GraphicsObject _dibBitmap = tryReadRecord(reader, _dibpatternOffset, _correction);
        
         // Fall back to the plain bitmap reader when the record can't be read or overruns the record bounds.
         if (_dibBitmap == null
                 || reader.getBaseStream().getPosition() > (((((2L * ((long) (result.getHandle() & 0xffffffffL))) & 0xffffffffL) + ((long) (result.getSize() & 0xffffffffL))) & 0xffffffffL))) {
             // The bound is twice the handle plus the size, in unsigned 32-bit range; handle 20
             // and size 50 put it at 90, so an end position of 91 lands here.
             reader.getBaseStream().seek(_dibpatternOffset, 0);
             result.setBaseRef(new WmfDibBitmapReader().read(reader));
        } else {
            result.setBaseRef(_dibBitmap);
        }
        refResult[0] = result;
        return true;
    }

    /**
     * On a RuntimeException it seeks back to startPos and returns null, so the caller's fallback
     * starts again from the bitmap data; on success the stream stays wherever readObject stopped.
     */
    private GraphicsObject tryReadRecord(BinaryReader reader, int startPos, int correction) {
        GraphicsObject result;
        try {
            result = (GraphicsObject) new ObjectRecordReader(startPos, correction)
                    .readObject(reader);
        } catch (RuntimeException ex) {
            reader.getBaseStream().seek(startPos, 0);
            result = null;
        }
        return result;
    }
}
