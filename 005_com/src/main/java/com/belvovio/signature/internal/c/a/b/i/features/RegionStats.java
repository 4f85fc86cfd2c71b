/*
 * Holds counters and an optional bitmap that StrokeAnalyzer reads to decide whether to rerun
 * region building.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.processing.analysis.raster.Bitmap;

class RegionStats
{
    public Bitmap bitmap = null;
    
    public int total = 0;
    public int first = 0;
    public int second = 0;
    
    public int hits = 0;

    /**
     * With 30 hits out of 120 this returns 25. A total of zero or below returns 0 instead of
     * dividing.
     */
    public float hitPercent()
    {
        if (total > 0)
        {
        	return 100.0f * (float)hits / (float)total;
        }
        else
        {
        	return 0.0f;
        }
    }
}
