/*
 * Reads a focus scale as a 32-bit count followed by an X float and a Y float.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.FocusScaleObject;

/**
 * Parser of focus scale object.
 */
public class FocusScaleParser {
    public static FocusScaleObject readFocusScale(BinaryReader reader) {
        FocusScaleObject focusScale = new FocusScaleObject();
        // The count is stored as read, and it does not control the reads: exactly two floats
        // always follow.
        focusScale.setFocusScaleCount(reader.readInt());
        focusScale.setFocusScaleX(reader.readFloat());
        focusScale.setFocusScaleY(reader.readFloat());
        return focusScale;
    }
}
