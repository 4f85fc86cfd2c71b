/*
 * Routes incoming vector and span figures by arrival position into two figure lists that both sit
 * inside slot 1. A counter advances once per figure, and subclasses fill firstSets and,
 * optionally, secondSets with the positions each list collects. Both firstSets entries must be set
 * before the first figure arrives, because dispatch reads them without a null check.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.FigureList;
import com.belvovio.signature.internal.core.IntSet;
import com.belvovio.signature.internal.core.PathFigure;
import com.belvovio.signature.internal.core.SpanFigure;
import com.belvovio.signature.internal.core.VectorFigure;

abstract class PairedStateSet extends SlotHolder
{
    /**
     * Zero-based count of figures seen so far; it advances even when no set matches.
     */
    private int cycle;
    private FigureList[] buffers;
    protected IntSet[] firstSets;
    protected IntSet[] secondSets;
    
    protected PairedStateSet() {
        this.buffers = new FigureList[2];
        for (int i = 0; i < this.buffers.length; ++i) {
            this.getSlot1().addPath(this.buffers[i] = new FigureList());
        }
        this.firstSets = new IntSet[2];
        this.secondSets = new IntSet[2];
    }
    
    @Override
    final void handleVector(final int n, final VectorFigure figure) {
        this.dispatch(figure);
    }
    
    @Override
    final void handleSpan(final int n, final SpanFigure figure, final int n2) {
        this.dispatch(figure);
    }
    
    // Figures whose position is in a second set are reversed and put in front.
    private void dispatch(final PathFigure figure) {
        for (int i = 0; i < 2; ++i) {
            if (this.firstSets[i].contains(this.cycle)) {
                this.buffers[i].addFigure(figure.deepClone());
            }
            else if (this.secondSets[i] != null && this.secondSets[i].contains(this.cycle)) {
                // Example: for one list, reversed clones seen at positions 5 and then 6 end up at
                // the front in the order 6, 5.
                final PathFigure reversed = (PathFigure)figure.deepClone();
                reversed.reverse();
                this.buffers[i].insertFigure(0, reversed);
            }
        }
        ++this.cycle;
    }
}
