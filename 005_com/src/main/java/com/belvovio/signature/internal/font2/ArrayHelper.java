/*
 * Converts between array forms: it copies a double array, and it unboxes a Byte array or an
 * Integer list into a primitive array of the same length and order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;

public class ArrayHelper {
    public static double[] cloneDoubles(double[] arr) {
        return arr.clone();
    }

    public static byte[] toPrimitiveBytes(Byte[] array) {
        byte[] primitive = new byte[array.length];
        for (int i = 0; i < primitive.length; i++) {
            // Each element is auto-unboxed, so a null entry throws NullPointerException.
            primitive[i] = array[i];
        }
        return primitive;
    }

    public static int[] toIntArray(GenericList<Integer> documentsToMerge) {
        int[] result = new int[documentsToMerge.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = documentsToMerge.get_Item(i);
        }
        return result;
    }
}
