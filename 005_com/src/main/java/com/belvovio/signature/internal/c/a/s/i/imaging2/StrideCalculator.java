package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

public class StrideCalculator {

    /**
     * Alignments stride to four boundary
     *
     * @param stride stride to round
     * @return Stride aligned to four boundary
     */
    public static long alignToFour(long stride) {

        long main = stride;
        // Rounds up to the next multiple of 4. add is 4 when stride is already aligned, and that
        // case is left unchanged. Example: 13 gives add 3 and 16; 16 stays 16.
        long add = 4 - TypeHelper.castToInt64(TypeHelper.castToInt64(stride, 0xA) % 4, 0xA);
        if (TypeHelper.castObjectToInt64(Long.valueOf(add), 0xA) != 4) {
            main = TypeHelper.castToInt64(TypeHelper.castToInt64(main, 0xA) + TypeHelper.castToInt64(add, 0xA), 0xA);
        }

        return main;
    }

}
