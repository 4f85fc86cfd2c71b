/*
 * Variant of LutAToBTag in which each curve length is read from the stream as a 32-bit count, the
 * samples are normalized 16-bit values, and 2 is passed as the CLUT flag. It also reports itself
 * as empty.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

import java.util.Arrays;

public class LutBToATag extends LutAToBTag {
    private static final int READ_CHUNK = 4096;

    @Override
    protected int readCount(ProfileStreamReader reader) {
        return reader.readInt32();
    }

    @Override
    protected float[] readValues(ProfileStreamReader reader, int count) {
        return readNormalizedShorts(reader, MathUtil.castToInt32(count, 8));
    }

    private static float[] readNormalizedShorts(ProfileStreamReader reader, int count) {
        // A negative count from readInt32 is rejected. Reading in chunks of 4096 keeps the array
        // no larger than about twice the data actually read.
        if (count < 0) throw new TagFormatException();
        float[] values = new float[Math.min(count, READ_CHUNK)];
        int read = 0;
        while (read < count) {
            int n = Math.min(count - read, READ_CHUNK);
            float[] chunk = reader.readNormalizedShorts(n);
            if (chunk == null || chunk.length != n) throw new TagFormatException();
            if (read + n > values.length) {
                values = Arrays.copyOf(values, (int) Math.min(count, Math.max(2L * values.length, (long) read + n)));
            }
            System.arraycopy(chunk, 0, values, read, n);
            read += n;
        }
        return values;
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x6D667432) throw new TagFormatException(); // 'mft2'
    }

    @Override
    protected byte getChannelCount() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
