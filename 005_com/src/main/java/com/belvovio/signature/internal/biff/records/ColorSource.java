/*
 * Declares a copyable color description that can be read and replaced whole as a byte array but is
 * otherwise only written through setters. The channel and adjustment values are doubles, while the
 * color, theme, shade and tint are ints.
 */
package com.belvovio.signature.internal.biff.records;

interface ColorSource extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    byte[] getBytes();

    void setBytes(byte[] value);

    void setColor(int value);

    void setFilled(boolean value);

    void setHue(double value);

    void setSaturation(double value);

    void setBrightness(double value);

    void setContrast(double value);

    void setTheme(int value);

    void setShade(int value);

    void setTint(int value);

    void setRed(double value);

    void setGreen(double value);

    void setBlue(double value);

    void setAlphaValue(double value);

    void setGamma(double value);
}
