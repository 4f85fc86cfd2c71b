/*
 * Holds an int pixel array together with its width and height as plain mutable fields; deepClone
 * copies the array, so the clone's pixels can be edited without touching the source.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.internal.common.DeepCloneable;

/// <summary>Class represents an image</summary>
public class PixelBuffer implements DeepCloneable {
    private int[] pixels;
    private int width;
    private int height;

    /// <summary>Gets pixels data</summary>
    public int[] getPixels() {
        return pixels;
    }

    /**
     * Nothing checks that the array length matches width times height.
     */
    public void setPixels(int[] value) {
        pixels = value;
    }

    /// <summary>Gets image width</summary>
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    /// <summary>Gets image height</summary>
    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /// <summary>
    /// Clones this instance.
    /// </summary>
    /// <returns>Cloned object.</returns>
    @Override
    public Object deepClone() {
        PixelBuffer pixelBuffer = new PixelBuffer();
        pixelBuffer.width = width;
        pixelBuffer.height = height;
        // The array is cloned without a null check, so cloning a buffer whose pixels were never
        // set throws NullPointerException.
        pixelBuffer.pixels = (int[]) pixels.clone();
        return pixelBuffer;
    }
}
