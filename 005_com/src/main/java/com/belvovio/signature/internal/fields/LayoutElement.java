/*
 * Base for layout tree elements that hold a child list, cached sizes and a render state. Children
 * are reached through firstChild and lastChild plus the children's own sibling links; appendChild
 * and removeChild adjust only those two end pointers and the parent, and both invalidate this
 * element. invalidateLayout is driven by bit flags: 1 deactivates, 2 propagates to the parent and
 * clears the owner's dirty mark, and 4 acts even on inactive elements and recurses into children.
 * The layoutInProgress flag blocks invalidation while a layout pass runs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Page;
import java.util.ArrayList;

/**
 * Base class for layout elements
 */
abstract class LayoutElement extends TreeNode {
    private boolean layoutInProgress;
    /**
     * Backing value for isConnected and setActive.
     */
    private boolean dirty;
    private TreeNode lastChild;
    private TreeNode firstChild;
    private LayoutNode cachedLayout;
    private Page renderState;

    /**
     * Integer.MIN_VALUE means no size has been set.
     */
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;

    @Override
    boolean isConnected() {
        return dirty;
    }

    @Override
    void setActive(boolean value) {
        dirty = value;
    }

    /**
     * Creates a copy of the element without its child links and cached layout.
     */
    @Override
    TreeNode copyElement() {
        LayoutElement node = (LayoutElement) super.copyElement();
        node.firstChild = null;
        node.lastChild = null;
        node.cachedLayout = null;
        return node;
    }

    @Override
    boolean invalidateLayout(int flags) throws Exception {
        // Returns true without changes while a layout pass runs, or when the element is inactive
        // and bit 4 is not set; otherwise it invalidates and returns false.
        if (!isConnected() && (flags & 4) == 0 || layoutInProgress)
            return true;

        setRenderState(null);

        if ((flags & 2) != 0) {
            if (getParent() != null)
                getParent().invalidateLayout(flags);
            if (getOwner() != null)
                getOwner().clearDirty();
        }

        if ((flags & 1) != 0)
            setActive(false);
        // Bit 4 recurses into children with bit 1 added, so flags 4 deactivate the children below;
        // element type 32 stops the recursion.
        if ((flags & 4) != 0 && getElementType() != 32) {
            for (TreeNode currentNode = firstChild; currentNode != null; currentNode = currentNode.getNextSibling())
                currentNode.invalidateLayout(flags | 1);
        }

        return false;
    }

    /**
     * Returns the bottom of the last child in the leading run of connected children, as Y plus the
     * larger of height and content height, or 0 when the first child is not connected. Assumes a
     * first child exists.
     */
    protected final int computeBottomEdge() throws Exception {
        for (TreeNode qe = firstChild; qe.isConnected();) {
            TreeNode row = qe.getNextSibling();

            if (row == null || !row.isConnected())
                return qe.getY() + Math.max(qe.getHeight(), qe.getContentHeight());

            qe = row;
        }

        return 0;
    }

    /**
     * Total width of the element
     *
     * @return Total width.
     */
    @Override
    int getWidth() throws Exception {
        return width;
    }

    @Override
    final void setWidth(int value) {
        width = value;
    }

    @Override
    int getHeight() throws Exception {
        return height;
    }

    @Override
    final void setHeight(int value) {
        height = value;
    }

    int getLeftMargin() {
        return 0;
    }

    int getSpacingBefore() {
        return 0;
    }

    int getRightMargin() throws Exception {
        return 0;
    }

    int getSpacingAfter() {
        return 0;
    }

    /**
     * Width minus the right margin; getContentWidth also subtracts the left margin, so width 100,
     * right 10 and left 5 give 90 and 85. Margins are 0 unless a subclass overrides them.
     */
    final int getInnerWidth() throws Exception {
        return getWidth() - getRightMargin();
    }

    final int getContentWidth() throws Exception {
        return getInnerWidth() - getLeftMargin();
    }

    void appendChild(TreeNode node) throws Exception {
        node.getSourceNode();

        // The child is deactivated and this element is invalidated with flags 3 before the child
        // is linked.
        node.invalidateLayout(1);
        invalidateLayout(3);

        node.setParent(this);

        // Only the end pointers move. The node becomes last if the list is empty or its sibling
        // link already points back to the current last child, so sibling links must be in place
        // before the call.
        if (null == lastChild || node.getPreviousSibling() == lastChild)
            lastChild = node;

        if (null == firstChild || node.getNextSibling() == firstChild)
            firstChild = node;
    }

    void removeChild(TreeNode node, boolean removeIfEmpty) throws Exception {
        node.getSourceNode();
        // After detaching, the end pointers step to the removed node's neighbours when it sat at
        // an end.
        node.detachFrom(this);

        invalidateLayout(3);

        if (firstChild == node) {
            firstChild = node.getNextSibling();
        }

        if (lastChild == node) {
            lastChild = node.getPreviousSibling();
        }

        node.setParent(null);

        // With removeIfEmpty, an element left without children removes itself.
        if (removeIfEmpty && isEmpty()) {
            remove();
        }
    }

    /**
     * Moves children from the elements along the sibling's cachedNextBorder chain into the
     * sibling, taking each element's last child in turn until node has been moved; node itself is
     * moved before the search stops.
     */
    void moveBeforeSibling(TreeNode node, LayoutElement sibling) throws Exception {
        if (sibling == this) {
            return;
        }

        if (sibling == null) {
            // A null sibling is replaced by a newly created next element.
            sibling = createNextElement();
        }

        sibling.invalidateLayout(4);

        LayoutElement parent = (LayoutElement)sibling.cachedNextBorder;
        for (boolean searching = true; searching && parent != null; parent = (LayoutElement)parent.cachedNextBorder) {
            for (; searching && parent.lastChild != null; parent.lastChild.moveTo(sibling)) {
                if (parent.lastChild == node) {
                    searching = false;
                }
            }
        }
    }

    final TreeNode getFirstChild() {
        return firstChild;
    }

    final void setFirstChild(TreeNode value) {
        firstChild = value;
    }

    final TreeNode getLastChild() {
        return lastChild;
    }

    final void setLastChild(TreeNode value) {
        lastChild = value;
    }

    final boolean isEmpty() {
        return null == firstChild;
    }

    /**
     * Collects from firstChild (this element's first child when null) up to but excluding
     * lastChild, stopping early at a node whose parent is not this element. A null lastChild runs
     * to the end, and equal bounds give an empty array.
     */
    final TreeNode[] getChildrenBetween(TreeNode firstChild, TreeNode lastChild) {
        if (firstChild == null)
            firstChild = this.firstChild;

        ArrayList arrayList = new ArrayList();

        for (TreeNode qe = firstChild; qe != null && lastChild != qe && this == qe.getParent(); qe = qe.getNextSibling())
            Adapters.addToList(arrayList, qe);

        TreeNode[] childArray = new TreeNode[arrayList.size()];
        for (int i = 0; i < childArray.length; i++)
            childArray[i] = (TreeNode) arrayList.get(i);

        return childArray;
    }

    final boolean isLayoutInProgress() {
        return layoutInProgress;
    }

    final void setLayoutInProgress(boolean value) {
        layoutInProgress = value;
    }

    /**
     * True when node is this element or has it as an ancestor.
     */
    final boolean isAncestorOf(TreeNode node) {
        while (node != null) {
            if (node == this)
                return true;

            node = node.getParent();
        }

        return false;
    }

    boolean isSplittable() {
        return false;
    }

    final LayoutNode getCachedLayout() {
        return cachedLayout;
    }

    final void setCachedLayout(LayoutNode value) {
        cachedLayout = value;
    }

    /**
     * Recurses through the children, which must all be LayoutElements for the cast to succeed.
     */
    void clearCachedLayouts() {
        cachedLayout = null;
        for (LayoutElement child = (LayoutElement) firstChild; child != null; child = (LayoutElement) child.getNextSibling())
            child.clearCachedLayouts();
    }

    @Override
    Page getRenderState() throws Exception {
        return renderState;
    }

    @Override
    void setRenderState(Page value) {
        renderState = value;
    }

    /**
     * Clears the render state of this element and of all its child elements.
     */
    @Override
    final void clearRenderStateTree() {
        super.clearRenderStateTree();
        for (TreeNode child = firstChild; child != null; child = child.getNextSibling())
            child.clearRenderStateTree();
    }
}
