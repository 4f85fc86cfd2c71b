/*
 * Carries one region's bitmap and quad; BlockDetector.buildSnapshots sets density from that
 * bitmap.
 */
package com.belvovio.signature.internal.detection.regions;

import com.belvovio.signature.internal.ext.engine.core.imaging.image.Bitmap;
import com.belvovio.signature.internal.ext.engine.core.imaging.shapes.Quad;

public class RegionSnapshot
{
    public Bitmap image;
    public Quad quad;
    public float density;
}
