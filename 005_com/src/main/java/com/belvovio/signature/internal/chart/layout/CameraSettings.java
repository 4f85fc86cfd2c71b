package com.belvovio.signature.internal.chart.layout;

/**
 * Camera effect.
 */
public interface CameraSettings {
    /**
     * Gets camera type: preset type.
     */
    int getCameraType();

    /**
     * Sets camera type: preset type.
     */
    void setCameraType(int value);

    /**
     * Angle of Field of View.
     */
    float getFieldOfViewAngle();

    /**
     * Angle of Field of View.
     */
    void setFieldOfViewAngle(float value);

    /**
     * Zoom value.
     */
    float getZoom();

    /**
     * Zoom value.
     */
    void setZoom(float value);

    /**
     * @param latitude  Latitude rotation value
     * @param longitude Longitude rotation value
     * @param revolution Revolution rotation value
     */
    void setRotation(float latitude, float longitude, float revolution);

    /**
     * Gets the array of rotation values.
     */
    float[] getRotation();
}
