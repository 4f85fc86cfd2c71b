/*
 * Byte-array helpers around RsaKey for signature checking. They trim leading zeros before the key
 * is applied, mask the key output to 0..255, and left-pad that output to the modulus length.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayUtils;

public class RsaUtils {

    /// <summary>
    /// Trims leading zeroes from an array of bytes.
    /// </summary>
    /// <param name="bytes">The byte array to trim.</param>
    /// <returns>int[]</returns>
    static int[] trimLeadingZeros(int bytes[])
    {
        int offset = 0;
        // Stops at the first nonzero value or at the last element. For {0,0,7}, offset reaches 3
        // and is decremented to 2, giving {7}; an all-zero array keeps its final element.
        while (bytes[offset++] == 0 && offset < ArrayConverter.asArray(bytes).size())
        {
        }
        if(--offset > 0)
        {
            int[] trimmed = new int[ArrayConverter.asArray(bytes).size() - offset];

            ArrayUtils.copyBlock(ArrayConverter.asArray(bytes), offset, ArrayConverter.asArray(trimmed),0,ArrayConverter.asArray(trimmed).size());

            return trimmed;
        }
        return bytes;
    }

    /// <summary>
    /// Pads the source data with leading zeroes.
    /// </summary>
    /// <param name="src">The source buffer.</param>
    /// <param name="length">The required length.</param>
    /// <returns>int[].</returns>
    static int[] padTo(int[] src, int length)
    {
        // src is copied to the right end of dest, so length must be at least src.length: {1,2}
        // padded to 4 becomes {0,0,1,2}.
        int[] dest = new int[length];
        ArrayConverter.copy(ArrayConverter.asArray(src), 0, ArrayConverter.asArray(dest), dest.length - src.length, src.length);
        //normalize data (may be -1):
        for (int i = 0; i < dest.length; i++)
        {
            // Masks every value into 0..255, turning a copied -1 into 255.
            dest[i] &= 0xFF;
        }
        return dest;
    }

    static int[] applyKey(RsaKey key, int[] src)
    {
        // transform returns signed bytes, so each is masked below: -1 becomes 255.
        byte[] temp = key.transform(src);
        //normalize data (may be -1):
        int[] result = new int[temp.length];

        for (int i = 0; i < temp.length; i++)
        {
            result[i] = temp[i] & 0xFF;
        }
        return result;
    }
}
