/*
 * Builds a blank PSD image from PsdOptions, or returns null when the options are another type or
 * the stream is null. For color modes 2 and 8 it requires a palette and converts it to a PSD
 * palette, whose raw bytes go into the color data. It fills and validates a header and rebuilds
 * the image resources around that palette. The image is then assembled with empty layer info and
 * image data that carries only the compression method.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.shaded.engine.imaging.IndexedPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PsdOptions;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ColorData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageResources;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

public class PsdCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new PSD image, or null if the options are not PSD options or the stream is null.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    PsdImage image = null;
    PsdOptions imageOptions = TypeHelper.cast(imageOptionsBase, PsdOptions.class);
    if (imageOptions != null && stream != null) {
      ColorPalette colorPalette = imageOptions.getPixelFormat();
      // Modes 2 and 8, named indexed and duotone in the message, are checked before any PSD part
      // is built.
      if ((imageOptions.getColorMode() == 2 || imageOptions.getColorMode() == 8) && colorPalette == null) {
        throw new ImageSizeException("Cannot create a new indexed or duotone psd image while palette is not specified.");
      }

      PsdHeader psdHeader = new PsdHeader();
      psdHeader.setBitDepth(imageOptions.getChannelBitsCount());
      psdHeader.setChannels(imageOptions.getChannelsCount());
      psdHeader.setColorMode(imageOptions.getColorMode());
      psdHeader.setHeight(height);
      psdHeader.setWidth(width);
      // Validation runs after all five header fields are set, so it sees the complete header.
      psdHeader.validate();

      ColorData colorData = new ColorData();
      if (imageOptions.getColorMode() == 2 || imageOptions.getColorMode() == 8) {
        // The converted palette replaces colorPalette, so both the resources and PsdImage.create
        // get the PSD form; in other modes the options palette, possibly null, passes through
        // unchanged.
        IndexedPalette indexedPalette = PsdPaletteUtils.toPsdPalette(imageOptions.getPixelFormat());
        byte[] entryData = indexedPalette.getRawEntries();
        colorData.setData(entryData);
        colorPalette = indexedPalette;
      }

      ImageResources imageResources = new ImageResources();
      // collectEntries starts from a new ImageResources' own list, drops any transparency index
      // entries, and adds one when the palette has a transparent color; for a version below 6 it
      // throws instead.
      imageResources.setResources(PsdPaletteUtils.collectEntries(imageResources.getResources(), colorPalette, imageOptions.getVersion())
              .toArray(new PsdResource[0]));

      LayerInfo layerInfo = new LayerInfo();
      ImageData imageData = new ImageData();
      imageData.setCompression(imageOptions.getCompressionMethod());

      // The stream is only tested for null above and is not passed on.
      image =
              PsdImage.create(psdHeader, colorData, imageResources, layerInfo, imageData, colorPalette,
                      imageOptions.getVersion(), null, true);
    }
    return image;
  }
}
