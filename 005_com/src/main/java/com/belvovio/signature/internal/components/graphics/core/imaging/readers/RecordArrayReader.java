/*
 * Reads length rectangles from a record, each as four consecutive readInt32 values in X, Y, width,
 * height order.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.readers;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.RectInt;
import com.belvovio.signature.internal.components.graphics.core.imaging.io.FillFormat;
import com.belvovio.signature.internal.components.graphics.core.imaging.runtime.IntBits;

public class RecordArrayReader {

    public static RectInt[] readRecordArray(int length, FillFormat record) {
        RectInt[] rects = (RectInt[]) ((RectInt[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(RectInt.class),
                length)));
        for (int i = 0; i < rects.length; i++) {
            // Fields are set on a scratch RectInt and then copied into the preallocated array
            // slot. The order of the reads below fixes the layout expected in the record.
            RectInt rect = new RectInt();
            rect.setX(record.readInt32());
            rect.setY(record.readInt32());
            rect.setWidth(record.readInt32());
            rect.setHeight(record.readInt32());
            rect.copyTo(rects[i]);
        }
        return rects;
    }
}
