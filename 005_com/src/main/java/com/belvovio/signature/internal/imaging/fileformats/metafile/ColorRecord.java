/*
 * Base for records whose payload is a single four-byte color, read and written through
 * MetaDataReader at the given offset. The read method ignores its size argument, and write returns
 * the offset just past the color.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Color;
import java.io.IOException;

abstract class ColorRecord extends MetaRecord {

    Color color;

    @Override
    public void read(byte[] data, int offset, int size) throws ImageTagException, IOException {
        this.color = MetaDataReader.readColor(data, offset);
    }

    @Override
    protected int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        MetaDataReader.writeColor(data, offset, this.color);
        return offset + 4;
    }

    @Override
    protected Object clone() {
        ColorRecord tmp;
        try {
            // Reflection needs each concrete subclass to have an accessible no-argument
            // constructor; any failure is rethrown as CoreBaseException.
            tmp = this.getClass().newInstance();
        } catch (Exception e) {
            throw new CoreBaseException(e.getMessage());
        }
        // Color(int) ignores the alpha byte, so the copy is always opaque.
        tmp.color = new Color(this.color.getRGB());
        return tmp;
    }
}
