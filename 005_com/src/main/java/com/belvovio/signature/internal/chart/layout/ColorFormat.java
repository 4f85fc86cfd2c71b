package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Describes color format of the fill object.
 */
public interface ColorFormat extends ObjectBase {
    /**
     * Gets type of color format.
     */
    int getColorType();

    /**
     * Sets type of color format.
     */
    void setColorType(int value);

    /**
     * Gets full color information.
     */
    Color getColor();

    /**
     * Sets full color information.
     */
    void setColor(Color value);

    /**
     * Gets preset color information.
     */
    int getPresetColor();

    /**
     * Sets preset color information.
     */
    void setPresetColor(int value);

    /**
     * Gets system color information.
     */
    int getSystemColor();

    /**
     * Sets system color information.
     */
    void setSystemColor(int value);

    /**
     * Gets scheme color information.
     */
    int getSchemeColor();

    /**
     * Sets scheme color information.
     */
    void setSchemeColor(int value);

    /**
     * Gets red channel value in RGB color.
     */
    byte getR();

    /**
     * Sets red channel value in RGB color.
     */
    void setR(byte value);

    /**
     * Gets green channel value in RGB color.
     */
    byte getG();

    /**
     * Sets green channel value in RGB color.
     */
    void setG(byte value);

    /**
     * Gets blue channel value in RGB color.
     */
    byte getB();

    /**
     * Sets blue channel value in RGB color.
     */
    void setB(byte value);

    /**
     * Gets floating point represent'n of red color component.
     */
    float getFloatR();

    /**
     * Sets floating point represent'n of red color component.
     */
    void setFloatR(float value);

    /**
     * Gets floating point represent'n of green color component.
     */
    float getFloatG();

    /**
     * Sets floating point represent'n of green color component.
     */
    void setFloatG(float value);

    /**
     * Gets floating point represent'n of blue color component.
     */
    float getFloatB();

    /**
     * Sets floating point represent'n of blue color component.
     */
    void setFloatB(float value);

    /**
     * Gets hue component of color.
     */
    float getHue();

    /**
     * Gets saturation.
     */
    float getSaturation();

    /**
     * Gets luminance.
     */
    float getLuminance();

    /**
     * Returns list of color modifiers.
     */
    PathSegmentList getColorModifiers();

    /**
     * Returns a string that represents color format in the given format.
     */
    String toString(int format);

    /**
     * Copies color format from other instance of ColorFormat.
     */
    void copyFrom(ColorFormat source);
}
