/*
 * Returns the same indexes zero through six as SevenIndexesA.
 */
package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class SevenIndexesB extends EnumBase {
    public static int[] getIndexes() {
        return (new int[] {0, 1, 2, 3, 4, 5, 6});
    }
}
