package com.belvovio.signature.internal.stroke;

/**
 * Recipient of 2D path operations from curves.
 */
public interface PathSink {

    void moveTo(float x, float y);

    void lineTo2(float x, float y);

    void quadTo2(float x1, float y1, float x2, float y2);

    void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * Can arrive with no current point; PathBuilder ignores it in that case.
     */
    void closePath2();

    /** Called once when the shape is fully emitted. */
    void finish();
}
