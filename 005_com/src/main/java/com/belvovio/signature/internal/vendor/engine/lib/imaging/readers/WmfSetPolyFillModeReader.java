/*
 * Reads two signed 32-bit values into the X and Y fields of a ColorAttribute, consuming eight
 * bytes without validation.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;

public class WmfSetPolyFillModeReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        ColorAttribute g = new ColorAttribute();
        g.setX(reader.readInt32());
        g.setY(reader.readInt32());
        return g;
    }
}
