/*
 * Marks the 16-bit RGBA model as alpha-premultiplied and makes coerceData return this model
 * without touching the raster.
 */
package com.belvovio.signature.internal.imageio.colormodel;

import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public class Rgba64PremultipliedColorModel extends Rgba64ColorModel {

    public Rgba64PremultipliedColorModel() {
        super(true);
    }

    @Override
    public ColorModel coerceData(WritableRaster raster, boolean isAlphaPremultiplied)
    {
        return this; // The raster is left unchanged.
    }
}
