/*
 * Yields the seven indexes zero through six as an int array.
 */
package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class SevenIndexesC extends EnumBase {
    public static int[] getIndexes() {
        // Each call allocates its own array, which has length seven.
        return (new int[] {0, 1, 2, 3, 4, 5, 6});
    }

}
