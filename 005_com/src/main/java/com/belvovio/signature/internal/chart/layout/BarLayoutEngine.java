/*
 * Lays out a node's children as one stacked row or column. layoutChildren first shrinks grouped
 * entries with adjustGroups, measures the stacked extent with computeExtent, and sets the node's
 * minimum and actual size. It then stacks the children with distributeSpacing and compares the
 * size with the space from getAxisBounds to get zoom factors. When a zoom falls below one, it
 * rescales the children, or gives locked editors a common font size, and returns false. fitContent
 * scales children against a target size and then pushes that size down the subtree as caps through
 * placeChildren. All settings come from the LayoutOptions held as the layout definition.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shared.util.TypeHelper;

import java.util.Iterator;

// Dimension ids used below: 61 is the horizontal (width) dimension, 15 the vertical (height) one.
class BarLayoutEngine extends LayoutAlgorithm {
    // Evaluate scaling requirements for child nodes based on target size; 
    // returns true if the node had to be shrunk in either direction
    @Override
    public boolean fitContent(LayoutNode2 node, SizeF size) {
        // Target-to-current ratio per axis, so a value below one means the node is larger than the
        // target. These are double divisions, so a zero metric gives infinity, or NaN when the
        // target is zero too, instead of throwing.
        double scaleX = size.getWidth() / node.getMetrics().getWidth();
        double scaleY = size.getHeight() / node.getMetrics().getHeight();
        Iterator<LayoutNode2> loopChildren = node.getChildren().iterator();
        try {
            while (loopChildren.hasNext()) {
                LayoutNode2 child = loopChildren.next();
                // Leaf children are measured against their own fixed size instead of the node-wide
                // ratio; e.g. target width 50 and fixed width 100 give factorX 0.5.
                if (TypeHelper.isInstance(child.getBehavior(), LeafRule.class)) {
                    double factorX = 1.0;
                    // A zero fixed width leaves factorX at 1, which skips scaling on that axis and
                    // avoids dividing by zero.
                    if (child.getMetrics().getFixedWidth() != 0)
                        factorX = size.getWidth() / child.getMetrics().getFixedWidth();

                    double factorY = 1.0;
                    if (child.getMetrics().getFixedHeight() != 0)
                        factorY = size.getHeight() / child.getMetrics().getFixedHeight();

                    // Only shrinking is applied; a factor that isLessThanOne rejects leaves the
                    // child as it is.
                    if (isLessThanOne(factorX))
                        child.scale(factorX, 61);

                    if (isLessThanOne(factorY))
                        child.scale(factorY, 15);
                } else {
                    // Every non-leaf child gets the same ratio, taken from the parent's own
                    // metrics.
                    if (isLessThanOne(scaleX))
                        child.scale(scaleX, 61);

                    if (isLessThanOne(scaleY))
                        child.scale(scaleY, 15);
                }
            }
        } finally {
            // Iterators that implement Disposable are released even when scaling throws; every
            // loop below uses the same guard.
            if (TypeHelper.implementsType(loopChildren, Disposable.class))
                ((Disposable) loopChildren).dispose();
        }

        // Caps are set only after all scaling is done, and the recursion gets its own copy of the
        // size.
        placeChildren(node, size.copy());
        // The result reflects only the node-wide ratios, so shrinking a leaf by its fixed size
        // does not make it true.
        return isLessThanOne(scaleX) || isLessThanOne(scaleY);
    }

    // Recursively applies the size as the cap of every node that has a children layout behavior
    private static void placeChildren(LayoutNode2 node, SizeF size) {
        // Only ChildrenLayout nodes receive caps. The recursion below still visits every child, so
        // a ChildrenLayout node nested under another kind of node is capped too.
        if (TypeHelper.isInstance(node.getBehavior(), ChildrenLayout.class)) {
            node.setCap(61, size.getWidth());
            node.setCap(15, size.getHeight());

        }
        Iterator<LayoutNode2> loopChildren = node.getChildren().iterator();
        try {
            while (loopChildren.hasNext()) {
                LayoutNode2 child = loopChildren.next();
                // Each level gets a fresh copy, so no two nodes share one SizeF instance.
                placeChildren(child, size.copy());
            }
        } finally {
            if (TypeHelper.implementsType(loopChildren, Disposable.class))
                ((Disposable) loopChildren).dispose();
        }

    }

    // Arranges the children and fits them into the node's bounds. Returns true when the layout is done,
    // false when the children were rescaled and the layout has to be repeated.
    @Override
    public boolean layoutChildren(LayoutNode2 node) {
        // Groups are shrunk first, so the extent measured next already includes their reduced
        // sizes.
        adjustGroups(node);
        SizeF extent = computeExtent(node).copy();
        // current comes from getBounds(true) and limit from getBounds(false); limit only bounds
        // the minimum size on the cross axis below.
        SizeF current = node.getMetrics().getBounds(true).copy();
        SizeF limit = node.getMetrics().getBounds(false).copy();
        SizeF finalSize = new SizeF();

        // In a vertical stack the height comes from the children and the width from the current
        // bounds. E.g. child heights 20 and 30 with current width 100 give finalSize 100 x 50, and
        // the minimum width becomes the smaller of the limit width and 100.
        if (isVertical()) {
            finalSize = new SizeF(current.getWidth(), extent.getHeight());
            node.getMetrics().setMinWidth(MathUtils.minDouble(limit.getWidth(), finalSize.getWidth()));
            node.getMetrics().setMinHeight(finalSize.getHeight());
        } else {
            finalSize = new SizeF(extent.getWidth(), current.getHeight());
            node.getMetrics().setMinWidth(finalSize.getWidth());
            node.getMetrics().setMinHeight(MathUtils.minDouble(limit.getHeight(), finalSize.getHeight()));
        }

        node.getMetrics().setWidth(finalSize.getWidth());
        node.getMetrics().setHeight(finalSize.getHeight());
        // Available space per axis, where a zero computed dimension counts as unbounded.
        SizeF bounds = getAxisBounds(node).copy();
        double zoomX;

        // An empty axis gets zoom 1, which skips scaling and avoids dividing by zero; e.g. bounds
        // width 80 and final width 100 give zoomX 0.8.
        if (finalSize.getWidth() == 0)
            zoomX = 1;
        else
            zoomX = bounds.getWidth() / finalSize.getWidth();

        double zoomY;
        if (finalSize.getHeight() == 0)
            zoomY = 1;
        else
            zoomY = bounds.getHeight() / finalSize.getHeight();

        // Direction 1, parsed from "2D", scales both axes uniformly by the smaller zoom; otherwise
        // only the main axis zoom is used.
        boolean isLifeless = getOptions().getDirection() == 1;
        double zm = 1.0;
        if (isLifeless)
            zm = MathUtils.minDouble(zoomX, zoomY);
        else
            zm = isVertical() ? zoomY : zoomX;
        applyOffsets(node, getOptions().getXOffset(), getOptions().getYOffset());
        distributeSpacing(node);
        // Both minimums start at 0, so only negative offsets are recorded.
        double minX = 0.0;
        double minY = 0.0;

        Iterator<LayoutNode2> loopChildren = node.getChildren().iterator();
        try {
            while (loopChildren.hasNext()) {
                LayoutNode2 child = loopChildren.next();
                ConnectionSite metric = child.getMetrics();
                // Only children with a positive ratio on either axis affect the minimum offset.
                if (metric.getRatioX() > 0.0 || metric.getRatioY() > 0.0) {
                    double ox = metric.getOffsetX();
                    double oy = metric.getOffsetY();

                    if (ox < minX)
                        minX = ox;

                    if (oy < minY)
                        minY = oy;
                }
            }
        } finally {
            if (TypeHelper.implementsType(loopChildren, Disposable.class))
                ((Disposable) loopChildren).dispose();
        }

        // Every child is shifted, not only those with ratios, so the most negative offset lands on
        // zero; e.g. minX -5 moves all children 5 to the right.
        if (minX != 0 || minY != 0) {
            Iterator<LayoutNode2> loopChildren2 = node.getChildren().iterator();
            try {
                while (loopChildren2.hasNext()) {
                    LayoutNode2 child = loopChildren2.next();
                    child.getMetrics().offsetBy(-minX, -minY);
                }
            } finally {
                if (TypeHelper.implementsType(loopChildren2, Disposable.class))
                    ((Disposable) loopChildren2).dispose();
            }
        }

        // isLock becomes true if any visited editor is both locked and pinned; minFont keeps the
        // smallest computed value among the distinct editors.
        boolean isLock = false;
        GenericList<LayoutNode2> editors = new GenericList<LayoutNode2>();
        double minFont = Double.MAX_VALUE;
        if (node.getEntries() != null) {

            for (ShapeNode2 ent : node.getEntries().getEntries()) {
                Iterator<LayoutNode2> loopEnt = ent.collectDescendants(node).iterator();
                try {
                    while (loopEnt.hasNext()) {
                        LayoutNode2 ed = loopEnt.next();
                        // Each editor is recorded and measured once, but the lock check runs on
                        // every visit.
                        if (!editors.containsItem(ed)) {
                            editors.addItem(ed);
                            minFont = MathUtils.minDouble(minFont, ed.getComputed(ent.getRowIndex()));
                        }

                        isLock |= ed.getMetrics().isLocked() && ed.getMetrics().isPinned();
                    }
                } finally {
                    if (TypeHelper.implementsType(loopEnt, Disposable.class))
                        ((Disposable) loopEnt).dispose();
                }
            }
        }

        // Adding 0.01 tolerates a small shortfall: a zoom of 0.995 is tested as 1.005. Locked
        // editors get a common font size instead of being scaled, and false asks for another pass.
        if (isLock && (isLessThanOne(zoomX + 0.01) || isLessThanOne(zoomY + 0.01))) {
            Iterator<LayoutNode2> loopEditors = editors.iterator();
            try {
                while (loopEditors.hasNext()) {
                    LayoutNode2 ed = loopEditors.next();
                    // Every collected editor gets the same minimum value, even those that were not
                    // locked.
                    ColumnLayoutProcessor.setBaseFontSize(ed, minFont);
                }
            } finally {
                if (TypeHelper.implementsType(loopEditors, Disposable.class))
                    ((Disposable) loopEditors).dispose();
            }
            return false;
        } else if (isLessThanOne(zm + 0.01)) {
            Iterator<LayoutNode2> loopChildren3 = node.getChildren().iterator();
            try {
                while (loopChildren3.hasNext()) {
                    LayoutNode2 child = loopChildren3.next();
                    if (isVertical()) {
                        if (isLifeless)
                            child.scale(zm, 61);

                        child.scale(zm, 15);

                    } else {
                        if (isLifeless)
                            child.scale(zm, 15);

                        child.scale(zm, 61);

                    }

                    // Each child's behavior is told the same factor after the child itself is
                    // scaled.
                    child.getBehavior().adjustChild(child, zm);
                }
            } finally {
                if (TypeHelper.implementsType(loopChildren3, Disposable.class))
                    ((Disposable) loopChildren3).dispose();
            }

            node.flushPending();
            return false;
        } else {
            // A node without a parent gets no limits; any other node is limited to its final size.
            if (node.getParent() != null) {
                node.setLimit(61, finalSize.getWidth());
                node.setLimit(15, finalSize.getHeight());
            }
            return true;
        }
    }

    /**
     * Each axis starts from the computed 61 or 15 value, with 0 read as infinity, and is raised to
     * the findFixed value when that value is not NaN and is larger. E.g. computed width 0 and
     * fixed 120 stay at infinity, because 120 is not greater.
     */
    private SizeF getAxisBounds(LayoutNode2 node) {
        double maxRight = node.getComputed(61);
        double maxBottom = node.getComputed(15);

        if (maxRight == 0.0)
            maxRight = Double.POSITIVE_INFINITY;

        if (maxBottom == 0.0)
            maxBottom = Double.POSITIVE_INFINITY;

        double top = node.findFixed(61);
        double left = node.findFixed(15);

        if (!DoubleUtil.isNaN(top) && top > maxRight)
            maxRight = top;

        if (!DoubleUtil.isNaN(left) && left > maxBottom)
            maxBottom = left;
        return new SizeF(maxRight, maxBottom);
    }

    // Stacks the children along the main axis (in reverse order for modes 1 and 3)
    // and aligns each of them on the cross axis.
    private void distributeSpacing(LayoutNode2 node) {
        // firstMode 1 or 3 walks the children from last to first, so the last child is placed at
        // cursor 0.
        int firstMode = getOptions().getFirstMode();
        int direction;
        if (firstMode == 1 || firstMode == 3)
            direction = 1;
        else
            direction = 0;

        int last = node.getChildren().size();
        double cursorL = 0.0; double cursorT = 0.0;
        // Both the loop condition and the step depend on direction; e.g. three children in reverse
        // order visit indices 2, 1, 0.
        for (int i = direction == 1 ? last - 1 : 0; direction == 1 ? i >= 0 : i < last; i += direction == 1 ? -1 : 1) {
            LayoutNode2 child = node.getChildren().get_Item(i);
            // Vertical stacks advance the top cursor by each child's height and align by
            // secondMode; horizontal ones advance the left cursor by width and align by thirdMode.
            if (isVertical())
                cursorT += alignHorizontal(child, cursorT, node.getMetrics().getWidth(), getOptions().getSecondMode());
            else
                cursorL += alignVertical(child, cursorL, node.getMetrics().getHeight(), getOptions().getThirdMode());
        }
    }

    /**
     * Mode 2 centres the child, mode 3 aligns it to the far edge, and any other mode keeps offset
     * 0; e.g. width 100, child width 40 and mode 2 give 30. The returned height is what advances
     * the caller's cursor.
     */
    private double alignHorizontal(LayoutNode2 node, double cursor, double width, int mode) {
        double offsetL = 0;
        if (mode == 2)
            offsetL = (width - node.getMetrics().getWidth()) / 2.0;
        else if (mode == 3)
            offsetL = width - node.getMetrics().getWidth();

        node.getMetrics().setOffset(new Vector2D(offsetL, cursor));
        return node.getMetrics().getHeight();
    }

    /**
     * Mirror of alignHorizontal on the other axis, returning the child's width for the cursor.
     */
    private double alignVertical(LayoutNode2 node, double cursor, double height, int mode) {
        double offsetT = 0;
        if (mode == 2)
            offsetT = (height - node.getMetrics().getHeight()) / 2.0;
        else if (mode == 3)
            offsetT = height - node.getMetrics().getHeight();
        node.getMetrics().setOffset(new Vector2D(cursor, offsetT));
        return node.getMetrics().getWidth();
    }

    /**
     * Picks a sibling with a nonzero ratio, searching forward from n's own index and then
     * backward. The forward search starts at n itself, so n is picked whenever its own ratio is
     * nonzero.
     */
    @Override
    public Vector2D computeChildOffset(LayoutNode2 n) {
        double rx = 0.0;
        double ry = 0.0;
        LayoutNode2 sibling = null;
        LayoutNode2 parent = n.getParent3();
        if (parent != null) {
            int position = n.getIndexInParent() - 1;
            for (int r = position + 1; r < parent.getChildren().size(); ++r) {
                LayoutNode2 sib = parent.getChildren().get_Item(r);
                if (sib.getMetrics().getRatioX() != 0.0 || sib.getMetrics().getRatioY() != 0.0) {
                    sibling = sib;
                    break;
                }
            }

            if (sibling == null) {
                for (int r = position - 1; r >= 0; --r) {
                    LayoutNode2 sib = parent.getChildren().get_Item(r);
                    if (sib.getMetrics().getRatioX() != 0.0 || sib.getMetrics().getRatioY() != 0.0) {
                        sibling = sib;
                        break;
                    }
                }
            }
        }

        // With no matching sibling, n's own ratio is used.
        LayoutNode2 dm = sibling != null ? sibling : n;

        double dmRatioX = MathUtils.abs(dm.getMetrics().getRatioX());
        double dmRatioY = MathUtils.abs(dm.getMetrics().getRatioY());

        Vector2D extentB = n.getExtentB().copy();
        double ratioX = n.getMetrics().getRatioX();
        double ratioY = n.getMetrics().getRatioY();
        Vector2D extentA = n.getExtentA().copy();
        // The main-axis extentB term uses the absolute ratio of the picked node, and the other
        // terms use n's ratios. E.g. vertical, extentA (2,3), extentB (4,5), ratios (1,1) and
        // picked ratio Y -2 give rx 6 and ry 3 + 10 = 13.
        if (isVertical()) {
            rx = (extentA.getX() + extentB.getX()) * ratioX;
            ry = extentA.getY() * ratioY + extentB.getY() * dmRatioY;
        } else {
            rx = extentA.getX() * ratioX + extentB.getX() * dmRatioX;
            ry = (extentA.getY() + extentB.getY()) * ratioY;
        }

        return new Vector2D(rx, ry);
    }

    // Shrinks the nodes of each group along the main axis so that they fit into the space
    // left by the other children.
    private void adjustGroups(LayoutNode2 node) {
        if (node.getEntries() != null) {
            int direction = isVertical() ? 15 : 61;

            for (ShapeNode2 group : node.getEntries().getEntries()) {
                // Groups with column index 1 are skipped, and only groups whose row index equals
                // the main-axis dimension id are adjusted.
                if (group.getColumnIndex() != 1) {
                    if (direction == group.getRowIndex()) {
                        SizeF gmCapacity = getAxisBounds(node).copy();
                        GenericList<LayoutNode2> gmNodes = group.buildChildren(node);
                        if (gmNodes.size() > 0) {
                            double extentL = 0.0;
                            double extentT = 0.0;
                            double extentR = 0.0;
                            double extentB = 0.0;

                            // E.g. group nodes at indices 3 to 5 give lowerBound 2 and upperBound
                            // 5. Children 0, 1 and 5 then count as the others, and children 2 to 4
                            // are refilled into gmNodes as the group.
                            int lowerBound = gmNodes.get_Item(0).getIndexInParent() - 1;
                            int upperBound = gmNodes.get_Item(gmNodes.size() - 1).getIndexInParent();

                            gmNodes.clear();

                            for (int r = 0; r < lowerBound; ++r) {
                                LayoutNode2 child = node.getChildren().get_Item(r);
                                extentL += child.getMetrics().getWidth();
                                extentT += child.getMetrics().getHeight();
                            }

                            if (upperBound < node.getChildren().size()) {
                                LayoutNode2 child = node.getChildren().get_Item(upperBound);
                                extentL += child.getMetrics().getWidth();
                                extentT += child.getMetrics().getHeight();
                            }

                            for (int r = lowerBound; r < upperBound; ++r) {
                                LayoutNode2 child = node.getChildren().get_Item(r);
                                gmNodes.addItem(child);
                                extentR += child.getMetrics().getWidth();
                                extentB += child.getMetrics().getHeight();
                            }

                            Iterator<LayoutNode2> loopGmNodes = gmNodes.iterator();
                            try {
                                while (loopGmNodes.hasNext()) {
                                    LayoutNode2 gmNode = loopGmNodes.next();
                                    double capL = gmCapacity.getWidth() - extentL;
                                    double capT = gmCapacity.getHeight() - extentT;
                                    // The factor is the space left after the other children
                                    // divided by the group's total on the main axis; e.g. capacity
                                    // height 100, others 40 and group 80 give 0.75.
                                    double factor = isVertical() ? capT / extentB : capL / extentR;
                                    if (isLessThanOne(factor)) {
                                        gmNode.scale(factor, direction);
                                        // Each scaled node is flushed and solved right away,
                                        // before the next group node is handled.
                                        gmNode.flushPending();
                                        gmNode.solveAll();
                                    }
                                }

                            } finally {
                                if (TypeHelper.implementsType(loopGmNodes, Disposable.class))
                                    ((Disposable) loopGmNodes).dispose();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays the children end to end on both axes at once, and only children with a positive size
     * widen the span. E.g. heights 0, 10 and 20 give extT 0 (from the second child at top 0), extB
     * 30 and a height of 30.
     */
    private static SizeF computeExtent(LayoutNode2 node) {
        double top = 0.0; double right = 0.0;
        double extL = Double.MAX_VALUE; double extT = Double.MAX_VALUE;
        double extR = -Double.MAX_VALUE; double extB = -Double.MAX_VALUE;

        Iterator<LayoutNode2> loopChildren = node.getChildren().iterator();
        try {
            while (loopChildren.hasNext()) {
                LayoutNode2 child = loopChildren.next();
                double width = child.getMetrics().getWidth();
                double height = child.getMetrics().getHeight();

                if (height > 0.0) {
                    extT = MathUtils.minDouble(extT, top);
                    extB = MathUtils.maxDouble(extB, top + height);
                }

                top += height;

                if (width > 0.0) {
                    extL = MathUtils.minDouble(extL, right);
                    extR = MathUtils.maxDouble(extR, right + width);
                }

                right += width;
            }
        } finally {
            if (TypeHelper.implementsType(loopChildren, Disposable.class))
                ((Disposable) loopChildren).dispose();
        }

        // With no positive-size child the sentinels stay in place and the size on that axis is 0.
        double height = 0;
        if (extT != Double.MAX_VALUE && extB != -Double.MAX_VALUE)
            height = MathUtils.abs(extB - extT);

        double width = 0;
        if (extL != Double.MAX_VALUE && extR != -Double.MAX_VALUE)
            width = MathUtils.abs(extR - extL);

        return new SizeF(width, height);
    }

    private LayoutOptions getOptions() {
        // The cast fails with ClassCastException if the layout definition is not a LayoutOptions.
        return (LayoutOptions) getLayoutDefinition();
    }

    private boolean isVertical() {
        // Modes 1 and 4 stack the children vertically; any other value stacks them horizontally.
        return getOptions().getFirstMode() == 1 || getOptions().getFirstMode() == 4;
    }
}
