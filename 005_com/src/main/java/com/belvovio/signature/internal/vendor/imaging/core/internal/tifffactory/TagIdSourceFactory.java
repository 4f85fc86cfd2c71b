/*
 * Picks the TagIdSource for given TIFF options by their file standard. Standards 0 and 1 give the
 * fixed fourteen-id list, and any other value gives every id of the TiffTagIds enumeration.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifffactory;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.EnumTagIds;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.FixedTagIds;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.FixedTagIdsExtended;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.TagIdSource;

public class TagIdSourceFactory
{
   /**
    * <p>
    * Creates the tag identifier source.
    * </p>
    * 
    * @param options
    *           The save options.
    * @return The TagIdSource.
    */
   public static TagIdSource createTagIdSource(TiffOptions options)
   {
      TagIdSource source;

      if (options == null)
      {
         throw new ArgumentNullException("options");
      }

      // Standard 1 yields FixedTagIdsExtended, which adds nothing to FixedTagIds, so it returns
      // the same ids as standard 0. Negative or larger values fall to the default.
      switch (options.getFileStandard())
      {
         case 0:
            source = new FixedTagIds();
            break;
         case 1:
            source = new FixedTagIdsExtended();
            break;
         default:
            source = new EnumTagIds();
            break;
      }

      return source;
   }
}
