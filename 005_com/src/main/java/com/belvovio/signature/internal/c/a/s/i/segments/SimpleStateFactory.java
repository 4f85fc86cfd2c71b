/*
 * Reads a FocusScaleData as an unsigned 32-bit count followed by two floats for the x and y focus
 * scales.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FocusScaleData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * A factory for parsing simple state data from a binary stream.
 */
public class SimpleStateFactory extends RecordParser {

    /**
     * Parses the provided binary data and constructs a `FocusScaleData` object.
     * 
     * @param reader the binary stream to read the scale data from
     * @return a `FocusScaleData` object with parsed scale values
     */
    public GraphicsElement parse(BinaryReader reader) {
        FocusScaleData data = new FocusScaleData();
        // The count is stored as read and drives no further reads; exactly two floats follow
        // whatever its value.
        data.setFocusScaleCount(reader.readUInt32());
        data.setFocusScaleX(reader.readSingle());
        data.setFocusScaleY(reader.readSingle());
        return data;
    }
}
