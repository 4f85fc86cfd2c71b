/*
 * Chooses the lookup table implementation by input channel count: 3 gives the trilinear Clut, 4
 * gives Clut4D, and any other count throws NotSupportedException before any table data is read.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

class ClutFactory {

    public static Clut create(final byte inputChannels, final byte outputChannel,
                              final byte gridPoints, final byte precision) {
        switch (inputChannels) {
            case 3:
                return new Clut(inputChannels, outputChannel, gridPoints, precision);

            case 4:
                return new Clut4D(inputChannels, outputChannel, gridPoints, precision);

            default:
                throw new NotSupportedException("Only 3D and 4D CLUT are supported");
        }
    }
}
