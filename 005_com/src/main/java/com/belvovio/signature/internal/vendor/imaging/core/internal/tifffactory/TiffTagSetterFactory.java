/*
 * Chooses the tag setter for a raster image and the rectangle to save. A TiffEmptyTagSetter is
 * built first as the fallback. Only when the options' file standard is 0 does the write type from
 * TiffWriteTypes decide whether a more specific setter replaces it.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifffactory;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.vendor.imaging.core.Rectangle;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffEmptyTagSetter;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffGrayscaleTagSetter;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffPaletteTagSetter;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffRgbTagSetter;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffTagSetter;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffTagSetterBase;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tiffwrite.TiffWriteTypes;

public class TiffTagSetterFactory
{
   /**
    * <p>
    * Creates the setter.
    * </p>
    * 
    * @param options
    *           The options.
    * @param rasterImage
    *           The raster image.
    * @param imageRectangle
    *           the rectangle to save image.
    * @return The TiffTagSetter.
    */
   public static TiffTagSetterBase createSetter(TiffOptions options, RasterImage rasterImage, Rectangle imageRectangle)
   {
      // Only options is checked; a null imageRectangle fails at the copy() call with a
      // NullPointerException.
      if (options == null)
      {
         throw new ArgumentNullException("options");
      }

      // Returned unchanged when the file standard is not 0 or the write type falls outside 1 to 4.
      TiffTagSetterBase setter = new TiffEmptyTagSetter(rasterImage, options, imageRectangle.copy());

      if (options.getFileStandard() == 0)
      {
         // Write types 1 to 4 map to TiffTagSetter, TiffGrayscaleTagSetter, TiffRgbTagSetter and
         // TiffPaletteTagSetter in that order. Each receives its own copy() result of the
         // rectangle.
         int type = TiffWriteTypes.getWriteType(options);

         switch (type)
         {
            case 1:
               setter = new TiffTagSetter(rasterImage, options, imageRectangle.copy());
               break;
            case 2:
               setter = new TiffGrayscaleTagSetter(rasterImage, options, imageRectangle.copy());
               break;
            case 3:
               setter = new TiffRgbTagSetter(rasterImage, options, imageRectangle.copy());
               break;
            case 4:
               setter = new TiffPaletteTagSetter(rasterImage, options, imageRectangle.copy());
               break;
         }

      }

      return setter;
   }
}
