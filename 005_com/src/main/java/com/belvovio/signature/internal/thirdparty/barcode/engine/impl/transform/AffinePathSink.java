/*
 * Wraps a PathSink and maps every point of moveTo, lineTo, quadTo and curveTo through a 2D affine
 * transform before forwarding it. closePath and endPath pass straight through, since they carry no
 * coordinates.
 */
package com.belvovio.signature.internal.thirdparty.barcode.engine.impl.transform;

import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.path.PathSink;

import java.awt.geom.AffineTransform;

public class AffinePathSink implements PathSink
{
    private final PathSink target;
    private final float scaleX;
    private final float shearX;
    private final float shearY;
    private final float scaleY;
    private final float translateX;
    private final float translateY;

    /**
     * The matrix is read once here and narrowed to float. Later changes to the AffineTransform
     * object do not reach this sink, and values are rounded to float precision.
     */
    public AffinePathSink(PathSink target, AffineTransform transform)
    {
        this.target = target;

        scaleX = (float)transform.getScaleX();
        shearX = (float)transform.getShearX();

        shearY = (float)transform.getShearY();
        scaleY = (float)transform.getScaleY();

        translateX = (float)transform.getTranslateX();
        translateY = (float)transform.getTranslateY();
    }

    @Override
    public void moveTo(float x, float y)
    {
        // Computes x' = x*scaleX + y*shearX + translateX and y' = x*shearY + y*scaleY +
        // translateY. For example, a 90-degree rotation (scaleX 0, shearX -1, shearY 1, scaleY 0,
        // no translation) sends (2, 3) to (-3, 2).
        target.moveTo(x * scaleX + y * shearX + translateX, x * shearY + y * scaleY + translateY);
    }

    @Override
    public void lineTo(float x, float y)
    {
        target.lineTo(x * scaleX + y * shearX + translateX, x * shearY + y * scaleY + translateY);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2)
    {
        target.quadTo(x1 * scaleX + y1 * shearX + translateX, x1 * shearY + y1 * scaleY + translateY,
                 x2 * scaleX + y2 * shearX + translateX, x2 * shearY + y2 * scaleY + translateY);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        target.curveTo(x1 * scaleX + y1 * shearX + translateX, x1 * shearY + y1 * scaleY + translateY,
                 x2 * scaleX + y2 * shearX + translateX, x2 * shearY + y2 * scaleY + translateY,
                 x3 * scaleX + y3 * shearX + translateX, x3 * shearY + y3 * scaleY + translateY);
    }

    @Override
    public void closePath()
    {
        target.closePath();
    }

    @Override
    public void endPath()
    {
        target.endPath();
    }
}
