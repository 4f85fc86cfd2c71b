/*
 * Builds a new list on every call from all values of the TiffTagIds enumeration, in the order
 * getValues returns them, narrowing each Long to int.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids;

import com.belvovio.signature.internal.vendor.imaging.core.fileformats.tiff.enums.TiffTagIds;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectCollection;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectList;

public class EnumTagIds implements TagIdSource
{
   @Override
   public ObjectCollection<Integer> getTagIds()
   {
      Long[] values = TiffTagIds.getValues(TiffTagIds.class);

      ObjectCollection<Integer> ids = new ObjectList<Integer>();

      for (Long value : values)
      {
         // intValue keeps only the low 32 bits, so any value outside int range would change.
         ids.addItem(value.intValue());
      }

      return ids;
   }
}
