/*
 * Reads length rectangles from a BinaryReader, each as four 32-bit integers in the order x, y,
 * right, bottom, 16 bytes per rectangle.
 */
package com.belvovio.signature.internal.c.a.s.i.readers3;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayHelper;

public class RecordArrayReader {
    public static Rectangle2[] readRecords(int length, BinaryReader reader) {
        Rectangle2[] array = (Rectangle2[]) ArrayHelper.toArray(ArrayHelper.newArray(TypeHelper.getType(Rectangle2.class), length));
        for (int i = 0; i < array.length; i++) {
            Rectangle2 record = new Rectangle2();
            record.setX(reader.readInt32());
            record.setY(reader.readInt32());
            record.setRight(reader.readInt32());
            record.setBottom(reader.readInt32());
            // Copies the freshly read rectangle into the element already held at array[i] instead
            // of storing the new object.
            record.copyTo(array[i]);
        }
        return array;
    }
}
