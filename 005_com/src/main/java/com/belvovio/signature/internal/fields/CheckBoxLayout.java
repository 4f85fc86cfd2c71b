/*
 * Check-box layout run that reports its checked state from its node and places its origin at the
 * run offset.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class CheckBoxLayout extends TextRun4
{
    CheckBoxLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        // Nothing is drawn when the node is null.
        if ((BookmarkProps)this.node != null) {
            runVisitor.visitCheckBoxLayout(this);
        }
    }
    
    final boolean isChecked() {
        return ((BookmarkProps)this.node).getKind() == 2;
    }
    
    @Override
    final long getPackedLocation() {
        // The origin is built once from the run offset with a zero second coordinate, then reused.
        if (!super.offsetCached) {
            super.cachedOffset = Adapters.toFloatPoint(Adapters.packPoint(this.getItem().getRunOffset(), 0));
            super.offsetCached = true;
        }
        return super.cachedOffset;
    }
}
