/*
 * Reads four floats in the order x, y, width, height into a FloatRectangle. ImageDrawOperator uses
 * it for records that are not relative.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for parsing a `FloatRectangle` object from a binary stream.
 */
public class OutlineFactory extends RecordParser {

    /**
     * Parses the provided binary data and constructs a `FloatRectangle` object.
     * 
     * @param reader the binary stream to read from
     * @return a `FloatRectangle` object initialized with the parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        FloatRectangle rect = new FloatRectangle();
        // No range checks are made here on any of the four values.
        rect.setX(reader.readSingle());
        rect.setY(reader.readSingle());
        rect.setWidth(reader.readSingle());
        rect.setHeight(reader.readSingle());
        return rect;
    }
}
