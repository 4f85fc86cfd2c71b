/*
 * Abstract action on a grid; its package-private constructor limits subclasses to this package.
 */
package com.belvovio.signature.internal.c.a.b.i.flags;

import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;

public abstract class FlagAction {
    FlagAction() {
    }

    public abstract void apply(CellGrid strip);
}
