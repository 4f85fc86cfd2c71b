/*
 * Reads four signed 16-bit values into a ShortRectangle in the order x, y, width, height.
 * ImageDrawOperator uses it when the record is relative.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.ShortRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for parsing a ShortRectangle object from a binary reader.
 */
public class SelectionFactory extends RecordParser {

    /**
     * A method to parse data from a BinaryReader and construct a ShortRectangle object.
     *
     * @param reader the BinaryReader containing the data
     * @return a ShortRectangle object populated with parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        ShortRectangle rect = new ShortRectangle();
        // This field order matches OutlineFactory, which reads the same four fields as floats.
        rect.setX(reader.readInt16());
        rect.setY(reader.readInt16());
        rect.setWidth(reader.readInt16());
        rect.setHeight(reader.readInt16());
        return rect;
    }
}
