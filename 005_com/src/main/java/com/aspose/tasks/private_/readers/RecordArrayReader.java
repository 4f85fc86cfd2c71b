/*
 * Reads count rectangles from a BinaryReader, each as four consecutive Int32 values in the order
 * X, Y, width, height, so count records consume count × 16 bytes.
 */
package com.aspose.tasks.private_.readers;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.io.BinaryReader;

public class RecordArrayReader {
    public static Rectangle2[] readRecords(int count, BinaryReader reader) {
        Rectangle2[] array = (Rectangle2[]) SystemArray.unwrap(SystemArray.newArray(ArrayConverter.typeOf(Rectangle2.class), count));

        for (int i = 0; i < array.length; i++) {
            // Each rectangle is built in a fresh Rectangle2 and then copied into the element
            // newArray placed in the slot; the slot is never assigned directly.
            Rectangle2 rec = new Rectangle2();
            rec.setX(reader.readInt32());
            rec.setY(reader.readInt32());
            rec.setWidth(reader.readInt32());
            rec.setHeight(reader.readInt32());
            rec.copyTo(array[i]);
        }

        return array;
    }
}
