/*
 * Wraps the element at the top of the parse stack in an ArrayWrapper and sets its value from a
 * rectangle read from the stream.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.RectFReader;
import com.aspose.tasks.private_.records.ArrayWrapper;
import com.aspose.tasks.private_.records.Element2;

public class ArrayParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        ArrayWrapper record = new ArrayWrapper(dStack[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The stream advances by however many bytes RectFReader consumes for one rectangle.
        record.setValue(RectFReader.readRectF(reader).getValue());

        dStack[0] = record;
        return true;
    }
}
