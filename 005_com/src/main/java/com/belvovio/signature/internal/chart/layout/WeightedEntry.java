/*
 * Holds an index, a count, a point, an owning AxisLayout and a float weight. The point argument is
 * written by copyTo into the entry's own PointF, while the owner is kept by reference. getList
 * returns that internal PointF itself.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

class WeightedEntry {
    private int index;
    private int count;
    private PointF list = new PointF();
    private AxisLayout owner;
    private float weight;

    public WeightedEntry(int index, int count, PointF list, AxisLayout owner, float weight) {
        this.index = index;
        this.count = count;
        list.copyTo(this.list);
        this.owner = owner;
        this.weight = weight;
    }

    public int index() {
        return index;
    }

    public int count() {
        return count;
    }

    public PointF getList() {
        return list;
    }

    public AxisLayout getOwner() {
        return owner;
    }

    public float weight() {
        return weight;
    }
}
