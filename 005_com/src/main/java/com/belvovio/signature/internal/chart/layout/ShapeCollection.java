/*
 * Holds one ShapeWrapper per point of a PointListPart, built in point order with the shared
 * context and resource cache. Adding a shape appends both the wrapper and its point, so the two
 * lists grow together. Both lookups scan the wrappers in order and return the first match, or null
 * when none matches. All enumeration entry points return the wrapper list's enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.odf.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DiagramPoint2;
import com.belvovio.signature.internal.odf.text.PointListPart;

import java.util.Iterator;

class ShapeCollection implements GenericSource<ShapeWrapper> {
    private final PointListPart source;
    private final GenericList<ShapeWrapper> items;

    public ShapeCollection(PointListPart source, SignatureShape sharedContext, ResourceCache rc) {
        this.source = source;
        DiagramPoint2[] points = this.source.getPoints();
        // The list is sized to the point count, because every point gets exactly one wrapper.
        this.items = new GenericList<ShapeWrapper>(points.length);
        for (DiagramPoint2 pt : points) {
            this.items.addItem(new ShapeWrapper(pt, sharedContext, rc));
        }
    }

    /**
     * Appending the wrapper's own point to the source as well keeps the point list in the same
     * order and count as the wrapper list.
     */
    public void add(ShapeWrapper shape) {

        this.items.addItem(shape);
        this.source.getAppendPtDelegate().add(ShapeWrapper.getSource(shape));
    }

    @Override
    public IEnumerator<ShapeWrapper> getIterator() {
        return items.getListEnumerator();

    }

    /**
     * A type of 0 matches any level and a null modelId matches any description, so findShape(null,
     * 0) returns the first shape.
     */
    ShapeWrapper findShape(String modelId, int type) {
        Iterator iterator = this.items.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeWrapper s = (ShapeWrapper) iterator.next();
                if ((s.getLevel() == type || (type == 0)) && (modelId == null || StringUtils.equalsNullSafe(s.getDescription(), modelId))) {
                    return s;
                }
            }
        } finally {
            // The enumerator is disposed only when it is Disposable, including on an early return.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return null;
    }

    /**
     * A shape matches only when both its presAssocId and its presName equal the arguments under
     * null-safe comparison.
     */
    ShapeWrapper findShapeByKey(String id, String name) {
        Iterator iterator = this.items.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeWrapper s = (ShapeWrapper) iterator.next();
                if (StringUtils.equalsNullSafe(s.getSettings().getPresAssocId(), id) && StringUtils.equalsNullSafe(s.getSettings().getPresName(), name)) {
                    return s;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return null;
    }

    @Override
    public com.belvovio.signature.internal.chart.drawing.layout.collections.IEnumerator getEnumerator() {
        return this.getIterator();
    }

    @Override
    public Iterator iterator() {
        return this.getIterator();
    }
}
