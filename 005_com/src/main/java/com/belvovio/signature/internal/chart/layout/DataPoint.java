/*
 * Adapts a DiagramPoint to chart-layout terms, reading and writing its fields through differently
 * named members. Points created from a type get a braced, upper-cased identifier and placeholder
 * ids. The count methods record how many other points in a BlockList share this point's type and
 * source or destination id. Ordering compares the source count as an unsigned 32-bit value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.common.TypeHelper;
import com.belvovio.signature.internal.odf.text.DiagramPoint;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Wraps a diagram data point.
 */
class DataPoint implements Comparable {
    /** Underlying data point. */
    private final DiagramPoint data;

    /**
     * The members map as follows: index is the point type, label the destination id, text the
     * source id, order the source ordinal, value the parent transition id and format the sibling
     * transition id.
     */
    public final int getIndex() {
        return data.getType();
    }

    public final String getLabel() {
        return data.getDestId();
    }

    public final String getText() {
        return data.getSrcId();
    }

    public final long getOrder() {
        return data.getSrcOrd();
    }

    public final String getValue() {
        return data.getParTransId();
    }

    public final String getFormat() {
        return data.getSibTransId();
    }

    public DataPoint(DiagramPoint data) {
        this.data = data;
    }

    public DataPoint(int type) {
        this.data = new DiagramPoint();
        // Wraps the upper-cased string of ClassIdentifier.newIdentifier() in braces. The two
        // position setters later copy this id into a shape's title.
        data.setModelId(StringUtils.concatAll("{", StringUtils.toUpper(ClassIdentifier.newIdentifier().toString()), "}"));
        data.setType(type);
        data.setPresId(StringUtils.Empty);
        data.setDestId(StringUtils.Empty);
        data.setParTransId("0");
        data.setSibTransId("0");
    }

    public final void updateHorizontalCount(ShapeWrapper shape, BlockList blockList) {
        if (shape == (ShapeWrapper) null) {
            throw new ArgumentNullException("point");
        }

        // The source id is set before counting, so getText() in the loop already returns the
        // shape's description.
        this.data.setSrcId(shape.getDescription());

        long count = 0;

        Iterator iterator = blockList.getGenericEnumerator();

        try {
            while (iterator.hasNext()) {
                DataPoint item = (DataPoint) iterator.next();
                // The point is skipped by reference, so the count is the same whether or not it is
                // already in the list.
                if (item == this) {
                    continue;
                }

                // If two other points of the same type carry the text "A", the source ordinal
                // becomes 2.
                if (StringUtils.equalsNullSafe(item.getText(), this.getText()) && item.getIndex() == this.getIndex()) {
                    count += 1;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.data.setSrcOrd(count);
    }

    public final void updateVerticalCount(ShapeWrapper shape, BlockList blockList) {
        if (shape == (ShapeWrapper) null) {
            throw new ArgumentNullException("point");
        }

        // Counts the same way as updateHorizontalCount but on the destination id, and stores the
        // result as the destination ordinal, which getOrder does not read.
        this.data.setDestId(shape.getDescription());

        long count = 0;
        Iterator iterator = blockList.getGenericEnumerator();

        try {
            while (iterator.hasNext()) {
                DataPoint item = (DataPoint) iterator.next();
                if (item == this) {
                    continue;
                }

                if (StringUtils.equalsNullSafe(item.getLabel(), this.getLabel()) && item.getIndex() == this.getIndex()) {
                    count += 1;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.data.setDestOrd(count);
    }

    public final void setHorizontalPosition(ShapeWrapper shape) {
        if (shape == (ShapeWrapper) null) {
            throw new ArgumentNullException("point");
        }

        this.data.setParTransId(shape.getDescription());
        // Stamps the shape with this point's model id, linking the shape back to the point.
        shape.setTitle(this.data.getModelId());
    }

    public final void setVerticalPosition(ShapeWrapper shape) {
        if (shape == (ShapeWrapper) null) {
            throw new ArgumentNullException("point");
        }

        this.data.setSibTransId(shape.getDescription());
        shape.setTitle(this.data.getModelId());
    }

    public final void setLayoutId(String layoutId) {
        if (layoutId == (String) null) {
            throw new ArgumentNullException("layoutId");
        }
        this.data.setPresId(layoutId);
    }

    public final int compareOrder(DataPoint other) {
        // Only the low 32 bits are compared, and they are compared as unsigned. So 4294967295
        // ranks above 1, while 4294967296 masks to 0 and ties with 0.
        if ((getOrder() & 0xFFFFFFFFL) > (other.getOrder() & 0xFFFFFFFFL)) {
            return 1;
        }

        if ((getOrder() & 0xFFFFFFFFL) < (other.getOrder() & 0xFFFFFFFFL)) {
            return -1;
        }

        return 0;
    }

    /**
     * Returns the wrapped DiagramPoint itself, so changes made to it show through this wrapper.
     */
    public static DiagramPoint unwrap(DataPoint dataPoint) {
        return dataPoint.data;
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not a DataPoint fails the cast with ClassCastException.
        return compareOrder((DataPoint) other);
    }
}
