/*
 * Describes a path-based fill: pathType picks the outline the fill follows (0 the shape's own
 * path, or a circle when there is no shape; 1 a circle; 2 the bounds rectangle), and
 * fillProperties holds an Insets2 whose applyTo result gives the rectangle whose centre becomes
 * the fill's centre point. buildShape resolves the path from the SeriesContext, maps types 1 and 2
 * from the context bounds into the target bounds, and returns the path with that centre. writeTo
 * serializes the same two values as a path element, and equals and hashCode compare them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.OffsetCalculator;
import com.belvovio.signature.internal.pdf.PathResult;
import com.belvovio.signature.internal.pdf.PathResultImpl;
import com.belvovio.signature.internal.pdf.RectangleFigure;

class PathFillProperties implements FillStyle {
    private Insets2 fillProperties;
    private int pathType;

    @Override
    public final FillStyle deepCopy() {
        // getFillProperties creates an empty Insets2 when none is set, so the copy always receives
        // a non-null Insets2.
        final PathFillProperties ret = new PathFillProperties();
        ret.pathType = this.pathType;
        ret.setFillProperties(this.getFillProperties().copy());
        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!Adapters.isSameClass(this, obj)) {
            return false;
        }

        final PathFillProperties x = (PathFillProperties) obj;
        return x.pathType == this.pathType && Adapters.equals(x.getFillProperties(), this.getFillProperties());
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike; reading
        // through the getter may create the Insets2 here.
        int hashCode = 0;
        hashCode ^= this.pathType;
        hashCode ^= this.getFillProperties().hashCode();
        return hashCode;
    }

    @Override
    public final PathResult buildShape(EmfPlusPoint bounds, SeriesContext context, boolean compatMode) {
        EmfPlusPoint fillBounds = context.getBounds();
        fillBounds = this.getFillProperties().applyTo(fillBounds);
        // The centre of the inset-adjusted bounds: for left 10, top 20, width 100 and height 40 it
        // is (60, 40), packed into one long.
        final long cPoint = Metrics.packPoint(fillBounds.getLeft() + fillBounds.getWidth() / 2.0f, fillBounds.getTop() + fillBounds.getHeight() / 2.0f);

        // get the path
        EmfPlusPathData pathToFill = null;
        switch (this.pathType) {
            case 0: {
                if (context.getShape() == null) {
                    // Without a shape, fall back to a circular path.
                    pathToFill = PathFillProperties.createCircularPath(context);
                }
                else {
                    pathToFill = context.getShape().toPath();
                }
                break;
            }
            case 1: {
                pathToFill = PathFillProperties.createCircularPath(context);
                break;
            }
            case 2: {
                pathToFill = new EmfPlusPathData();
                pathToFill.addFigure(EmfPlusFigure.fromRectangle(context.getBounds()));
                break;
            }
            default: {
                // Only types 0 to 2 build a path; any other type throws here, even though
                // getFillCode maps such types to 4.
                throw new IllegalArgumentException();
            }
        }
        // apply the bounds transform, except for the shape's own path
        if (this.pathType != 0) {
            final EmfPlusPoint srcRect = context.getBounds();
            final EmfPlusPoint dstRect = bounds;
            final Matrix xfm = new Matrix();
            xfm.translate(-srcRect.getX(), -srcRect.getY(), 1);
            xfm.scale(dstRect.getWidth() / srcRect.getWidth(), dstRect.getHeight() / srcRect.getHeight(), 1);
            xfm.translate(dstRect.getX(), dstRect.getY(), 1);
            pathToFill.transform(xfm);
        }

        final PathResultImpl ret = new PathResultImpl(pathToFill, cPoint);
        // The compatibility path is built only when compatMode is set; otherwise the result
        // carries just the path and the centre.
        if (compatMode) {
            ret.setCompatPath(ShapeUtils.buildCompatPath(context, Adapters.convertBounds(context.getBounds())));
        }
        return ret;
    }

    /**
     * Types 0 and 1 give 6, type 2 gives 5, and any other type gives 4.
     */
    final int getFillCode() {
        int returnValue;
        switch (this.pathType) {
            case 1:
            case 0: {
                returnValue = 6;
                break;
            }
            case 2: {
                returnValue = 5;
                break;
            }
            default: {
                returnValue = 4;
                break;
            }
        }
        return returnValue;
    }

    /**
     * The radius is the distance from the top-left corner to the centre, half the diagonal, so the
     * square built around the centre encloses the whole bounds: a 60 by 80 box gives radius 50 and
     * a 100 by 100 square.
     */
    private static EmfPlusPathData createCircularPath(SeriesContext context) {
        final EmfPlusPathData tmpPath = new EmfPlusPathData();
        final EmfPlusFigure fig = new EmfPlusFigure();
        EmfPlusPoint bounds = context.getBounds();
        final long center = Metrics.packPoint(bounds.getLeft() + bounds.getWidth() / 2.0f, bounds.getTop() + bounds.getHeight() / 2.0f);
        // Float.intBitsToFloat((int) center) reads x back from the low 32 bits of the packed
        // value, while Metrics.unpackY reads y.
        final float radius = (float)Math.sqrt((bounds.getLeft() - Float.intBitsToFloat((int) center)) * (bounds.getLeft() - Float.intBitsToFloat((int) center)) + (bounds.getTop() - Metrics.unpackY(center)) * (bounds.getTop() - Metrics.unpackY(center)));
        // build path
        bounds = new EmfPlusPoint(Float.intBitsToFloat((int) center) - radius, Metrics.unpackY(center) - radius, radius * 2.0f, radius * 2.0f);
        fig.addShape(new RectangleFigure(bounds));
        tmpPath.addFigure(fig);
        return tmpPath;
    }

    @Override
    public final void writeTo(WordmlWriter writer, boolean isDML) {
        // DrawingML output uses the w14 prefix for the element, the attribute and fillToRect; the
        // other form uses the a prefix and a plain path attribute.
        final String tag = isDML ? "w14:path" : "a:path";
        writer.startElement(tag);
        writer.writeAttribute(isDML ? "w14:path" : "path", ShapeTypeMap.toPathTypeString(this.pathType));
        final Insets2 rect = this.getFillProperties();
        writer.writeBorders(rect, isDML ? "w14" : "a", "fillToRect", false);
        writer.endElement(tag);
    }

    @Override
    public final boolean isFillPath() {
        return true;
    }

    @Override
    public final void writeFillProperties(SeriesContext context) throws Exception {
        // Without a shape the context's offset is left untouched.
        if (context.getShape() == null) {
            return;
        }
        final OffsetCalculator parts = new OffsetCalculator();
        context.setOffset(parts.calculate(context.getShape()));
    }

    /**
     * Created on first read, so callers of this getter never see null.
     */
    final Insets2 getFillProperties() {
        if (this.fillProperties == null) {
            this.fillProperties = new Insets2();
        }
        return this.fillProperties;
    }

    final void setFillProperties(Insets2 leftOffset) {
        this.fillProperties = leftOffset;
    }

    final void setPathType(int type) {
        this.pathType = type;
    }
}
