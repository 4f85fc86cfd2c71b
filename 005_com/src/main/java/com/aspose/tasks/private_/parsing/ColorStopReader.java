/*
 * Builds a ColorStop from two object records read from the stream, color first and then blend. Its
 * position is not read from the stream; it comes from the value given to the constructor.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.ColorStop;

class ColorStopReader {
    private final int value;

    public ColorStopReader(int value) {
        this.value = value;
    }

    public final ColorStop readColorStop(BinaryReader reader) {
        ColorStop record = new ColorStop();
        record.setColor(ObjectRecordReader.readObject(reader));
        record.setBlend(ObjectRecordReader.readObject(reader));
        record.setPosition(this.value);
        return record;
    }
}
