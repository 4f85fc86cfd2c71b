/*
 * Renders one frame node through a RunVisitor and arranges the items anchored beside it. render
 * brackets all output between visitPage and leavePage and draws in a fixed order: behind-text
 * shapes, primary and secondary frame bounds, the list of items not behind text, inline and
 * grouped shapes with groups, the behind-text item list, then front shapes. getVisibleItems and
 * adjustRowHeights work on the start and end anchor lists the node's layout context keeps for this
 * node. Both act only when anchored items or formats are shown. Most methods cast the node to
 * FrameBase, so it must be one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.IntRect;
import com.belvovio.signature.internal.pdf.Metrics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

final class RowLayout3 extends LayoutElement3
{
    /**
     * Supplies the layout options and settings bag that hasFloatingBlocks and hasSpecialItems
     * check.
     */
    Document2 owner;

    /**
     * Built on the first getLayoutCache call and reused afterwards; nothing here resets it.
     */
    private BorderSet3 layoutCache;

    RowLayout3(Document2 _owner, TreeNode node)
    {
        super(node);
        this.owner = _owner;
    }

    final BorderSet3 getLayoutCache() throws Exception
    {
        if (null == this.layoutCache)
        {
            this.layoutCache = ShapeUtils.createBorderSet(((FrameBase)this.node));
        }
        return this.layoutCache;
    }

    /**
     * The element is its own origin, so both coordinates are 0.
     */
    @Override
    final float getX3()
    {
        return 0f;
    }

    @Override
    final float getY3()
    {
        return 0f;
    }

    final void render(RunVisitor visitor) throws Exception
    {
        visitor.visitPage(this);

        // Behind-text shapes go first so everything drawn later lies over them.
        this.layoutLines(((FrameBase)this.node).getBehindTextShapes(), visitor);

        if (((FrameBase)this.node).getPrimaryFrame() != null)
        {
            ShapeBoundsBox bounds = new ShapeBoundsBox(((FrameBase)this.node).getPrimaryFrame(), (FrameBase)this.node);
            bounds.render(visitor);
        }

        if (((FrameBase)this.node).getSecondaryFrame() != null)
        {
            ShapeBoundsBox bounds = new ShapeBoundsBox(((FrameBase)this.node).getSecondaryFrame(), (FrameBase)this.node);
            bounds.render(visitor);
        }

        // Split the item lists by their definitions and sort both parts.
        ArrayList backItems = new ArrayList();
        // Both lists are filled from the leading items and then the main items before sorting, so
        // each sorted list mixes entries from both sources.
        ArrayList frontItems = new ArrayList();
        classifyItems(backItems, frontItems, ((FrameBase)this.node).getLeadingItems(false));
        classifyItems(backItems, frontItems, ((FrameBase)this.node).getMainItems(false));
        NodePropertyComparator.sort(backItems);
        NodePropertyComparator.sort(frontItems);

        this.renderItems(visitor, frontItems);

        this.layoutLines(((FrameBase)this.node).getInlineShapes(), visitor);

        this.layoutLines(((FrameBase)this.node).getGroupedShapes(), visitor);
        // Groups come right after the grouped shapes and before the behind-text item list.
        for (ChildNode group : ((FrameBase)this.node).getGroups(null, null))
        {
            (new GroupLayout(group)).render(visitor);
        }

        this.renderItems(visitor, backItems);

        this.layoutLines(((FrameBase)this.node).getFrontShapes(), visitor);

        visitor.leavePage(this);
    }

    private void layoutLines(ArrayList layoutItems, RunVisitor visitor) throws Exception
    {
        // Every element must be a LayoutItem2, or the unchecked loop cast throws
        // ClassCastException.
        for (LayoutItem2 layoutItem : (ArrayList<LayoutItem2>) layoutItems)
        {
            // Skip items whose frame (stored under key 1024) already contains them.
            FrameBox box = (FrameBox) layoutItem.getProperty(1024);
            if (box != null && box.containsRange(layoutItem))
                continue;

            // The offset-based placement below applies only to a horizontal-rule item whose parent
            // frame is a different frame from this node.
            boolean hasHorizontalRuleMark = layoutItem.hasHorizontalRuleMark() &&
                    (FrameBase)this.node != layoutItem.getParentFrame();

            ShapeLayout shape;

            if (hasHorizontalRuleMark)
            {
                FrameBase parentShape = (FrameBase)this.node;
                LayoutItem2 item2 = layoutItem;
                if (layoutItem.hasHorizontalRuleMark())
                { item2.getParentFrame(); }
                int horAnchor = item2.getFormatting().getAnchorSettings().getHorizontalAnchor();
                int verAnchor = item2.getFormatting().getAnchorSettings().getVerticalAnchor();

                // An axis is fixed when the item has a positioned anchor, or when its anchor code
                // is 2 for x, or 2 or 3 for y.
                boolean fixedX = item2.hasPositionedAnchor() || horAnchor == 2;
                boolean fixedY = item2.hasPositionedAnchor() || verAnchor == 3 || verAnchor == 2;

                // The packed offset keeps x in the low and y in the high 32 bits.
                long width = Metrics.packPoint((fixedX ? (int) parentShape.getPackedOffset() : 0) / 1000.0f,
                        (fixedY ? (int)(parentShape.getPackedOffset() >> 32) : 0) / 1000.0f);
                // Each fixed coordinate is divided by 1000 before packing, and an axis that is not
                // fixed gets 0. For example, a low half of 72000 gives x = 72.0.
                shape = new ShapeLayout(layoutItem, width);
            }
            else
            {
                shape = new ShapeLayout(layoutItem);
            }

            shape.render(visitor);
        }
    }

    private ArrayList getFirstItems()
    {
        // Returns a new empty list when the context has no entry for this node, so callers never
        // see null.
        ArrayList items = (ArrayList) ((this.node.getLayoutContext().getStartAnchors()).get(this.node));
        if (items != null)
            return items;
        return new ArrayList();
    }

    private ArrayList getTrailingItems()
    {
        ArrayList items = (ArrayList) (this.node.getLayoutContext().getEndAnchors().get(this.node));
        if (items != null)
            return items;
        return new ArrayList();
    }

    final Iterable getVisibleItems()
    {
        // Start items are filtered by alignment. Start-aligned ones are added only when special
        // items are shown, and the others only when floating blocks are shown. Every trailing item
        // is added once either condition holds.
        ArrayList points = new ArrayList();

        if (hasFloatingBlocks(false) || hasSpecialItems())
        {
            for (ChartDataPoint point : (ArrayList<ChartDataPoint>) getFirstItems())
            {
                ColumnLayout item = new ColumnLayout(point);
                if (item.isStartAligned() && hasSpecialItems())
                {
                    Adapters.addItem(points, item);
                }
                if (!item.isStartAligned() && hasFloatingBlocks(false))
                {
                    Adapters.addItem(points, item);
                }
            }

            for (ChartDataPoint point : (ArrayList<ChartDataPoint>) getTrailingItems())
            {
                Adapters.addItem(points, new ColumnLayout(point));
            }
        }

        return points;
    }

    final void adjustRowHeights() throws Exception
    {
        // Both conditions need at least one start item, so past this return the list is non-empty
        // and the division by its size below is safe.
        if (!hasFloatingBlocks(true) && !hasSpecialItems())
            return;

        ArrayList startPoints = getFirstItems();
        Comparator comparator = new DataPointComparator();
        Collections.sort(startPoints, comparator);

        RowHeightCalculator calculator = new RowHeightCalculator();
        for (ChartDataPoint point : (Iterable<ChartDataPoint>) startPoints)
        {
            // The limit Integer.MAX_VALUE >> 1 equals 1073741823. Each height becomes the measured
            // height plus the bottom padding.
            calculator.measure(point, Integer.MAX_VALUE >> 1, true, false);
            point.setHeight(calculator.getMeasuredHeight() + point.getBottomPadding());
        }

        int requestedHeight = 0;
        // The second pass replaces each height with the cursor's bottom plus padding and adds
        // these heights up as the total the items request.
        for (ChartDataPoint point : (Iterable<ChartDataPoint>) startPoints)
        {
            PointCursor cursor = new PointCursor(point);
            cursor.moveToEnd();
            point.setHeight(cursor.getBottom() + point.getBottomPadding());
            requestedHeight += point.getHeight();
        }

        // One gap lies between each pair of neighbouring items.
        int lineLengthSpecial = (startPoints.size() - 1) * ChartDataPoint.lineWidth;

        // The space available is the content span minus the gaps; with three items there are two
        // gaps of ChartDataPoint.lineWidth.
        int desiredWidth = ((FrameBase)this.node).getContentEnd(false) - ((FrameBase)this.node).getContentStart(false) - lineLengthSpecial;

        int remainWidth = requestedHeight;
        // The equal share each item would get; only items above it are shrunk in the loop below.
        int avgWidth = desiredWidth / startPoints.size();

        // Shrink items from the last one back while the total is too large.
        for (int m = startPoints.size() - 1; m >= 0; m -= 1)
        {
            if (remainWidth <= desiredWidth)
                break;
            ChartDataPoint ch = (ChartDataPoint) startPoints.get(m);
            int startWidth = ch.getHeight();
            if (startWidth > avgWidth)
            {
                // Both terms are negative here, and max picks the smaller cut: shrink to the
                // average or just enough to fit. With desired 300, total 400, average 100 and an
                // item of 250, max(-150, -100) gives 150.
                int newWidth = startWidth + Math.max(avgWidth - startWidth, desiredWidth - remainWidth);
                if (ch.getHeight() > newWidth)
                {
                    PointCursor cursor = new PointCursor(ch);
                    int lastPartHeight = -1;
                    // Walks the item's parts until one would end past newWidth; that part decides
                    // where the item splits.
                    while (cursor.moveNext())
                    {
                        LayoutPart part = cursor.getCurrent();
                        int requiredHeight = cursor.getCurrentOffset() + part.getHeight() + ch.getBottomPadding();
                        if (requiredHeight > newWidth)
                        {
                            // The first part is always kept; the split then starts at the next one.
                            if (lastPartHeight == -1)
                            {
                                // The first part alone overflows, so it is kept whole. The
                                // following part, or null when there is none, is linked, and the
                                // height may stay above newWidth.
                                ch.setLinkedPart(cursor.moveNext() ? cursor.getCurrent() : null);
                                ch.setHeight(requiredHeight);
                            }
                            else
                            {
                                // The overflowing part moves to the link, and the height ends
                                // where the previous part ended plus the padding.
                                ch.setLinkedPart(part);
                                ch.setHeight(lastPartHeight + ch.getBottomPadding());
                            }
                            break;
                        }
                        lastPartHeight = cursor.getCurrentOffset() + part.getHeight();
                    }
                }
                // The running total follows the item's actual change in height, not newWidth.
                remainWidth += ch.getHeight() - startWidth;
            }
        }

        int resultHeight = remainWidth;
        // From here the variables are reused for placement: every item gets this same column
        // value, namely content width plus fontSize plus lineHeight, stored in requestedHeight.
        desiredWidth = ((FrameBase)this.node).getContentWidth() + ChartDataPoint.fontSize + ChartDataPoint.lineHeight;

        int maxRight = ((FrameBase)this.node).getContentEnd(false);
        // The extent still to place is the items' final heights plus all gaps.
        remainWidth = resultHeight + lineLengthSpecial;
        requestedHeight = desiredWidth;

        // Place the items one after another, pulling them back where they would pass the end.
        int minOffset = 0;
        for (int j = 0; j < startPoints.size(); j++)
        {
            ChartDataPoint ch = (ChartDataPoint) startPoints.get(j);
            // An item starts no earlier than its own start offset and no earlier than the end of
            // the previous item.
            int offset = Math.max(ch.getStartOffset(), minOffset);
            if (remainWidth + offset > maxRight)
            {
                // Pulls back by the overshoot but never before minOffset. With maxRight 1000,
                // remaining 300 and offset 800, the overshoot is 100 and the offset becomes 700.
                offset = Math.max(offset - (remainWidth + offset - maxRight), minOffset);
            }
            // Each item uses its height plus one gap, so the remaining extent shrinks by that
            // amount.
            int width = ch.getHeight() + ChartDataPoint.lineWidth;
            remainWidth -= width;
            minOffset = offset + width;
            ch.setTop(offset);
            ch.setLeft(requestedHeight);
        }
    }

    final boolean hasFloatingBlocks(boolean startOnly)
    {
        // Anchored items must be shown. With startOnly, start items are needed; without it, start
        // or end items are enough.
        return owner.getLayoutOptions().showAnchoredItems &&
                (startOnly && getFirstItems().size() > 0 ||
                        (!startOnly && (getFirstItems().size() > 0 || getTrailingItems().size() > 0)));
    }

    final boolean hasSpecialItems()
    {
        // Needs formats to be shown and at least one start item.
        return owner.getLayoutDocument().getSettingsBag().isShowFormats() &&
                getFirstItems() != null && getFirstItems().size() > 0;
    }

    final EmfPlusPoint getBounds5() throws Exception
    {
        // Built anew on each call from the content width plus fontSize, zero, MARGIN and the
        // node's height.
        EmfPlusPoint bounds = Adapters.toRectangle(new IntRect(((FrameBase)this.node).getContentWidth() + ChartDataPoint.fontSize,
                0, ChartDataPoint.MARGIN, this.node.getHeight()));

        return bounds;
    }

    private static void classifyItems(ArrayList back, ArrayList front, FItemList2 items)
    {
        // A null list adds nothing. Each element must be a DocProperty, and those of node type
        // 25604 are left out of both lists.
        if (items != null)
        {
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                DocProperty property = (DocProperty) iterator.next();
                if (property.getNodeType() != 25604)
                {
                    // The owner's definition decides the list: behind-text items go to back, all
                    // others to front.
                    if (property.getParentNode().getDefinition().isBehindText())
                    {
                        Adapters.addItem(back, property);
                    }
                    else
                    {
                        property.getParentNode().getDefinition();
                        Adapters.addItem(front, property);
                    }
                }
            }
        }
    }

}
