/*
 * Holds an index, a count, a point and two flags. The point argument is written by copyTo into the
 * entry's own PointF, and the argument itself is not kept. The three-argument constructor leaves
 * both flags false; the four-argument one takes isHidden and sets isLocked to true.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

class IndexedShapeEntry {
    private int index;
    private int count;
    private PointF list = new PointF();
    private boolean isHidden;
    private boolean isLocked;

    public IndexedShapeEntry(int index, int count, PointF list) {
        this.index = index;
        this.count = count;
        list.copyTo(this.list);
        this.isHidden = false;
        this.isLocked = false;
    }

    public IndexedShapeEntry(int index, int count, PointF list, boolean isHidden) {
        this.index = index;
        this.count = count;
        list.copyTo(this.list);
        this.isHidden = isHidden;
        this.isLocked = true;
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

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
