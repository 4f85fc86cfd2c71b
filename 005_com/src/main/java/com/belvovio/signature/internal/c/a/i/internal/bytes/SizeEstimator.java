package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * This class is intended for size estimation of resource.
 */
public interface SizeEstimator extends Painter {
   /**
    * Estimated size of the given area of the resource.
    */
   long estimateSize(Rectangle2 area);

   long estimateCompressedSize(final Rectangle2 area);

   long getLength();
}
