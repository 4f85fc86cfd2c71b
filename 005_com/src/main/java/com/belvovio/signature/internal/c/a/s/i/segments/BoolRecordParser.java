/*
 * Reads a float weight, then a 32-bit integer, into a FocusScale.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FocusScale;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BoolRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        FocusScale scale = new FocusScale();
        scale.setWeight(reader.readFloat());
        // Any positive value counts as enabled, so zero and negative values both give false.
        scale.setEnabled(reader.readInt32() > 0);

        return scale;
    }
}
