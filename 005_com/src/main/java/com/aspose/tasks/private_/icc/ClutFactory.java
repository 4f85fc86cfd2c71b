package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.errors2.NotSupportedException;

/**
 * Factory for CLUT tables of different dimensions
 */
class ClutFactory {

    /**
     * Create a concrete table by its dimensions
     * @param inputs - The amount of input channels
     * @param outputs - The amount of output channels
     * @param gridPoints - The size of the grid is LUT
     * @param encoding - The data type of the array
     * @return ClutTable3D
     */
    public static ClutTable3D create(final byte inputs,
                                          final byte outputs, final byte gridPoints, final byte encoding) {
        // Only 3- and 4-input tables can be interpolated. Any other input count, including 1 or 2,
        // throws NotSupportedException before anything is read.
        switch (inputs) {
            case 3:
                return new ClutTable3D(inputs,
                        outputs, gridPoints, encoding);

            case 4:
                return new ClutTable4D(inputs,
                        outputs, gridPoints, encoding);

            default:
                throw new NotSupportedException("Only 3D and 4D CLUT are supported");
        }
    }

}
