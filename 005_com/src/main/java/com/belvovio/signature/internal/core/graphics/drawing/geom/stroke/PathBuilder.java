/*
 * Contract for receiving stroke outline pieces: forward pieces, reversed pieces, segment access,
 * close, and strokeOutline, which finishes the outline.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public interface PathBuilder {
    void moveTo(float x, float y);

    void moveToReversed(float x, float y);

    void lineTo(float x, float y);

    void lineToReversed(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

    void lineToSecondary(float x, float y);

    void quadToReversed(float x1, float y1, float x2, float y2, float x3, float y3);

    void cubicToReversed(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

    void close();

    StrokeBuffer firstSegment();

    StrokeBuffer lastSegment();

    /**
     * Takes the path's start and end plus four more points; AbstractPathBuilder passes them
     * unchanged to CapFactory.
     */
    void strokeOutline(PointF pathStart, PointF pathEnd, PointF p1, PointF p2, PointF p3, PointF p4);
}
