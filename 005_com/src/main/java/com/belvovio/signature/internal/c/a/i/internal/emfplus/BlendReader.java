/*
 * Reads a blend: one int count, then that many float positions followed by that many 32-bit ARGB
 * colour ints. The single count ties each colour to the position at the same index.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Blend;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;

public class BlendReader {

    /**
     * Reads fresh blend class instance.
     *
     */
    public static Blend readBlend(BinaryReader reader) {
        Blend blend = new Blend();
        int positionCount = reader.readInt();
        blend.setBlendPositions(ArrayReader.readFloatArray(positionCount, reader));
        // Colours are read as raw ints after all the positions, one per position.
        blend.setBlendArgb32Colors(PrimitiveReader.readIntArray(positionCount, reader));

        return blend;
    }
}
