/*
 * Decodes an array of rectangles for a RecordArrayWrapper built from dStack[0], taking the element
 * count from the record itself. Each rectangle is read as x, y, width and height, as either four
 * bytes or four 16-bit integers depending on the record's compressed flag. The filled array is
 * then stored on the record.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.RecordArrayWrapper;

public class RecordArrayParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        RecordArrayWrapper record = new RecordArrayWrapper(dStack[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The array length equals record.getCount(), so a count of zero yields an empty array and
        // no bytes are read.
        Rectangle2[] result = (Rectangle2[]) com.aspose.tasks.private_.jSystem.ArrayHelper.toJavaArray(com.aspose.tasks.private_.jSystem.ArrayHelper.createInstance(com.aspose.tasks.private_.NumericConverter.ArrayConverter.getType(Rectangle2.class), record.getCount()));

        // When the flag is set each value is stored as a byte, otherwise as a 16-bit integer.
        if (record.isCompressed())
            for (int i = 0; i < result.length; ++i) {
                // In the compressed form each field is one byte passed through
                // ArrayConverter.convert, so a rectangle takes 4 bytes; for example, 10 rectangles
                // take 40.
                result[i].setX(com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(reader.readByte(), 6));
                result[i].setY(com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(reader.readByte(), 6));
                result[i].setWidth(com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(reader.readByte(), 6));
                result[i].setHeight(com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(reader.readByte(), 6));
            }
        else
            for (int i = 0; i < result.length; ++i) {
                // The uncompressed form uses 8 bytes per rectangle, so 10 rectangles consume 80
                // bytes.
                result[i].setX(reader.readInt16());
                result[i].setY(reader.readInt16());
                result[i].setWidth(reader.readInt16());
                result[i].setHeight(reader.readInt16());
            }
        record.setRectangles(result);
        dStack[0] = record;
        return true;
    }
}
