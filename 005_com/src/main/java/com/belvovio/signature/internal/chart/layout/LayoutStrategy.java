/*
 * Arranges the free child nodes of a LayoutNode2 according to an AxisOptions definition, and
 * scales nodes to fit a given size. layoutChildren is the entry point: it picks one of three
 * placement routines from the major tick mark, the tick label position and the node's text
 * options, then finishes the node's metrics and applies the configured gaps. layoutRows builds a
 * two-column grid, stackItems lays items end to end, and arrangeWithGaps spaces items by how far
 * their site rectangles overlap, using the two overlap helpers. Axis codes 1 and 4 advance y and 2
 * and 3 advance x, with 1 and 3 going toward negative coordinates or iterating in reverse.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerable;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;
import com.belvovio.signature.internal.chart.layout.runtime.types.ObjectFactory;
import com.belvovio.signature.internal.chart.layout.runtime.types.TypeHelper;

import java.util.Iterator;

/**
 * No fields are declared here; every option is read through getLayoutOptions on each use.
 */
class LayoutStrategy extends LayoutAlgorithm {
    static {
        // lets the array helpers create default points
        TypeHelper.registerFactory(DoublePoint.class, new ObjectFactory() {
            public DoublePoint createInstance() {
                return new DoublePoint();
            }

            @Override
            public Object create() {
                return createInstance();
            }
        });
    }

    @Override
    public boolean isIgnorable(int dimension) {
        return dimension == 29 || dimension == 30;
    }

    @Override
    public void adjustChild(LayoutNode2 n, double ratio) {
        // Scales the same four dimensions that fitContent scales on the parent node, without
        // touching its children.
        n.scaleAll(ratio, 30, 29, 28, 4);
    }

    @Override
    public boolean fitContent(LayoutNode2 n, SizeF cs) {
        double aw = cs.getWidth() / n.getMetrics().getAvailableWidth();
        double ah = cs.getHeight() / n.getMetrics().getAvailableHeight();
        // Taking the smaller ratio keeps proportions and fits both directions. For example, a 200
        // by 100 target with 400 by 400 available gives aw 0.5, ah 0.25 and r 0.25.
        double r = MathUtils.minDouble(aw, ah);
        // When needsScaling rejects the ratio, nothing is scaled and false is returned. Otherwise
        // each child is scaled on dimensions 61 and 15 before the node itself is scaled on its
        // four dimensions.
        if (this.needsScaling(r)) {
            Iterator iterator = n.getChildren().getIterator();

            try {
                while (iterator.hasNext()) {
                    LayoutNode2 tn = (LayoutNode2) iterator.next();
                    tn.scaleAll(r, 61, 15);
                }
            } finally {
                // The iterator is disposed in finally when it is Disposable, so it is released
                // even if scaling a child throws; every loop below repeats this pattern.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            n.scaleAll(r, 30, 29, 28, 4);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean layoutChildren(LayoutNode2 n) {
        // Major tick mark 0 skips arrangement entirely but still reports success, as does a node
        // with no free children.
        if (this.getLayoutOptions().getMajorTickMark() == 0) {
            return true;
        } else {
            GenericList fn = n.getFreeChildren();
            if (fn.size() <= 0) {
                return true;
            } else {
                // Computed dimension 29 is the spacing between items, or between rows in the grid
                // case, where dimension 28 gives the spacing inside a row.
                double aw = n.getComputed(29);
                // fo and lo are true when the major tick mark or the tick label position uses code
                // 1 or 4, the y-advancing codes. The grid path is therefore taken only when a
                // label position is set and the two run along different axes.
                boolean fo = this.getLayoutOptions().getMajorTickMark() == 4 || this.getLayoutOptions().getMajorTickMark() == 1;
                boolean lo = this.getLayoutOptions().getTickLabelPosition() == 4 || this.getLayoutOptions().getTickLabelPosition() == 1;
                LayoutOffset dp;
                if (this.getLayoutOptions().getTickLabelPosition() != 0 && fo != lo) {
                    dp = this.layoutRows(fn, aw, n.getComputed(28)).copy();
                    // The offset returned by layoutRows is stored as metrics 4 and 5 of the node.
                    n.getMetrics().setMetric(4, dp.getX());
                    n.getMetrics().setMetric(5, dp.getY());
                } else {
                    // Text option codes 3 and 4 choose the overlap-aware spacing of
                    // arrangeWithGaps; any other code stacks items by their full size.
                    int to = n.applyTextOptions(this.getTextOptions());
                    boolean ri = to == 3 || to == 4;
                    SizeF ss = n.getMetrics().getSize(true).copy();
                    alignItems(fn, this.getLayoutOptions().getMajorTickMark(), this.getLayoutOptions().getMinorTickMark(), ss.getWidth(), ss.getHeight());
                    if (ri) {
                        this.arrangeWithGaps(fn, aw);
                    } else {
                        this.stackItems(fn, aw);
                    }
                }

                // This runs on both paths, after every child has been positioned.
                n.getMetrics().finish();
                this.applyGaps(n, this.getLayoutOptions().getGapX(), this.getLayoutOptions().getGapY());
                return true;
            }
        }
    }

    /**
     * Places items in rows of two and returns an offset of half the in-row spacing plus one
     * column's extent. Even-indexed items form the first column and odd-indexed items the second,
     * and each column keeps the size of its widest and tallest item so that cells in one column
     * share a size.
     */
    private LayoutOffset layoutRows(IList<LayoutNode2> arrangedItems, double radius, double dx) {
        double col1W = 0.0D;
        double col1H = 0.0D;
        double col2W = 0.0D;
        double col2H = 0.0D;
        int itemCount = arrangedItems.size();
        int capacity = TypeHelper.clampCapacity(MathUtils.ceiling(arrangedItems.size() / 2.0D), 14);
        GenericList leftItems = new GenericList(capacity);
        GenericList rightItems = new GenericList(capacity);

        for (int i = 0; i < itemCount; ++i) {
            LayoutNode2 node = arrangedItems.get_Item(i);
            double iw = node.getMetrics().getWidth();
            double ih = node.getMetrics().getHeight();
            if (i % 2 == 0) {
                if (col1W < iw) {
                    col1W = iw;
                }

                if (col1H < ih) {
                    col1H = ih;
                }

                leftItems.addItem(node);
            } else {
                if (col2W < iw) {
                    col2W = iw;
                }

                if (col2H < ih) {
                    col2H = ih;
                }

                rightItems.addItem(node);
            }
        }

        int i = 0;
        double offsetX = 0.0D;
        double offsetY = 0.0D;
        // positions[i] holds the corner computed for item i before the whole grid is shifted.
        DoublePoint[] positions = (DoublePoint[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(DoublePoint.class), itemCount));

        // Each pass handles one row. It takes the largest width and height among the next two
        // items, places up to two items along the major direction, then steps to the next row
        // along the tick label direction.
        while (i < itemCount) {
            double rowH = 0.0D;
            double rowW = 0.0D;

            int j = i;
            for (int k = 0; k < 2 && j < itemCount; k++, j++) {
                ShapeSize metrics = arrangedItems.get_Item(j).getMetrics();
                if (rowW < metrics.getWidth()) {
                    rowW = metrics.getWidth();
                }

                if (rowH < metrics.getHeight()) {
                    rowH = metrics.getHeight();
                }
            }

            int column = 0;
            // Within a row, the offset moves by the column's size plus dx. Codes 2 and 4 place the
            // item and then advance right or down, while codes 1 and 3 first step back by the size
            // so the item ends at the old offset.
            for (; column < 2 && i < itemCount; i++, column++) {
                arrangedItems.get_Item(i).getMetrics();
                double columnWidth = column == 0 ? col1W : col2W;
                double columnHeight = column == 0 ? col1H : col2H;
                switch (this.getLayoutOptions().getMajorTickMark()) {
                    case 1: {
                        double y1 = offsetY - columnHeight;
                        positions[i] = new DoublePoint(offsetX, y1);
                        offsetY = y1 - dx;
                        break;
                    }
                    case 2:
                        positions[i] = new DoublePoint(offsetX, offsetY);
                        offsetX += columnWidth + dx;
                        break;
                    case 3: {
                        double x1 = offsetX - columnWidth;
                        positions[i] = new DoublePoint(x1, offsetY);
                        offsetX = x1 - dx;
                        break;
                    }
                    case 4:
                        positions[i] = new DoublePoint(offsetX, offsetY);
                        offsetY += columnHeight + dx;
                        break;
                    default:
                        break;
                }
            }

            // Moving to the next row resets the in-row coordinate to 0 and moves the other
            // coordinate by radius plus the row's largest extent. For example, with major code 2,
            // label code 4, items 10 by 5, dx 2 and radius 3, the first row sits at (0,0) and
            // (12,0) and the second row starts at (0,8).
            switch (this.getLayoutOptions().getTickLabelPosition()) {
                case 1:
                    offsetX = 0.0D;
                    offsetY -= radius + rowH;
                    break;
                case 2:
                    offsetY = 0.0D;
                    offsetX += radius + rowW;
                    break;
                case 3:
                    offsetY = 0.0D;
                    offsetX -= radius + rowW;
                    break;
                case 4:
                    offsetX = 0.0D;
                    offsetY += radius + rowH;
                    break;
                default:
                    break;
            }
        }

        // Each position is made relative to the X and Y of the bounds of all positions, so grids
        // built toward negative coordinates by codes 1 or 3 end up at non-negative ones.
        RectangleD bounds = ConnectorGeometry.boundsOf(positions).copy();

        for (i = 0; i < itemCount; ++i) {
            DoublePoint point = positions[i].copy();
            arrangedItems.get_Item(i).getMetrics().setLocation(point.getX() - bounds.getX(), point.getY() - bounds.getY());
        }

        // Each column is aligned along the tick label direction against its own widest and tallest
        // item. Then each full pair is aligned along the major direction against the larger of its
        // two items, with the crossing position as the alignment; an odd last item joins no pair.
        alignItems(leftItems, this.getLayoutOptions().getTickLabelPosition(), this.getLayoutOptions().getMinorTickMark(), col1W, col1H);
        alignItems(rightItems, this.getLayoutOptions().getTickLabelPosition(), this.getLayoutOptions().getMinorTickMark(), col2W, col2H);
        // One list is reused for every pair and is cleared before each.
        GenericList pair = new GenericList();

        for (i = 0; i + 1 < itemCount; i += 2) {
            LayoutNode2 first = arrangedItems.get_Item(i);
            LayoutNode2 second = arrangedItems.get_Item(i + 1);
            pair.clear();
            pair.addItem(first);
            pair.addItem(second);
            double maxWidth = MathUtils.maxDouble(first.getMetrics().getWidth(), second.getMetrics().getWidth());
            double maxHeight = MathUtils.maxDouble(first.getMetrics().getHeight(), second.getMetrics().getHeight());
            alignItems(pair, this.getLayoutOptions().getMajorTickMark(), this.getLayoutOptions().getCrossingPosition(), maxWidth, maxHeight);
        }

        // Codes 2 and 4 use the first column and codes 1 and 3 the second, while other codes give
        // the default offset. For example, code 2 with a first column 10 wide and dx 2 gives (11,
        // 0).
        switch (this.getLayoutOptions().getMajorTickMark()) {
            case 1:
                return new LayoutOffset(0.0D, col2H + dx / 2.0D);
            case 2:
                return new LayoutOffset(col1W + dx / 2.0D, 0.0D);
            case 3:
                return new LayoutOffset(col2W + dx / 2.0D, 0.0D);
            case 4:
                return new LayoutOffset(0.0D, col1H + dx / 2.0D);
            default:
                return new LayoutOffset();
        }
    }

    /**
     * Lays items end to end along the major axis with baseGap between them. Codes 1 and 4 advance
     * y and codes 2 and 3 advance x, while codes 1 and 3 walk the list backwards so the last item
     * sits at the origin. For heights 10 and 20 with gap 5, code 4 places the items at y 0 and 15,
     * while code 1 places the second at 0 and the first at 25. Under any other code, items are not
     * moved.
     */
    private void stackItems(IList<LayoutNode2> arrangedItems, double baseGap) {
        int axis = this.getLayoutOptions().getMajorTickMark();
        double x = 0.0D;
        double y = 0.0D;
        boolean reversed = axis == 1 || axis == 3;
        int i = reversed ? arrangedItems.size() - 1 : 0;

        while (true) {
            if (reversed) {
                if (i < 0) {
                    break;
                }
            } else if (i >= arrangedItems.size()) {
                break;
            }

            ShapeSize metrics = arrangedItems.get_Item(i).getMetrics();
            switch (axis) {
                case 1:
                case 4:
                    metrics.setLocation(x, y);
                    y += metrics.getHeight() + baseGap;
                    break;
                case 2:
                case 3:
                    metrics.setLocation(x, y);
                    x += metrics.getWidth() + baseGap;
                    break;
                default:
                    break;
            }

            i = reversed ? i - 1 : i + 1;
        }

    }

    /**
     * Places items one after another like stackItems, but spaces them by site rectangles. Before
     * each next item, the sites of every item placed so far are gathered, and the next coordinate
     * along the axis becomes gap plus the largest overlap of the next item's sites with them.
     * Codes 4 and 1 set y from the vertical overlap; codes 2 and 3 set x from the horizontal one.
     */
    private void arrangeWithGaps(IList<LayoutNode2> arrangedItems, double gap) {
        GenericList placedSites = new GenericList();
        double x = 0.0D;
        double y = 0.0D;
        int axis = this.getLayoutOptions().getMajorTickMark();
        boolean horizontal = axis == 4 || axis == 1;
        boolean reversed = axis == 1 || axis == 3;
        int step = reversed ? -1 : 1;

        for (int i = reversed ? arrangedItems.size() - 1 : 0; reversed ? i >= 0 : i < arrangedItems.size(); i += step) {
            LayoutNode2 node = arrangedItems.get_Item(i);
            node.getMetrics().setLocation(x, y);
            // Sites are gathered and the next offset computed only when another item follows, so
            // the last item adds nothing.
            if (reversed ? i + step >= 0 : i + step < arrangedItems.size()) {
                placedSites.addRange(SystemArray.asGenericList(node.getMetrics().getSites()));
                if (horizontal) {
                    y = gap + maxVerticalOverlap(placedSites, SystemArray.asGenericList(arrangedItems.get_Item(i + step).getMetrics().getSites()));
                } else {
                    x = gap + maxHorizontalOverlap(placedSites, SystemArray.asGenericList(arrangedItems.get_Item(i + step).getMetrics().getSites()));
                }
            }
        }

    }

    /**
     * Acts in only two cases. With axis 1 or 4 and alignment 4, each item's x is set so that its
     * right edge meets defaultWidth. With axis 2 or 3 and alignment 2, each item's y is set so
     * that its bottom edge meets defaultHeight. Both cases reset the other coordinate to 0; for
     * defaultWidth 30, an item 12 wide moves to (18, 0).
     */
    private static void alignItems(IList<LayoutNode2> arrangedItems, int axis, int alignment, double defaultWidth, double defaultHeight) {
        boolean horizontal = axis == 4 || axis == 1;
        boolean vertical = axis == 2 || axis == 3;
        if (horizontal && alignment == 4) {
            Iterator iterator = arrangedItems.getEnumerator();

            try {
                while (iterator.hasNext()) {
                    LayoutNode2 node = (LayoutNode2) iterator.next();
                    node.getMetrics().setLocation(defaultWidth - node.getMetrics().getWidth(), 0.0D);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }
        } else if (vertical && alignment == 2) {
            Iterator iterator = arrangedItems.getEnumerator();

            try {
                while (iterator.hasNext()) {
                    LayoutNode2 node = (LayoutNode2) iterator.next();
                    node.getMetrics().setLocation(0.0D, defaultHeight - node.getMetrics().getHeight());
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }
        }

    }

    /**
     * Returns the largest value of target.maxY minus source.y over every pair whose source left or
     * right edge lies inside the target's x span, edges included. For a target spanning x 0 to 10
     * with maxY 30 and a source spanning x 5 to 15 at y 12, the result is 18. A source wider than
     * a target on both sides does not qualify, a source below its target gives a negative value,
     * and no qualifying pair gives 0.
     */
    private static double maxVerticalOverlap(IEnumerable<RectangleD> firstArea, IEnumerable<RectangleD> secondArea) {
        // Starting at the most negative double lets the first qualifying pair always replace it,
        // and qualified tells that start value apart from a real result.
        double possibleDistance = -1.7976931348623157E308D;
        boolean qualified = false;
        Iterator sourceIterator = secondArea.getEnumerator();

        try {
            while (sourceIterator.hasNext()) {
                RectangleD source = (RectangleD) sourceIterator.next();
                Iterator targetIterator = firstArea.getEnumerator();

                try {
                    while (targetIterator.hasNext()) {
                        RectangleD target = (RectangleD) targetIterator.next();
                        if (source.getX() >= target.getX() && source.getX() <= target.getMaxX() || source.getMaxX() >= target.getX() && source.getMaxX() <= target.getMaxX()) {
                            possibleDistance = MathUtils.maxDouble(possibleDistance, target.getMaxY() - source.getY());
                            qualified = true;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(targetIterator, Disposable.class)) {
                        ((Disposable) targetIterator).dispose();
                    }

                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(sourceIterator, Disposable.class)) {
                ((Disposable) sourceIterator).dispose();
            }

        }

        return qualified ? possibleDistance : 0.0D;
    }

    /**
     * Mirrors maxVerticalOverlap with the axes swapped: a pair qualifies when the source top or
     * bottom edge lies inside the target's y span, and the value is target.maxX minus source.x.
     */
    private static double maxHorizontalOverlap(IEnumerable<RectangleD> firstArea, IEnumerable<RectangleD> secondArea) {
        double possibleDistance = -1.7976931348623157E308D;
        boolean qualified = false;
        Iterator sourceIterator = secondArea.getEnumerator();

        try {
            while (sourceIterator.hasNext()) {
                RectangleD source = (RectangleD) sourceIterator.next();
                Iterator targetIterator = firstArea.getEnumerator();

                try {
                    while (targetIterator.hasNext()) {
                        RectangleD target = (RectangleD) targetIterator.next();
                        if (source.getY() >= target.getY() && source.getY() <= target.getMaxY() || source.getMaxY() >= target.getY() && source.getMaxY() <= target.getMaxY()) {
                            possibleDistance = MathUtils.maxDouble(possibleDistance, target.getMaxX() - source.getX());
                            qualified = true;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(targetIterator, Disposable.class)) {
                        ((Disposable) targetIterator).dispose();
                    }

                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(sourceIterator, Disposable.class)) {
                ((Disposable) sourceIterator).dispose();
            }

        }

        return qualified ? possibleDistance : 0.0D;
    }

    /**
     * The inherited definition is cast on every call, so a definition of another type makes each
     * option read throw ClassCastException.
     */
    private AxisOptions getLayoutOptions() {
        return (AxisOptions) this.getLayoutDefinition();
    }
}
