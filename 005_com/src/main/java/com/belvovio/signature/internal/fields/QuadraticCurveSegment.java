/*
 * A quadratic curve path command with two control points. It can deep-copy itself, append an
 * EmfPlusCurve to a figure, and write itself as an a:quadBezTo element.
 */
package com.belvovio.signature.internal.fields;

final class QuadraticCurveSegment implements PathCommand, Cloneable {
    private PathPoint startControl;
    private PathPoint endControl;

    QuadraticCurveSegment(PathPoint[] controlPoints) {
        // Needs an array with at least two entries; a null entry becomes a new PathPoint, so both
        // fields are non-null after construction.
        PathPoint start = controlPoints[0] != null ? controlPoints[0] : new PathPoint();
        this.startControl = start;
        PathPoint end = controlPoints[1] != null ? controlPoints[1] : new PathPoint();
        this.endControl = end;
    }

    @Override
    public final PathCommand copyCurve() {
        QuadraticCurveSegment copy = (QuadraticCurveSegment)this.memberwiseClone();
        if (this.startControl != null) {
            copy.startControl = this.startControl.copy();
        }

        if (this.endControl != null) {
            copy.endControl = this.endControl.copy();
        }

        return copy;
    }

    @Override
    public final void appendTo(PathContext state, com.belvovio.signature.internal.pdf.EmfPlusFigure figure) {
        long startControlRef = state.resolvePoint(this.startControl);
        long endControlRef = state.resolvePoint(this.endControl);
        // The curve runs from the state's current point, through the first resolved point, to the
        // second.
        figure.addSegment(new com.belvovio.signature.internal.pdf.EmfPlusCurve(state.getCurrentPoint(), startControlRef, endControlRef));
        // Moves the current point to the curve's end so the next command starts from there.
        state.setCurrentPoint(endControlRef);
    }

    @Override
    public final void write(WordmlWriter writer) {
        writer.startElement("a:quadBezTo");
        // The points are written in order, first then second, matching the constructor array.
        writer.writePoint(this.startControl);
        writer.writePoint(this.endControl);
        writer.endElement("a:quadBezTo");
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
