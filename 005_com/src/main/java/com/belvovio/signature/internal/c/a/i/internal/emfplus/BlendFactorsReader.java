/*
 * Reads blend factors: an int count, then that many float positions and then that many float
 * factors, so both arrays always have the same length.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BlendFactors;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;

public class BlendFactorsReader {


    public static BlendFactors readBlendFactors(BinaryReader reader) {
        BlendFactors blendFactors = new BlendFactors();

        int blendCount = reader.readInt();
        blendFactors.setBlendPositions(ArrayReader.readFloatArray(blendCount, reader));
        blendFactors.setBlendFactors(ArrayReader.readFloatArray(blendCount, reader));
        return blendFactors;
    }
}
