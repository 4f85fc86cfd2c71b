/*
 * Wraps a PenHandle built from a region's native handle. The renderer reads it through
 * getPenHandle, and release frees it.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.drawing.PenHandle;
import com.belvovio.signature.internal.barcode.impl.drawing.Region;

/**
 * Represents pen
 */
public class DrawingState implements Pen {
    private final PenHandle penHandle;

    /**
     * Initializes a new instance of the {@link DrawingState} class.
     */
    public DrawingState(Region imposition) {
        penHandle = new PenHandle(imposition.getNativeHandle());
    }


    public PenHandle getPenHandle()
    {
        return penHandle;
    }


    @Override
    public void release()
    {
        // After this call the same PenHandle is still returned by getPenHandle.
        penHandle.release();
    }
}
