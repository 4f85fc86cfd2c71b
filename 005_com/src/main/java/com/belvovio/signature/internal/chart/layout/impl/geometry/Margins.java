/*
 * Holds four immutable margin values, all zero by default, and copies them into a new instance.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

public final class Margins implements com.belvovio.signature.internal.chart.layout.Copyable {
     public Margins() {
         this.left = 0;
         this.top = 0;
         this.right = 0;
         this.bottom = 0;
    }

     /**
      * Arguments come in the order top, bottom, right, left, which is not the order of the fields
      * or getters; copy depends on this order, and a caller that mixes it up swaps sides without
      * any error.
      */
     public Margins(double top, double bottom, double right, double left) {
         this.top = top;
         this.bottom = bottom;
         this.right = right;
         this.left = left;
    }

     public double getLeft() {
         return left;
    }

    private final double left;

     public double getTop() {
         return top;
    }

    private final double top;

     public double getRight() {
         return right;
    }

    private final double right;

     public double getBottom() {
         return bottom;
    }

    private final double bottom;

     /**
      * A field-for-field copy; cloneT returns the same result typed as Object.
      */
     public Margins copy() {
        return new Margins(this.getTop(), this.getBottom(), this.getRight(), this.getLeft());
    }

     @Override
     public Object cloneT() {
        return copy();
    }
}
