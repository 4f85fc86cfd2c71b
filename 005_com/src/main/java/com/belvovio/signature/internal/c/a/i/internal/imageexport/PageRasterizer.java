/*
 * Builds the vector page tree for a PageSource. createRenderer sizes a canvas in points from the
 * page size plus borders. configureRendering, which reads that canvas, adds a page node whose
 * transform scales the source's pixel size onto the canvas and shifts it by the border. Under that
 * node go an optional background rectangle and then the source's own rendered tree. The mode field
 * decides whether the watermark is applied and which emptiness test the background color must
 * pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.text.layout.RenderContext;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.c.a.i.internal.geometry.PathPointFilter;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.PageSource;
import com.belvovio.signature.internal.c.a.i.internal.paint.ArgbColor;
import com.belvovio.signature.internal.c.a.i.internal.paint.SolidBrush;
import com.belvovio.signature.internal.c.a.i.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.c.a.i.internal.shapes.BezierPoint;

class PageRasterizer extends EvaluationWatermark {
    private final PageSource sourceImage;
    private PointElement canvas;
    /**
     * Only 0 and 1 are given meaning below; 1 suppresses the watermark, and each value picks its
     * own background test.
     */
    private final int mode;
    /**
     * Replaced from the page options on each createRenderer call.
     */
    private ArgbColor backgroundColor = ArgbColor.EMPTY;

    public PageRasterizer(PageSource sourceImage, int mode) {
        this.sourceImage = sourceImage;
        this.mode = mode;
    }

    @Override
    public PointElement createRenderer(PageSettings settings) {
        PageOptions imagePageOptions = TypeHelper.castAs(settings, PageOptions.class);
        if (imagePageOptions == null)
            throw new InvalidValueException(
                    StringHelper.concat(new String[] {
                            "options class =",
                            ArrayHelper.getType(settings).getName(),
                            " is not MetaFileRasterizationOptions"
                    }));

        // Borders count twice per axis, once on each side: an 800-pixel page with a 20-pixel
        // border gives 840 pixels, converted to points at 96 pixels per inch and rounded.
        canvas = new PointElement(
                TypeHelper.toFloat(MathUtils.round(
                        UnitConverter.pixelsToPoints(
                                settings.getPageWidth() + settings.getBorderX() * 2, 96))),
                TypeHelper.toFloat(MathUtils.round(
                        UnitConverter.pixelsToPoints(
                                settings.getPageHeight() + settings.getBorderY() * 2, 96))));

        configureRendering(imagePageOptions);

        // Every mode but 1 gets the watermark, added after the page content is built.
        if (mode != 1) {
            EvaluationWatermark.applyWatermark(canvas, (RasterImage) sourceImage, ArgbColor.EMPTY);
        }
        return canvas;
    }

    private void configureRendering(PageOptions renderOptions) {
        backgroundColor = new ArgbColor(renderOptions.getBackgroundColor().toArgb());

        SvgNode documentNode = new SvgNode();
        RectangleF documentVectorBounds =
                RectangleF.fromRectangle(new Rectangle(
                        0,
                        0,
                        ((RasterImage) sourceImage).getWidth(),
                        ((RasterImage) sourceImage).getHeight())).copy();

        // The scale maps the source's pixel size onto the whole canvas, borders included: a
        // 400x300 source on a 600x450 canvas gives 1.5 on each axis.
        float scaleX = canvas.getX() / documentVectorBounds.getWidth();
        float scaleY = canvas.getY() / documentVectorBounds.getHeight();

        documentNode.setTransform(new TransformMatrix(scaleX, 0, 0, scaleY, 0, 0));
        documentNode
                .getTransform()
                .translate(-documentVectorBounds.getX(), -documentVectorBounds.getY(), 0);
        // The border is divided by the scale so that, once the node's scale applies, the shift
        // equals the border value itself.
        documentNode
                .getTransform()
                .translate(renderOptions.getBorderX() / scaleX, renderOptions.getBorderY() / scaleY, 0);

        canvas.addChild(documentNode);

        // Mode 0 tests the color with notEquals against ArgbColor.EMPTY, mode 1 with isEmpty; any
        // other mode draws no background.
        if ((mode == 0 && ArgbColor.notEquals(backgroundColor, ArgbColor.EMPTY))
                || (mode == 1 && !backgroundColor.isEmpty())) {
            SvgNode backgroundRectangle = new SvgNode();

            EmfRecord rectangleRecord = new EmfRecord();
            rectangleRecord.setBrush(new SolidBrush(backgroundColor));

            PixelUtils path = new PixelUtils();
            // The filter is loaded with the page node's full matrix, elements in the same order
            // the TransformMatrix constructor takes them.
            PathPointFilter pathPointFilter = new PathPointFilter(
                    documentNode.getTransform().getM11(),
                    documentNode.getTransform().getM12(),
                    documentNode.getTransform().getM21(),
                    documentNode.getTransform().getM22(),
                    documentNode.getTransform().getDx(),
                    documentNode.getTransform().getDy());

            // The background lies inside the page node, so the page transform is undone for it.
            pathPointFilter.invert();
            // After inversion the six elements are copied back in that same order, so the
            // background node's transform cancels the page node's.
            float[] path2DMatrix = pathPointFilter.getElements();

            backgroundRectangle.setTransform(new TransformMatrix(
                    path2DMatrix[0],
                    path2DMatrix[1],
                    path2DMatrix[2],
                    path2DMatrix[3],
                    path2DMatrix[4],
                    path2DMatrix[5]));

            // The four corners span the full canvas, borders included, so the background covers
            // the whole page.
            path.setPoints(new BezierPoint[] {
                    new BezierPoint(0, 0),
                    new BezierPoint(0, canvas.getY()),
                    new BezierPoint(canvas.getX(), canvas.getY()),
                    new BezierPoint(canvas.getX(), 0)
            });

            rectangleRecord.setPath(path);

            backgroundRectangle.addChild(rectangleRecord);
            // Added before the rendered document, so the background comes earlier in the page
            // node's children.
            documentNode.addChild(backgroundRectangle);
        }
        PageOptions pageOptions = renderOptions;

        // Source data is cached before the context renders it; the root of the produced document
        // then becomes the page node's last child.
        RenderContext context = new RenderContext();
        ((RasterImage) sourceImage).cacheData();
        context.render(sourceImage);

        SvgNode result = context.getDocument().getRootNode();
        documentNode.addChild(result);
    }
}
