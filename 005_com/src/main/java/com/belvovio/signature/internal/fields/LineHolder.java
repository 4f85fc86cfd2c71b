/*
 * Wraps an optional ColorSpec line; setLine ignores null so a set line cannot be cleared through
 * it, isUnset reports whether none was ever set, and copy gives the clone its own duplicate of the
 * line.
 */
package com.belvovio.signature.internal.fields;

final class LineHolder implements Cloneable {
    private ColorSpec line;
    
    final LineHolder copy() {
        final LineHolder lineHolder = (LineHolder)this.memberwiseClone();
        if (this.line != null) {
            lineHolder.line = this.line.duplicate();
        }
        return lineHolder;
    }
    
    public final boolean isUnset() {
        return this.line == null;
    }
    
    public final ColorSpec getLine() {
        return this.line;
    }
    
    public final void setLine(final ColorSpec line) {
        if (line == null) {
            return;
        }
        this.line = line;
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
