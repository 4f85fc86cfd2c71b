package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.Bounds;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.shapes.ShapeFactory;
import com.belvovio.signature.internal.c.a.s.i.shapes.TranslationOptions;
import com.belvovio.signature.internal.core.port.lib.dotnet.System.MathUtils;

/**
 * Drawing element holding a position, a size and raw image data.
 */
public class GraphicsPath extends GraphicsElement implements Cloneable {
    // Fields

    private PointF startPoint = PointF.empty.copy();
    private SizeF size = SizeF.EMPTY.copy();
    private byte pathData[];
    private AffineMatrix brush;
    private ShapeStyle pen;
    private Bounds clip = null;
    private int lineCap = 2;

    // Constructors

    /**
     * Constructs <code>GraphicsPath</code> instance with initial property values.
     *
     * @param startPoint
     *            The upper-left corner of the image.
     * @param size
     *            The width and height of the image.
     * @param pathData
     *            The image raw data.
     */
    public GraphicsPath(PointF startPoint, SizeF size, byte[] pathData) {
        // The point and size are copied here, and the delegated constructor copies them again into
        // this path's own instances.
        this(startPoint.copy(), size.copy(), pathData, null);
    }

    /**
     * This is the only constructor that sets a clip. The others leave it null.
     */
    public GraphicsPath(PointF startPoint, SizeF size, byte[] pathData, AffineMatrix brush, Bounds clip) {
        this(startPoint.copy(), size.copy(), pathData, brush);

        this.clip = clip;
    }

    /**
     * Constructs <code>GraphicsPath</code> instance with initial property values.
     *
     * @param startPoint
     *            The upper-left corner of the image.
     * @param size
     *            The width and height of the image.
     * @param pathData
     *            The image raw data.
     * @param imgTran
     *            The transformation applied to the image.
     */
    public GraphicsPath(PointF startPoint, SizeF size, byte[] pathData,
            AffineMatrix imgTran) {
        // Position and size are copied into fields this path owns, so later changes to the
        // arguments do not move or resize it. The data array and the transform are kept by
        // reference.
        startPoint.copyTo (this.startPoint);
        size.copyTo(this.size);
        this.brush = imgTran;
        this.pathData = pathData;
    }

    // Static Methods

    public static GraphicsPath copy(GraphicsPath value) {
        // The clone keeps position, size, pen, clip and line cap. Its data is replaced by
        // CodecUtils.getNoImageBytes() and its transform is cleared.
        GraphicsPath gi = value.duplicate();
        gi.setPathData(CodecUtils.getNoImageBytes());
        gi.setBrush((AffineMatrix) null);
        return gi;
    }

    // Methods

    private GraphicsPath duplicate() {
        return (GraphicsPath) cloneObject();
    }

    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.visitImage(this);
    }

    /**
     * The data type is detected from the current bytes on each call. Types 0 and 4–8 are returned
     * as they are. Types 1 and 2 are filtered. Any other type becomes a copy with the no-image
     * bytes. A null result means nothing should be kept.
     */
    public final GraphicsPath applyFilter(GeometryVisitor visitor, ShapeFactory shapeFactory, boolean useRtr, boolean cloneGroup) {
        switch (getSegmentType()) {
        case 0:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
            return this;

        case 1:
        case 2: {
            return filterPath(cloneGroup, shapeFactory, useRtr, visitor);
        }

        default:
            return copy(this);
        }
    }

    /**
     * Returns null when the built shape was passed to the visitor, or when building or scaling
     * threw. Returns a re-rendered clone when cloneGroup is set or the options flag was raised
     * while building.
     */
    private GraphicsPath filterPath(boolean cloneGroup, ShapeFactory shapeFactory, boolean useRtr, GeometryVisitor geometryVisitor) {
        if (cloneGroup) {
            return cloneWithData();
        }

        TranslationOptions translationOptions = new TranslationOptions();
        StyledElement shape;

        try {
            shape = shapeFactory.buildShape(this, translationOptions);
            if (useRtr) {
                applyScale(shape);
            }
        } catch (RuntimeException ex) {
            return null;
        }

        if (translationOptions.getFlag()) {
            return cloneWithData();
        } else {
            shape.accept(geometryVisitor);
            return null;
        }
    }

    /**
     * Returns null if rendering the data throws a RuntimeException.
     */
    private GraphicsPath cloneWithData() {
        try {
            GraphicsPath graphicsImage = duplicate();
            graphicsImage.setPathData(ImageHeaderReader.renderToFit(getPathData()));
            return graphicsImage;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /**
     * Shrinks the shape so its coordinates stay below 32767. It then puts the inverse factor on
     * the shape's transform, so the drawn size is unchanged. With scale 0.5, the geometry is
     * halved and the transform gets a factor of 2.
     */
    private static void applyScale(StyledElement shape) {
        float scale = computeScale(shape);
        if (scale >= 1.0f) {
            return;
        }

        TransformVisitor transformVisitor = new TransformVisitor();
        transformVisitor.setScaleStrokes(true);
        transformVisitor.apply(shape, scale);
        // A Matrix is created when none exists, so the inverse scale always has a transform to go
        // on.
        if (shape.getTransform() == null) {
            shape.setTransform(new Matrix());
        }

        shape.getTransform().scale(1.0f / scale, 1.0f / scale, 0);
    }

    /**
     * Returns 1 when no bounds were measured.
     */
    private static float computeScale(StyledElement shape) {
        BoundsVisitor boundsVisitor = new BoundsVisitor();
        boundsVisitor.measure((GraphicsElement) shape);
        if (!boundsVisitor.isInitialized()) {
            return 1.0f;
        }

        // Shapes whose extent reaches 32767 or more are shrunk below that limit.
        float maxValue = MathUtils.maxFloat(MathUtils.abs(boundsVisitor.getMaxValue()), MathUtils.abs(boundsVisitor.getMinValue()));
        // With a largest absolute coordinate of 65532, the factor is 32766 / 65532 = 0.5.
        if (maxValue < 32767.0f) {
            return 1.0f;
        } else {
            return 32766.0f / maxValue;
        }
    }

    // Properties

    /**
     * Gets the upper-left corner of the image.
     *
     * @return The upper-left corner of the image.
     */
    public final PointF getStartPoint() {
        // Returns the internal instance, so changes made through it move this path.
        return startPoint;
    }

    public final void setStartPoint(PointF value) {
        // Copies the argument into the existing field, so the caller's point stays separate from
        // this path.
        value.copyTo (startPoint);
    }

    /**
     * Gets the width and height of the image.
     *
     * @return The width and height of the image.
     */
    public final SizeF getSize() {
        return size;
    }

    public final void setSize(SizeF value) {
        value.copyTo (size);
    }

    public final FloatRectangle getBounds() {
        return new FloatRectangle(startPoint.copy(), size.copy());
    }

    /**
     * Gets the image raw data.
     *
     * @return The image raw data.
     */
    public final byte[] getPathData() {
        // Returns the stored array itself, not a copy.
        return pathData;
    }

    public final void setPathData(byte[] value) {
        this.pathData = value;
    }

    public final int getSegmentType() {
        return ImageHeaderReader.detectImageType(pathData);
    }

    /**
     * Gets the transformation applied to the image.
     *
     * @return The transformation applied to the image.
     */
    public final AffineMatrix getBrush() {
        return brush;
    }

    public final void setBrush(AffineMatrix value) {
        this.brush = value;
    }

    public final ShapeStyle getPen() {
        return pen;
    }

    public final void setPen(ShapeStyle value) {
        this.pen = value;
    }

    public final Bounds getClip() {
        return clip;
    }

    public final int getLineCap() {
        return lineCap;
    }

    public final void setLineCap(int value) {
        this.lineCap = value;
    }

    /**
     * Object.clone copies fields shallowly. The clone therefore shares the point, size, data,
     * transform, pen and clip instances with this path.
     */
    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
