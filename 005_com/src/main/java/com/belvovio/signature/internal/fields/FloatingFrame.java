/*
 * Builds and sizes a floating frame that covers a run of sibling layout nodes. create finds the
 * anchoring layout of a parent node, follows its layout chain to both ends to pick the first and
 * last content nodes, and passes them to the private constructor. layoutContent re-lays the nodes
 * at a fixed or fitted width, settles frameWidth and frameHeight, measures the border overhang of
 * nested tables and boxes into contentWidth and contentHeight, and stretches the last box to fill
 * the frame. computeBounds and applyInsets read those fields, so they depend on layoutContent
 * having run first; before that, both frame dimensions hold Integer.MIN_VALUE.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

// A floating frame laid out over a range of nodes.
final class FloatingFrame extends DocProperty
{
    // Creates a frame for the content of the specified node.
    static FloatingFrame create(TreeNode parent)
    {
        // A parent with no children yields no frame, and so does a parent that is neither a
        // ContainerNode nor a ContainerBox, because the anchor then stays null.
        if (ShapeUtils.childCount(parent) <= 0)
            return null;

        LayoutContext2 anchor = null;
        ContainerNode container;
        ContainerBox box;
        if ((container = Adapters.as(parent, ContainerNode.class)) != null)
            anchor = ShapeUtils.convert((LayoutGroup)((ContainerLayout)container.getContent()).getContent());
        else if ((box = Adapters.as(parent, ContainerBox.class)) != null)
            anchor = ((LayoutContext2)box.getContent());

        if (anchor == null) return null;

        // Both ends start at the anchor, so a layout with no neighbours in its chain is both head
        // and tail.
        LayoutContext2 last = anchor, first = anchor;
        ((FarEastOptions)anchor.getLayoutInfo()).getOptions();
        // Following next layouts leaves `last` at the tail of the chain; that layout's last
        // child becomes the frame's end node.
        for (LayoutContext2 item = last; item != null; item = ShapeUtils.getNextLayout(item))
            last = item;
        // For a type 16 layout the end node comes from the last container in its layout group
        // rather than from the layout's own children; the start node below is chosen the same way
        // from the first container.
        TreeNode lastNode = last.getContent().getNodeType2() == 16 ?
            ((ContainerLayout)ShapeUtils.getLayoutGroup(last).getLast()).getLastChild() : last.getLastChild();
        ((FarEastOptions)anchor.getLayoutInfo()).getOptions();
        // Following previous layouts leaves `first` at the head of the chain; its first child becomes
        // the frame's start node.
        for (LayoutContext2 item = first; item != null; item = ShapeUtils.getPrevLayout(item))
            first = item;
        TreeNode firstNode = first.getContent().getNodeType2() == 16 ?
            ((ContainerLayout)ShapeUtils.getLayoutGroup(first).getFirst()).getFirstChild() : first.getFirstChild();
        // When the frame starts with a ContainerNode, the anchor is replaced by the layout of that
        // node's child of type 8, so the frame is built on that layout rather than on the one
        // found from the parent.
        if (firstNode instanceof ContainerNode)
            anchor = ShapeUtils.convert((LayoutGroup)firstNode.getChildOfType(8).getContent().getContent());
        return new FloatingFrame(anchor, firstNode, lastNode);
    }

    // Lays out the frame content.
    @Override
    final void layoutContent() throws Exception
    {
        // Relay out the contents in accordance with the page width.
        boolean fixedFrameWidth = getProperties().getWidth() > 0;
        // A positive property width fixes the frame width; zero or a negative value falls back to
        // the start node's layout width, which the autofit steps below may narrow.
        int layoutWidth = fixedFrameWidth ?
            getProperties().getWidth() : getStartNode().getLayout().getWidth();
        relayoutWidth(layoutWidth);

        // Perform additional layout based on autofit settings.
        int maximumWidth = -1;
        if (!fixedFrameWidth)
        {
            // For a type 8 start node the fitted width is the largest right edge among the type 8
            // siblings from start to end inclusive, less the spacing after the row that follows
            // each last cell; that spacing counts as zero when the document context is suppressed.
            // The start node is itself type 8, so the loop always replaces Integer.MIN_VALUE.
            if (getStartNode().getLayoutType() == 8)
            {
                maximumWidth = Integer.MIN_VALUE;
                boolean suppressed = getStartNode().getDocumentContext().isSuppressed();
                ContainerNode container;
                TreeNode endNode = getEndNode().getNextSibling();
                for (TreeNode current = getStartNode(); current != endNode; current = current.getNextSibling())
                {
                    if (current.getLayoutType() != 8)
                        continue;
                    container = (ContainerNode)current;

                    int spacing = !suppressed ?
                        ShapeUtils.getSpacingAfter((CellLayout)((CellLayout)((ContainerLayout)container.getContent()).
                        getLast()).getNextSibling()) : 0;
                    maximumWidth = Math.max(maximumWidth, container.getRight() - spacing);
                }
            }
            else
            {
                // Otherwise the box is fitted to its content when the frame holds a single node.
                // If not suppressed, it is also fitted when its first item has kind 25604, wrap
                // type 0, an item type other than 5121 and an image source, and only block-kind
                // items follow before the box's last child.
                boolean rowWidth = getStartNode() == getEndNode();
                if (rowWidth)
                    rowWidth = true;
                else if (!getStartNode().getDocumentContext().isSuppressed())
                {
                    ContainerBox boxNode = (ContainerBox)getStartNode();
                    LayoutItem item = boxNode.getLayoutItem();
                    rowWidth = item.getKind() == 25604
                               && item.getFarEastOptions().getOptions().getWrapType() == 0
                               && item.getItemType() != 5121 &&
                               ((LayoutItem2)item).getLayoutSource().hasImage();
                    if (rowWidth)
                    {
                        item = (LayoutItem)item.next;
                        if (item != null)
                            item = TextCursor.findNext(item, (LayoutItem)boxNode.getLastChild());
                        rowWidth = item == null || ElementKinds.isBlockKind(item.getKind());
                    }
                }
                if (rowWidth)
                {
                    ContainerBox box = (ContainerBox)getStartNode();
                    // Fitted width is box X plus its left padding plus the content's right
                    // padding, e.g. X 100, left padding 20 and right padding 30 give 150.
                    int left = box.getX() + ContainerBox.getLeftPadding(box);
                    maximumWidth = left + ((LayoutContext2)box.getContent()).getPaddingRight();
                }
            }
        }

        // A negative maximumWidth means no fitting applied, so the frame keeps the layout width;
        // otherwise the dirty state is cleared and the content is laid out again at the fitted
        // width.
        if (maximumWidth >= 0)
        {
            clearDirty();
            relayoutWidth(maximumWidth);
            frameWidth = maximumWidth;
        }
        else
            frameWidth = layoutWidth;

        // A height of 0 fits the content, and a negative height sets a minimum, e.g. -300 with a
        // content span of 200 gives 300, and with 450 gives 450. The result is then capped by the
        // layout height.
        int height = getProperties().getHeight();
        if (height <= 0)
        {
            int contentSpan = getEndNode().getBottom() - getStartNode().getY();
            height = height == 0 ?
                contentSpan : Math.max(-height, contentSpan);
        }
        frameHeight = Math.min(height, getLayout().getHeight());

        // For rotated orientations the content runs across the frame. A fitted frame swaps, so its
        // height becomes the fitted width and its width the content span; an unfitted one is laid
        // out again with the frame height as its line width.
        if (getVerticalDirection() != 0)
        {
            if (maximumWidth >= 0)
            {
                frameHeight = frameWidth;
                frameWidth = getEndNode().getBottom() - getStartNode().getY();
            }
            else
            {
                clearDirty();
                relayoutWidth(frameHeight);
            }
        }

        // Compute the internal padding (nested shape boundaries without wrapping).
        int tableLeft = 0;
        int tableRight = 0;
        int boxLeft = 0;
        int boxRight = 0;
        // The walk over preceding containers stops at the content of the end node's previous
        // border node, or at null when there is none.
        TreeNode lastNode = ((BlockLayoutNode)getEndNode()).findPrevBorderNode();
        boolean suppressed = getStartNode().getDocumentContext().isSuppressed();

        for (LayoutNode child = getStartNode().getContent(); child != null &&
             (lastNode == null || child != lastNode.getContent()); child = child.getPrecedingContainer())
            switch (child.getNodeType2())
            {
                // Each side takes the larger of the border weight and the cell offset plus half
                // the weight, e.g. weight 10 and offset 3 give max(10, 8) = 10. The left uses
                // border 1 of the first cell, the right uses border 2 of the cell after the last.
                // Nothing is added when suppressed.
                case 8:
                {
                    if (suppressed)
                        break;

                    ContainerLayout layout = (ContainerLayout)child;
                    int leftWeight = ((TableData)((CellLayout)layout.getFirst()).getLayoutInfo()).
                                     getBorders().getBorder(1).getWeight();
                    int rightWeight = ((TableData)((CellLayout)((CellLayout)layout.getLast()).getNextSibling()).
                                      getLayoutInfo()).getBorders().getBorder(2).getWeight();
                    int leftExtent = ((TableData)((CellLayout)layout.getFirst()).getLayoutInfo()).
                                     getLeftOffset() + leftWeight / 2;
                    int rightExtent = ((TableData)((CellLayout)((CellLayout)layout.getLast()).getNextSibling()).
                                      getLayoutInfo()).getRightOffset() + rightWeight / 2;
                    tableLeft = Math.max(tableLeft, Math.max(leftWeight, leftExtent));
                    tableRight = Math.max(tableRight, Math.max(rightWeight, rightExtent));
                    break;
                }
                // A visible border adds its weight plus LineFormat.getHashSeed() minus the
                // matching padding; an invisible border adds zero.
                case 32:
                {
                    LayoutContext2 containerBox = (LayoutContext2)child;
                    BorderSet borders = ((FarEastOptions)containerBox.getLayoutInfo()).getBorders();
                    int leftAdjustment = 0;
                    int rightAdjustment = 0;
                    if (borders.getBorder(1).isVisible())
                        leftAdjustment = borders.getBorder(1).getWeight() + LineFormat.getHashSeed() -
                            ((FarEastOptions)containerBox.getLayoutInfo()).getPaddingLeft();
                    if (borders.getBorder(2).isVisible())
                        rightAdjustment = borders.getBorder(2).getWeight() + LineFormat.getHashSeed() -
                            ((FarEastOptions)containerBox.getLayoutInfo()).getPaddingRight();
                    boxLeft = Math.max(boxLeft, leftAdjustment);
                    boxRight = Math.max(boxRight, rightAdjustment);
                    break;
                }
                // Only type 8 and type 32 layouts are accepted in this walk.
                default:
                    throw new IllegalStateException("Unexpected layout type.");
            }
        // contentWidth is later added to the left inset and contentHeight to the right inset in
        // applyInsets.
        contentWidth = Math.max(tableLeft, boxLeft);
        contentHeight = Math.max(tableRight, boxRight);

        computeNestedBounds();

        // Extend the last box when the frame is taller than its content.
        if (getEndNode().getLayoutType() == 32)
        {
            // The frame extent along the content direction is compared with the content span, e.g.
            // frameHeight 500 and a span of 420 make the end box 80 taller; a zero or negative
            // difference leaves it unchanged.
            int displaced = (getVerticalDirection() != 0 ?
                frameWidth : frameHeight) - (getEndNode().getBottom() - getStartNode().getY());
            if (displaced > 0)
                getEndNode().setHeight(getEndNode().getHeight() + displaced);
        }
        applyFinalWidths();
    }

    // Gets the layout kind of the frame.
    @Override
    final int getKind()
    {
        return 21537;
    }

    // Gets the top boundary of the frame.
    @Override
    final int getTop() throws Exception
    {
        // Empty previous siblings are skipped. The top is the bottom of the nearest non-empty one
        // plus the upper 32 bits of the start layout's packed position, or, with no such sibling,
        // the start layout's spacing before plus the same offset.
        TreeNode prevNode = getStartNode().getPreviousSibling();
        while (prevNode != null)
        {
            if (!ShapeUtils.isEmptyNode(prevNode))
                return prevNode.getBottom() + (int)(getStartNode().getLayout().getPosition() >> 32);
            prevNode = prevNode.getPreviousSibling();
        }
        return getStartNode().getLayout().getSpacingBefore() +
            (int)(getStartNode().getLayout().getPosition() >> 32);
    }

    // Computes the boundaries of the frame.
    // <returns>The computed bounds.</returns>
    @Override
    protected final Polygon computeBounds() throws Exception
    {
        // Calculate the horizontal offset.
        int left = horizontalOffset(frameWidth);
        // With horizontal relation 1, alignment 1 moves the frame left by the right inset but not
        // past 0, and alignment 3 moves it right by the left inset but never so far that it
        // overhangs the page width.
        if (getProperties().getHorizontalRelation() == 1)
        {
            if (getProperties().getHorizontalAlignment() == 1)
                left = Math.max(0, left - getProperties().getRightInset());
            else if (getProperties().getHorizontalAlignment() == 3)
                left = Math.min(left + getProperties().getLeftInset(), getPage().getWidth() - frameWidth);
        }

        // Calculate the vertical offset.
        int top = verticalOffset(frameHeight);
        // A frame that would run below the layout is pushed up by the overflow, but not above 0,
        // e.g. top 700, height 200 and layout height 800 give top 600.
        int delta = top + frameHeight - getLayout().getHeight();
        if (delta > 0)
            top = Math.max(0, top - delta);

        return clipToPage(new Polygon(left, top, frameWidth, frameHeight));
    }

    // Clips the bounding box based on the wrap type.
    @Override
    protected final Polygon applyInsets(Polygon bounds)
    {
        // The clipped box grows on each side by its inset, with the nested overhang added on the
        // left and the right, and is then normalized.
        bounds = bounds.clip(getProperties().getWrapType(), 2);
        bounds = bounds.inflate(getProperties().getLeftInset() + contentWidth,
            getProperties().getTopInset(), getProperties().getRightInset() + contentHeight,
            getProperties().getBottomInset());
        bounds.normalize();
        return bounds;
    }

    // Gets the total width required by the nested items.
    final int getContentWidth()
    {
        return contentWidth;
    }

    // Gets the total height required by the nested items.
    final int getContentHeight()
    {
        return contentHeight;
    }

    // Gets the default spacing between shapes.
    @Override
    final int getDefaultSpacing()
    {
        return defaultSpacing;
    }

    // Checks if the frame is floating.
    @Override
    protected final boolean isFloating()
    {
        return true;
    }

    // Registers the frame with the page item layout.
    @Override
    final void registerShape() throws Exception
    {
        isNested();
        // Registration inserts the frame's source item into the item layout of the page that holds
        // the start node.
        getStartNode().getPage().getItemLayout().insertItem(getSourceItem());
    }

    // Walks the nodes of the frame, skipping over nested containers.
    private void computeNestedBounds() throws Exception
    {
        // Each ContainerNode is jumped to its last nested node so nested content is passed over;
        // the walk ends at the end node or when siblings run out.
        for (TreeNode node = getStartNode(); node != null; node = node.getNextSibling())
        {
            ContainerNode container = Adapters.as(node, ContainerNode.class);
            if (container != null)
                node = ShapeUtils.getLastNestedNode(container);
            if (node == getEndNode())
                break;
        }
    }

    // Gets the direction in which the content is laid out relative to the frame.
    // Returns 1 for orientations 1 and 5, -1 for orientation 3, and 0 otherwise.
    private int getVerticalDirection()
    {
        switch (getProperties().getOrientation())
        {
            case 1:
            case 5: return 1;
            case 3: return -1;
            default: return 0;
        }
    }

    // Re-lays out the content based on the specified frame width.
    private void relayoutWidth(int width) throws Exception
    {
        // The start node's layout width is replaced by the requested width while blocks are
        // resolved, then restored at the end, so callers see it unchanged on a normal return.
        int layoutWidth = getStartNode().getLayout().getWidth();
        getStartNode().getLayout().setWidth(width);

        FrameLayoutResolver resolver = new FrameLayoutResolver();
        BlockLayoutNode lastNode = ((BlockLayoutNode)getEndNode()).findPrevBorderNode();
        BlockLayoutNode resolved;
        // Each block from the start up to, but not including, the end's previous border node gets
        // the start node's layout and this frame as properties. It is resolved with an unbounded
        // limit and the resolved item is collected; the next block is that item's previous border
        // node.
        for (BlockLayoutNode node = (BlockLayoutNode)getStartNode();
             node != lastNode; node = resolved.findPrevBorderNode())
        {
            // Resolve the next block width frame properties.
            node.setLayout(getStartNode().getLayout());
            node.setProperties(this);
            resolver.resolve(node, Integer.MAX_VALUE, true);
            if (resolver.getItem() != null) { resolver.getItem().isActive(); }
            resolved = resolver.getItem();
            collectBlock(resolved);
        }

        // Perform additional layout based on horizontal alignment settings.
        for (TreeNode node = getStartNode(); node != null; node = node.getNextSibling())
        {
            // After resolution, each type 32 box from start to end inclusive whose alignment is
            // nonzero is aligned again.
            if (node.getLayoutType() == 32 &&
                ((FarEastOptions)((LayoutContext2)((ContainerBox)node).getContent()).getLayoutInfo()).getAlignment() != 0)
                ShapeUtils.alignLayout(((ContainerBox)node));
            if (node == getEndNode())
                break;
        }
        getStartNode().getLayout().setWidth(layoutWidth);
    }

    // Limits outward-facing widths of the nested items to the actual frame dimensions.
    private void applyFinalWidths() throws Exception
    {
        for (TreeNode node = getStartNode(); node != null; node = node.getNextSibling())
        {
            if (node.getLayoutType() == 32)
            {
                // Each type 32 box is refreshed as if it were as wide as the frame extent across
                // its content, the height when rotated, with SizeCalculator given the box's
                // minimum width. Afterwards its own width and its layout's width are restored.
                ContainerBox box = (ContainerBox)node;
                int actualWidth = box.getWidth();
                int savedWidth = box.getLayout().getWidth();

                int newWidth = getVerticalDirection() != 0 ?
                    frameHeight : frameWidth;
                box.setWidth(SizeCalculator.computeWidth(box, newWidth,
                    SizeCalculator.getMinWidth(box)));
                box.getLayout().setWidth(newWidth);
                ShapeUtils.refreshLayout(box);
                box.setWidth(actualWidth);
                box.getLayout().setWidth(savedWidth);
            }
            if (node == getEndNode())
                break;
        }
    }

    // The default spacing between shapes (72 points).
    private static int defaultSpacing = Adapters.pointsToUnits(72.0d);

    /**
     * Integer.MIN_VALUE marks a dimension that layoutContent has not yet set.
     */
    private int frameWidth = Integer.MIN_VALUE;
    private int frameHeight = Integer.MIN_VALUE;
    private int contentWidth;    // The extra width added to the left inset.
    private int contentHeight;   // The extra width added to the right inset.

    // Initializes a new instance of the FloatingFrame class.
    private FloatingFrame(LayoutContext2 layout, TreeNode startNode, TreeNode endNode)
    {
        // The base class receives the options held in the layout's FarEastOptions, and
        // initialize() runs only after the base constructor has finished.
        super(layout, ((FarEastOptions)layout.getLayoutInfo()).getOptions(), startNode, endNode);
        initialize();
    }
}
