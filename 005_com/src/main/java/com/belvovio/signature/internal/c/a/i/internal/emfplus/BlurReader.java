/*
 * Reads a blur effect: a float radius, then an int where any positive value turns on edge
 * expansion and zero or a negative value leaves it off.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Blur;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class BlurReader {

    public static Blur readBlur(BinaryReader reader) {
        Blur blur = new Blur();
        blur.setBlurRadius(reader.readFloat());
        blur.setExpandEdge(reader.readInt() > 0);

        return blur;
    }
}
