package com.belvovio.signature.internal.cad.internal.imaging;

/**
 *  * Source resolution info
 
 */
public class SourceInfo {
    //region Fields

    /**
     * Horizontal resolution
     */
    private double horizontalResolution;

    //endregion

    //region Properties

    /**
     * Horizontal resolution
     */
    public double getHorizontalResolution() {
        // Both resolutions are plain doubles and are read-only. This class has no setters for
        // them.
        return this.horizontalResolution;
    }

    /**
     * Vertical resolution
     */
    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    //endregion

    //region Fields

    /**
     * Vertical resolution
     */
    private double verticalResolution;

    //endregion
}
