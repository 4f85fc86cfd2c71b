/*
 * Fill entry that points at a node index through a NodeCopier; neither argument is checked, so
 * copier may be null.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

public final class ShapeFillNode extends ShapeFill {
     public ShapeFillNode(NodeCopier copier, int targetNodeIndex) {
        this.setCopier(copier);
        this.setIndex(targetNodeIndex);
    }

     public final NodeCopier getCopier() {
        return copier;
    }
    public final void setCopier(NodeCopier value) {
        copier = value;
    }
    private NodeCopier copier;

     public final int getIndex() {
        return index;
    }
    public final void setIndex(int value) {
        index = value;
    }
    private int index;

     /**
      * The copy shares the same NodeCopier instance with the original, since only the reference is
      * passed on; NodeCopier has no public setter, so its value stays fixed for both.
      */
     @Override
     public ShapeFill copy() {
        return new ShapeFillNode(this.getCopier(), this.getIndex());
    }

     @Override
     public Object cloneT() {
        return copy();
    }
}
