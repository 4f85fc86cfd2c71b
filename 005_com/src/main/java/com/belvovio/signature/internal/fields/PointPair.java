/*
 * An immutable pair of start and end Matrix values: the constructor keeps the references it is
 * given without copying them, and there are no setters.
 */
package com.belvovio.signature.internal.fields;

final class PointPair {
    private com.belvovio.signature.internal.pdf.Matrix startPoint;
    private com.belvovio.signature.internal.pdf.Matrix endPoint;

    PointPair(com.belvovio.signature.internal.pdf.Matrix startPoint, com.belvovio.signature.internal.pdf.Matrix endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    final com.belvovio.signature.internal.pdf.Matrix getStartPoint() {
        return this.startPoint;
    }

    final com.belvovio.signature.internal.pdf.Matrix getEndPoint() {
        return this.endPoint;
    }
}
