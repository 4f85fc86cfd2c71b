package com.belvovio.signature.internal.c.a.s.i.imagecodec;

import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImageDecoder;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;

/**
 * Represents a PngState.
 */
public class PngState {
    /**
     * No setter validates its value. Numeric fields stay 0 and object fields stay null until they
     * are set. Setters keep the references they receive without copying them.
     */
    private int width;
    private int height;
    private int bitDepth;
    private JpegImageDecoder pixels;
    private ObjectWrapper background;
    private ObjectWrapper foreground;
    private JfifHeader colorSpace;
    private PngEncoder colorModel;
    private String text;

    /**
     * Gets the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the width.
     */
    public void setWidth(int value) {
        width = value;
    }

    /**
     * Gets the height.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the height.
     */
    public void setHeight(int value) {
        height = value;
    }

    /**
     * Gets the bit depth.
     */
    public int getBitDepth() {
        return bitDepth;
    }

    /**
     * Sets the bit depth.
     */
    public void setBitDepth(int value) {
        bitDepth = value;
    }

    /**
     * Gets the pixels.
     */
    public JpegImageDecoder getPixels() {
        return pixels;
    }

    /**
     * Sets the pixels.
     */
    public void setPixels(JpegImageDecoder value) {
        pixels = value;
    }

    /**
     * Gets foreground.
     */
    public ObjectWrapper getForeground() {
        return foreground;
    }

    /**
     * Sets foreground.
     */
    public void setForeground(ObjectWrapper value) {
        this.foreground = value;
    }

    /**
     * Gets background.
     */
    public ObjectWrapper getBackground() {
        return background;
    }

    /**
     * Sets background.
     */
    public void setBackground(ObjectWrapper background) {
        this.background = background;
    }

    /**
     * Gets color space.
     */
    public JfifHeader getColorSpace() {
        return colorSpace;
    }

    /**
     * Sets color space.
     */
    public void setColorSpace(JfifHeader value) {
        colorSpace = value;
    }

    /**
     * Gets color model.
     */
    public PngEncoder getColorModel() {
        return colorModel;
    }

    /**
     * Sets color model.
     */
    public void setColorModel(PngEncoder value) {
        colorModel = value;
    }

    /**
     * Gets Text.
     */
    public String getText() {
        return text;
    }

    /**
     * Sets Text.
     */
    public void setText(String value) {
        text = value;
    }
}
