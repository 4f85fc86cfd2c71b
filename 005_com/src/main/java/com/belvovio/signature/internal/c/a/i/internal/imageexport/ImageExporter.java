/*
 * Exports SVG, EMF and RasterImage3 images to a ByteStream. It validates the arguments, replaces
 * empty bounds with the image's own bounds, and dispatches on the image's runtime type to the
 * matching renderer. Images of any other type are rejected with InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class ImageExporter extends AbstractImageExporter
{
    @Override
    public void exportTo(RasterImage image, ByteStream byteStream, ImageOptionsBase optionsBase)
    {
        exportTo(image, byteStream, optionsBase, Rectangle2.getEmpty());
    }

    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 imageBounds)
    {
        // All three arguments are required; imageBounds is not null-checked and is dereferenced
        // below.
        if (image == null)
        {
            throw new ArgumentNullException2("image");
        }

        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        if (optionsBase == null)
        {
            throw new ArgumentNullException2("optionsBase");
        }

        // Callers that supply no bounds pass an empty rectangle, which here becomes the image's
        // full bounds.
        if (imageBounds.isEmpty())
        {
            imageBounds = image.getBounds();
        }

        // The checks run in this order, so an image that is an instance of more than one of these
        // types takes the first matching branch. The options are passed through tryCast to
        // SvgOptions rather than checked here.
        if (TypeHelper.isInstanceOf(image, SvgImage.class))
        {
            SvgImage.renderToImage(stream, TypeHelper.tryCast(image, SvgImage.class), TypeHelper.tryCast(optionsBase, SvgOptions.class), imageBounds.copy());
        }
        else if (TypeHelper.isInstanceOf(image, EmfMetafile.class))
        {
            // The EMF branch does not use imageBounds; it exports with the options only.
            EmfMetafile emfImage = (EmfMetafile) image;
            new FloatHelper(emfImage).export(stream, optionsBase);
        }
        else if (TypeHelper.isInstanceOf(image, RasterImage3.class))
        {
            SvgImage.saveAsSvg(stream, TypeHelper.tryCast(image, RasterImage3.class), TypeHelper.tryCast(optionsBase, SvgOptions.class), imageBounds.copy());
        }
        else
            throw new InvalidValueException("Export of this type not supported.");

    }
}
