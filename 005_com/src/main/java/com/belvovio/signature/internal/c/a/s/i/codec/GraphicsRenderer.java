/*
 * Declares the abstract drawing surface used across the codec package. The static factory returns
 * WmfGraphicsContext for StreamImage targets and ImageGraphics for every other Image. The rest of
 * the class is a contract of drawing, filling, text, clipping, transform and state methods that
 * those subclasses implement. The few concrete methods all work through getGraphics2, reading or
 * changing the transform of the underlying Graphics2D, so they act on the same object that the
 * drawing calls use. wrap lets an existing Graphics2D be driven through this contract, and
 * RenderCallback is the hook type that drawStreamImage takes.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.StrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.StyleHolder;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.ImageBase;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Abstract graphics renderer facade over Java2D.
 * Provides drawing primitives, transforms, clipping, text rendering
 * and state management.
 */
public abstract class GraphicsRenderer implements Disposable {

    /**
     * Creates a GraphicsRenderer appropriate for the given render target.
     * Returns WmfGraphicsContext for StreamImage targets, ImageGraphics otherwise.
     *
     * @param image the render target
     * @return the appropriate renderer
     */
    public static GraphicsRenderer create(Image image) {
        // Only StreamImage targets get WmfGraphicsContext. Any other Image, including null, falls
        // through to ImageGraphics, because instanceof is false for null, so a null image reaches
        // that constructor rather than being rejected here.
        if (image instanceof StreamImage) {
            return new WmfGraphicsContext((StreamImage) image);
        }
        return new ImageGraphics(image);
    }

    /**
     * Inherited from Disposable; each subclass decides what it releases.
     */
    @Override public abstract void dispose();
    public abstract void applyOptions(ArgbColor classId);
    public abstract void drawImageAt(Pen pen, FloatRectangle frame, float mode, float mask);
    public abstract void drawCurve(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3);
    public abstract void drawPolygon(Pen pen, PointF[] scanlines);
    public abstract void drawPolygonAlpha(Pen pen, PointF[] arraySize, float maxHeight, int center);
    public abstract void drawLines(Pen pen, PointInt[] array);
    public abstract void drawPolygonScaled(Pen pen, PointF[] array, int horizontalRule, int fillMode, float penWidth);
    /**
     * drawRectangle is overloaded three times (Pen with FloatRectangle, Image with frames and
     * FrameData, Pen with five ints), so callers are matched by argument types, not by name.
     */
    public abstract void drawRectangle(Pen pen, FloatRectangle rectangle);
    public abstract void drawLineOnto(Image target, PointInt point);
    public abstract void drawPolygonOnto(Image target, PointF array);
    public abstract void drawRectangleOnto(Image target, FloatRectangle rectangle);
    public abstract void drawPointOnto(Image target, int x, int y);
    public abstract void drawImageBetween(Image source, IntRectangle sourceFrame, IntRectangle destinationFrame, int deviceMode);
    /**
     * PathDrawer calls this overload with 1x1 source and destination rectangles to copy one pixel
     * at a time when the target image is not a RasterBitmap, passing the fill renderer's composite
     * mode as the last argument.
     */
    public abstract void drawImageBetween(Image source, FloatRectangle bounds, FloatRectangle frame, int aperture);
    public abstract void drawImageMapped(Image source, PointF[] vectorSize, FloatRectangle pathSize, int lineOffset);
    public abstract void drawImageMapped(Image source, PointF[] vectorSize, FloatRectangle pathSize, int threads, FrameData lineOffset);
    public abstract void drawImageInBounds(Image source, int left, int top, int frameWidth, int frameHeight);
    public abstract void drawRectangle(Image source, IntRectangle noLayers, int topOffset, int top, int frameWidth, int frameHeight, int bottom, FrameData storage);
    public abstract void fillPixel(Image target, int x, int y);
    public abstract void drawRectangle(Pen pen, int arraySize, int alpha, int width, int height);
    public abstract void drawEllipse(Pen pen, float font, float x, float mask, float arraySize);
    public abstract void drawPolyline(Pen pen, PointF[] array);
    /**
     * PathDrawer.renderShapeToBitmap calls this on a freshly created mask renderer to rasterise a
     * DrawingPath with a pen built from a single ArgbColor.
     */
    public abstract void drawPath(Pen pen, DrawingPath context);
    public abstract void drawImageAtScaled(Pen pen, FloatRectangle height, float mode, float operation);
    public abstract void drawRectangleF(Pen pen, float top, float font, float height, float width);
    public abstract void drawRectangles(Pen pen, FloatRectangle[] array);
    public abstract void drawText(String value, FontSpec graphics, TransformedPaint format, FloatRectangle layoutRect);
    public abstract void drawText(String value, FontSpec offset, TransformedPaint value2, PointF format);
    public abstract void drawText(String value, FontSpec offset, TransformedPaint value2, PointF layoutRect, StringFormat format);
    public abstract void drawText(String value, FontSpec importContext, TransformedPaint layoutRect, FloatRectangle graphics, StringFormat mode);
    public abstract void drawText(String value, FontSpec value2, TransformedPaint graphics, float value3, float value4, StringFormat format);
    public abstract void applyStyle(StyleHolder content);
    public abstract StyleHolder getClipPath();
    public abstract StyleHolder createStyle(FloatRectangle top, FloatRectangle height, int font);
    public abstract StrokeStyle getRegionState();
    public abstract void setStrokeStyle(StrokeStyle array);
    public abstract void fillPolygon(TransformedPaint height, PointF[] scanlines, int horizontalRule, float shapeOperation);
    public abstract void fillRectangle(TransformedPaint fill, FloatRectangle rect);
    public abstract void fillPath(TransformedPaint actor, DrawingPath context);
    public abstract void fillArc(TransformedPaint brush, float operation, float mode, float width, float top, float height, float penWidth);
    public abstract void fillPolygon(TransformedPaint array, PointF[] array2);
    public abstract void fillRectangleAt(TransformedPaint brush, FloatRectangle graphics);
    /**
     * PathDrawer fills a scratch bitmap with a pen's brush through this overload before masking
     * it.
     */
    public abstract void fillRectangle(TransformedPaint fill, IntRectangle rect);
    public abstract void fillRectangle(TransformedPaint output, int x, int y, int blobCount, int errors);
    public abstract void fillEllipse(TransformedPaint zero, float level, float v, float count, float lines);
    public abstract void fillRectangles(TransformedPaint graphics, FloatRectangle[] array);
    public abstract void fillCanvas(TransformedPaint dark, Canvas image);
    public abstract SizeF measureString(String xEnd, FontSpec latex);
    public abstract SizeF measureString(String target, FontSpec text, SizeF layoutRect, StringFormat format);
    public abstract SizeF measureString(String graphics, FontSpec from, int match, StringFormat font);
    public abstract SizeF measureString(String target, FontSpec graphics, PointF lineEnd, StringFormat values);
    public abstract void multiplyTransform(Matrix importContext);
    public abstract void multiplyTransformOrdered(Matrix source, int transform);
    /**
     * Declared as a pair. PathDrawer does not call them and instead snapshots the Graphics2D and
     * matrix state itself in its GraphicsState class.
     */
    public abstract void saveState();
    public abstract void restoreState();
    public abstract void applyAlpha(float scanlineStride, int breakSimplifiedPaths);
    public abstract void translate(float arraySize, float value2);
    public abstract void translateOrdered(float value, float level, int offset);
    public abstract void setClipRect(FloatRectangle node);
    public abstract void setClip(Canvas size);
    public abstract void combineClipRect(FloatRectangle node, int order);
    public abstract void combineClip(Canvas location, int graphics);
    public abstract void combineClipPath(DrawingPath state, int thickness);
    public abstract void scaleXY(float height, float graphics);
    public abstract void scaleXYOrdered(float arraySize, float font, int order);
    public abstract Canvas getRegion();
    public abstract FloatRectangle getFontState();
    public abstract int getTextAlign();
    public abstract void setTextAlign(int v);
    public abstract int getClipMode();
    public abstract void setClipMode(int offset);
    public abstract float getLineWidth();
    public abstract float getMiterLimit();
    public abstract int getDashPhase();
    public abstract void setDashPhase(int dashOffset);
    public abstract float getAlpha();
    public abstract void setMiterLimit(float limit);
    public abstract int getCompositeMode();
    public abstract void setCompositeMode(int state);
    /**
     * PathDrawer reads this value: fill rules 0, 1 and 3, together with interpolation 2 or 4, make
     * it shift every shape by half a pixel.
     */
    public abstract int getFillRule();
    public abstract void setFillRule(int mode);
    public abstract PointInt getPenState();
    public abstract void setPenState(PointInt level);
    /**
     * PathDrawer treats interpolation values 2 and 4 as a mode in which no stroke counts as thin,
     * so its direct solid and mask-based textured routes are skipped.
     */
    public abstract int getInterpolation();
    public abstract void setInterpolation(int interpolation);
    public abstract int getMiterValue();
    public abstract void setTextQuality(int thickness);
    public abstract int getCapStyle();
    public abstract void setCapStyle(int start);

    /**
     * PathDrawer.GraphicsState captures this before drawing and hands the same object back through
     * setMatrixState afterwards, so implementations must accept a Matrix they returned earlier.
     */
    public abstract Matrix getMatrixState();
    public abstract void setMatrixState(Matrix object);

    public abstract void drawStreamImage(StreamImage image, PointF height, RenderCallback codeBase);
    /**
     * Every concrete method in this class depends on this; PathDrawer also sets paint, clip,
     * stroke and transform directly on the object it returns.
     */
    public abstract Graphics2D getGraphics2();
    public abstract void drawImageTransformed(Image source, Matrix matrix);

    /**
     * Returns a Matrix representing the current Graphics2D transform.
     */
    public Matrix getTransform4() {
        // Built only from the Graphics2D transform; getMatrixState is not consulted.
        return Matrix.wrap(getGraphics2().getTransform());
    }

    /**
     * Sets the current Graphics2D transform from a Matrix.
     *
     * @param transform the transform to set
     */
    public void setTransform4(Matrix transform) {
        // Replaces the whole Graphics2D transform instead of concatenating, unlike applyTransform
        // below.
        getGraphics2().setTransform(transform.toAffineTransform());
    }

    /**
     * Applies an affine transform (concatenated with current state).
     *
     * @param transform the transform to apply
     */
    public void applyTransform(java.awt.geom.AffineTransform transform) {
        // Graphics2D.transform concatenates, so the given transform acts on user coordinates
        // before the existing one; e.g. a translate of (5, 0) added on top of a scale of 2 moves
        // later drawing by 10 device units.
        getGraphics2().transform(transform);
    }

    /**
     * Helper to extract the Graphics2D from a GraphicsRenderer, handling null.
     *
     * @param graphics the GraphicsRenderer, may be null
     * @return the Graphics2D, or null
     */
    public static Graphics2D getGraphics2D(GraphicsRenderer graphics) {
        // Only a null renderer maps to null; otherwise the result is whatever getGraphics2
        // returns.
        if (graphics == null) return null;
        return graphics.getGraphics2();
    }

    /**
     * Wraps a Graphics2D into a GraphicsRenderer by creating a 1x1 ImageGraphics
     * and replacing its internal Graphics2D with the provided one.
     *
     * @param graphics the Graphics2D to wrap
     * @return a GraphicsRenderer backed by the provided Graphics2D
     */
    public static GraphicsRenderer wrap(Graphics2D graphics) {
        // A 1x1 RasterBitmap is enough to construct an ImageGraphics; the field assignment below
        // then points it at the caller's Graphics2D.
        RasterBitmap image = new RasterBitmap(1, 1);
        ImageGraphics context = new ImageGraphics(image);
        // The caller's Graphics2D is stored as the same object, so state changed through this
        // renderer, such as transform, paint or clip, also changes the caller's object.
        context.graphics = graphics;
        return context;
    }

    /**
     * Callback invoked while drawing a stream image.
     */
    public abstract static class RenderCallback extends Delegate {
        /**
         * Each call receives the stream image, the current MetafileRecord, the renderer doing the
         * drawing and an ImageBase, and answers with a boolean to the code that drives
         * drawStreamImage.
         */
        public abstract boolean onRender(StreamImage image, MetafileRecord record, GraphicsRenderer graphics, ImageBase data);
    }
}
