package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FontTableLoader {

    /**
     * One static matrix serves every toFontList call.
     */
    private static final Matrix defaultReader = new Matrix();

    /**
     * Reads a header, a bounding rectangle and the listed rectangles, and builds a canvas from them.
     *
     * @param reader The binary reader.
     * @return The canvas built from the rectangles.
     */
    public static Canvas readFontTable(BinaryReader reader) {
        // header: only the third value, the rectangle count, is used
        reader.readUInt32();
        reader.readUInt32();
        long count = reader.readUInt32();
        reader.readUInt32();

        DrawingPath set = new DrawingPath();

        // the bounding rectangle is read and skipped
        readFontRecord(reader);

        // The mask keeps the count in the unsigned 32-bit range 0 to 4294967295; a count of 0
        // gives an empty path.
        for (int x = 0; x < (count & 0xffffffffL); x++) {
            // Each rectangle is appended as a copy rather than the instance that readFontRecord
            // returned.
            set.appendRectInBounds(readFontRecord(reader).copy());
        }

        return new Canvas(set);
    }

    /**
     * Reads a rectangle stored as left, top, right and bottom values.
     *
     * @param reader Binary reader.
     * @return The rectangle.
     */
    private static FloatRectangle readFontRecord(BinaryReader reader) {
        // Java evaluates arguments left to right, so the four singles are read in left, top,
        // right, bottom order.
        return FloatRectangle.fromLTRB(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle());
    }

    /**
     * Converts the rectangles of a canvas to a list of rectangle shapes.
     *
     * @return The list of shapes.
     */
    public static TextLine toFontList(Canvas currentImage) {
        TextLine list = new TextLine();
        // Rectangles are taken with the shared default matrix.
        FloatRectangle[] rects = currentImage.toRectangles(defaultReader);

        for (FloatRectangle rect : rects) {
            list.setBrush(PathShape.ofRect(rect.copy()));
        }

        return list;
    }
}
