/*
 * Wraps an optional TextRunProperties2 fill. setFill ignores null, so once a fill is set it cannot
 * be cleared through the setter and isUnset stays false; copy gives the clone its own fill through
 * the fill's copy method, so the two holders do not share it.
 */
package com.belvovio.signature.internal.fields;

final class FillHolder implements Cloneable {
    private TextRunProperties2 fill;
    
    final FillHolder copy() {
        final FillHolder fillHolder = (FillHolder)this.memberwiseClone();
        if (this.fill != null) {
            fillHolder.fill = this.fill.copy();
        }
        return fillHolder;
    }
    
    public final boolean isUnset() {
        return this.fill == null;
    }
    
    public final TextRunProperties2 getFill() {
        return this.fill;
    }
    
    public final void setFill(final TextRunProperties2 fill) {
        if (fill == null) {
            return;
        }
        this.fill = fill;
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
