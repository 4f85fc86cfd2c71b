/*
 * Rasterizes a WMF image and saves it through `RasterPixelWriter`. It needs `imageOptions.ese()`
 * to be of type `h` with a positive page size and empty bounds. The canvas comes from
 * `WmfCanvasRenderer` in mode 1.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.ap;

class WmfRasterizeExporter extends AbstractImageExporter
{
    /**
     * Save an image to stream with specified options.
     *
     * @param image Image.
     * @param stream Stream.
     * @param imageOptions Options.
     * @param boundsRectangle Image bounds in metafile.
     */
    @Override
    public void a(T image, com.belvovio.signature.internal.c.a.i.system.io.e stream,
                       Y imageOptions, ap boundsRectangle)
    {
        com.belvovio.signature.internal.c.a.i.fileformats.wmf.a wmfImage = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(image,
                com.belvovio.signature.internal.c.a.i.fileformats.wmf.a.class);
        if (wmfImage != null)
        {
            com.belvovio.signature.internal.c.a.i.imageoptions.h pageSizeOptions = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(imageOptions.ese(),
                    com.belvovio.signature.internal.c.a.i.imageoptions.h.class);
            if (pageSizeOptions == null)
                throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c("options is not MetaFileRasterizationOptions");
            // A page width or height of zero or less is rejected before any canvas is sized from
            // it.
            if ((pageSizeOptions.getPageWidth() <= 0.0f) || (pageSizeOptions.getPageHeight() <= 0.0f))
                throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c("Page size incorrect.");
            // Only empty bounds are accepted, so the whole page-sized canvas is always exported.
            if (!boundsRectangle.isEmpty())
                throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.e("boundsRectangle", "Support only image bounds rectangle.");
            com.belvovio.signature.internal.c.a.i.internal.Q.d canvas = new WmfCanvasRenderer(wmfImage, 1).c(pageSizeOptions);
            // An empty background colour sets the transparent flag, which makes `save` replace
            // all-zero pixels with `bm.a()`.
            RasterPixelWriter.save(image, canvas, stream, imageOptions, pageSizeOptions.esb().isEmpty());
        }
        else
        {
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c("Export of this type is not supported.");
        }
    }
}
