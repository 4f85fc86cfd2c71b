/*
 * Supplies a fixed list of fourteen tag ids, each with a case in TiffTagWriter.applyTags. The
 * array order sets the order the writer applies them.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids;

import com.belvovio.signature.internal.c.a.i.internal.bytes.IntArrayConverter;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectCollection;

public class FixedTagIds implements TagIdSource
{
   private int[] tagIds =
   {
      256, 257, 259, 262, 258, 277, 338,
      278, 320, 273, 279, 296, 282, 283
   };

   @Override
   public ObjectCollection<Integer> getTagIds()
   {
      return IntArrayConverter.toList(this.tagIds);
   }
}
