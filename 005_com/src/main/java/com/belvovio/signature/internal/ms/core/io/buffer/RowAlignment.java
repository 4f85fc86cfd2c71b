package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.thirdparty.platform.ms.lang.TypeConverter;

/**
 * Scan line row alignment.
 */
public class RowAlignment {
    /**
     * Ensures the word boundary for the specified value.
     *
     * @param value The value.
     * @return The value rounded up to the next multiple of 4.
     */
    public static long ensureWordBoundary(long value) {
        long wordBoundary_ = value;
        // For 10, 10 % 4 = 2 gives a gap of 2 and a result of 12. For 12 the gap is 4, which means
        // already aligned, so 12 is returned unchanged.
        long notAligned = 4 - TypeConverter.castToUInt32((TypeConverter.castToUInt32(value, 10)) % 4, 10);
        if (TypeConverter.castToUInt32(Long.valueOf(notAligned), 10) != 4) {
            wordBoundary_ = TypeConverter.castToUInt32((TypeConverter.castToUInt32(wordBoundary_, 10)) + (TypeConverter.castToUInt32(notAligned, 10)), 10);
        }
        return wordBoundary_;
    }
}
