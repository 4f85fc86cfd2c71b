/*
 * Builds a vector page tree that holds a raster image, scaled to the requested page size and
 * offset by the page borders. createRenderer accepts only ScaleOptions and sizes the page as the
 * page dimensions plus twice each border. configurePage then installs a root node whose matrix
 * scales the source image onto the page. Depending on mode and the background colour, it adds a
 * filled rectangle covering the page, and finally the source image is encoded as PNG and attached
 * as a raster element. The page and background fields are overwritten on every createRenderer
 * call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.c.a.i.internal.drawing.Color;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ColorBrush;
import com.belvovio.signature.internal.c.a.i.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.geometry.ArcRect;
import com.belvovio.signature.internal.c.a.i.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.c.a.i.internal.geometry.RenderContext;
import com.belvovio.signature.internal.c.a.i.internal.transforms.PathPointFilter;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.drawing2.DataLabels;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;

public class ImageRasterizer extends EvaluationWatermark
{
    /**
     * Set by createRenderer and read by configurePage, so configurePage must only run after the
     * page has been created.
     */
    private PointElement page;
    private Color background = Color.EMPTY;

    private RasterImage3 sourceImage;
    /**
     * Selects how an empty background is detected: 0 compares with Color.EMPTY, 1 calls isEmpty();
     * any other value never draws a background.
     */
    private int mode;

    public ImageRasterizer(RasterImage3 sourceImage, int mode)
    {
        if (sourceImage == null)
        {
            throw new ArgumentNullException2("sourceImage");
        }
        this.sourceImage = sourceImage;
        this.mode = mode;
    }


    @Override
    public PointElement createRenderer(PageSettings options) {
        // The error message names the actual options class that was passed.
        ScaleOptions svgRasterizationOptions = TypeHelper.tryCast(options, ScaleOptions.class);
        if (svgRasterizationOptions == null) {
            throw new InvalidValueException(
                    StringHelper.format("Options class = {0} is not SvgRasterizationOptions", new Object[]{ArrayHelper.typeOf(options).getName()}));
        }

        // For example, a 400x300 page with borders 10 and 20 gives a 420x340 page element.
        page = new PointElement(
                (options.getPageWidth() + options.getBorderX() * 2),
                (options.getPageHeight() + options.getBorderY() * 2)
        );

        configurePage(svgRasterizationOptions);

        return page;
    }

    private void configurePage(ScaleOptions options) {
        float inW = sourceImage.getWidth();
        float inH = sourceImage.getHeight();
        background = new Color(options.getBackground().toArgb());
        SvgNode globalTransform = new SvgNode();

        RectangleF pageBoundaries = new RectangleF(0, 0, inW, inH);
        // Scale maps source pixels to page pixels without the border: a 200x100 image on a 400x300
        // page gives scaleX 2 and scaleY 3, so the aspect ratio is not kept when the two ratios
        // differ.
        float scaleX = options.getPageWidth() / pageBoundaries.getWidth();
        float scaleY = options.getPageHeight() / pageBoundaries.getHeight();
        globalTransform.setTransform(new TransformMatrix(scaleX, 0, 0, scaleY, 0, 0));

        // pageBoundaries is built at 0,0, so this first translation is by zero; the next one
        // divides each border by its scale, e.g. borderX 10 with scaleX 2 gives 5.
        globalTransform.getTransform().translate(-pageBoundaries.getX(), -pageBoundaries.getY(), 0);

        //-------------------------- Center it --------
        globalTransform.getTransform().translate(
                options.getBorderX() / scaleX,
                options.getBorderY() / scaleY,
                0);

        // The root is installed before any children are added; the background and the image are
        // both attached to this same node.
        page.setRoot(globalTransform);

        // Background rectangle covering the whole page
        if ((mode == 0 && !Color.areEqual(background, Color
                .EMPTY)) || (mode == 1 && !background.isEmpty())) {
            SvgNode transformMatrix = new SvgNode();

            EmfRecord rect = new EmfRecord();
            rect.setBrush(new ColorBrush(background));
            PixelUtils pathData = new PixelUtils();

            // The rectangle's node gets a matrix rebuilt from the global matrix's six components
            // after PathPointFilter.normalize(), rather than the global matrix object itself.
            PathPointFilter filter = new PathPointFilter(
                    globalTransform.getTransform().getM11(), globalTransform.getTransform().getM12(),
                    globalTransform.getTransform().getM21(), globalTransform.getTransform().getM22(),
                    globalTransform.getTransform().getOffsetX(), globalTransform.getTransform().getOffsetY()
            );
            filter.normalize();
            transformMatrix.setTransform(new TransformMatrix(
                    filter.getMatrix()[0],
                    filter.getMatrix()[1],
                    filter.getMatrix()[2],
                    filter.getMatrix()[3],
                    filter.getMatrix()[4],
                    filter.getMatrix()[5]));
            // The points go 0,0 then 0,Y then X,Y then X,0, one per corner of the page element's
            // extent, e.g. 420x340 for the example above.
            pathData.setPoints(new BezierPoint[]{
                    new BezierPoint(0, 0),
                    new BezierPoint(0, page.getY()),
                    new BezierPoint(page.getX(), page.getY()),
                    new BezierPoint(page.getX(), 0)});
            rect.setPath(pathData);
            transformMatrix.addChild(rect);
            globalTransform.addChild(transformMatrix);
        }

        // The crop box covers the whole source image from 0,0, so the image is embedded at the
        // root's origin at its own pixel size and the root matrix does the scaling.
        final ArcRect cropBox = new ArcRect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
        embedImage(globalTransform, globalTransform.getTransform(), cropBox.toRectangle(), sourceImage);
    }

    private void embedImage(DataLabels rootNode, TransformMatrix globalMatrix, ArcRect r, RasterImage3 imageData) {
        byte[] data;
        // The PNG bytes are taken out with toArray before the stream is disposed in finally, which
        // runs even if encoding throws.
        MemoryStream stream = new MemoryStream();
        try {
            PngOptions pngOpts = new PngOptions();
            // Raw-data mode is switched off before encoding and stays off afterwards, which
            // changes the caller's image object.
            imageData.setUseRawData(false);
            imageData.saveToSource(stream, pngOpts, imageData.getBounds());
            data = stream.toArray();
        } finally {
            stream.dispose();
        }
        rootNode.addElement(new RasterElement(
                new BezierPoint(r.getX(), r.getY()),
                new RenderContext(r.getWidth(), r.getHeight()),
                data));
    }
}
