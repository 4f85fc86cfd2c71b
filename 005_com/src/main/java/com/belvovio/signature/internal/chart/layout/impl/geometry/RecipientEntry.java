/*
 * Pairs an integer index with a double weight and copies both into a new instance; neither value
 * is checked.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

public final class RecipientEntry implements com.belvovio.signature.internal.chart.layout.Copyable {
    private int index;

     public void setIndex(int value) {
        this.index = value;
    }

    private double weight;

     public void setWeight(double value) {
        this.weight = value;
    }

     public RecipientEntry(int index, double weight) {
        this.setIndex(index);
        this.setWeight(weight);
    }

     /**
      * Reads the fields directly; copy is the only member that reads them back.
      */
     public RecipientEntry copy() {
        return new RecipientEntry(this.index, this.weight);
    }

     @Override
     public Object cloneT() {
        return copy();
    }
}
