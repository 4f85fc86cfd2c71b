package com.belvovio.signature.internal.chart.layout;

/**
 * Defines fill color blending options.
 */
public interface FillBlend  extends PresentationElement {
    /**
     * Gets fill blending option.
     */
    int getBlend();

    /**
     * Sets fill blending option.
     */
    void setBlend(int value);

    /**
     * Gets the picture fill that goes with the blend option.
     */
    PictureFill getFillFormat4();
}
