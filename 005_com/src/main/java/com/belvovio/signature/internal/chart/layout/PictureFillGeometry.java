package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

/***
 Zoom content together with the position, scale and offset vectors of a picture fill.
 */
public class PictureFillGeometry extends ChartOptionsBase implements ZoomSettings
{

    byte zoomContent;

    /**
     * Gets the zoom content; -1 by default.
     */
    @Override
    public final byte getZoomContent()
    {
        return zoomContent;
    }

    @Override
    public final void setZoomContent(byte value)
    {
        zoomContent = value;
    }

    public PictureFillGeometry()
    {
        // Zoom content defaults to -1.
        zoomContent = -1;
    }


    /**
     * NaN components mark a vector that has not been set. The getters return this same instance,
     * so changes made through it alter the fill.
     */
    PointF positionVector = new PointF(Float.NaN, Float.NaN);

    /**
     * Gets the position vector.
     */
    PointF getPositionVector()
    {
        return positionVector;
    }

    void readPositionInto(PointF toFill)
    {
        toFill.copyTo(positionVector);
    }

    PointF scaleVector = new PointF(Float.NaN, Float.NaN);

    /**
     * Gets the scale vector.
     */
    PointF getScaleVector()
    {
        return scaleVector;
    }

    void readScaleInto(PointF toFill)
    {
        toFill.copyTo(scaleVector);
    }

    PointF offsetVector = new PointF(Float.NaN, Float.NaN);

    /**
     * Gets the offset vector.
     */
    PointF getOffsetVector()
    {
        return offsetVector;
    }

    void readOffsetInto(PointF toFill)
    {
        toFill.copyTo(offsetVector);
    }
}
