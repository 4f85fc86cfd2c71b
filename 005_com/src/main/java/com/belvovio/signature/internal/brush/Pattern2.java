/*
 * Turns a brush into a PDF pattern object. createBrush chooses by brush kind: two kinds become a
 * TilingPattern directly. The other two are rasterized first: the gradient is painted into an
 * in-memory texture and encoded, then wrapped as a BinaryElement that carries the brush's
 * transform, and the context's object table returns the pattern for it. Subclasses supply the
 * pattern type and matrix, and writeTo2 and writeMatrix write the dictionary entries they share.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.errors2.WrappedException;
import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.i.fontrender.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.MatrixConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceHolder;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.gradient.GradientMatrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.ShadowEffect;
import com.belvovio.signature.internal.pdf.writer.PageResources;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.pdf.writer.PdfWriter;

import java.util.Iterator;

public abstract class Pattern2 extends PdfStreamObject
{
    /**
     * Resource dictionary for this pattern; the painter is built over it together with this
     * pattern.
     */
    protected PageResources resourceDict;
    protected PaintWriter painter;
    /**
     * Captured with copy() from the font table's font matrix when the pattern is built;
     * writeMatrix concatenates it onto the subclass matrix.
     */
    private final Matrix baseMatrix;

    public Pattern2(PdfContext context)
    {
        super(context);

        this.resourceDict = new PageResources(context);
        this.painter = new PaintWriter(pdfContext, resourceDict, this);
        baseMatrix = pdfContext.getFonts().getFontTable().getFontMatrix().copy();
    }

    @Override
    public void writeTo2(PdfWriter writer)
    {
        // Only the entries common to every pattern are written here; /PatternType comes from the
        // subclass.
        writer.writeEntry("/Type", "/Pattern");
        writer.writeIntEntry("/PatternType", getPatternType());
    }

    /**
     * Each case casts the brush to the class expected for that kind, so a brush whose kind and
     * class disagree fails with ClassCastException. Any other kind throws NotSupportedException.
     */
    public static Pattern2 createBrush(Brush2 brush, PdfContext context)
    {
        switch (brush.getKind())
        {
            case 1:
                return new TilingPattern(context, (Connector)brush);
            case 2:
                return new TilingPattern(context, (BinaryElement)brush);
            case 3:
                return createTextureTilePattern((GradientPen)brush, context);
            case 4:
                return createShadowPattern((ShadowEffect)brush, context);
            default:
                throw new NotSupportedException("Unsupported brush type.");
        }
    }

    /**
     * Sizes a texture to the bounding box of every polyline point under the shadow's target,
     * paints the shadow gradient into it, and hands the encoded image and the gradient's transform
     * to the object table.
     */
    private static Pattern2 createShadowPattern(ShadowEffect shadow, PdfContext context)
    {
        Pattern2 pattern2;
        // The bounds start inverted so the first point sets both the minimum and the maximum.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int groupIndex = 0; groupIndex < shadow.getTarget().getChildCount(); groupIndex++)
        {
            // Children that are not PathShape, and path children that are not PolylineElement, are
            // skipped and add nothing to the bounds.
            PathShape path = TypeHelper.tryCast(shadow.getTarget().getChild(groupIndex), PathShape.class);
            if (null != path)
            {
                for (int pathIndex = 0; pathIndex < path.getChildCount(); pathIndex++)
                {
                    PolylineElement polyline = TypeHelper.tryCast(path.getChild(pathIndex), PolylineElement.class);
                    if (null != polyline)
                    {
                        Iterator iterator = polyline.getPoints().iterator();
                        try
                        {
                            while (iterator.hasNext())
                            {
                                PointF point = (PointF) iterator.next();
                                if (point.getX() < minX)
                                    minX = point.getX();
                                if (point.getX() > maxX)
                                    maxX = point.getX();
                                if (point.getY() < minY)
                                    minY = point.getY();
                                if (point.getY() > maxY)
                                    maxY = point.getY();
                            }
                        }
                        finally
                        {
                            // The iterator is disposed only if it implements Disposable, and this
                            // runs even when reading a point throws.
                            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                                ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
        }
        // A box with zero width or zero height cannot size a texture, for example when all points
        // lie on one horizontal line. Points (10,20), (40,20) and (40,60) give a 30 by 40 box,
        // which passes.
        if ((maxX == minX) || (maxY == minY))
            throw new WrappedException(shadow);
        TextureBrush2 texBrush = new TextureBrush2(TypeHelper.toRadixString(maxX - minX, 13), TypeHelper.toRadixString(maxY - minY, 13));
        try
        {
            ResourceHolder resourceHolder = new ResourceHolder(texBrush);
            try
            {
                GradientBrush gradientBrush = (GradientBrush)BrushConverter.convertBrush(shadow);
                try
                {
                    MemoryStream ms = new MemoryStream();
                    try
                    {
                        // The transform is read before the brush gets a fresh GradientMatrix. The
                        // gradient is then painted untransformed into the texture, and the saved
                        // transform is applied to the BinaryElement instead.
                        Matrix transform = MatrixConverter.fromDescriptor(gradientBrush.getTransform());

                        gradientBrush.setTransform7(new GradientMatrix());
                        resourceHolder.getHandle().fill(gradientBrush, 0, 0, texBrush.getWidth(), texBrush.getHeight());
                        texBrush.save(ms, 5);

                        byte[] imageData = ms.toArray();
                        BinaryElement binaryEl = new BinaryElement(imageData);
                        binaryEl.applyMatrix(transform);
                        pattern2 = context.getObjectTable().getOrCreateObject(binaryEl, transform);
                    }
                    finally
                    {
                        // The nested finally blocks release the stream, brush, holder and texture
                        // in reverse order of creation, even when painting or encoding throws.
                        if (ms != null)
                            ms.dispose();
                    }
                }
                finally
                {
                    if (gradientBrush != null)
                        gradientBrush.dispose();
                }
            }
            finally
            {
                if (resourceHolder != null)
                    resourceHolder.dispose();
            }
        }
        finally
        {
            if (texBrush != null)
                texBrush.dispose();
        }
        return pattern2;
    }

    /**
     * Rasterizes a gradient pen into a texture of at most about 262144 pixels. It then builds a
     * transform that maps the texture back onto the pen's original fill bounds. The pen's fill
     * format, transform and width are changed while rendering and are set back before the pattern
     * is requested.
     */
    private static Pattern2 createTextureTilePattern(GradientPen gradientPen, PdfContext context)
    {
        Pattern2 pattern2;
        FloatRectangle resultRect;
        FloatRectangle oldBounds = gradientPen.getFillFormat().copy();
        FloatRectangle sourceRect = new FloatRectangle();
        Matrix originalTransform = gradientPen.getTransform();
        float scaleX;
        float scaleY;

        // scale down textures larger than 262144 pixels
        if (oldBounds.getWidth() * oldBounds.getHeight() > 262144)
        {
            // One factor is used for both axes, so the aspect ratio holds. Bounds of 1024 by 512
            // hold 524288 pixels, giving a scale of sqrt(262144/1024/512) ≈ 0.7071 and a 725 by
            // 363 texture after rounding up.
            scaleX = scaleY = (float)MathUtils.sqrt(262144.0f / oldBounds.getWidth() / oldBounds.getHeight());
            resultRect = new FloatRectangle((float)MathUtils.floor(oldBounds.getX() * scaleX), (float)MathUtils.floor(oldBounds.getY() * scaleY),
                    (float)MathUtils.ceiling(oldBounds.getWidth() * scaleX), (float)MathUtils.ceiling(oldBounds.getHeight() * scaleY));
        }
        else
        {
            // A small texture keeps its size: the origin is floored and the extent is rounded up
            // to whole pixels.
            resultRect = new FloatRectangle((float)MathUtils.floor(oldBounds.getX()), (float)MathUtils.floor(oldBounds.getY()),
                    (float)MathUtils.ceiling(oldBounds.getWidth()), (float)MathUtils.ceiling(oldBounds.getHeight()));
            scaleY = 1.0f;
            scaleX = 1.0f;

            sourceRect = resultRect;

            // temporarily clear a width that is not a multiple of 90 while measuring
            double bakWidth = gradientPen.getWidth();
            if (gradientPen.getWidth() % 90 != 0) gradientPen.setWidth(0);
            
            LinearGradientBrush2 gradientBrush = (LinearGradientBrush2)BrushConverter.convertBrush(gradientPen);
            try
            {
                // The top edge is measured before and after the brush transform. If the transform
                // stretches it, the texture is widened to the stretched length. For an edge from
                // (0,0) to (100,0) under a transform that doubles x, afterLen is 200, the width
                // becomes 200 and scaleX is 100/200 = 0.5. Only the top edge is measured, so the
                // height is never changed here.
                PointF[] lines = new PointF[] { new PointF(sourceRect.getLeft(), sourceRect.getTop()),
                        new PointF(sourceRect.getRight(), sourceRect.getTop()) };
                double beforeLen = distance(lines[0].copy(), lines[1].copy());
                gradientBrush.getTransform().transformPoints(lines);
                double afterLen = distance(lines[0].copy(), lines[1].copy());

                if (beforeLen < afterLen)
                {
                    resultRect = new FloatRectangle((float) MathUtils.floor(oldBounds.getX()),
                            (float) MathUtils.floor(oldBounds.getY()),
                            (float) MathUtils.ceiling(afterLen),
                            (float) MathUtils.ceiling(oldBounds.getHeight()));
                    scaleX = oldBounds.getWidth() / resultRect.getWidth();
                }
            }
            finally
            {
                if (gradientBrush != null)
                    gradientBrush.dispose();
            }
            gradientPen.setWidth(bakWidth);
        }

        // The pen is rendered with its fill bounds set to resultRect, so the gradient fills the
        // texture's own extent.
        gradientPen.applyFillFormat(resultRect.copy());
        TextureBrush2 texBrush = new TextureBrush2(TypeHelper.toRadixString(resultRect.getWidth(), 13), TypeHelper.toRadixString(resultRect.getHeight(), 13));
        try
        {
            ResourceHolder resourceHolder = new ResourceHolder(texBrush);
            try
            {
                LinearGradientBrush2 gradientBrush = (LinearGradientBrush2)BrushConverter.convertBrush(gradientPen);
                try
                {
                    MemoryStream ms = new MemoryStream();
                    try
                    {
                        Matrix transform = MatrixConverter.fromDescriptor(gradientBrush.getTransform());

                        gradientBrush.setTransform7(new GradientMatrix());
                        resourceHolder.getHandle().fill(gradientBrush, 0, 0, texBrush.getWidth(), texBrush.getHeight());
                        texBrush.save(ms, 5);

                        byte[] imageData = ms.toArray();
                        BinaryElement binaryEl = new BinaryElement(imageData);

                        // This maps texture space back to the original bounds: shift by
                        // resultRect's origin, undo the scaling with 1/scale, then shift by the
                        // negated original origin. With scaleX 0.5, the texture is stretched by 2
                        // along x.
                        transform.translate(resultRect.getX(), resultRect.getY(), 1);
                        transform.scale(1.0f / scaleX, 1.0f / scaleY, 1);
                        transform.translate(-oldBounds.getX(), -oldBounds.getY(), 1);
                        binaryEl.applyMatrix(transform);

                        // The pen's transform and original bounds are restored before the lookup,
                        // so the caller's pen ends as it started.
                        gradientPen.setTransform(originalTransform);
                        gradientPen.applyFillFormat(oldBounds.copy());
                        pattern2 = context.getObjectTable().getOrCreateObject(binaryEl, transform.copy());
                    }
                    finally
                    {
                        if (ms != null)
                            ms.dispose();
                    }
                }
                finally
                {
                    if (gradientBrush != null)
                        gradientBrush.dispose();
                }
            }
            finally
            {
                if (resourceHolder != null)
                    resourceHolder.dispose();
            }
        }
        finally
        {
            if (texBrush != null)
                texBrush.dispose();
        }
        return pattern2;
    }

    /**
     * Euclidean distance between two points; (0,0) and (3,4) give 5.
     */
    private static double distance(PointF p1, PointF p2)
    {
        double num1 = p1.getX() - p2.getX();
        double num2 = p1.getY() - p2.getY();
        return MathUtils.sqrt(num1 * num1 + num2 * num2);
    }

    /**
     * Value that writeTo2 writes as /PatternType.
     */
    protected abstract int getPatternType();

    /**
     * With no subclass matrix, writes a uniform scale of one pixel in points on both axes with no
     * translation, and baseMatrix is not used. Otherwise baseMatrix is concatenated onto a copy of
     * the subclass matrix.
     */
    protected final void writeMatrix(PdfWriter writer)
    {
        Matrix mx;
        if (getMatrix() == null)
        {
            float dpi = (float) UnitConverter.pixelsToPoints(1.0);
            mx = new Matrix(dpi, 0, 0, dpi, 0, 0);
        }
        else
        {
            mx = getMatrix().copy();
            mx.concatenate(this.baseMatrix, 1);
        }
        writer.writeMatrixEntry("/Matrix", mx);
    }

    /**
     * May return null; writeMatrix handles that case.
     */
    protected abstract Matrix getMatrix();

    /**
     * Fixed at 2 for every subclass that does not override it.
     */
    @Override
    public int getResourceCount()
    {
        return 2;
    }
}
