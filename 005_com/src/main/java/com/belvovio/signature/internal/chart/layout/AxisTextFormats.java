package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Holds text formatting for axis</p>
 */
public interface AxisTextFormats {
    /**
     * <p>Gets axis text fill format</p>
     */
    PictureFill getFill();

    /**
     * <p>Gets axis text line format</p>
     */
    FillHolder getLine();

    /**
     * <p>Gets axis text effects format</p>
     */
    ShapeEffects getEffects();
}
