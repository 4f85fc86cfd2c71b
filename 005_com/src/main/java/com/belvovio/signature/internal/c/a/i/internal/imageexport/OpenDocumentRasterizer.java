/*
 * Rasterizes an OpenDocumentImage into a raster format. It checks the image type, the page options
 * held in the compression options, a positive page size and an empty bounds rectangle. It then
 * builds the page tree with PageRasterizer in mode 1 and passes it to RasterPixelWriter.save.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.OpenDocumentImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.system.io.ByteStream;

class OpenDocumentRasterizer extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, ByteStream stream,
            ImageOptionsBase options, Rectangle boundsRectangle) {
        OpenDocumentImage pagedImage = TypeHelper.castAs(image, OpenDocumentImage.class);

        if (pagedImage == null) {
            throw new InvalidValueException("Export of this type is not supported.");
        }

        PageOptions pageOptions = TypeHelper.castAs(options.getCompressionOptions(),
                PageOptions.class);
        if (pageOptions == null) {
            throw new InvalidValueException("options is not MetaFileRasterizationOptions");
        }

        // Zero or negative page sizes stop export before anything is built.
        if (pageOptions.getPageWidth() <= 0 || pageOptions.getPageHeight() <= 0) {
            throw new InvalidValueException("Page size incorrect.");
        }

        // Only the whole image can be exported; any non-empty rectangle is rejected.
        if (!boundsRectangle.isEmpty()) {
            throw new ArgumentException2("boundsRectangle", "Support only image bounds rectangle.");
        }

        // Mode 1 skips the watermark and draws a background only when the color is not empty.
        PageRasterizer pageRasterizer = new PageRasterizer(pagedImage, 1);
        PointElement renderer = pageRasterizer.createRenderer(pageOptions);
        // The flag passed last is whether the page options' background color is empty.
        RasterPixelWriter.save(image, renderer, stream, options, pageOptions.getBackgroundColor()
                .isEmpty());
    }
}
