/*
 * Lays out a chain of container boxes, starting at a given box and following each result's next
 * box. On each call it picks one of two strategies. Vertical mode uses a RowLayout2 and continues
 * after the last box of the laid-out chain; otherwise a SpanLayout lays out the single box. Each
 * layout object is created on first need and then reused. The walk stops at a break item, at the
 * parent's first element when the story has a continuation, or two boxes after the first one that
 * passes bottomLimit. It returns the first box laid out, or null if a box turns inactive.
 */
package com.belvovio.signature.internal.fields;

final class LineLayoutEngine
{
    private SpanLayout spanTracker;
    private RowLayout2 rowLayout;
    /**
     * Decides both the layout strategy and whether a result stands for a whole chain. It is kept
     * from the previous call when the mode is neither auto nor fixed.
     */
    private boolean vertical;

    final ContainerBox layoutLines(ContainerBox containerBox, int bottomLimit) throws Exception {
        if (containerBox != null) {
            containerBox.isActive();
        }
        // In auto mode the layout is vertical under a parent of layout type 16 or when the box has
        // no content; in fixed mode it is vertical only under type 16.
        if (containerBox.getLayoutMode().isAuto()) {
            boolean vertical;
            if (containerBox.getParent().getLayoutType() != 16) {
                TreeNode treeNode = containerBox;
                if (!containerBox.getLayoutMode().isAuto()) {
                    treeNode.getLayoutMode();
                }
                vertical = ShapeUtils.getContentCount(treeNode) <= 0;
            }
            else {
                vertical = true;
            }
            this.vertical = vertical;
        }
        else if (containerBox.getLayoutMode().isFixed()) {
            this.vertical = (containerBox.getParent().getLayoutType() == 16);
        }
        int lineCount = 0;
        ContainerBox lastBox = null;
        ContainerBox firstBox = null;
        // Y threshold, defaulting to Integer.MAX_VALUE, or the frame height for a top-level box
        // with a set outer height. Once a result starts below it, the value becomes -1 and the
        // remaining boxes are only stacked, not laid out.
        int categoryId = Integer.MAX_VALUE;
        FrameBase frame;
        if (containerBox.getOuterHeight() != Integer.MIN_VALUE && containerBox.isTopLevel() && (frame = containerBox.getFrame()) != null) {
            categoryId = frame.getHeight();
        }
        // lineCount starts once a box's bottom passes bottomLimit, then rises every iteration.
        // With bottomLimit 100 and a box at y 90 with outer height 20 it becomes 1, so that box
        // and two more are processed before 3 > 2 ends the loop.
        for (ContainerBox current = containerBox; current != null && lineCount <= 2; current = (ContainerBox) lastBox.next) {
            // With a continuation story, reaching the box for the parent's first element means the
            // chain has wrapped back, so the first box is returned as it is.
            if (current != containerBox && containerBox.getStory().getContinuation() != null) {
                LayoutNode2 element = current.getElement();
                if (element == ((LayoutElement2) containerBox.getParent()).getFirstElement()) {
                    return firstBox;
                }
            }
            current.attach(containerBox.getParent());
            if (categoryId > 0) {
                // A laid-out chain is only reused when every box up to its last one is still laid out.
                if (current.isLaidOut() && this.vertical) {
                    ContainerBox last = current.getLast();
                    for (ContainerBox item = current; item != null; item = (ContainerBox) item.next) {
                        if (!item.isLaidOut()) {
                            current.setLaidOut(false);
                            break;
                        }
                        if (item == last) {
                            break;
                        }
                    }
                }
                ContainerBox target = current;
                ContainerBox result;
                if (!target.isLaidOut()) {
                    // The bottom is taken before layout. It is Integer.MIN_VALUE when y or height
                    // is unset, so any real bottom afterwards counts as a change.
                    final int bottom = target.getY() != Integer.MIN_VALUE && target.getHeight() != Integer.MIN_VALUE ? target.getBottom() : Integer.MIN_VALUE;
                    if (this.vertical) {
                        if (this.rowLayout == null) {
                            this.rowLayout = new RowLayout2();
                        }
                        this.rowLayout.layout(target);
                    }
                    else {
                        if (this.spanTracker == null) {
                            this.spanTracker = new SpanLayout();
                        }
                        this.spanTracker.layout(target, Integer.MIN_VALUE);
                    }
                    if (!target.isActive()) {
                        result = null;
                    }
                    else {
                        // The bottom moved, so the node before the last box has to be laid out again.
                        if (target.getBottom() != bottom) {
                            target = target.getLast();
                            final TreeNode previous;
                            if ((previous = ((LayoutElement2) target.getParent()).getPreviousNode(target)) != null && previous.isLaidOut()) {
                                previous.invalidate(3);
                            }
                        }
                        target.isActive();
                        // In vertical mode the chain's last box is returned, so the next iteration
                        // starts after the whole chain.
                        result = (this.vertical ? target.getLast() : target);
                    }
                }
                else {
                    target.isActive();
                    result = (this.vertical ? target.getLast() : target);
                }
                lastBox = result;
                if (result != null && result.getY() > categoryId) {
                    categoryId = -1;
                }
            }
            else {
                // Below the threshold the box is placed directly under the previous one and marked
                // as laid out without measuring it.
                current.setTop(lastBox.getBottom());
                current.setLaidOut(true);
                lastBox = current;
            }
            // An inactive box stops the whole walk, and no first box is returned.
            if (!current.isActive()) {
                return null;
            }
            if (lineCount <= 0) {
                firstBox = lastBox;
            }
            if (lineCount > 0 || lastBox.getY() + lastBox.getOuterHeight() > bottomLimit) {
                lineCount++;
            }
            // The walk ends after the box whose end item is a break type.
            if (ItemTypes.isBreakType(lastBox.getEndItem().getItemType())) {
                break;
            }
        }
        return firstBox;
    }
}
