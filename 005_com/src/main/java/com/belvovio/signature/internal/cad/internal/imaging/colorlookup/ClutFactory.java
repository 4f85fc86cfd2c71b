/*
 * Chooses the lookup class from the input channel count: 3 gives the trilinear base class and 4
 * the four-dimensional subclass. Output count, grid points and data type are passed through
 * unchecked here.
 */
package com.belvovio.signature.internal.cad.internal.imaging.colorlookup;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;

/**
 * Color look up table factory.
 */
class ClutFactory {
    /**
     * Creates the CLUT.
     * @param inCount The number of input channels.
     * @param outCount The number of output channels.
     * @param gridPoints The number of grid points.
     * @param dataType The type of data.
     * @return The {@link Clut}.
     */
    public static Clut create(byte inCount, byte outCount, byte gridPoints, byte dataType)
    {
        // Any other input count, including zero or a negative byte, throws NotSupportedException
        // before any table is read.
        switch (inCount)
        {
            case 3:
                return new Clut(inCount, outCount, gridPoints, dataType);

            case 4:
                return new Clut4D(inCount, outCount, gridPoints, dataType);

            default:
                throw new NotSupportedException("Only 3D and 4D CLUT are supported");
        }
    }
}
