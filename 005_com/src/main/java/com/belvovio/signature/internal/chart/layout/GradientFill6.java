/*
 * Writable gradient settings: direction, linear angle, a scaled flag stored as a byte, a shape
 * byte and an editable stop collection; tile flip can only be read.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GradientFill6 extends ObjectBase {
    int getTileFlip();

    int getGradientDirection();

    void setGradientDirection(int value);

    float getLinearGradientAngle();

    void setLinearGradientAngle(float value);

    byte getLinearGradientScaled();

    void setLinearGradientScaled(byte value);

    byte getGradientShape();

    void setGradientShape(byte value);

    GradientStopCollection3 getGradientStops();
}
