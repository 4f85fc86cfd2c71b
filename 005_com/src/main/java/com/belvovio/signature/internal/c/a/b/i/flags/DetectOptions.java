/*
 * Base for the steps that build a CellGrid from a MatchResult; it holds four public flags and the
 * FlagAction that subclasses apply, and that action starts as null.
 */
package com.belvovio.signature.internal.c.a.b.i.flags;

import com.belvovio.signature.internal.clustering.MatchResult;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;

public abstract class DetectOptions {
    public boolean applied = false;
    public boolean reversed = false;
    public boolean enabled = true;
    public boolean skipped = false;
    public FlagAction action = null;

    public abstract CellGrid build(MatchResult result);
}
