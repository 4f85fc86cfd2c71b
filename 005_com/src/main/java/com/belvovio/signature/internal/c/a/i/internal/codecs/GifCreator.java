/*
 * Builds a blank single-frame GIF image from GifOptions, or returns null when the options are of
 * another type. It picks a palette, packs the logical screen descriptor flags, checks the palette
 * size against the descriptor, derives the frame bit depth from the palette size, and then creates
 * the GifImage. Its one frame serves as both the block list and the last argument to
 * GifImage.create.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.BorderSource2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.gifheader.LogicalScreenDescriptor;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

public class GifCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new GIF image, or null if the options are not GIF options.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    GifImage gifImage = null;
    GifOptions gifOptions = TypeHelper.cast(imageOptionsBase, GifOptions.class);
    if (gifOptions != null) {
      ColorPalette colorPalette = gifOptions.getPixelFormat();

      boolean sort = false;
      if (colorPalette == null) {
        // Without a supplied palette the default one is used and sort stays false, so
        // isPaletteSorted only counts for a supplied palette.
        colorPalette = BorderSource2.createDefaultPalette();
      } else {
        sort = gifOptions.isPaletteSorted();
      }

      int colorTableSize = colorPalette.getEntriesCount();
      byte logicalFlags = LogicalScreenDescriptor.packFlags(colorTableSize, true, sort, gifOptions.getColorResolution());
      // Dimensions keep only their low 16 bits, so a width of 70000 becomes 4464.
      LogicalScreenDescriptor lsd = new LogicalScreenDescriptor((short) (width & 0xFFFF), (short) (height & 0xFFFF), logicalFlags, gifOptions.getBackgroundColorIndex(), gifOptions.getPixelAspectRatio());
      // If the descriptor's table size differs from the palette count, the call throws; a count of
      // 0 skips this check.
      if (lsd.getColorTableSize() != colorTableSize && colorTableSize > 0) {
        throw new ImageWriteException("The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
      }

      // Depth is the exponent of the smallest power of two, at least 2, that holds every palette
      // entry. For 100 entries the table size grows 2, 4, 8, 16, 32, 64, 128, giving depth 7; 2
      // entries give depth 1.
      int depth = 1;
      int tablesize = 2;
      while (tablesize < colorPalette.getEntriesCount()) {
        tablesize = tablesize << 1;
        depth++;
      }

      // Counts above 256 would push depth past 8, so it is capped there.
      if (depth > 8) {
        depth = 8;
      }

      GifFrame firstFrame = new GifFrame(0, 0, (short) (width & 0xFFFF), (short) (height & 0xFFFF), null, false, gifOptions.getInterlaced(), (byte) depth);
      gifImage = GifImage.create(lsd, new GifBlock[]{firstFrame}, colorPalette, gifOptions.hasTrailer(), firstFrame);
    }
    return gifImage;
  }
}
