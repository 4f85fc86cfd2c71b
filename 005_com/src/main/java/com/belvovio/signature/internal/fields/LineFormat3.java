/*
 * Pairs an angle with a scaled flag and serves as a DrawingFormat. createDrawing builds a
 * DrawingBuilder over the target rectangle. It rotates the rectangle about its centre when the
 * angle is non-zero and can also combine a transform derived from the series context. writeTo
 * writes the same two values as a lin element in either of two namespaces.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Drawing;
import com.belvovio.signature.internal.pdf.DrawingBuilder;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FloatHelper;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PointPacker;

class LineFormat3 implements DrawingFormat {
    private Angle angle = new Angle();
    private boolean scaled;

    @Override
    public final DrawingFormat copy() {
        // The copy refers to the same Angle object as this one, not to a new Angle.
        LineFormat3 lineFormat = new LineFormat3();
        lineFormat.angle = angle;
        lineFormat.scaled = scaled;
        return lineFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!Adapters.sameType(this, obj)) {
            return false;
        }
        LineFormat3 lineFormat = (LineFormat3) obj;
        return lineFormat.scaled == scaled && Adapters.equals(lineFormat.angle, angle);
    }

    @Override
    public int hashCode() {
        return (0 ^ HashHelper.hashValue(angle.getValue())) ^ HashHelper.hashBoolean(scaled);
    }

    @Override
    public final Drawing createDrawing(EmfPlusPoint rectangle, SeriesContext context, boolean applyContext) {
        Matrix matrix;
        // A zero angle leaves matrix null, so no rotation is applied and the rectangle is used as
        // given.
        if (FloatHelper.isZero(angle.getDegrees())) {
            matrix = null;
        } else {
            // rotate around the centre of the rectangle
            matrix = new Matrix();
            matrix.rotateAt((float) angle.getDegrees(),
                    PointPacker.pack((rectangle.getLeft() + rectangle.getRight()) / 2.0f,
                            (rectangle.getTop() + rectangle.getBottom()) / 2.0f));
        }
        Matrix matrix2 = matrix;
        if (matrix2 != null) {
            EmfPlusPoint rectangle2 = Adapters.transform(rectangle, matrix2);
            // Rebuilds the rectangle from the rotated bounds, turning a negligible width or height
            // into 1 so the drawing never has a collapsed side. For a 100 by 50 rectangle at the
            // origin the rotation pivot is (50, 25).
            rectangle = new EmfPlusPoint(rectangle2.getX(), rectangle2.getY(),
                    FloatHelper.isNegligible(rectangle2.getWidth()) ? 1.0f : rectangle2.getWidth(),
                    FloatHelper.isNegligible(rectangle2.getHeight()) ? 1.0f : rectangle2.getHeight());
        }
        DrawingBuilder createDrawing = new DrawingBuilder(rectangle);
        createDrawing.setTransform(matrix2);
        if (applyContext) {
            // The context transform is multiplied into the rotation matrix when one exists;
            // otherwise it becomes the only transform.
            Matrix transform = ShapeUtils.createTransform(context, Adapters.toBounds(rectangle));
            if (createDrawing.getTransform() == null) {
                createDrawing.setTransform(transform);
            } else {
                createDrawing.getTransform().multiply(transform);
            }
        }
        return createDrawing;
    }

    @Override
    public final void writeTo(XmlWriter2 xmlWriter, boolean w14) {
        // With w14 set, the element and both attribute names carry the w14 prefix; otherwise the
        // element is a:lin and the attributes have no prefix.
        String str = w14 ? "w14:lin" : "a:lin";
        xmlWriter.startElement(str);
        xmlWriter.writeAttribute(w14 ? "w14:ang" : "ang", angle.getValue());
        xmlWriter.writeBooleanAttribute(w14 ? "w14:scaled" : "scaled", scaled);
        xmlWriter.endElement(str);
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty whatever its angle or flag.
        return false;
    }

    @Override
    public final void applyDefaults(SeriesContext context) {
    }

    final Angle getAngle() {
        return this.angle;
    }

    final void setAngle(Angle value) {
        this.angle = value;
    }

    final boolean isScaled() {
        return this.scaled;
    }

    final void setScaled(boolean value) {
        this.scaled = value;
    }
}
