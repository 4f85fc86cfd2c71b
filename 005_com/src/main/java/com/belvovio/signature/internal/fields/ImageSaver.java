/*
 * Turns a page into image output in a save format chosen by a numeric code. The static save method
 * builds a short-lived instance holding the page, a packed size, the options, the error handler
 * and the settings. It then writes the page through an SVG writer, draws it straight onto a raster
 * canvas, or renders it to a bitmap with renderBitmap. A rendered bitmap goes to a format-specific
 * save call and is disposed afterwards. createSurface runs the same rendering step without saving.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BitmapSize;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.GraphicsRenderer;
import com.belvovio.signature.internal.pdf.ImageAdjustments;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.PageGraphics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.RasterCanvas;
import com.belvovio.signature.internal.pdf.RenderOptions;
import com.belvovio.signature.internal.pdf.RenderingContext;
import com.belvovio.signature.internal.pdf.SvgRenderOptions;
import com.belvovio.signature.internal.pdf.SvgWriter;

final class ImageSaver {
    /**
     * Packed page size. The low 32 bits hold raw float bits, read with Float.intBitsToFloat and
     * paired with the horizontal resolution. PageSizeUtil.toFloat extracts the value paired with
     * the vertical resolution.
     */
    private long dimensions = 0;
    private Page output;
    private ImageSaveOptions options;
    private ErrorHandler context;
    private Options2 settings;

    private ImageSaver(Page page, long dimensions, ImageSaveOptions options, ErrorHandler context, Options2
            settings) {
        this.output = page;
        this.dimensions = dimensions;
        this.options = options;
        this.context = context;
        this.settings = settings;
    }

    static void save(Page page, long dimensions, PageSource output, ImageSaveOptions options, ErrorHandler context,
                     Options2 settings) throws Exception {
        ImageSaver saver = new ImageSaver(page, dimensions, options, context, settings);
        // Cases 44 and 103 return directly and the bitmap cases break; both leave the method. Any
        // other format code throws.
        switch (saver.options.getSaveFormat()) {
            case 44:
                Page3 svg;
                (svg = new Page3(Float.intBitsToFloat((int) dimensions), PageSizeUtil.toFloat(dimensions))).setContent(saver.output);
                SvgRenderOptions o = saver.options.createExporter(saver.settings, saver.context);
                SvgWriter w;

                (w = new SvgWriter(output, o)).startDocument();
                w.writePage((Page) svg);
                w.endDocument();
                return;
            // Each bitmap case renders a fresh bitmap and disposes it in finally, so a failing
            // save call still releases it. This case also passes the TIFF compression and
            // binarization options.
            case 100: {
                ImageDecoder bmp = saver.renderBitmap();
                try {
                    bmp.save(output, saver.options.getTiffCompression(), saver.options.getTiffBinarization());
                } finally {
                    bmp.dispose();
                }
            }
            break;
            case 101: {
                ImageDecoder bmp = saver.renderBitmap();
                try {
                    bmp.saveBmp(output);
                } finally {
                    bmp.dispose();
                }
            }
            break;
            case 102: {
                ImageDecoder bmp = saver.renderBitmap();
                try {
                    bmp.saveGif(output);
                } finally {
                    bmp.dispose();
                }
            }
            break;
            case 103: {
                RasterCanvas cv;

                (cv = new RasterCanvas(output, saver.dimensions, saver.options.getHorizontalResolution(), saver.options.getVerticalResolution())).begin();
                if (saver.options.getUseAntiAliasing())
                    cv.setAntialiasing(2);
                if (saver.options.getUseHighQualityRendering())
                    cv.setRenderQuality(7);
                if (saver.options.hasPaperColor()) {
                    cv.setColorSpace(saver.options.getPaperColor());
                }
                cv.setScale(saver.options.getScale());
                saver.output.drawTo(cv);
                cv.end();
                return;
            }
            case 104: {
                ImageDecoder bmp = saver.renderBitmap();
                try {
                    bmp.saveJpeg(output, saver.options.getJpegQuality());
                } finally {
                    bmp.dispose();
                }
            }
            break;
            case 105: {
                ImageDecoder bmp = saver.renderBitmap();
                try {
                    bmp.savePng(output);
                } finally {
                    bmp.dispose();
                }
            }
            break;
            default:
                throw new IllegalStateException("Unexpected image save format requested.");
        }
    }


    /**
     * Returns the rendered bitmap without saving it. Disposing it is left to the caller, as save
     * does in its finally blocks.
     */
    static ImageDecoder createSurface(Page page, long dimensions, ImageSaveOptions options, ErrorHandler context,
                                      Options2 settings) throws Exception {
        ImageSaver saver;

        return (saver = new ImageSaver(page, dimensions, options, context, settings)).renderBitmap();
    }

    /**
     * Works out the pixel size and renders the page into a new bitmap through scaled graphics. It
     * then applies colour mode, brightness and contrast, and may strip alpha.
     */
    private ImageDecoder renderBitmap()
            throws Exception {
        long size;
        long dimensions = this.dimensions;
        ImageSaveOptions options = this.options;
        // For save format 104 the pixel size is computed here, after checking that scale and both
        // resolutions are positive. Every other format uses Adapters.computeSize.
        if (options.getSaveFormat() == 104) {
            float s = options.getScale();
            double dpiX = options.getHorizontalResolution();
            double dpiY = options.getVerticalResolution();
            if (s <= 0.0F) {
                throw new IllegalArgumentException("Parameter name: scale");
            }
            if (dpiX <= 0.0D) {
                throw new IllegalArgumentException("Parameter name: dpi");
            }
            if (dpiY <= 0.0D) {
                throw new IllegalArgumentException("Parameter name: dpi");
            }
            // Each side is clamped to at least one pixel, so a rounding result of 0 for a tiny
            // page or scale still gives a 1-pixel side.
            int w = Math.max(Adapters.roundDimension(Float.intBitsToFloat((int) dimensions) * s, dpiX), 1);
            int h = Math.max(Adapters.roundDimension(PageSizeUtil.toFloat(dimensions) * s, dpiY), 1);
            size = BitmapSize.create(w, h);
        } else
            size = Adapters.computeSize(dimensions, options.getScale(), options.getHorizontalResolution(), options.getVerticalResolution());
        // Pixel size packed as width in the low 32 bits and height in the high 32 bits
        dimensions = size;
        ImageDecoder bmp = new ImageDecoder((int) dimensions, (int) (dimensions >>> 32), this.options.getHorizontalResolution(), this.options.getVerticalResolution(), this.options.getBitmapFormat());
        PageGraphics g = new PageGraphics(bmp);
        try {
            g.enableTextAntialiasing();
            if (this.options.getUseAntiAliasing())
                g.enableAntialiasing();
            if (this.options.getUseHighQualityRendering())
                g.enableRenderQuality();
            if (this.options.hasPaperColor()) {
                Brush2 paperColor = this.options.getPaperColor();
                // The paper fill spans the full pixel width and height and runs before scale is
                // applied.
                g.fillBackground(paperColor, 0.0F, 0.0F, (int) dimensions, (int) (dimensions >>> 32));
            }
            g.scale(this.options.getScale());
            WarningLogger logger = new WarningLogger(this.context);

            // Rendering hints are copied into RenderOptions only when rendering settings exist;
            // otherwise the renderer gets null options.
            RenderingContext ctx = this.options.getOutputOptions().createContext(this.settings, this.options.getOptimizeOutput());
            RenderOptions opts = null;
            if (this.options.getRenderingSettings() != null) {
                RenderSettings3 renderSettings = this.options.getRenderingSettings();
                opts = new RenderOptions();
                opts.setRenderingHints(renderSettings.getRenderingHints());
            }
            // The renderer is disposed before the graphics, and both finally blocks run even if
            // rendering throws.
            GraphicsRenderer r = new GraphicsRenderer(logger, ctx, opts);
            try {
                r.render(this.output, g.getScaledGraphics());
            } finally {
                r.dispose();
            }
        } finally {
            g.dispose();
        }
        // Adjustments run only after the graphics have been disposed, so they work on the finished
        // pixels.
        bmp.applyAdjustments(new ImageAdjustments(this.options.getImageColorMode(), this.options.getImageBrightness(),
                this.options.getImageContrast()));
        // With pixel format 10, any save format but 100, and a TIFF compression other than 3 or 4,
        // the result is a new decoder built from the rendered bitmap with its alpha removed.
        if (this.options.getPixelFormat() == 10 &&
                this.options.getSaveFormat() != 100 && this.options.getTiffCompression() != 3 && this.options.getTiffCompression() != 4)
            (bmp = new ImageDecoder(bmp.getBitmap())).removeAlpha();
        return bmp;
    }
}
