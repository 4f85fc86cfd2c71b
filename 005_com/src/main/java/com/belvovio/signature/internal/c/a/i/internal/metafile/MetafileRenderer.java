/*
 * Draws a tree of recorded drawing elements onto an EMF graphics canvas. render takes the
 * recorder's root group, and renderNode sends each element on by its runtime type. Groups recurse
 * into their children in index order, EmfRecord shapes become paths that are stroked or filled,
 * text is drawn with a rotation and font scale taken from its matrix, and raster elements are
 * decoded and drawn with their size cut to fit the canvas. Elements of any other type produce no
 * output. Every draw call goes to the one canvas held since construction, in depth-first tree
 * order.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile;

import com.belvovio.signature.internal.bundled.library.imaging.fileformats.emf.graphics.EmfGraphicsCanvas;
import com.belvovio.signature.internal.bundled.library.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ShapeConverter;
import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.bundled.library.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.bundled.library.imaging.internal.transform.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.bundled.library.imaging.StrokeStyle;
import com.belvovio.signature.internal.bundled.library.imaging.internal.support.BorderSource2;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.bundled.library.imaging.internal.drawing2.TextElement;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class MetafileRenderer {

    /**
     * Source of the element tree; only its root group is read, once per render call.
     */
    private final EmfDrawingRecorder recordSource;
    /**
     * Receives every draw call; its size is also read to clip bitmaps.
     */
    private final EmfGraphicsCanvas canvas;

    public MetafileRenderer(EmfDrawingRecorder recordSource, EmfGraphicsCanvas canvas) {
        this.recordSource = recordSource;
        this.canvas = canvas;
    }

    public void render() {
        renderNode(this.recordSource.getRootGroup());
    }

    /**
     * Maps the point through the transform when one is given and otherwise works on a copy, then
     * rounds each coordinate half to even, so 2.5 becomes 2 and 3.5 becomes 4.
     */
    private static Point2 computeLocation(BezierPoint point, TransformMatrix transform) {
        BezierPoint res = transform != null ?  transform.transformPoint(point) : point.copy();
        return new Point2(HalfEvenRounding.roundHalfEvenToInt(res.getX()), HalfEvenRounding.roundHalfEvenToInt(res.getY()));
    }

    /**
     * The type checks run in a fixed order and the first match returns at once; a node that
     * matches none of the four types is skipped.
     */
    private void renderNode(Element2 node) {
        SvgNode group = (SvgNode) TypeHelper.tryCast(node, SvgNode.class);
        if (group != null) {
            renderGroup(group);
            return;
        }

        EmfRecord image = (EmfRecord) TypeHelper.tryCast(node, EmfRecord.class);
        if (image != null) {
            renderImage(image);
            return;
        }

        TextElement text = (TextElement) TypeHelper.tryCast(node, TextElement.class);
        if (text != null) {
            renderText(text);
            return;
        }

        RasterElement bitmap = (RasterElement) TypeHelper.tryCast(node, RasterElement.class);
        if (bitmap != null) {
            renderBitmap(bitmap);
        }

    }

    /**
     * Clipping example: with canvas height 100, offset y 80 and bitmap height 50, the sum 130 is
     * above 100, so the drawn height is 100 - 80 = 20. A bitmap that fits keeps its own size. The
     * comparison uses the unrounded sum, and only the chosen value is rounded.
     */
    private void renderBitmap(RasterElement bitmap) {

        // the drawn size is clipped so the bitmap does not run past the canvas
        int height = HalfEvenRounding.roundHalfEvenToInt(bitmap.getSize().getY() + bitmap.getTransform().getY() > this.canvas.getSize().getHeight() ?
                this.canvas.getSize().getHeight() - bitmap.getTransform().getY() :
                bitmap.getSize().getY());

        int width = HalfEvenRounding.roundHalfEvenToInt(bitmap.getSize().getX() + bitmap.getTransform().getX() > this.canvas.getSize().getWidth() ?
                this.canvas.getSize().getWidth() - bitmap.getTransform().getX() :
                bitmap.getSize().getX());

        // The mask keeps the low 16 bits of the rounded offset, so the result is in 0..65535; for
        // example, 70000 becomes 4464.
        int dx = HalfEvenRounding.roundHalfEvenToInt(bitmap.getTransform().getX()) & 0xffff;
        int dy = HalfEvenRounding.roundHalfEvenToInt(bitmap.getTransform().getY()) & 0xffff;

        Rectangle2 r = new Rectangle2(dx, dy, width, height);

        MemoryStream ms = new MemoryStream(bitmap.getPixels());
        try {
            // The pixel bytes are decoded from an in-memory stream, and the nested finally blocks
            // dispose the image before the stream, even when drawing throws.
            RasterImage3 image = (RasterImage3) RasterImage.loadSource(ms);
            try {
                // The destination is passed as a copy of the clipped rectangle, and the source
                // area is the decoded image's full bounds.
                this.canvas.drawImage(image, r.copy(), image.getBounds(), 2);
            } finally {
                if (image != null)
                    image.dispose();
            }
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    private void renderText(TextElement text) {
        float angle = 0.0f;
        float scaleFactor = 1.0f;

        // rotation angle (degrees) and scale are taken from the text's matrix
        if (text.getMatrix() != null) {
            // When m11 is zero the ratio is undefined, so the angle is set directly to pi/2, which
            // is 90 degrees.
            double alfa = text.getMatrix().getM11() != 0.0F ? MathUtils.atan(text.getMatrix().getM12() / text.getMatrix().getM11()) : 1.5707963267948966D;

            // atan only covers -90..90 degrees, so a negative m11 (or a zero m11 with a negative
            // m12) shifts the angle by pi. For
            // example, m11 = -1 and m12 = 0 gives atan 0, then pi, which is 180 degrees.
            if ((text.getMatrix().getM11() < 0.0F) || (text.getMatrix().getM11() == 0.0F && text.getMatrix().getM12() < 0.0F)) alfa = 3.141592653589793D + alfa;
            angle = (float)(alfa * 180.0D / 3.141592653589793D);
            // A uniform scale of 2 with no rotation (m11 = m22 = 2, m12 = 0) gives alfa 0, angle 0
            // and scale |2*1 + 0*0| = 2. A pure 90-degree rotation (m11 = 0, m12 = 1, m22 = 0)
            // gives alfa pi/2 and scale |0 + 1*1| = 1.
            scaleFactor = MathUtils.abs((float)(text.getMatrix().getM22() * MathUtils.cos(alfa) + text.getMatrix().getM12() * MathUtils.sin(alfa)));
        }

        // The anchor point goes through the same matrix, or is copied unchanged when there is
        // none; with no matrix the angle stays 0 and the scale stays 1.
        Point2 location = computeLocation(text.getLocation(), text.getMatrix());

        FontDetails fontDetails = GeometryConverter.convertFont(text.getFont(), new BorderSource2(), scaleFactor);

        this.canvas.drawText(text.getText(), fontDetails,
                GeometryConverter.convertTextFill(text.getTextFill()),
                location.getX(), location.getY(), angle);
    }

    /**
     * Children are drawn in index order, so each child's draw calls come after those of the child
     * before it.
     */
    private void renderGroup(SvgNode group) {
        for (int i = 0; i < group.getChildCount(); i++)
            renderNode(group.getChild(i));
    }

    private void renderImage(EmfRecord image) {
        StrokeStyle stroke = null;
        if (image.getStroke() != null) {
            float scaleFactor = 1.0F;

            // Only m11 scales the stroke width, so width 2 under a matrix with m11 = 3 becomes 6.
            if (image.getMatrix() != null)
                scaleFactor = image.getMatrix().getM11();
            stroke = GeometryConverter.convertStroke(image.getStroke());
            stroke.setWidth(stroke.getWidth() * scaleFactor);
        }

        // The brush is created only when there is a fill, and it is closed in the finally block
        // even if building or drawing the path throws.
        AbstractStream brush = image.getFill() != null ?
                BrushConverter.createBrush(image.getFill()) : null;
        try {
            GraphicsPath path = ShapeConverter.toPath(image);
            if (image.getMatrix() != null)
                path.transform(GeometryConverter.convertMatrix(image.getMatrix()));
            // With no fill only the outline is drawn; with a fill, fill and outline go to the
            // canvas in one call.
            if (brush == null)
                this.canvas.strokePath(stroke, path);
            else
                this.canvas.fillAndStrokePath(stroke, brush, path);
        } finally {
            if (brush != null)
                brush.close();
        }
    }

}
