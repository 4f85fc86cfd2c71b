/*
 * Builds a page tree from an SVG document. It scales the content to the requested page size,
 * offsets it by the borders, optionally adds a background rectangle, and then applies the
 * inherited watermark. renderPage sizes the page in points from the pixel dimensions plus borders.
 * configurePage installs the root transform and attaches the document's first top-level child. The
 * page field is replaced on every renderPage call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.c.a.i.internal.drawing.Color;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ColorBrush;
import com.belvovio.signature.internal.c.a.i.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.c.a.i.internal.transforms.PathPointFilter;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;

public class VectorPageRenderer extends EvaluationWatermark
{
    private final SvgImage svgDocument;
    private final int mode;

    private PointElement page;
    private Color background = Color.EMPTY;

    public VectorPageRenderer(SvgImage svgDocument, int arg)
    {
        this.svgDocument = svgDocument;
        this.mode = arg;
    }

    /**
     * Returns the SVG document's own page data, not the page built by renderPage.
     */
    public PointElement getPage()
    {
        return getSvgDocument().getDocumentData();
    }

    public SvgImage getSvgDocument()
    {
        return svgDocument;
    }

    public PointElement renderPage(ScaleOptions options)
    {
        // Pixel sizes including both borders are converted to points and rounded, e.g. width 400
        // with borderX 10 converts 420 pixels.
        page = new PointElement(
                TypeHelper.toInt(MathUtils.round(UnitConverter.pixelsToPoints(options.getPageWidth() + options.getBorderX() * 2))),
                TypeHelper.toInt(MathUtils.round(UnitConverter.pixelsToPoints(options.getPageHeight() + options.getBorderY() * 2)))
        );

        configurePage(options);
        // The watermark runs on the page only after configurePage has completed its tree.
        applyWatermark(page, svgDocument, Color.EMPTY);

        return page;
    }

    private void configurePage(ScaleOptions options)
    {
        PointElement docPage = getPage();

        background = new Color(options.getBackground().toArgb());
        SvgNode globalTransform = new SvgNode();

        // The scale compares the page's pixel size with the document page's rounded size, e.g. a
        // 400-pixel page over a 200-unit document gives scaleX 2.
        RectangleF pageBoundaries = new RectangleF(0, 0, docPage.getRoundedX(), docPage.getRoundedY());
        float scaleX = options.getPageWidth() / pageBoundaries.getWidth();
        float scaleY = options.getPageHeight() / pageBoundaries.getHeight();
        globalTransform.setTransform(new TransformMatrix(scaleX, 0, 0, scaleY, 0, 0));

        // The bounds start at 0,0, so this translation is by zero.
        globalTransform.getTransform().translate(-pageBoundaries.getX(), -pageBoundaries.getY(), 0);

        //-------------------------- Center it ------------------
        globalTransform.getTransform().translate(options.getBorderX() / scaleX, options.getBorderY() / scaleY, 0);

        page.setRoot(globalTransform);

        // Background rectangle covering the whole page
        if ((mode == 0 && !Color.areEqual(background, Color.EMPTY)) ||
                (mode == 1 && !background.isEmpty()))
        {
            // This block runs only when mode is 0 and the colour differs from Color.EMPTY, or when
            // mode is 1 and the colour is not empty; other modes never add it.
            SvgNode transformMatrix = new SvgNode();

            EmfRecord rect = new EmfRecord();
            rect.setBrush(new ColorBrush(background));
            PixelUtils pathData = new PixelUtils();

            PathPointFilter filter = new PathPointFilter(
                    globalTransform.getTransform().getM11(), globalTransform.getTransform().getM12(),
                    globalTransform.getTransform().getM21(), globalTransform.getTransform().getM22(),
                    globalTransform.getTransform().getOffsetX(), globalTransform.getTransform().getOffsetY()
            );
            filter.normalize();
            transformMatrix.setTransform(new TransformMatrix(
                    filter.getMatrix()[0], filter.getMatrix()[1], filter.getMatrix()[2], filter.getMatrix()[3], filter.getMatrix()[4], filter.getMatrix()[5]));
            // The rectangle spans the page element's X and Y extents, which were set in points,
            // while the scale above uses pixel page sizes.
            pathData.setPoints(new BezierPoint[]{
                    new BezierPoint(0, 0),
                    new BezierPoint(0, page.getY()),
                    new BezierPoint(page.getX(), page.getY()),
                    new BezierPoint(page.getX(), 0)});
            rect.setPath(pathData);
            transformMatrix.addChild(rect);
            globalTransform.addChild(transformMatrix);
        }

        // Only the document's first child is attached, and it is added after the background, so
        // the background precedes it among the root's children.
        globalTransform.addChild(docPage.getChild(0));
    }
}
