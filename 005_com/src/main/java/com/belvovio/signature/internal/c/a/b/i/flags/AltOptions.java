/*
 * A FlagAction that clears the grid's flagged field when applied.
 */
package com.belvovio.signature.internal.c.a.b.i.flags;

import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;

public class AltOptions extends FlagAction {
    @Override
    public void apply(CellGrid grid) {
        grid.flagged = false;
    }
}
