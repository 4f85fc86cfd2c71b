package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents a background format.</p>
 */
public interface BackgroundFormat extends ShapeDescriptor2 {
    /**
     * <p>Gets the lock options for this shape.</p>
     */
    ShapeLockOptions getLockOptions();

    /**
     * <p>Gets the default text frame.</p>
     *
     */
    TextFrame2 getDefaultTextFrame();

    /**
     * <p>Gets a value indicating whether the background fill should be used.</p>
     */
    boolean getUseBackgroundFill();

    /**
     * Sets the flag that getUseBackgroundFill returns.
     */
    void setUseBackgroundFill(boolean value);

    /**
     * <p>Finds a text frame.</p>
     */
    TextFrame2 findTextFrame(String formatScanVariable);
}
