/*
 * Builds a CellGrid from a match result: ImageSegmenter segments it, the configured action is
 * applied, StripSplitter runs, and then the action is applied again. action must be set first,
 * because a null action throws NullPointerException.
 */
package com.belvovio.signature.internal.c.a.b.i.flags;

import com.belvovio.signature.internal.clustering.MatchResult;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;
import com.belvovio.signature.internal.c.a.b.i.segmentation.ImageSegmenter;
import com.belvovio.signature.internal.c.a.b.i.segmentation.StripSplitter;

public class DefaultFlagStep extends DetectOptions {
    @Override
    public CellGrid build(MatchResult result) {
        CellGrid strip = ImageSegmenter.segment(result);
        action.apply(strip);
        StripSplitter.apply(strip);
        action.apply(strip);
        return strip;
    }
}
