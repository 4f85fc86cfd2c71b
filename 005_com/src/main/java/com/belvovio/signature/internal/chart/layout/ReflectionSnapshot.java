/*
 * Freezes one set of the fourteen reflection settings: each field is final, set once in the
 * constructor and then only read back through the getters, so a snapshot never changes after it is
 * made and needs no change tracking.
 */
package com.belvovio.signature.internal.chart.layout;

public class ReflectionSnapshot extends EffectBase implements ReflectionReadOnly
{
    /**
     * No field has a default; each one comes only from the constructor argument of the same name.
     */
    private final byte rectangleAlign;
    private final double blurRadius;
    private final float direction;
    private final double distance;
    private final float startPosAlpha;
    private final float endPosAlpha;
    private final float fadeDirection;
    private final float startReflectionOpacity;
    private final float endReflectionOpacity;
    private final double skewHorizontal;
    private final double skewVertical;
    private final boolean rotateShadowWithShape;
    private final double scaleHorizontal;
    private final double scaleVertical;

    /**
     * Takes its values by position in field-declaration order; five float parameters in a row and
     * several doubles share types, so a caller that swaps two of them still compiles and later
     * reads the wrong values back from the getters.
     */
    ReflectionSnapshot(byte rectangleAlign, double blurRadius, float direction, double distance, float startPosAlpha, float endPosAlpha, float fadeDirection, float startReflectionOpacity, float endReflectionOpacity, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical)
    {
        this.rectangleAlign = rectangleAlign;
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        this.startPosAlpha = startPosAlpha;
        this.endPosAlpha = endPosAlpha;
        this.fadeDirection = fadeDirection;
        this.startReflectionOpacity = startReflectionOpacity;
        this.endReflectionOpacity = endReflectionOpacity;
        this.skewHorizontal = skewHorizontal;
        this.skewVertical = skewVertical;
        this.rotateShadowWithShape = rotateShadowWithShape;
        this.scaleHorizontal = scaleHorizontal;
        this.scaleVertical = scaleVertical;
    }


    /**
     * Each getter returns its stored field unchanged, with no range check, so whatever the
     * constructor received comes back out here.
     */
    @Override
    public final float getStartPosAlpha()
    {
        return startPosAlpha;
    }


    @Override
    public final float getEndPosAlpha()
    {
        return endPosAlpha;
    }


    @Override
    public final float getFadeDirection()
    {
        return fadeDirection;
    }


    @Override
    public final float getStartReflectionOpacity()
    {
        return startReflectionOpacity;
    }


    @Override
    public final float getEndReflectionOpacity()
    {
        return endReflectionOpacity;
    }


    @Override
    public final double getBlurRadius()
    {
        return blurRadius;
    }


    @Override
    public final float getDirection()
    {
        return direction;
    }


    @Override
    public final double getDistance()
    {
        return distance;
    }


    @Override
    public final byte getRectangleAlign()
    {
        return rectangleAlign;
    }


    @Override
    public final double getSkewHorizontal()
    {
        return skewHorizontal;
    }


    @Override
    public final double getSkewVertical()
    {
        return skewVertical;
    }


    @Override
    public final boolean getRotateShadowWithShape()
    {
        return rotateShadowWithShape;
    }


    @Override
    public final double getScaleHorizontal()
    {
        return scaleHorizontal;
    }


    /**
     * Nothing is derived here either: a snapshot built with a scaleVertical of 100.0 returns
     * 100.0.
     */
    @Override
    public final double getScaleVertical()
    {
        return scaleVertical;
    }
}
