/*
 * Boxes each int of the array, in order, into a new ObjectList; an empty array gives an empty
 * list.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.imaging.raster.core.system.collections.Generic.ObjectList;

public class IntArrayConverter {
   public static ObjectList<Integer> toList(final int[] values) {
      ObjectList list = new ObjectList<>();

      for(int index = 0; index < values.length; ++index) {
         list.add(values[index]);
      }

      return list;
   }
}
