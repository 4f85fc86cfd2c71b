/*
 * Supplies the seven indexes zero through six.
 */
package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class SevenIndexesA extends EnumBase {
    public static int[] getIndexes() {
        // Each call returns a new array, so callers may modify it freely.
        return (new int[] {0, 1, 2, 3, 4, 5, 6});
    }

}
