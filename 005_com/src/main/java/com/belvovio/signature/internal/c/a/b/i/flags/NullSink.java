/*
 * A FlagAction that sets the grid's flagged field to true when applied.
 */
package com.belvovio.signature.internal.c.a.b.i.flags;

import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;

public class NullSink extends FlagAction {
    @Override
    public void apply(CellGrid strip) {
        strip.flagged = true;
    }
}
