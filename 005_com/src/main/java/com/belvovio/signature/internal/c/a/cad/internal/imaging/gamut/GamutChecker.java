package com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut;

import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.common.ColorBase;

public abstract class GamutChecker extends ColorBase {

    /**
     * Package-private, so only classes in this package can subclass the checker.
     */
    GamutChecker() {
    }

    /**
     * Check color specified by Lab coordinates to be in gamut
     * @param  labColor CIE Lab color representation
     * @return true when color is in gamut
     */
    public abstract boolean isInGamut(float[] labColor);
}
