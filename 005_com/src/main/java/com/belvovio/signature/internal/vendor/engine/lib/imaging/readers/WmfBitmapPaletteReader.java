/*
 * Reads 36 bytes as nine signed 32-bit integers into an Attributes object, grouped as three Point3
 * values for red, green and blue, each filled X, Y, Z. Each Point3 is attached before its
 * coordinates are set, so the getters used afterwards always return a live point. Both file-header
 * readers call this for their palette block.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Attributes;
import com.belvovio.signature.internal.imaging.structures.Point3;

public class WmfBitmapPaletteReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        Attributes g = new Attributes();
        g.setRed(new Point3());
        g.getRed().setX(reader.readInt32());
        g.getRed().setY(reader.readInt32());
        g.getRed().setZ(reader.readInt32());

        g.setGreen(new Point3());
        g.getGreen().setX(reader.readInt32());
        g.getGreen().setY(reader.readInt32());
        g.getGreen().setZ(reader.readInt32());

        g.setBlue(new Point3());
        g.getBlue().setX(reader.readInt32());
        g.getBlue().setY(reader.readInt32());
        g.getBlue().setZ(reader.readInt32());
        return g;
    }
}
