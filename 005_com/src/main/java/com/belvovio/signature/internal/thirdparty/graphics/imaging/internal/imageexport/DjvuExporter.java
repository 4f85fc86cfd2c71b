/*
 * Exports a DjvuImage by handing the whole image to a MultiPageSaver, which writes it to the
 * destination stream with the given options. Images of any other type, and any non-empty bounds
 * rectangle, are rejected before anything is written.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.imaging.multipage.MultiPageSaver;
import com.belvovio.signature.internal.system.io.ByteStream;

class DjvuExporter extends AbstractImageExporter {
    /**
     * @param image           The image to export
     * @param dest            Destination stream
     * @param imageOptionsBase Image options
     * @param src             Bounds
     **/
    @Override
    public void writeImage(RasterImage image, ByteStream dest, ImageOptionsBase imageOptionsBase, Rectangle2 src) {
        // The type test comes first so that the cast below cannot fail; any other raster image
        // gets an InvalidValueException.
        if (!TypeHelper.isInstance(image, DjvuImage.class)
        )
            throw new InvalidValueException("Export of this type not supported");
        // Only an empty rectangle, standing for the full image, is accepted, since the saver is
        // given the whole image and no region.
        if (!src.isEmpty()) {
            throw (new ArgumentException2("boundsRectangle", "Support only image bounds rectangle."));
        }

        DjvuImage djvuImage = (DjvuImage) image;
        MultiPageSaver multiPageSaver = new MultiPageSaver(djvuImage);
        multiPageSaver.save(dest, imageOptionsBase);
    }
}
