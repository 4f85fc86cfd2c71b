/*
 * Grid index over a shape group's children. On init it requires the group's options and client
 * data records, and it takes the selection bounds from the client data anchor. It then records the
 * left and top edges of children with handler kind 5 as column and row stops. Stops are dictionary
 * keys, so repeated edges collapse into one stop. A final stop at the furthest right and bottom
 * edge closes the grid. Column widths, row heights and toIndexBounds read these keys by position
 * after init has run.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;
import java.util.Iterator;

class PieSliceIndex extends LayoutNodeBase {
    private boolean valid;
    private Nullable<IntRectangle> selectionBounds;
    /**
     * Keys are x coordinates of column edges; the values are always null.
     */
    private OrderedDictionary<Integer, Object> xStops;
    private OrderedDictionary<Integer, Object> yStops;
    /**
     * The number of stops before the closing edge is added, which is the number of columns.
     */
    private int xCount;
    private int yCount;

    public PieSliceIndex(PptShape parent) {
        super(parent);
        valid = true;
        selectionBounds = new Nullable<IntRectangle>();
        xStops = new OrderedDictionary<Integer, Object>();
        yStops = new OrderedDictionary<Integer, Object>();
        xCount = 0;
        yCount = 0;
    }

    /**
     * Returns -1 outside 0..xCount-1. Example: keys 0, 100 and 250 give column 1 a width of 150.
     */
    final int getColumnWidth(int index) {
        if (index < 0 || index > xCount - 1)
            return -1;

        return xStops.getKeys().get_Item(index + 1) - xStops.getKeys().get_Item(index);
    }

    final int getRowHeight(int index) {
        if (index < 0 || index > yCount - 1)
            return -1;

        return yStops.getKeys().get_Item(index + 1) - yStops.getKeys().get_Item(index);
    }

    @Override
    void init() {
        // The index is marked invalid when the shape group, its options record or its client data
        // record is missing, and the slice import is skipped.
        super.init();

        ShapeGroupContainer2 tschs = getShapeGroup();
        if (tschs != null) {
            if (tschs.getOptionsRecord() == null)
                valid = false;
            if (tschs.getClientDataRecord() == null)
                valid = false;
            else
                selectionBounds = new Nullable<IntRectangle>(tschs.getClientDataRecord().getAnchorData().copy());
        } else {
            valid = false;
        }

        if (!valid)
            return;

        importSlices();
    }

    /**
     * Converts coordinates to cell indices: the left and top stops give the starting index, and
     * stops are counted until the right or bottom edge is reached. Example: keys 0, 100, 250 and
     * 400 with x 100 and width 300 give index 1 and width 2. The left and top are expected to be
     * existing stops.
     */
    final IntRectangle toIndexBounds(IntRectangle bounds) {
        int indexX = xStops.indexOfKey(bounds.getX());
        int indexY = yStops.indexOfKey(bounds.getY());

        int width = 0;
        int height = 0;

        int right = bounds.getX() + bounds.getWidth();
        int bottom = bounds.getY() + bounds.getHeight();

        while (xStops.getKeys().get_Item(indexX + width) < right)
            ++width;
        while (yStops.getKeys().get_Item(indexY + height) < bottom)
            ++height;

        return new IntRectangle(indexX, indexY, width, height);
    }

    /**
     * Extents start at Integer.MIN_VALUE and grow to the furthest right and bottom edges among
     * kind-5 children.
     */
    private void importSlices() {
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;

        Iterator iterator = this.getPendingGroups().iterateGroups();
        try {
            while (iterator.hasNext()) {
                PptShape chartSheet = (PptShape) iterator.next();

                Object tearObjectVarNamePlaceHolder = chartSheet.getHandler();
                // The handler is cast before the record check, so every child must carry a
                // PieSliceBounds handler.
                PieSliceBounds pieSlice = (PieSliceBounds) tearObjectVarNamePlaceHolder;
                ShapeGroupContainer2 tsch = (ShapeGroupContainer2) TypeHelper.tryCast(chartSheet.getShapeRecord(), ShapeGroupContainer2.class);
                if (tsch == null)
                    continue;

                IntRectangle bounds = pieSlice.getBounds().copy();
                if (chartSheet.getHandlerKind() == 5) {
                    xStops.set_Item(bounds.getX(), null);
                    yStops.set_Item(bounds.getY(), null);

                    if (bounds.getX() + bounds.getWidth() > width)
                        width = bounds.getX() + bounds.getWidth();
                    if (bounds.getY() + bounds.getHeight() > height)
                        height = bounds.getY() + bounds.getHeight();
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Without client data bounds, the selection spans from the first stops to the furthest
        // extents.
        if (!selectionBounds.hasValue()) {
            selectionBounds = new Nullable<IntRectangle>(new IntRectangle(xStops.getKeys().get_Item(0), yStops.getKeys().get_Item(0), width - xStops.getKeys().get_Item(0),
                    height - yStops.getKeys().get_Item(0)));
        }

        // Counts are taken before the closing stops are added, so they count cells rather than
        // edges.
        xCount = xStops.size();
        yCount = yStops.size();

        xStops.set_Item(width, null);
        yStops.set_Item(height, null);
    }

    final TableShape getHost() {
        return (TableShape) host;
    }

    final void setHost(TableShape value) {
        // Invalidates before replacing the host.
        invalidate();
        host = value;
    }

    final int getXCount() {
        return xCount;
    }

    final int getYCount() {
        return yCount;
    }

    final IntRectangle getSelectionBounds() {
        // An empty rectangle stands in when no selection bounds were set.
        if (selectionBounds.hasValue())
            return selectionBounds.getValue();
        else
            return new IntRectangle();
    }
}
