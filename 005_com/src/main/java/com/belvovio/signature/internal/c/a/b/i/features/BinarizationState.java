/*
 * Holds the outputs of ImageBinarizer's later steps: a peak map, four direction maps and a minimum
 * map per pixel, plus the final bitmap.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.base.common.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.base.common.raster.BitmapWrapper;

class BinarizationState {
    public BitmapWrapper[] channels = null;
    public BitmapWrapper image = null;
    public BitmapWrapper energy = null;
    public Bitmap result = null;
    public Bitmap placeholder = new Bitmap(1, 1);
}
