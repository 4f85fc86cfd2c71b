/*
 * Decodes a 32-bit value into a float version. BitConverter splits the value into bytes; bytes 3
 * and 2 form a 16-bit whole part and bytes 1 and 0 a 16-bit fraction, and the version is whole +
 * fraction / 65536. For bytes 00 80 01 00 the fraction is 0x8000 and the whole part 1, giving 1.5.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.ms.System.BitConverter;
import com.belvovio.signature.internal.binary.types.TypeHelper;

public class FloatVersion {
    private final float version;
    private final short wholePart;
    private final int fractionBits;

    public FloatVersion(long value) {
        final byte[] bytes = BitConverter.getBytesUInt32(value);

        this.fractionBits = (TypeHelper.castToInt(
                (TypeHelper.byteToInt(bytes[1], 6) << 8)
                        + (TypeHelper.byteToInt(bytes[0], 6) << 0), 9));

        this.wholePart = TypeHelper.castToShort(
                (TypeHelper.byteToInt(bytes[3], 6) << 8)
                        + (TypeHelper.byteToInt(bytes[2], 6) << 0), 9);

        this.version = wholePart + TypeHelper.castToNumber(this.fractionBits, 8) / 65536.0f;
    }

    public float getVersion() {
        return this.version;
    }
}
