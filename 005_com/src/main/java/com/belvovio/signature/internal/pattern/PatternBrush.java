/*
 * Turns a fill description into a PDF pattern object and supplies the pattern dictionary entries
 * and matrix that subclasses share. createBrush picks the route by fill type. Types 1 and 2 go to
 * CharHelper. Image fills (3) and shading fills (4) are first drawn into a Bitmap, saved to a byte
 * buffer, wrapped in a PatternStream and passed to the context's pattern collection. Subclasses
 * supply the pattern type number and their own matrix, and writeMatrix joins that matrix with the
 * page matrix captured when the brush was built. Any other fill type throws NotSupportedDetail.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.api.impl.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.FillFormat;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.ImageFill;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.PatternStream;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.ShadingFill;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.TilingFill;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.TransformMatrix;
import com.belvovio.signature.internal.core.api.impl.internal.conversions.TypeHelper;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.core.api.impl.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.api.impl.internal.geometry.ImageRect;
import com.belvovio.signature.internal.core.api.impl.internal.nativedrawing.ImageObject;
import com.belvovio.signature.internal.core.api.impl.internal.nativedrawing.PathObject;
import com.belvovio.signature.internal.core.api.impl.internal.nativedrawing.PathPointFilter;
import com.belvovio.signature.internal.core.api.impl.internal.rendering.Bitmap;
import com.belvovio.signature.internal.core.api.impl.internal.rendering.Canvas;
import com.belvovio.signature.internal.core.api.impl.internal.rendering.MatrixHelper;
import com.belvovio.signature.internal.core.api.impl.internal.rendering.PathConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.system.io.MemoryStream;

abstract class PatternBrush extends BrushBase {

    protected PatternResources resources;
    protected PatternPainter painter;

    /**
     * Graphics-state matrix of the document's current page, taken when the brush is constructed;
     * writeMatrix appends it to the subclass matrix.
     */
    private final TransformMatrix baseMatrix;

    PatternBrush(PdfWriterContext context) {
        super(context);

        // The resources must exist before the painter is built, because the painter is given both
        // the resources and this brush.
        resources = new PatternResources(context);
        this.painter = new PatternPainter(this.context, this.resources, this);
        this.baseMatrix = this.context.getDocument().getCurrentPage().getGraphicsState().getMatrix();
    }

    @Override
    void writeEntries(PdfObjectWriter writer) {
        // The pattern type number comes from the subclass through getPatternType.
        writer.writeName("/Type", "/Pattern");
        writer.writeInt("/PatternType", getPatternType());
    }

    /**
     * Switches on fill.getType() and casts fill to the class that type implies, so a type number
     * that does not match the fill's class fails with a ClassCastException. pathMatrix is read
     * only for shading fills and may be null.
     */
    static PatternBrush createBrush(FillFormat fill, PdfWriterContext context, TransformMatrix pathMatrix) {
        switch (fill.getType()) {
            case 1:
                return new CharHelper(context, (TilingFill) fill);

            case 2:
                return new CharHelper(context, (PatternStream) fill);

            case 3: {
                // Images with a larger area are scaled down before embedding
                final int MAX_IMAGEAREAPIXELS = 262144;

                ImageFill imageFill = ((ImageFill) fill);
                // The original bounds and transform are kept so the caller's fill can be put back
                // after its bounds are overwritten below.
                ImageRect oldBounds = imageFill.getBounds().copy();
                TransformMatrix oldMatrix = imageFill.getTransform();

                float scaleX = 1.0f, scaleY = 1.0f;
                ImageRect newBounds;
                // Over the limit, both axes shrink by the same factor so the area lands near the
                // limit. For example, a 1024 by 1024 tile (1,048,576 pixels) gives sqrt(262144 /
                // 1048576) = 0.5 and becomes 512 by 512, rounded outward with floor on the origin
                // and ceiling on the size.
                if (oldBounds.getWidth() * oldBounds.getHeight() > MAX_IMAGEAREAPIXELS) {
                    scaleX = (float) MathUtils.sqrt(MAX_IMAGEAREAPIXELS / oldBounds.getWidth() / oldBounds.getHeight());
                    scaleY = scaleX;
                    newBounds = new ImageRect(
                            (float) MathUtils.floor(oldBounds.getX() * scaleX),
                            (float) MathUtils.floor(oldBounds.getY() * scaleY),
                            (float) MathUtils.ceiling((double) (oldBounds.getWidth() * scaleX)),
                            (float) MathUtils.ceiling((double) (oldBounds.getHeight() * scaleY)));
                }
                else {
                    // Under the limit, the bounds are only rounded outward to whole pixels, and
                    // the scale stays 1 unless the stretch check below widens the tile.
                    newBounds = new ImageRect(
                            (float) MathUtils.floor(oldBounds.getX()),
                            (float) MathUtils.floor(oldBounds.getY()),
                            (float) MathUtils.ceiling((double) oldBounds.getWidth()),
                            (float) MathUtils.ceiling((double) oldBounds.getHeight()));

                    double oldRotation = imageFill.getAngle();
                    // An angle that is not a multiple of 90 is cleared while the path is built for
                    // measuring, then restored once the measure is done.
                    if (imageFill.getAngle() % 90.0 != 0.0) {
                        imageFill.setAngle(0.0);
                    }

                    // Widen the tile when the brush transform stretches its top edge
                    PathObject path = (PathObject) PathConverter.convert(imageFill);
                    try {
                        BezierPoint[] points = new BezierPoint[2];
                        points[0] = new BezierPoint(newBounds.getLeft(), newBounds.getTop());
                        points[1] = new BezierPoint(newBounds.getRight(), newBounds.getTop());
                        // Compares the top edge length before and after the path transform. For
                        // example, a 100 wide edge mapped to 150 gives a 150 wide tile and scaleX
                        // = 100 / 150, about 0.667, so the pattern matrix later shrinks it back to
                        // the fill's width.
                        double oldStrokeWidth = distance(points[0], points[1]);
                        path.getTransform().transformPoints(points);
                        double newStrokeWidth = distance(points[0], points[1]);
                        if (oldStrokeWidth < newStrokeWidth) {
                            newBounds = new ImageRect(
                                    (float) MathUtils.floor(oldBounds.getX()),
                                    (float) MathUtils.floor(oldBounds.getY()),
                                    (float) MathUtils.ceiling(newStrokeWidth),
                                    (float) MathUtils.ceiling((double) oldBounds.getHeight()));
                            scaleX = oldBounds.getWidth() / newBounds.getWidth();
                        }
                    } finally {
                        if (path != null) {
                            path.dispose();
                        }
                    }
                    imageFill.setAngle(oldRotation);
                }

                // The fill's bounds are replaced so that the path built next covers the rounded or
                // scaled tile and the bitmap size matches it.
                imageFill.setBounds(newBounds.copy());
                Bitmap bitmap = new Bitmap(TypeHelper.toInt(Float.valueOf(newBounds.getWidth()), 13),
                        TypeHelper.toInt(Float.valueOf(newBounds.getHeight()), 13));
                try {
                    Canvas canvas = new Canvas(bitmap);
                    try {
                        PathObject path = (PathObject) PathConverter.convert(imageFill);
                        try {
                            MemoryStream stream = new MemoryStream();
                            try {
                                // The path transform is captured as the pattern matrix and
                                // replaced on the path by a new PathPointFilter before filling.
                                // The transform is then carried by the pattern matrix rather than
                                // drawn into the pixels.
                                TransformMatrix matrix = MatrixHelper.fromNative(path.getTransform());
                                path.setTransform(new PathPointFilter());
                                canvas.getGraphics().fillRectangle(path, 0, 0, bitmap.getWidth(), bitmap.getHeight());

                                bitmap.save(stream, 5);
                                byte[] buffer = stream.toArray();

                                // The saved bitmap bytes become the content of a new
                                // PatternStream.
                                PatternStream pattern = new PatternStream(buffer);

                                // Maps the tile back to the fill's space: move to the new tile
                                // origin, undo the downscale with 1 / scale, then shift by the
                                // negated original origin. With a scale of 0.5, one pixel of the
                                // 512 tile covers two units of the original.
                                matrix.translateWithOrder(newBounds.getX(), newBounds.getY(), 1);
                                matrix.scale(1f / scaleX, 1f / scaleY, 1);
                                matrix.translateWithOrder(-oldBounds.getX(), -oldBounds.getY(), 1);
                                pattern.setTransform(matrix);

                                // Restores the caller's fill before returning; the pattern built
                                // from the bitmap no longer depends on it.
                                imageFill.setTransform(oldMatrix);
                                imageFill.setBounds(oldBounds);

                                return context.getPatterns().createPattern(pattern, null);
                            } finally {
                                stream.dispose();
                            }
                        } finally {
                            if (path != null) {
                                path.dispose();
                            }
                        }
                    } finally {
                        canvas.dispose();
                    }
                } finally {
                    bitmap.dispose();
                }
            }

            case 4: {
                ShadingFill shading = (ShadingFill) fill;
                if (null != pathMatrix) {
                    // The path matrix is folded into the gradient only when it enlarges both axes
                    // by more than 1, so the gradient is rasterized at the larger size. Otherwise
                    // pathMatrix is set to null and no inverse is applied later. The shading's
                    // gradient transform and rect are changed in place.
                    if (MathUtils.abs(pathMatrix.getScaleX()) > 1f && MathUtils.abs(pathMatrix.getScaleY()) > 1f) {
                        shading.getGradientTransform().concat(pathMatrix);
                        shading.setGradientRect(pathMatrix.transformRectangle(shading.getGradientRect().toRectangle()).toRectangle());
                    }
                    else {
                        pathMatrix = null;
                    }
                }
                ImageObject path = (ImageObject) PathConverter.convert(shading);
                try {
                    ImageRect bounds = path.getBounds().copy();
                    // The bitmap is sized by the rounded-up bounds of the converted shading.
                    Bitmap bitmap = new Bitmap(TypeHelper.toInt(Double.valueOf(MathUtils.ceiling((double) bounds.getWidth())), 14),
                            TypeHelper.toInt(Double.valueOf(MathUtils.ceiling((double) bounds.getHeight())), 14));
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        try {
                            MemoryStream stream = new MemoryStream();
                            try {
                                // Shifting by the negated bounds origin puts the bounds' top-left
                                // corner at bitmap pixel 0,0; the pattern transform below shifts
                                // it back.
                                canvas.getGraphics().translateTransform(-path.getBounds().getX(), -path.getBounds().getY());
                                canvas.getGraphics().fillRectangleArea(path, bounds.copy());
                                bitmap.save(stream, 5);
                                byte[] buffer = stream.toArray();

                                PatternStream pattern = new PatternStream(buffer);
                                // The wrap mode of the converted shading carries over onto the
                                // pattern.
                                pattern.setWrapMode(path.getWrapMode());
                                pattern.getTransform().translate(path.getBounds().getX(), path.getBounds().getY());

                                // Undoes the enlargement applied above. With a path matrix scaling
                                // both axes by 2, the gradient was drawn twice as large, and
                                // multiplying by the inverse scales the pattern by 0.5.
                                if (null != pathMatrix) {
                                    PathPointFilter points = MatrixHelper.toNative(pathMatrix);
                                    points.invert();
                                    pattern.getTransform().multiply(MatrixHelper.fromNative(points), 1);
                                }

                                return context.getPatterns().createPattern(pattern, null);
                            } finally {
                                stream.dispose();
                            }
                        } finally {
                            canvas.dispose();
                        }
                    } finally {
                        bitmap.dispose();
                    }
                } finally {
                    if (path != null) {
                        path.dispose();
                    }
                }
            }

            default:
                // Fill types other than 1 to 4 have no route.
                throw new NotSupportedDetail("Unsupported brush type.");
        }
    }

    protected void writeMatrix(PdfObjectWriter writer) {
        TransformMatrix matrix;

        // Without a subclass matrix, a uniform scale of one pixel in points is written with no
        // translation, and baseMatrix is not used.
        if (this.getMatrix() == null) {
            float patternScale = (float) UnitConverter.pixelsToPoints(1.0);
            matrix = new TransformMatrix(
                    patternScale, 0.0f, 0.0f,
                    patternScale, 0.0f, 0.0f);
        }
        else {
            // Otherwise the subclass matrix is combined with baseMatrix, and the multiply is
            // applied to the value cloneMatrix returns.
            matrix = this.getMatrix().cloneMatrix();
            matrix.multiply(this.baseMatrix, 1);
        }

        writer.writeMatrix("/Matrix", matrix);
    }

    protected abstract int getPatternType();

    protected abstract TransformMatrix getMatrix();

    @Override
    int getKind() {
        return 2;
    }

    /**
     * Euclidean distance between two points, used to measure the tile's top edge before and after
     * the transform.
     */
    private static double distance(BezierPoint p1, BezierPoint p2) {
        double dx = p1.getX() - p2.getX();
        double dy = p1.getY() - p2.getY();
        return MathUtils.sqrt(dx * dx + dy * dy);
    }

}
