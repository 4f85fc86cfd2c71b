/*
 * Reads and writes a palette record made of a 16-bit version, a 16-bit color count and then four
 * bytes per color, so getSize gives 4 + 4n, matching what writeTo produces.
 */
package com.aspose.tasks.private_.metafile;

import com.aspose.tasks.private_.io.BinaryIO;
import java.awt.Color;

public final class Palette {
    int version;
    Color[] colors;

    public int readFrom(byte[] pb, int p) {
        final int start = p;

        version = BinaryIO.readShort(pb, p);
        p += 2;
        short n = BinaryIO.readShort(pb, p);
        p += 2;
        colors = new Color[n];
        for (int i = 0; i < n; i++, p += 4) {
            colors[i] = BinaryIO.readColor(pb, p);
        }
        return p - start;
    }

    public int getSize() {
        return 4 + (colors != null ? colors.length : 0) * 4;
    }

    /**
     * colors must already be set, by readFrom or by other means, before this is called.
     */
    public int writeTo(byte[] pb, int p) {
        BinaryIO.writeShort(pb, p, (short) version);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) colors.length);
        p += 2;

        for (int i = 0; i < colors.length; i++, p += 4) {
            BinaryIO.writeColor(pb, p, colors[i]);
        }
        return p;
    }
}
