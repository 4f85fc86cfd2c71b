package com.belvovio.signature.internal.drawing;

/**
 * Holder for horizontal and vertical resolution. Values are not validated, so zero or negative
 * numbers are kept as given.
 */
public class Resolution {
    private double horizontalResolution;
    private double verticalResolution;

    /**
     * Leaves both resolutions at 0.0 until they are set.
     */
    public Resolution() {
    }

    public Resolution(double horizontalResolution, double verticalResolution) {
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    /**
     * Gets the horizontal resolution, in pixels per logical inch, of the image.
     *
     * @return The horizontal resolution, in pixels per logical inch, of the image.
     */
    public double getHorizontalResolution() {
        return horizontalResolution;
    }

    /**
     * Sets the horizontal resolution, in pixels per logical inch, of the image.
     *
     * @param horizontalResolution The horizontal resolution, in pixels per logical inch, of the image.
     */
    public void setHorizontalResolution(double horizontalResolution) {
        this.horizontalResolution = horizontalResolution;
    }

    /**
     * Gets the vertical resolution, in pixels per logical inch, of the image.
     *
     * @return The vertical resolution, in pixels per logical inch, of the image.
     */
    public double getVerticalResolution() {
        return verticalResolution;
    }

    /**
     * Sets the vertical resolution, in pixels per logical inch, of the image.
     *
     * @param verticalResolution The vertical resolution, in pixels per logical inch, of the image.
     */
    public void setVerticalResolution(double verticalResolution) {
        this.verticalResolution = verticalResolution;
    }

}
