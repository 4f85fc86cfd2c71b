/*
 * Carries data between ImageBinarizer steps: fillDirectionalBuffers sets image and channels,
 * refineBinaryMask turns image into mask, and buildDirectionalMaps reads channels and mask.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.base.common.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.base.common.raster.BitmapWrapper;

class FilterWorkspace {
    public BitmapWrapper[] channels = null;
    public BitmapWrapper image = null;

    public Bitmap mask = null;
    public Bitmap result = new Bitmap(1, 1);
}
