package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.ProcessorBase;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.streams.Stream;

public abstract class LongArrayProcessor extends ProcessorBase {
    /**
     * Handles the values against the given stream; subclasses define what that means.
     */
    public abstract void process(long[] values, Stream stream);
}
