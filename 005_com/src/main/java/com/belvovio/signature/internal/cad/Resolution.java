/*
 * Holds horizontal and vertical resolution values as doubles, exposed through getters only, with
 * no constructor arguments or setters in this class.
 */
package com.belvovio.signature.internal.cad;

/**
 * The Resolution in DPI.
 */
public class Resolution
{
    /**
     * Horizontal resolution
     */
    private double horizontalResolution;

    public double getHorizontalResolution()
    {
        return this.horizontalResolution;
    }

    /**
     * Vertical resolution
     */
    private double verticalResolution;

    public double getVerticalResolution()
    {
        return this.verticalResolution;
    }

}
