/*
 * Clips a float colour vector against a gamut boundary through a source gamut context built on a
 * binary-search mapper; PixelFilter calls it before its stages.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut.BinarySearchGamutMapper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut.GamutMapper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut.GamutMappingContext;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.color.gamut.SourceGamutContext;

class ProcessorChain {
    private GamutMapper source;
    private GamutMappingContext stage;

    public ProcessorChain() {
        // One mapper is built here and shared with the context for every later call.
        this.source = new BinarySearchGamutMapper();
        this.stage = new SourceGamutContext(this.source);
    }

    public void process(float[] values) {
        this.stage.clipToBoundary(values, null);
    }
}
