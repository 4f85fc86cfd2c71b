/*
 * Keeps an in-memory list of DataPoint wrappers in step with a DiagramCxnList. The list is filled
 * once from the source's points, and later additions go through appendBlock, which adds to both.
 * Enumeration covers only the in-memory list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericSource;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.odf.text.DiagramCxnList;
import com.belvovio.signature.internal.odf.text.DiagramPoint;

import java.util.Iterator;

/**
 * Collection of data points backed by a diagram list.
 */
class BlockList implements GenericSource<DataPoint> {
    /** Underlying data cxn list. */
    private final DiagramCxnList source;

    /** Block collection. */
    private final GenericList<DataPoint> items;

    /**
     * Sizes the list to the source's point count and wraps each point in order.
     */
    public BlockList(DiagramCxnList source) {
        this.source = source;

        DiagramPoint[] points = source.getPoints();
        this.items = new GenericList<DataPoint>(points.length);

        for (DiagramPoint point : points) {
            this.items.addItem(new DataPoint(point));
        }
    }

    public void appendBlock(DataPoint block) {
        items.addItem(block);
        source.getCxnSetter().add(DataPoint.unwrap(block));
    }

    /**
     * Both counts are computed before appendBlock, so the new point is not yet listed. A null
     * shape or layout id throws before anything is appended to either collection.
     */
    DataPoint createBlock(
        int type, ShapeWrapper hor, ShapeWrapper vert, String layoutId) {
        DataPoint point = new DataPoint(type);
        point.updateHorizontalCount(hor, this);
        point.updateVerticalCount(vert, this);
        point.setLayoutId(layoutId);

        appendBlock(point);
        return point;
    }

    @Override
    public IEnumerator<DataPoint> getGenericEnumerator() {
        return items.getListEnumerator();
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator(){
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
