package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Decoder finalization procedure.
 */
public interface ImageFinisher {
    /**
     * Performs image finalization actions.
     *
     * @param clipRectangle Area to process.
     */
    void finish(Rectangle2 clipRectangle);
}
