/*
 * Arranges the child layout nodes of a node whose owner has node type 1 in a grid of lines, and
 * scales them down when the grid cannot fit the node's bounds. layoutChildren wraps each such
 * child and its partner child in a PackedItem. It then picks a grid shape through packRows,
 * packColumns or packByCount, chosen by the primary direction setting. All three end in
 * packInBounds, which measures the grid through measureRows and derives a weight of at most one.
 * measureRows hands off to measureColumns in row-oriented mode and to measureColumnsAlt otherwise;
 * both write each item's left and top as they measure, so the items keep the positions of the last
 * measurement. layoutChildren copies those positions into the elements' metrics and, when the
 * weight is below one, rescales the node and every item.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.interop.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import java.util.Iterator;

/**
 * Uses dimension 30 in two ways: its computed value is the gap between lines, and it is the
 * dimension scaled by adjustChild and by the fit weight.
 */
class RowPacker extends LayoutAlgorithm {
    /**
     * Casts the layout definition on every call, so a definition of any other type fails with a
     * ClassCastException the first time settings are read.
     */
    private DiagramLayoutSettings getOptions() {
        return (DiagramLayoutSettings) getLayoutDefinition();
    }

    /**
     * Only dimension 30 passes, which limits the limit-setting branch of resolveSiblingConstraints
     * to that dimension.
     */
    @Override
    public boolean isIgnorable(int packDim) {
        return packDim == 30;
    }

    /**
     * Scales the child's dimension 30 by the given factor, the same dimension layoutChildren
     * scales on the node after a shrinking pack.
     */
    @Override
    public void adjustChild(LayoutNode2 childNode, double packDim) {
        childNode.scale(packDim, 30);
    }

    /**
     * Walks the node's effect entries. For each entry whose partner is already laid out, it
     * compares a partner-derived reference value with the node's own computed value; only entries
     * with op 2 that target dimension 30 can set a limit. Returns true when there are no effects
     * or no entry sets a limit. Otherwise it returns true only if every limit it set left the
     * node's computed value different from refDim.
     */
    @Override
    public boolean resolveSiblingConstraints(LayoutNode2 node) {
        boolean changed = true;
        if (node.getEffects() != null) {
            for (TypeDescriptor desc : node.getEffects().getEntries()) {
                LayoutNode2 partner = desc.findFirst(node);
                if (partner != null && isLaidOut(partner)) {
                    double packDim = node.applyBounds(desc);
                    double refDim = partner.getResolved(desc.getRefType()) * packDim;
                    // For a reference type of the first kind with a negative factor, the partner's
                    // stored metric replaces the resolved value when it is nonzero: key 10 for
                    // target 61 and key 11 otherwise. These are the keys where
                    // PackedItem.applyToElements writes scaled width and scaled margin. E.g.
                    // factor -1 and metric 40 give refDim -40.
                    if (Geometry.isFirstKind(desc.getRefType()) && packDim < 0.0) {
                        int bestType = desc.getForType() == 61 ? 10 : 11;
                        double cond = partner.getMetrics().getMetricValue(bestType);
                        if (cond != 0.0) {
                            refDim = cond * packDim;
                        }
                    }

                    // Proceed only when the reference matches the partner's plain value under the
                    // same factor, as isEqual judges.
                    if (isEqual(refDim, partner.getValue(desc.getRefType()) * packDim)) {
                        double toSet = node.getComputed(desc.getForType());
                        // The limit is set only when the node already computes a value isEqual to
                        // refDim and the target passes isIgnorable.
                        if (desc.getOp() == 2 && isEqual(refDim, toSet) && isIgnorable(desc.getForType())) {
                            node.setLimit(desc.getForType(), refDim);
                            changed &= node.getComputed(desc.getForType()) != refDim;
                        }
                    }
                }
            }
        }

        return changed;
    }

    @Override
    public boolean layoutChildren(LayoutNode2 node) {
        GenericList<PackedItem> items = new GenericList<PackedItem>();

        // Items are collected in child order, and that order fixes their grid slots; each is
        // paired with the child of its owner's next sibling, or with null.
        Iterator iterator = node.getChildren().getIterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 x = (LayoutNode2) iterator.next();
                if (x.getOwner().getNodeType() == 1) {
                    items.addItem(new PackedItem(findPartner(x, node.getChildren()), x));
                }
            }
        } finally {
            // The iterator is disposed when the collection hands out a Disposable one, even if the
            // loop throws; the same pattern guards every later iteration.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // With no items nothing is measured, the metrics stay as they are and true is returned;
        // measureRows reads item 0 and so relies on this check.
        if (items.size() != 0) {
            double packDim = node.getComputed(30);
            // Bounds start as the computed 61 by 15 size. The axis that each line runs along is
            // then reduced by computed 3 and 14 and floored at 1, so the ratios in packInBounds
            // never divide by a zero or negative bound. E.g. 61 = 100, 3 = 10 and 14 = 5 give
            // width 85 in row-oriented mode.
            SizeF bounds = new SizeF(node.getComputed(61), node.getComputed(15));
            if (getOptions().isRowOriented()) {
                bounds.setWidth(MathUtils.maxDouble(1.0, node.getComputed(61) - node.getComputed(3) - node.getComputed(14)));
            } else {
                bounds.setHeight(MathUtils.maxDouble(1.0, node.getComputed(15) - node.getComputed(3) - node.getComputed(14)));
            }

            RowPacker.PackResult pack = new RowPacker.PackResult();
            // Direction 1 builds a near-square grid. Direction 2 builds a grid with one side taken
            // from the secondary direction, raised to at least 1. Any other value runs the search
            // in packRows, which shrinks the items until they all fit.
            switch (getOptions().getPrimaryDirection()) {
                case 1:
                    this.packColumns(items, bounds.copy(), packDim, node.getComputed(0)).copyTo(pack);
                    break;
                case 2:
                    this.packByCount(items, bounds.copy(), packDim, node.getComputed(0), MathUtils.maxInt(1, getOptions().getSecondaryDirection())).copyTo(pack);
                    break;
                default:
                    this.packRows(items, bounds.copy(), packDim, node.getComputed(0)).copyTo(pack);
                    break;
            }

            // Top takes the measured width times the weight and left the measured height times the
            // weight, as PackResult's getters define them.
            node.getMetrics().setTop(pack.getWeightedTop());
            node.getMetrics().setLeft(pack.getWeightedLeft());
            // The metric size repeats the bounds computed above, with the same floor of 1 on the
            // reduced axis.
            if (getOptions().isRowOriented()) {
                node.getMetrics().setWidth(MathUtils.maxDouble(1.0, node.getComputed(61) - node.getComputed(3) - node.getComputed(14)));
                node.getMetrics().setHeight(node.getComputed(15));
            } else {
                node.getMetrics().setWidth(node.getComputed(61));
                node.getMetrics().setHeight(MathUtils.maxDouble(1.0, node.getComputed(15) - node.getComputed(3) - node.getComputed(14)));
            }

            this.applyOffsets(node, getOptions().getHorizontalSpacing(), getOptions().getVerticalSpacing());

            // Each element receives its grid position as an added offset. Positions are at scale
            // 1, because every packer measures unscaled items, and start from 0 because the
            // measurers normalise them.
            Iterator itemIterator = items.getIterator();
            try {
                while (itemIterator.hasNext()) {
                    RowPacker.PackedItem item = (RowPacker.PackedItem) itemIterator.next();
                    item.getElement().getMetrics().addOffset(new Vector2D(item.getLeft(), item.getTop()));
                }
            } finally {
                if (TypeHelper.isInstanceOf(itemIterator, Disposable.class)) {
                    ((Disposable) itemIterator).dispose();
                }
            }

            // The items had to be shrunk to fit, so the node is rescaled and laid out again.
            if (isLessThanOne(pack.getWeight())) {
                // The node and then each item are scaled by the weight. applyToElements pushes the
                // item's scale into its element and its partner.
                node.scale(pack.getWeight(), 30);

                Iterator scaleIterator = items.getIterator();
                try {
                    while (scaleIterator.hasNext()) {
                        RowPacker.PackedItem item = (RowPacker.PackedItem) scaleIterator.next();
                        item.setScale(pack.getWeight());
                        item.applyToElements();
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(scaleIterator, Disposable.class)) {
                        ((Disposable) scaleIterator).dispose();
                    }
                }

                // Pending changes are flushed and false is returned; a grid that already fits
                // returns true.
                node.flushPending();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first child in others whose owner is the next sibling of elem's owner. Returns
     * null when elem's owner is not type 1, has no next sibling, or no child belongs to that
     * sibling. The scan is linear in others.
     */
    private LayoutNode2 findPartner(LayoutNode2 elem, GenericList<LayoutNode2> others) {
        if (elem.getOwner().getNodeType() == 1) {
            AxisNode next = elem.getOwner().getNextSiblingNode();
            if (next != null) {
                Iterator iterator = others.getIterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutNode2 child = (LayoutNode2) iterator.next();
                        if (child.getOwner() == next) {
                            return child;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Searches grid shape and scale together. Each pass restarts from a 1 by 1 grid at the current
     * scale, grows one axis and then the other while the measured size stays in bounds. If items
     * remain, it multiplies the scale by the better fit ratio of the two next grids. Only the
     * final counts are kept: packInBounds measures them again at scale 1, and its weight replaces
     * the search scale.
     */
    private RowPacker.PackResult packRows(GenericList<PackedItem> items, SizeF bounds, double packDim, double packLeft) {
        int packCount = 1;
        int rowLength = 1;
        double scale = 1.0;

        int leftCount = items.size();
        while (leftCount > 0) {
            // A 1 by 1 grid already holds one item, so leftCount starts at n minus 1; with a
            // single item the outer loop runs once.
            leftCount = items.size() - 1;
            packCount = 1;
            rowLength = 1;
            if (scale != 1.0) {
                Iterator iterator = items.getIterator();
                try {
                    while (iterator.hasNext()) {
                        ((PackedItem) iterator.next()).setScale(scale);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }

            // The line gap is scaled together with the items for this pass.
            double newPackDim = packDim * scale;
            SizeF size = this.measureRows(items, packCount, rowLength, newPackDim, packLeft).copy();
            if (getOptions().isRowOriented()) {
                // A rejected candidate stays in size, and its oversized width ends this loop. Each
                // accepted step adds one item, because there is one line. E.g. bounds width 100
                // with items 40 wide: 40 and 80 are accepted, 120 is rejected, leaving rowLength
                // 2.
                while (leftCount > 0 && size.getWidth() <= bounds.getWidth()) {
                    SizeF size_cand = this.measureRows(items, packCount, rowLength + 1, newPackDim, packLeft);
                    size_cand.copyTo(size);
                    if (size.getWidth() <= bounds.getWidth()) {
                        ++rowLength;
                        --leftCount;
                    }
                }

                // Each extra line holds rowLength items, so leftCount drops by rowLength and goes
                // negative when the last line is partly filled.
                while (leftCount > 0 && size.getHeight() <= bounds.getHeight()) {
                    SizeF size_cand = this.measureRows(items, packCount + 1, rowLength, newPackDim, packLeft);
                    size_cand.copyTo(size);
                    if (size.getHeight() <= bounds.getHeight()) {
                        ++packCount;
                        leftCount -= rowLength;
                    }
                }
            } else {
                // When not row oriented, the lines are columns of packCount items. packCount grows
                // first, one item per step, and each added column then removes packCount items.
                while (leftCount > 0 && size.getHeight() <= bounds.getHeight()) {
                    SizeF size_cand = this.measureRows(items, packCount + 1, rowLength, newPackDim, packLeft);
                    size_cand.copyTo(size);
                    if (size.getHeight() <= bounds.getHeight()) {
                        ++packCount;
                        --leftCount;
                    }
                }

                while (leftCount > 0 && size.getWidth() <= bounds.getWidth()) {
                    SizeF size_cand = this.measureRows(items, packCount, rowLength + 1, newPackDim, packLeft);
                    size_cand.copyTo(size);
                    if (size.getWidth() <= bounds.getWidth()) {
                        ++rowLength;
                        leftCount -= packCount;
                    }
                }
            }

            // Not everything fits yet: shrink by the better of the two next grid shapes.
            if (leftCount > 0) {
                SizeF s1 = this.measureRows(items, packCount, rowLength + 1, newPackDim, packLeft).copy();
                SizeF s2 = this.measureRows(items, packCount + 1, rowLength, newPackDim, packLeft).copy();
                // Each ratio is the tighter of height and width, and f is the larger of the two.
                // E.g. bounds 100 by 50 with s1 150 by 20 gives min(2.5, 0.67) = 0.67 and s2 80 by
                // 100 gives min(0.5, 1.25) = 0.5, so the scale is multiplied by 0.67.
                double f = MathUtils.maxDouble(MathUtils.minDouble(bounds.getHeight() / s2.getHeight(), bounds.getWidth() / s2.getWidth()),
                        MathUtils.minDouble(bounds.getHeight() / s1.getHeight(), bounds.getWidth() / s1.getWidth()));
                scale *= f;
            }
        }

        // Scales return to 1 so that packInBounds measures at full size.
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                ((PackedItem) iterator.next()).resetScale();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return this.packInBounds(items, packCount, rowLength, packDim, packLeft, bounds.copy());
    }

    /**
     * Grows a grid one side at a time until it holds every item, keeping the two sides within one
     * of each other. In row-oriented mode the column grows first when the sides are equal, so 5
     * items go 1x1, 1x2, 2x2, 2x3. Otherwise the row grows first: 1x1, 2x1, 2x2, 3x2. row becomes
     * the line count and column the line length.
     */
    private RowPacker.PackResult packColumns(GenericList<PackedItem> items, SizeF bounds, double packDim, double packLeft) {
        int row = 1;
        int column = 1;
        while (row * column < items.size()) {
            if (getOptions().isRowOriented()) {
                if (column > row) {
                    ++row;
                } else {
                    ++column;
                }
            } else if (row > column) {
                ++column;
            } else {
                ++row;
            }
        }

        return this.packInBounds(items, row, column, packDim, packLeft, bounds.copy());
    }

    /**
     * One side is min(numRows, n) and the other ceil(n / numRows), so the grid always has room for
     * every item; numRows must be at least 1, which layoutChildren ensures. E.g. 7 items with
     * numRows 3 give 3 and 3, and numRows 10 gives 7 and 1. In row-oriented mode the first value
     * is the line length; otherwise it is the line count.
     */
    private RowPacker.PackResult packByCount(GenericList<PackedItem> items, SizeF bounds, double packDim, double packLeft, int numRows) {
        int count = MathUtils.minInt(numRows, items.size());
        int footer = TypeHelper.toInt(MathUtils.ceiling((double) items.size() / numRows), 14);
        int rowLength = getOptions().isRowOriented() ? count : footer;
        int packCount = getOptions().isRowOriented() ? footer : count;
        return this.packInBounds(items, packCount, rowLength, packDim, packLeft, bounds.copy());
    }

    /**
     * Measures the chosen grid at the items' current scale and returns a weight of at most 1: the
     * tighter of the height and width ratios. E.g. size 200 by 50 in bounds 100 by 100 gives
     * min(1, 2, 0.5) = 0.5, and a grid that already fits gets 1. The measured size becomes the
     * result's position.
     */
    private PackResult packInBounds(GenericList<PackedItem> items, int packCount, int rowLength, double packDim, double packLeft, SizeF bounds) {
        SizeF size = this.measureRows(items, packCount, rowLength, packDim, packLeft).copy();
        double scale2 = MathUtils.minDouble(1.0, MathUtils.minDouble(bounds.getHeight() / size.getHeight(), bounds.getWidth() / size.getWidth()));
        return new RowPacker.PackResult(rowLength, packCount, scale2, size.copy());
    }

    /**
     * Turns the packLeft factor into a per-line offset measured in the first item's extent plus
     * its partner's. E.g. factor 0.5 with width 40 and partner width 10 gives 25. Centered layouts
     * use no offset.
     */
    private SizeF measureRows(GenericList<PackedItem> items, int packCount, int rowLength, double packDim, double packLeft) {
        if (getOptions().isCentered()) {
            packLeft = 0.0;
        }

        if (getOptions().isRowOriented()) {
            return measureColumns(items, packCount, rowLength, packDim, packLeft * (items.get_Item(0).getScaledWidth() + items.get_Item(0).getScaledNeighborWidth()));
        }
        return measureColumnsAlt(items, packCount, rowLength, packDim, packLeft * (items.get_Item(0).getScaledMargin() + items.get_Item(0).getScaledNeighborMargin()));
    }

    /**
     * Lays numRows lines of up to rowLength items along x and stacks the lines along y. It writes
     * each item's left and top and returns the widest line as width and the stacked height as
     * height. Algorithms 0 and 2 run lines toward +x, and algorithms 0 and 1 stack them toward +y.
     * Coordinates may go negative during the walk; the final pass removes that.
     */
    private SizeF measureColumns(GenericList<PackedItem> items, int numRows, int rowLength, double packDim, double packLeft) {
        boolean packLeftB = getOptions().getAlgorithm() == 0 || getOptions().getAlgorithm() == 2;
        boolean packTopB = getOptions().getAlgorithm() == 0 || getOptions().getAlgorithm() == 1;
        double widthSum = 0.0;
        double width = 0.0;
        double carrier = 0.0;
        double curX = 0.0;
        double curY = 0.0;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        int idx = 0;

        for (int r = 0; r < numRows && idx < items.size(); ++r) {
            boolean isEvenLine = r % 2 == 0;
            // Odd lines run the other way unless all lines share one direction.
            boolean reversed = getOptions().isSameDirection() || isEvenLine ? packLeftB : !packLeftB;
            double height = 0.0;
            double maxWidth = 0.0;
            int bidx = idx;

            int j;
            for (j = 0; j < rowLength && idx < items.size(); ++j) {
                // The partner's width follows each item as a gap, except after the last item in a
                // line. A full line therefore measures the sum of its widths plus rowLength minus
                // 1 gaps.
                double curWidth = items.get_Item(idx).getScaledWidth()
                        + (j < rowLength - 1 ? items.get_Item(idx).getScaledNeighborWidth() : 0.0D);
                maxWidth += curWidth;
                height = MathUtils.maxDouble(height, items.get_Item(idx).getScaledMargin());
                items.get_Item(idx).setLeft(curX);
                items.get_Item(idx).setTop(curY);
                if (curX < minX) {
                    minX = curX;
                }

                if (curY < minY) {
                    minY = curY;
                }

                if (reversed) {
                    curX += curWidth;
                } else {
                    // Going backward, the cursor steps over this item's gap and the next item's
                    // width, so the next item ends one gap before this one starts.
                    if (j < rowLength - 1) {
                        curX -= items.get_Item(idx).getScaledNeighborWidth();
                    }

                    if (idx + 1 < items.size()) {
                        curX -= items.get_Item(idx + 1).getScaledWidth();
                    }
                }

                ++idx;
            }

            // Items are aligned inside the line's tallest margin before the gap is added; packDim
            // separates lines and is not added after the last one.
            this.shiftTops(items, bidx, rowLength, height);
            if (r != numRows - 1) {
                height += packDim;
            }

            if (packTopB) {
                curY += height;
            } else {
                // Stacking upward moves by the gap and by the next line's tallest margin, so that
                // line ends one gap above this one.
                if (r != numRows - 1) {
                    curY -= packDim;
                }

                curY -= maxScaledMargin(items, idx, rowLength);
            }

            // width adds up line heights and gaps and is returned as the height. widthSum keeps
            // the widest line plus the offset carried so far.
            width += height;
            if (maxWidth + carrier > widthSum) {
                widthSum = maxWidth + carrier;
            }

            // With a shared direction, the cursor goes back to where this line began. Otherwise it
            // goes to the far end minus the next item's width, where the opposite-running next
            // line starts. E.g. two lines of two 30-wide items, margin 10, gap 5, no partners:
            // items land at (0,0), (30,0), (30,15) and (0,15), and the size is 60 by 25.
            if (getOptions().isSameDirection()) {
                curX -= reversed ? maxWidth : -maxWidth;
            } else if (idx < items.size()) {
                curX -= (reversed ? 1 : -1) * items.get_Item(idx).getScaledWidth();
            }

            // Centering shifts the next line by half the difference between this line's width and
            // the next line's width. Otherwise each line moves by packLeft: with a shared
            // direction the offsets accumulate in carrier, while alternating lines keep a single
            // offset.
            if (getOptions().isCentered()) {
                double adj = (reversed ? 1 : -1) * (maxWidth - sumWidths(items, idx, MathUtils.minInt(rowLength, items.size() - idx))) / 2.0D;
                curX += getOptions().isSameDirection() ? adj : -adj;
            } else {
                double adj = reversed ? packLeft : -packLeft;
                curX += getOptions().isSameDirection() ? adj : -adj;
                if (getOptions().isSameDirection()) {
                    carrier += packLeft;
                } else {
                    carrier = packLeft;
                }
            }
        }

        // Every item is shifted so that the smallest left and the smallest top become 0.
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                PackedItem i = (PackedItem) iterator.next();
                i.setLeft(i.getLeft() - minX);
                i.setTop(i.getTop() - minY);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return new SizeF(widthSum, width);
    }

    /**
     * Mirrors measureColumns with the axes swapped. rowLength lines of up to numRows items run
     * along y and sit side by side along x, with the partner's margin as the gap inside a line.
     * Algorithms 0 and 1 run lines toward +y, and algorithms 0 and 2 advance them toward +x.
     * Returns the summed line widths and gaps as width and the longest line plus carried offset as
     * height.
     */
    private SizeF measureColumnsAlt(GenericList<PackedItem> items, int numRows, int rowLength, double packDim, double packLeft) {
        boolean packLeftB = getOptions().getAlgorithm() == 0 || getOptions().getAlgorithm() == 2;
        boolean packTopB = getOptions().getAlgorithm() == 0 || getOptions().getAlgorithm() == 1;
        double height = 0.0;
        double height0 = 0.0;
        double carrier = 0.0;
        double curX = 0.0;
        double curY = 0.0;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        int idx = 0;

        for (int r = 0; r < rowLength && idx < items.size(); ++r) {
            boolean isEvenLine = r % 2 == 0;
            // Odd lines run the other way unless all lines share one direction.
            boolean reversed = getOptions().isSameDirection() || isEvenLine ? packTopB : !packTopB;
            double width = 0.0;
            double totalHeight = 0.0;
            int bidx = idx;

            int j;
            for (j = 0; j < numRows && idx < items.size(); ++j) {
                double curHeight = items.get_Item(idx).getScaledMargin()
                        + (j < numRows - 1 ? items.get_Item(idx).getScaledNeighborMargin() : 0.0D);
                totalHeight += curHeight;
                width = MathUtils.maxDouble(width, items.get_Item(idx).getScaledWidth());
                items.get_Item(idx).setLeft(curX);
                items.get_Item(idx).setTop(curY);
                if (curX < minX) {
                    minX = curX;
                }

                if (curY < minY) {
                    minY = curY;
                }

                if (reversed) {
                    curY += curHeight;
                } else {
                    if (j < numRows - 1) {
                        curY -= items.get_Item(idx).getScaledNeighborMargin();
                    }

                    if (idx + 1 < items.size()) {
                        curY -= items.get_Item(idx + 1).getScaledMargin();
                    }
                }

                ++idx;
            }

            // Items are aligned inside the line's widest item, and then the gap is added unless
            // this is the last line.
            this.shiftLefts(items, bidx, numRows, width);
            if (r != rowLength - 1) {
                width += packDim;
            }

            if (packLeftB) {
                curX += width;
            } else {
                if (r != rowLength - 1) {
                    curX -= packDim;
                }

                // Advancing toward -x steps by the gap and by the next line's widest item.
                curX -= maxScaledWidth(items, idx, numRows);
            }

            height0 += width;
            if (totalHeight + carrier > height) {
                height = totalHeight + carrier;
            }

            // The cursor moves back to the line start with a shared direction, or to the far end
            // minus the next item's margin otherwise. Centering and packLeft then act as in
            // measureColumns.
            if (getOptions().isSameDirection()) {
                curY -= reversed ? totalHeight : -totalHeight;
            } else if (idx < items.size()) {
                curY -= (reversed ? 1 : -1) * items.get_Item(idx).getScaledMargin();
            }

            if (getOptions().isCentered()) {
                double adj = (reversed ? 1 : -1) * (totalHeight - sumMargins(items, idx, MathUtils.minInt(numRows,
                        items.size() - idx))) / 2.0D;
                curY += getOptions().isSameDirection() ? adj : -adj;
            } else {
                double adj = reversed ? packLeft : -packLeft;
                curY += getOptions().isSameDirection() ? adj : -adj;
                if (getOptions().isSameDirection()) {
                    carrier += packLeft;
                } else {
                    carrier = packLeft;
                }
            }
        }

        // Same normalisation as measureColumns, bringing the smallest left and top to 0.
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                PackedItem i = (PackedItem) iterator.next();
                i.setLeft(i.getLeft() - minX);
                i.setTop(i.getTop() - minY);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return new SizeF(height0, height);
    }

    /**
     * Moves up to numItems items from startIdx down inside a line of the given height. Case flag 3
     * moves each by the full difference from its margin, flag 2 by half of it, and any other value
     * leaves it in place. E.g. height 20 and margin 12 give 8 or 4.
     */
    private void shiftTops(GenericList<PackedItem> items, int startIdx, int numItems, double height) {
        int j = 0;

        for (int i = startIdx; j < numItems && i < items.size(); ++j) {
            double dy = 0.0;
            if (getOptions().getCaseFlag() == 3) {
                dy = height - items.get_Item(i).getScaledMargin();
            } else if (getOptions().getCaseFlag() == 2) {
                dy = (height - items.get_Item(i).getScaledMargin()) / 2.0D;
            }

            items.get_Item(i).setTop(items.get_Item(i).getTop() + dy);
            ++i;
        }

    }

    /**
     * Like shiftTops but along x, keyed on text level and on each item's width.
     */
    private void shiftLefts(GenericList<PackedItem> items, int startIdx, int numItems, double width) {
        int j = 0;

        for (int i = startIdx; j < numItems && i < items.size(); ++j) {
            double dx = 0.0;
            if (getOptions().getTextLevel() == 3) {
                dx = width - items.get_Item(i).getScaledWidth();
            } else if (getOptions().getTextLevel() == 2) {
                dx = (width - items.get_Item(i).getScaledWidth()) / 2.0D;
            }

            items.get_Item(i).setLeft(items.get_Item(i).getLeft() + dx);
            ++i;
        }

    }

    /**
     * Largest scaled margin among up to numItems items from idx; returns 0 when idx is past the
     * end, as it is after the last line.
     */
    private static double maxScaledMargin(GenericList<PackedItem> items, int idx, int numItems) {
        double max = 0.0;
        int j = 0;

        for (int i = idx; j < numItems && i < items.size(); ++j) {
            if (items.get_Item(i).getScaledMargin() > max) {
                max = items.get_Item(i).getScaledMargin();
            }

            ++i;
        }

        return max;
    }

    /**
     * Largest scaled width among up to numItems items from idx; returns 0 when idx is past the
     * end.
     */
    private static double maxScaledWidth(GenericList<PackedItem> items, int idx, int numItems) {
        double max = 0.0;
        int j = 0;

        for (int i = idx; j < numItems && i < items.size(); ++j) {
            if (items.get_Item(i).getScaledWidth() > max) {
                max = items.get_Item(i).getScaledWidth();
            }

            ++i;
        }

        return max;
    }

    /**
     * Total width of up to numItems items from idx with partner gaps between them but not after
     * the last. E.g. widths 30 and 20 with gap 5 give 55.
     */
    private static double sumWidths(GenericList<PackedItem> items, int idx, int numItems) {
        double sum = 0.0;
        int j = 0;

        for (int i = idx; j < numItems && i < items.size(); ++j) {
            sum += items.get_Item(i).getScaledWidth()
                    + (j < numItems - 1 ? items.get_Item(i).getScaledNeighborWidth() : 0.0D);
            ++i;
        }

        return sum;
    }

    /**
     * Total margin of up to numItems items from idx, with partner margins between them but not
     * after the last.
     */
    private static double sumMargins(GenericList<PackedItem> items, int idx, int numItems) {
        double sum = 0.0;
        int j = 0;

        for (int i = idx; j < numItems && i < items.size(); ++j) {
            sum += items.get_Item(i).getScaledMargin()
                    + (j < numItems - 1 ? items.get_Item(i).getScaledNeighborMargin() : 0.0D);
            ++i;
        }

        return sum;
    }

    /**
     * Holds a grid shape, the weight from packInBounds and the measured grid size in position.
     * copy, both clone methods and equals all work field by field, and equals compares the weight
     * exactly.
     */
    private static class PackResult extends ArrayEnumeratorBase {
        private int row;
        private int column;
        private double weight;
        private SizeF position;

        public final double getWeight() {
            return this.weight;
        }

        /**
         * Both getters scale the measured size by the weight: width 200 with weight 0.5 gives 100.
         */
        public final double getWeightedTop() {
            return this.position.getWidth() * this.weight;
        }

        public final double getWeightedLeft() {
            return this.position.getHeight() * this.weight;
        }

        /**
         * Keeps its own SizeF and fills it from the argument with copyTo. packInBounds passes the
         * line length as row and the line count as column.
         */
        public PackResult(int row, int column, double weight, SizeF position) {
            this.position = new SizeF();
            this.row = row;
            this.column = column;
            this.weight = weight;
            position.copyTo(this.position);
        }

        public void copyTo(RowPacker.PackResult target) {
            target.row = this.row;
            target.column = this.column;
            target.weight = this.weight;
            this.position.copyTo(target.position);
        }

        public RowPacker.PackResult copy() {
            RowPacker.PackResult res = new RowPacker.PackResult();
            this.copyTo(res);
            return res;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean matches(RowPacker.PackResult other) {
            return other.row == this.row && other.column == this.column && other.weight == this.weight && ObjectHelper.objectEquals(other.position, this.position);
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof RowPacker.PackResult) ? false : this.matches((RowPacker.PackResult) obj);
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        public PackResult() {
            this.position = new SizeF();
        }
    }

    /**
     * Records one child's width and margin, and those of its partner, from metrics at
     * construction. A scale multiplies every scaled getter, and the measurers write left and top.
     * A null partner leaves both neighbor values at 0, so the item has no gap after it.
     */
    private static class PackedItem {
        private double left;
        private double top;
        private double scale;
        private double width;
        private double margin;
        private double neighborWidth;
        private double neighborMargin;
        private LayoutNode2 prev;
        private LayoutNode2 element;

        public final double getLeft() {
            return left;
        }

        public final void setLeft(double value) {
            left = value;
        }

        public final double getTop() {
            return top;
        }

        public final void setTop(double value) {
            top = value;
        }

        public final double getScaledWidth() {
            return width * scale;
        }

        public final double getScaledMargin() {
            return margin * scale;
        }

        public final double getScaledNeighborWidth() {
            return neighborWidth * scale;
        }

        public final double getScaledNeighborMargin() {
            return neighborMargin * scale;
        }

        public final LayoutNode2 getElement() {
            return element;
        }

        public PackedItem(LayoutNode2 prev, LayoutNode2 item) {
            element = item;
            this.prev = prev;
            width = item.getMetrics().getWidth();
            margin = item.getMetrics().getMargin();
            if (prev != null) {
                neighborWidth = prev.getMetrics().getWidth();
                neighborMargin = prev.getMetrics().getMargin();
            }

            scale = 1.0;
        }

        public final void setScale(double value) {
            scale = value;
        }

        public final void resetScale() {
            scale = 1.0;
        }

        /**
         * Pushes the item's scale into its element. With a nonzero metric 12,
         * Geometry.computeFitSize sets separate factors: dimension 15 takes the height factor and
         * 61 the width factor, each times scale. Dimensions 32 and 18 follow the width factor when
         * the fit width is below the original. Otherwise 61 and 15 scale together. Keys 11 and 10
         * receive the new margin and width, and the partner scales uniformly.
         */
        public final void applyToElements() {
            double ar = element.getMetrics().getMetricValue(12);
            if (ar != 0.0) {
                SizeF fsize = Geometry.computeFitSize(ar, element.getMetrics().getOriginalWidth(),
                        element.getMetrics().getOriginalHeight()).copy();
                // E.g. a fit width of 80 from an original 100, at scale 0.5, gives dx 0.4.
                double dx = (fsize.getWidth() / element.getMetrics().getOriginalWidth()) * scale;
                double dy = (fsize.getHeight() / element.getMetrics().getOriginalHeight()) * scale;
                element.scale(dy, 15);
                element.scale(dx, 61);
                if (LayoutAlgorithm.isLessThanOne(fsize.getWidth() / element.getMetrics().getOriginalWidth())) {
                    element.scale(dx, 32);
                    element.scale(dx, 18);
                }

                element.getMetrics().setMetricValue(11, margin * dy);
                element.getMetrics().setMetricValue(10, width * dx);
            } else {
                element.scaleAll(scale, 61, 15);
                element.getMetrics().setMetricValue(11, this.getScaledMargin());
                element.getMetrics().setMetricValue(10, this.getScaledWidth());
            }

            if (prev != null) {
                prev.scaleAll(scale, 61, 15);
            }

        }
    }
}
