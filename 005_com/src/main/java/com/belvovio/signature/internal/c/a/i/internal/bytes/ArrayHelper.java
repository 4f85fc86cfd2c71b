/*
 * Converts between int and Integer arrays and resizes byte arrays.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class ArrayHelper {
   public static Integer[] toIntegerArray(final int[] values) {
      Integer[] result = new Integer[values.length];

      for(int index = 0; index < values.length; ++index) {
         result[index] = values[index];
      }

      return result;
   }

   /**
    * target must be at least as long as source, and a null element fails when it is unboxed.
    */
   public static void copyInto(final Integer[] source, int[] target) {
      for(int index = 0; index < source.length; ++index) {
         target[index] = source[index];
      }

   }

   public static byte[] resizeBytes(final byte[] source, int newLength) {
      byte[] result = new byte[newLength];
      // Copies the shorter of the two lengths: resizing 3 bytes to 5 leaves two trailing zeros,
      // and resizing to 2 drops the last byte.
      System.arraycopy(source, 0, result, 0, newLength > source.length ? source.length : newLength);
      return result;
   }
}
