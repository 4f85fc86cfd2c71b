/*
 * Converts a WMF or EMF metafile to SVG. The options must carry PageOptions with a positive page
 * size, and only the full image can be exported. A canvas renderer matching the metafile type
 * produces the drawing, and SvgRenderer turns it into an SVG string using the SvgOptions callback
 * or a default one. The UTF-8 bytes are written either directly or through SvgPageWriter,
 * depending on the license type.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.DefaultSvgCallback;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.helpers.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.License2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseType;
import com.belvovio.signature.internal.c.a.i.internal.render.SvgPageWriter;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.SvgRenderer;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;

public class SvgExporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, com.belvovio.signature.internal.system.io.ByteStream stream, ImageOptionsBase options, Rectangle2 boundsRectangle) {
        MetafileBase metaImage = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(image, MetafileBase.class);
        if (metaImage == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("Export of this type is not supported.");

        // Page options come from the rasterization options; a null or non-PageOptions value is
        // rejected.
        PageOptions optionsExt = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(options.getRasterizationOptions(), PageOptions.class);
        if (optionsExt == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("options is not MetaFileRasterizationOptions");
        // Both page dimensions must be above zero; a width of 0 alone is enough to fail.
        if (optionsExt.getPageWidth() <= 0 || optionsExt.getPageHeight() <= 0)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("Page size incorrect.");

        // A non-empty rectangle is refused, so callers pass an empty one to export the whole
        // image.
        if (!boundsRectangle.isEmpty()) {
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentException2("boundsRectangle", "Support only image bounds rectangle.");
        }

        EvaluationWatermark renderer = null;
        // The two type checks run in order, so an image matching both types ends up with the EMF
        // renderer.
        if (metaImage instanceof WmfImage)
            renderer = new WmfCanvasRenderer((WmfImage) metaImage, 1);
        if (metaImage instanceof EmfMetafile)
            renderer = new EmfCanvasRenderer((EmfMetafile) metaImage, 1);

        // Any other MetafileBase subtype fails, with its class name in the message.
        if (renderer == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException(StringHelper.concat(new String[]{"Image ", ArrayHelper.getTypeOf(metaImage).getName(), " not exported to SVG format."}));

        // The options are cast to SvgOptions without a check. Without a user callback, image
        // resources go to a default adapter around SvgImageResourceHandler, and the TextAsShapes
        // flag is passed through.
        String svgString = SvgRenderer.render(renderer.createRenderer(optionsExt), false, ((SvgOptions) options).getCallback() != null ? ((SvgOptions) options).getCallback() : DefaultSvgCallback.createAdapter(new SvgImageResourceHandler(stream)), ((SvgOptions) options).getTextAsShapes());
        // The SVG text is encoded as UTF-8 before it is written.
        byte[] byteStream = AsciiEncoding.getUtf8().encode(svgString);

        // With a Licensed license type the bytes go straight to the stream; any other type passes
        // the image and bytes to SvgPageWriter.writeAsImage instead.
        if (License2.getLicenseType() == LicenseType.Licensed) {
            stream.write(byteStream, 0, byteStream.length);
        } else {
            SvgPageWriter.writeAsImage(image, byteStream, stream);
        }
    }
}
