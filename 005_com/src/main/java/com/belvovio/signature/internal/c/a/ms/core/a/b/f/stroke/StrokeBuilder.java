/*
 * Contract for receiving a stroke outline as two sides: front segments added in drawing order and
 * back segments painted reversed. It also covers closing, cap painting and access to the first and
 * last sub-paths.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;

public interface StrokeBuilder {
    /**
     * In BaseStroker the First variants prepend to the first sub-path, while the others append to
     * the current one.
     */
    void addFrontFirstMoveTo(final float p0, final float p1);
    void addBackFirstLineTo(final float p0, final float p1);
    void addFrontMoveTo(final float p0, final float p1);
    void addFrontLineTo(final float p0, final float p1);
    void addFrontQuadTo(final float p0, final float p1, final float p2, final float p3, final float p4, final float p5);
    void addFrontCubicTo(final float p0, final float p1, final float p2, final float p3, final float p4, final float p5, final float p6, final float p7);
    void addBackLineTo(final float p0, final float p1);
    void addBackQuadTo(final float p0, final float p1, final float p2, final float p3, final float p4, final float p5);
    void addBackCubicTo(final float p0, final float p1, final float p2, final float p3, final float p4, final float p5, final float p6, final float p7);
    void addClose();
    void paintCurveCaps(final FloatPoint p0, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, final FloatPoint p4, final FloatPoint p5);
    StrokeSubPath getFirstSubPath();
    StrokeSubPath getLastSubPath();
}
