/*
 * Builds a fixed transform from a CustomGeometry's settings: a colour, a polar offset, a blur,
 * skews stored as tangents, a scale, and an anchor offset kept both as float bits and in EMU.
 * buildTransform turns the linear part into a matrix applied about a centre point within the image
 * bounds.
 */
package com.belvovio.signature.internal.fields;

import static com.belvovio.signature.internal.pdf.BitHelper.toEmu;

final class ShapeTransform4 extends com.belvovio.signature.internal.pdf.TransformBase
{
    ShapeTransform4(CustomGeometry geometry, FontResolver resourceResolver)
    {
        this.setMode(0);
        this.setColor(geometry.getEvaluator().evaluate(resourceResolver, null));
        // E.g. distance 1000 at direction 0 gives translateX 1000 and translateY 0.
        double translateX = ((double)geometry.getDistance()) * Math.cos(geometry.getDirection().getRadians());
        double translateY = ((double)geometry.getDistance()) * Math.sin(geometry.getDirection().getRadians());
        this.getTranslateX().set(translateX);
        this.getTranslateY().set(translateY);
        this.setBlurRadius(geometry.getBlurRadius());
        this.setSkewX(Math.tan(geometry.getSkewX().getRadians()));
        this.setSkewY(Math.tan(geometry.getSkewY().getRadians()));
        this.setScale(geometry.getSize());
        long alignment = PresetShapes.getAnchorOffset(geometry.getAlignment());
        this.setFloatValue(Float.intBitsToFloat((int)alignment));
        this.setEmuValue(toEmu(alignment));
        this.setOffsetX(((double)0));
        this.setOffsetY(((double)0));
    }

    /**
     * Moves the centre to the origin, applies the linear part, then moves back plus the offset.
     * With width 200, x 10 and relative x 0, the centre is 100, so the matrix shifts by −110, then
     * by +110 + dx.
     */
    final  com.belvovio.signature.internal.pdf.Matrix buildTransform(com.belvovio.signature.internal.pdf.EmfPlusPoint imageInfo)
    {
        float centerX = imageInfo.getWidth() * (0.5f + (float)getRelativeX());
        float centerY = imageInfo.getHeight() * (0.5f + (float)getRelativeY());
         com.belvovio.signature.internal.pdf.Matrix transform = new com.belvovio.signature.internal.pdf.Matrix();
        transform.translate((float)-centerX - imageInfo.getX(), (float)-centerY - imageInfo.getY(), 1);
        transform.append(new com.belvovio.signature.internal.pdf.Matrix((float)getM11(), (float)getM12(), (float)getM21(), (float)getM22(), 0.0f, 0.0f), 1);
        float dx = (float)getOffsetX(0);
        float dy = (float)getOffsetY(0);
        transform.translate((float)centerX + imageInfo.getX() + dx, (float)centerY + imageInfo.getY() + dy, 1);
        return transform;
    }

    @Override
    public final boolean isFixed()
    {
        return true;
    }

}
