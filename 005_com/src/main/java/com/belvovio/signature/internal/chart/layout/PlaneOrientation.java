package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents a plane in 3D space.</p>
 */
public interface PlaneOrientation {
    /**
     * <p>Gets normal vector of plane.</p>

     */
    float[] getNormalVector();

    /**
     * The interface does not fix the array length; this is paired with getNormalVector.
     */
    void setNormalVector(float[] value);

    /**
     * <p>Gets 3D point at the plane</p>

     */
    float[] getAnchorPoint();

    /**
     * The interface does not fix the array length; this is paired with getAnchorPoint.
     */
    void setAnchorPoint(float[] value);

    /**
     * <p>Gets the up vector of the plane.</p>

     */
    float[] getUpVector();

    /**
     * The interface does not fix the array length; this is paired with getUpVector.
     */
    void setUpVector(float[] value);
}
