/*
 * Holds a mutable width and height; extend grows both by the same amount, unionMax merges another
 * extent into this one, and copy gives an independent instance.
 */
package com.belvovio.signature.internal.fields;

final class Extent3
{
    private double width;
    private double height;
    
    /**
     * Adds n to both dimensions, e.g. 10 by 4 extended by 2 becomes 12 by 6; a negative n shrinks
     * both.
     */
    final void extend(final double n) {
        final Extent3 extent3 = this;
        extent3.width += n;
        final Extent3 extent4 = this;
        extent4.height += n;
    }
    
    /**
     * Takes the maximum of each dimension separately, so 10 by 2 merged with 3 by 8 gives 10 by 8,
     * not either input.
     */
    final void unionMax(final Extent3 extent3) {
        final double width = this.width;
        final Extent3 extent4 = extent3;
        this.width = Math.max(width, extent3.width);
        final double height = this.height;
        final Extent3 extent5 = extent3;
        this.height = Math.max(height, extent3.height);
    }
    
    /**
     * The copy holds its own doubles, so later changes to either instance leave the other
     * unchanged.
     */
    final Extent3 copy() {
        final Extent3 extent3 = new Extent3();
        final Extent3 extent4 = extent3;
        final double width = this.width;
        final Extent3 extent5 = extent3;
        extent3.width = width;
        final double height = this.height;
        final Extent3 extent6 = extent4;
        extent4.height = height;
        return extent4;
    }
    
    final double getWidth() {
        return this.width;
    }
    
    final void setWidth(final double width) {
        this.width = width;
    }
    
    final double getHeight() {
        return this.height;
    }
    
    final void setHeight(final double height) {
        this.height = height;
    }
}
