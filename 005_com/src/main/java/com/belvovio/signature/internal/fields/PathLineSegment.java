/*
 * A straight path segment to one point. It can deep-clone itself, draw a line into an
 * EmfPlusFigure from the current position, and write itself as an a:lnTo element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;

final class PathLineSegment implements PathSegment, Cloneable {
    private Point point;

    PathLineSegment() {
    }

    PathLineSegment(Point point) {
        this.point = point;
    }

    @Override
    public final PathSegment cloneSegment() {
        // The field-by-field clone shares the point, so the point is replaced by a copy when
        // present; a null point stays null.
        PathLineSegment pathLineSegment = (PathLineSegment) memberwiseClone();
        if (this.point != null) {
            pathLineSegment.point = this.point.clonePoint();
        }
        return pathLineSegment;
    }

    @Override
    public final void write(Dimensions dimensions, EmfPlusFigure figure) {
        long position = dimensions.toPosition(this.point);
        figure.addLine(dimensions.getCurrentPosition(), position);
        // Moving the current position lets the next segment start where this line ends.
        dimensions.setCurrentPosition(position);
    }

    @Override
    public final void writeXml(XmlWriter2 xmlWriter) {
        xmlWriter.startElement("a:lnTo");
        xmlWriter.writePoint(this.point);
        xmlWriter.endElement("a:lnTo");
    }

    final void setPoint(Point value) {
        this.point = value;
    }

    private Object memberwiseClone() {
        try {
            // Does not throw here, because the class implements Cloneable.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
