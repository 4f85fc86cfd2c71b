package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Rotate World Transform Record. Specifies that the new
 * Transformation Matrix will be the result of rotating the current
 * Transformation Matrix around the origin by a specified angle.
 */
public final class RotateTransform extends TransformRecordBase
{
    private float angle;

    public RotateTransform(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Set if the rotate world transformation should be applied
     * after the current world transformation.
     * <p/>
     * Not set if the rotate world transformation should be applied
     * before the current world transformation.
     *
     * @return order of rotation
     */
    public boolean getPostMultipliedMatrix()
    {
        // Tests bit 13 of the flags, mask 0x2000. For example, flags 0x2000 reports true and
        // 0x0000 reports false.
        return hasFlag(13);
    }

    /**
     * Angle of rotation measured in degrees clockwise from
     * the x-axis of the current world coordinate system.
     *
     * @return rotatation angle
     */
    public float getAngle()
    {
        return angle;
    }

    /**
     * Stored unchanged. Negative angles and angles beyond 360 degrees are not normalized.
     */
    public void setAngle(float angle)
    {
        this.angle = angle;
    }
}
