/*
 * Tracks the floating items in a container's left-float list and works out where content can flow
 * around them. findFreeSpace and computeAvailableRect scan that list from findFirstPendingIndex
 * onward, refresh each item, and cut its bounds out of a candidate area. placeItem, placeInRect
 * and placeWithin collect the child tree nodes that an item's shape overlaps into placedItems.
 * removeEntriesUnder later sets those nodes to state 3 and empties the list. The processing flag,
 * set by layoutPending, changes how findFirstPendingIndex and isBlockingItem behave, and most
 * methods branch on whether the container's kind is 1 (a FrameBase) or not (an ElementBox).
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Rectangle;
import com.belvovio.signature.internal.pdf.RectList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wraps one container plus the nodes touched by placing items in it; placedItems keeps growing
 * across placement calls until removeEntriesUnder, removeAllPlaced or clearPlaced empties it.
 */
final class ItemLayout {
    private LayoutElement container;
    /**
     * Nothing in this class sets this back to false, so after the first layoutPending call every
     * later call returns false, findFirstPendingIndex returns 0, and flow containers treat
     * impact-3 items as blocking even when they are not floating.
     */
    private boolean processing;
    /**
     * Raw list of TreeNode entries filled through Adapters.addItem in placeWithin.
     */
    private ArrayList placedItems = new ArrayList();

    ItemLayout(final LayoutElement layoutElement) {
        this.container = layoutElement;
    }

    final LayoutElement getContainer() {
        return this.container;
    }

    final boolean isFrameWrapped() {
        // The casts assume a kind 16 container is an ElementBox whose parent node is a ParentBox;
        // any other shape throws ClassCastException.
        return this.container.getKind() == 16 && ((ParentBox)((ElementBox)this.container).getParentNode()).isWrapping();
    }

    /**
     * Works only on the first call: it sets processing, places items in list order for flow
     * containers, then discards every placed entry and reports whether any node was marked.
     * Non-flow containers return false but still set the flag.
     */
    final boolean layoutPending() throws Exception {
        if (this.processing) {
            return false;
        }
        this.processing = true;
        if (!this.isFlowContainer()) {
            return false;
        }
        this.placedItems.size();
        for (final Object entry : this.getItems()) {
            final DocProperty docProperty = (DocProperty)entry;
            // Stops at the first floating item, so later items are not placed even when they are
            // not floating.
            if (docProperty.isFloating()) {
                break;
            }
            this.placeItem(docProperty, false);
        }
        // A null node keeps nothing, so every collected node gets state 3 and the count is above
        // zero exactly when some placement added a node.
        return this.removeEntriesUnder(null) > 0;
    }

    /**
     * Both branches read the same kind of left-float list, and every scan in this class iterates
     * it.
     */
    final ItemList2 getItems() {
        if (this.isFlowContainer()) {
            return ((FrameBase)this.container).getLeftFloats();
        }
        return ((ElementBox)this.container).getLeftFloats();
    }

    /**
     * Items before the returned index are skipped by findFreeSpace and computeAvailableRect.
     * Example for a non-flow container: impacts [2, 4, 2] give index 1, so the first item is
     * ignored. If no item blocks, the count is returned and those scans do nothing.
     */
    final int findFirstPendingIndex() {
        if (this.processing) {
            return 0;
        }
        for (int i = 0; i < this.getItems().getCount(); ++i) {
            if (this.isBlockingItem(this.getItems().get(i))) {
                return i;
            }
        }
        return this.getItems().getCount();
    }

    final void insertItem(final Object o) throws Exception {
        // The list's add receives this layout; when it reports true, stale placements are dropped
        // and their nodes get state 3.
        if (this.getItems().add(o, this)) {
            this.removeEntriesUnder(null);
        }
    }

    final int removeAllPlaced() throws Exception {
        return this.removeEntriesUnder(null);
    }

    /**
     * Every collected node gets state 3 and is counted unless childNode is non-null and is found
     * among the next siblings of the node's attribute 2. The list is emptied in every case, so an
     * immediate second call returns 0.
     */
    final int removeEntriesUnder(final ChildNode childNode) throws Exception {
        int n = 0;
        for (int i = 0; i < this.placedItems.size(); ++i) {
            final TreeNode treeNode = (TreeNode)this.placedItems.get(i);
            boolean b = false;
            if (childNode != null) {
                // entries lying after the given node among its siblings are kept
                ChildNode childNode2 = (ChildNode)treeNode.getAttribute(2);
                // The empty body is intended: the condition moves to the next sibling and stops at
                // childNode or at the end. The walk starts after the attribute-2 node itself, so
                // an entry whose attribute 2 is childNode is still set to state 3.
                while (childNode2 != null && (childNode2 = (ChildNode)childNode2.getNextSibling()) != childNode) {
                }
                b = childNode2 == childNode;
            }
            if (!b) {
                treeNode.setState(3);
                ++n;
            }
        }
        this.placedItems.clear();
        return n;
    }

    final void clearPlaced() {
        this.placedItems.clear();
    }

    /**
     * Starts with the whole rectangle as a single free region and removes, or lowers the height
     * limit for, every active, undeleted item from the first pending index that meets the band
     * built from n and n2, or the band from n3 and n4 when the item allows overlay. The result
     * carries the remaining rectangles, the height limit, the smallest center y of the counted
     * items, whether any of them allowed overlay, and how many were counted.
     */
    final ShapeRegion findFreeSpace(final Rectangle rectangle, final int n, final int n2, final int n3, final int n4, final int n5) throws Exception {
        final RectList list = new RectList();
        list.add(rectangle);
        // Large start value, so the first intersecting item's center y always wins the min; with
        // no such item the value is passed on unchanged.
        int n6 = 1073741823;
        int height = rectangle.getHeight();
        final int x = rectangle.getX();
        final int width = rectangle.getWidth();
        final Polygon shape = new Polygon(x, n, width, n2);
        final Polygon shape2 = new Polygon(x, n3, width, n4);
        boolean overlayUsed = false;
        int n7 = 0;
        for (int i = this.findFirstPendingIndex(); i < this.getItems().getCount(); ++i) {
            final DocProperty item = this.getItems().get(i);
            item.refresh();
            if (!item.isDeleted() && item.isActive()) {
                if (item.getBounds().getCenterX() > this.getBottomLimit()) {
                    continue;
                }
                final Polygon boundsAt = item.getBoundsAt(rectangle.getX(), rectangle.getWidth());
                // A null or empty intersection means the item misses the chosen band and changes
                // nothing.
                final Polygon[] parts = ShapeUtils.intersect(boundsAt, item.getProps().isOverlayAllowed() ? shape2 : shape);
                if (parts == null || parts.length == 0) {
                    continue;
                }
                n6 = Math.min(n6, boundsAt.getCenterY());
                final int spacing = item.getSpacing();
                // height2 only ever decreases for this item and is copied to height once all of
                // its parts are done, so items can shrink the limit but never raise it.
                int height2 = height;
                for (final Polygon polygon : parts) {
                    for (int n11 = 0; n11 < list.getCount(); ++n11) {
                        final Rectangle rectangle2 = list.get(n11);
                        if (rectangle2.getY() <= polygon.getY()) {
                            polygon.getY();
                            rectangle2.getBottom();
                        }
                        // Only free rectangles that share some horizontal extent with the part are
                        // affected.
                        if (polygon.getMaxX() > rectangle2.getX() && rectangle2.getRight() > polygon.getX()) {
                            final int distance = polygon.getY() - rectangle2.getY();
                            // A part that starts more than n5 below the rectangle's top shortens
                            // the usable height instead of splitting the rectangle. Example:
                            // rectangle y 100, part y 160, n5 20 gives distance 60, so height2
                            // becomes at most 60; a part at y 110 gives 10, which is not above 20,
                            // so the rectangle is split.
                            if (distance > n5) {
                                if (distance < height2) {
                                    height2 = distance;
                                }
                            }
                            else {
                                // cut the free rectangle into the parts left and right of the item
                                final int left = polygon.getX();
                                final int right = polygon.getMaxX();
                                final Rectangle current = list.get(n11);
                                int n12 = 0;
                                if (current.getRight() > left && right > current.getX()) {
                                    Rectangle empty = Rectangle.EMPTY;
                                    final int leftWidth = left - current.getX();
                                    // A side piece is kept only when it is wider than the item's
                                    // spacing. Example: free x 0..300, part x 100..180, spacing 12
                                    // gives pieces of width 100 and 120, both kept; a part at x
                                    // 5..290 leaves 5 and 10, so the rectangle is removed.
                                    if (leftWidth > spacing) {
                                        empty = new Rectangle(current.getX(), current.getY(), leftWidth, current.getHeight());
                                    }
                                    Rectangle rectangle3 = Rectangle.EMPTY;
                                    final int rightWidth = current.getRight() - right;
                                    if (rightWidth > spacing) {
                                        rectangle3 = new Rectangle(right, current.getY(), rightWidth, current.getHeight());
                                    }
                                    if (empty.isEmpty() && rectangle3.isEmpty()) {
                                        list.removeAt(n11);
                                        // The index is adjusted so the loop's increment lands
                                        // correctly: -1 after a removal revisits the slot that
                                        // shifted down, and +1 after an insertion skips the new
                                        // right piece for this part.
                                        n12 = -1;
                                    }
                                    else if (!empty.isEmpty() && !rectangle3.isEmpty()) {
                                        list.replace(n11, empty);
                                        list.insert(n11 + 1, rectangle3);
                                        n12 = 1;
                                    }
                                    else {
                                        // With one surviving piece, it replaces the original in
                                        // place and the index stays put.
                                        list.replace(n11, empty.isEmpty() ? rectangle3 : empty);
                                        list.get(n11).isEmpty();
                                    }
                                }
                                n11 += n12;
                            }
                        }
                    }
                }
                height = height2;
                // Every item that met a band is counted and can set overlayUsed, even if no free
                // rectangle changed.
                overlayUsed |= item.getProps().isOverlayAllowed();
                ++n7;
            }
        }
        return new ShapeRegion(list, height, n6, overlayUsed, n7);
    }

    /**
     * Narrows a copy of the rectangle for each relevant item and caps the height at the smallest
     * center y of the items applied. When b is true and both sides fit, the right side is kept;
     * otherwise the left side is preferred.
     */
    final Rectangle computeAvailableRect(final Rectangle rectangle, final boolean b) throws Exception {
        Rectangle rectangle2 = new Rectangle(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
        // With no applied item, the returned height equals this large offset.
        int i = rectangle.getY() + 1073741823;
        Rectangle constructor = Rectangle.EMPTY;
        if (this.isFlowContainer()) {
            final FrameBase frameBase = (FrameBase)this.container;
            // For flow containers this is the frame's content area, from the left margin and
            // content offset to the inner width and bottom limit; items whose rectangle lies
            // outside it are ignored.
            constructor = new Rectangle(frameBase.getLeftMargin(), frameBase.getContentOffset(), frameBase.getInnerWidth() - frameBase.getLeftMargin(), frameBase.getBottomLimit() - frameBase.getContentOffset());
        }
        for (int j = this.findFirstPendingIndex(); j < this.getItems().getCount(); ++j) {
            final DocProperty item = this.getItems().get(j);
            item.refresh();
            if (!item.isDeleted()) {
                if (item.isActive()) {
                    if (item.getBounds().overlaps(rectangle)) {
                        if (!this.isFlowContainer() || constructor.intersects(item.getBounds().getRectangle())) {
                            // Tested against the narrowed copy, so an item that lies wholly in a
                            // side that was already cut away no longer applies.
                            if (item.getBounds().overlaps(rectangle2)) {
                                final boolean b2 = item.getBounds().getY() < rectangle2.getY();
                                // Overlay-allowed items that start at or below the current top are
                                // skipped unless the document context is enabled; items starting
                                // above the top always apply.
                                final boolean apply = !(item.getProps().isOverlayAllowed() && !b2) || this.container.getDocumentContext().isEnabled();
                                if (apply) {
                                    i = Math.min(i, item.getBounds().getCenterY());
                                    final int spacing = item.getSpacing();
                                    // Example: rect x 0 width 400, item x 150..250, spacing 20
                                    // gives gaps of 150 on each side; with b false the left part
                                    // of width 150 is kept, with b true the part from 250 of width
                                    // 150.
                                    final boolean b3 = item.getBounds().getX() - rectangle2.getX() >= spacing;
                                    final boolean n = rectangle2.getRight() - item.getBounds().getMaxX() >= spacing;
                                    if (b3 && !(b && n)) {
                                        rectangle2 = new Rectangle(rectangle2.getX(), rectangle2.getY(), item.getBounds().getX() - rectangle2.getX(), rectangle2.getHeight());
                                    }
                                    else if (n) {
                                        rectangle2 = new Rectangle(item.getBounds().getMaxX(), rectangle2.getY(), rectangle2.getRight() - item.getBounds().getMaxX(), rectangle2.getHeight());
                                    }
                                    else {
                                        // When neither gap reaches the spacing, the width drops to
                                        // zero, but the returned height still comes from i.
                                        rectangle2 = new Rectangle(rectangle2.getX(), rectangle2.getY(), 0, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: top y 100 and smallest applied center y 340 give height 240.
        return new Rectangle(rectangle2.getX(), rectangle2.getY(), rectangle2.getWidth(), i - rectangle2.getY());
    }

    /**
     * Kind 16 elements and frames without a margin frame are left alone. Valid items that are
     * floating, of type 21537 and have wrap type 2 may move their owner to the holder found by
     * walking back through border nodes. Items owned by another frame are recorded as the first
     * and last such items, while marked items in this frame take their layout's parent as layout
     * info and lose the mark. Returns true if a foreign item exists or a marked item reported
     * isLast.
     */
    final boolean moveBetweenFrames(final LayoutElement2 layoutElement2) throws Exception {
        if (layoutElement2.getKind() == 16) {
            return false;
        }
        final FrameBase frame = layoutElement2.getFrame();
        if (frame.getMarginFrame(false) == null) {
            return false;
        }
        boolean b = false;
        DocProperty first = null;
        DocProperty last = null;
        for (final Object entry : frame.getLeftFloats()) {
            final DocProperty docProperty = (DocProperty)entry;
            if (docProperty.isInvalid()) {
                continue;
            }
            if (docProperty.getType() == 21537 && docProperty.isFloating() && docProperty.getProps().getWrapType() == 2 && !docProperty.getOwner().isDetached()) {
                final BlockLayoutNode blockLayoutNode = (BlockLayoutNode)docProperty.getLinkedNode();
                if (docProperty.getOwner().getHolder() == blockLayoutNode.getHolder()) {
                    final LayoutElement2 layoutElement3 = (LayoutElement2)blockLayoutNode.getHolder();
                    BlockLayoutNode blockLayoutNode2 = blockLayoutNode.findPrevBorderNode();
                    DocProperty previous = null;
                    // The walk follows each property's linked node back to its previous border
                    // node. It ends on a node without properties, which becomes the target, or
                    // with null when a linked node is missing or two consecutive FormatHolders
                    // share a grandparent.
                    while (blockLayoutNode2 != null && blockLayoutNode2.getProperties() != null) {
                        final DocProperty properties = blockLayoutNode2.getProperties();
                        if (previous instanceof FormatHolder && properties instanceof FormatHolder && previous.getOwner().getParentNode().getParentNode() == properties.getOwner().getParentNode().getParentNode()) {
                            blockLayoutNode2 = null;
                            break;
                        }
                        previous = blockLayoutNode2.getProperties();
                        final BlockLayoutNode blockLayoutNode3 = (BlockLayoutNode)properties.getLinkedNode();
                        if (blockLayoutNode3 != null) {
                            blockLayoutNode2 = blockLayoutNode3.findPrevBorderNode();
                        }
                        else {
                            blockLayoutNode2 = null;
                        }
                    }
                    if (blockLayoutNode2 != null) {
                        final LayoutElement2 layoutElement4 = (LayoutElement2)blockLayoutNode2.getHolder();
                        // The owner is reassigned only when the found holder differs from the
                        // current one.
                        if (layoutElement4 != (LayoutElement2)blockLayoutNode.getHolder()) {
                            ((BlockLayoutNode)docProperty.getOwner()).setLayoutElement(layoutElement4);
                        }
                    }
                }
            }
            final FrameBase frame2 = docProperty.getOwner().getFrame();
            if (frame != frame2) {
                last = docProperty;
                if (first == null) {
                    first = docProperty;
                }
                continue;
            }
            if (docProperty.isMarked()) {
                final TreeNode layout = docProperty.getLayout();
                layout.getHolder();
                final LayoutNode parentNode = layout.getParentNode();
                docProperty.getLinkedElement().setLayoutInfo(parentNode);
                docProperty.clearMark();
                if (docProperty.isLast()) {
                    b = true;
                }
            }
        }
        if (first != null) {
            final DocProperty docProperty3 = last;
            LayoutElement layoutElement6;
            // Kind 2 targets take the last foreign item's linked element, falling back to
            // layoutElement2 when that is null.
            if (layoutElement2.getKind() == 2) {
                layoutElement6 = docProperty3.getLinkedElement();
            }
            else {
                layoutElement6 = layoutElement2;
            }
            LayoutElement layoutElement7 = layoutElement6;
            if (layoutElement6 == null) {
                layoutElement7 = layoutElement2;
            }
            layoutElement7.setLayoutInfo(docProperty3.getLayout().getParentNode());
            // Re-inserting the first foreign item can drop placed entries through insertItem.
            this.insertItem(first.getItem());
        }
        return first != null || b;
    }

    /**
     * Assumes an ElementBox container. Every item is resolved, but only the first with a non-null
     * target sets the container's layout info and marks its holder as a flow container; that item
     * is then re-inserted.
     */
    final boolean applyPendingFrame() throws Exception {
        final ElementBox elementBox = (ElementBox)this.container;
        DocProperty first = null;
        final Iterator iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            final DocProperty docProperty = (DocProperty)iterator.next();
            final LayoutNode resolveFrameTarget = resolveFrameTarget(docProperty, elementBox);
            if (resolveFrameTarget != null && first == null) {
                elementBox.setLayoutInfo(resolveFrameTarget);
                this.container.getHolder().setFlowContainer(true);
                first = docProperty;
            }
        }
        if (first != null) {
            this.insertItem(first.getItem());
            return true;
        }
        return false;
    }

    /**
     * Only types 21595 and 25604 can give a node, and only when the relevant attribute 16 is not
     * the given box; every other case returns null.
     */
    private static LayoutNode resolveFrameTarget(final DocProperty docProperty, final ElementBox elementBox) {
        LayoutNode parentNode = null;
        switch (docProperty.getType()) {
            case 21595: {
                if (docProperty.getOwner().getAttribute(16) != elementBox) {
                    parentNode = (DocumentPart)((ContainerNode)docProperty.getOwner()).getParentNode();
                }
                break;
            }
            case 25604: {
                final LayoutItem2 layoutItem2 = (LayoutItem2)docProperty.getItem();
                if (layoutItem2.getAttribute(16) != elementBox) {
                    parentNode = layoutItem2.getParentNodeValue();
                }
                break;
            }
            default:
                break;
        }
        return parentNode;
    }

    /**
     * Acts only when the holder's holder is kind 2 and attached. Items owned inside elementBox are
     * placed with enlarged bounds when not deleted, while the first deleted one is remembered. If
     * anything was placed, the child node takes its layout info from the previous border node's
     * parent; otherwise the remembered deleted item drives the owner's layout info and is
     * re-inserted.
     */
    final void rebuildWrapping(final ElementBox elementBox) throws Exception {
        if (((ContainerNode)elementBox.getHolder()).getHolder().getKind() != 2) {
            return;
        }
        final ChildNode childNode = (ChildNode)((ContainerNode)elementBox.getHolder()).getHolder();
        if (!childNode.isAttached()) {
            return;
        }
        boolean b = false;
        DocProperty first = null;
        for (final Object entry : this.getItems()) {
            final DocProperty docProperty = (DocProperty)entry;
            if (!elementBox.contains(docProperty.getOwner())) {
                continue;
            }
            if (docProperty.isDeleted()) {
                if (first == null) {
                    first = docProperty;
                }
            }
            else {
                docProperty.setProcessed(true);
                this.placeItem(docProperty, true);
                b = true;
            }
        }
        if (b) {
            final BlockLayoutNode prevBorderNode = ((ContainerNode)elementBox.getHolder()).findPrevBorderNode();
            if (prevBorderNode != null) {
                childNode.setLayoutInfo(prevBorderNode.getParentNode());
            }
        }
        else if (first != null) {
            final ElementBox owner = (ElementBox)elementBox.owner;
            owner.setLayoutInfo(resolveFrameTarget(first, owner));
            this.insertItem(first.getItem());
        }
    }

    /**
     * Flow containers block on impact 3 when floating, or on any impact-3 item once processing is
     * set; other containers block on impact 4, where processing plays no part.
     */
    final boolean isBlockingItem(final DocProperty docProperty) {
        return this.isFlowContainer() ? (docProperty.getImpact() == 3 && (this.processing || docProperty.isFloating())) : (docProperty.getImpact() == 4);
    }

    final int getPlacedCount() {
        return this.placedItems.size();
    }

    /**
     * With b true, the bounds grow on all four sides by 10 converted to layout units; the
     * placeInRect result is discarded.
     */
    final void placeItem(final DocProperty docProperty, final boolean b) throws Exception {
        Polygon polygon = docProperty.getBounds();
        if (b) {
            final int margin = Adapters.toLayoutUnits(10);
            polygon = polygon.inflate(margin, margin, margin, margin);
        }
        if (!this.isFlowContainer()) {
            docProperty.getImpact();
        }
        this.placeInRect(polygon, null);
    }

    /**
     * Flow containers test each non-empty child of the frame that has set coordinates against the
     * shape; a non-null treeNode limits the walk to children up to its attribute-2 child. Other
     * containers are handled as a single element. Returns true if any placeWithin call did.
     */
    final boolean placeInRect(final Polygon polygon, final TreeNode treeNode) throws Exception {
        boolean b = false;
        if (this.isFlowContainer()) {
            final FrameBase frameBase = (FrameBase)this.container;
            ChildNode childNode = null;
            if (treeNode != null) {
                childNode = (ChildNode)treeNode.getAttribute(2);
            }
            // The update ends the walk right after the child matching treeNode's attribute 2 has
            // been processed.
            for (ChildNode childNode2 = (ChildNode)frameBase.getFirstChild(); childNode2 != null; childNode2 = ((childNode2 == childNode) ? null : ((ChildNode)childNode2.getNextSibling()))) {
                if (!childNode2.isEmpty()) {
                    // Children with an Integer.MIN_VALUE coordinate are skipped.
                    if (childNode2.getX() == Integer.MIN_VALUE || childNode2.getY() == Integer.MIN_VALUE) {
                        if (childNode2.getX() == Integer.MIN_VALUE) {
                            childNode2.getY();
                        }
                    }
                    else if (polygon.overlaps(new Rectangle(childNode2.getLocation(), childNode2.getSize()))) {
                        b |= this.placeWithin(childNode2, polygon, treeNode);
                    }
                }
            }
        }
        else {
            b |= this.placeWithin(this.container, polygon, treeNode);
        }
        return b;
    }

    private boolean isFlowContainer() {
        return this.container.getKind() == 1;
    }

    /**
     * Non-flow containers have no limit, so the center check in findFreeSpace never skips their
     * items.
     */
    final int getBottomLimit() throws Exception {
        if (this.isFlowContainer()) {
            return ((FrameBase)this.container).getBottomLimit();
        }
        return 1073741823;
    }

    /**
     * Adds to placedItems every connected, non-excluded, non-placeholder child whose bounds meet
     * the shape clipped to the element's content band. n becomes 1 on the first overlap, or -1 if
     * treeNode is reached before any overlap, and then stays -1 because later overlaps only set it
     * when it is not negative.
     */
    private boolean placeWithin(final LayoutElement layoutElement, final Polygon polygon, final TreeNode treeNode) throws Exception {
        final Rectangle adjustForOffset = this.adjustForOffset(layoutElement, new Rectangle(layoutElement.getLeftMargin(), layoutElement.getSpacingBefore(), layoutElement.getContentWidth(), 1073741823));
        final Polygon[] parts = ShapeUtils.intersect(polygon, new Polygon(adjustForOffset));
        int n = 0;
        for (TreeNode treeNode2 = layoutElement.getFirstChild(); treeNode2 != null; treeNode2 = treeNode2.getNextSibling()) {
            if (!ShapeUtils.isExcluded(treeNode2)) {
                if (!treeNode2.isConnected()) {
                    continue;
                }
                if (isPlaceholder(treeNode2)) {
                    continue;
                }
                final Rectangle computeItemBounds = this.computeItemBounds(treeNode2, layoutElement);
                // A null intersection adds nothing, but the treeNode check below still runs.
                if (parts != null) {
                    for (final Polygon polygon2 : parts) {
                        if (polygon2.overlaps(computeItemBounds)) {
                            Adapters.addItem(this.placedItems, treeNode2);
                            if (n >= 0) {
                                n = 1;
                            }
                            break;
                        }
                    }
                }
                if (treeNode2 == treeNode && n <= 0) {
                    n = -1;
                }
            }
        }
        // Example: polygon top 500 and treeNode bottom 520 returns true; a bottom of 480 returns
        // false.
        if (n < 0) {
            final Rectangle computeItemBounds2 = this.computeItemBounds(treeNode, layoutElement);
            if (computeItemBounds2.getBottom() > polygon.getY()) {
                n = 1;
            }
        }
        return n > 0;
    }

    /**
     * Only kind 32 boxes can qualify: placeholder boxes, or the end of a text run in the last
     * column of a frame with more than one column whose field code is 21858.
     */
    static boolean isPlaceholder(final TreeNode treeNode) throws Exception {
        if (treeNode.getKind() != 32) {
            return false;
        }
        final ContainerBox containerBox = (ContainerBox)treeNode;
        if (containerBox.isPlaceholderBox()) {
            return true;
        }
        if (containerBox.getHolder().getKind() == 2) {
            final ChildNode childNode = (ChildNode)containerBox.getHolder();
            if (!containerBox.isTextRun() || !containerBox.isTextRunEnd()) {
                return false;
            }
            if (((ColumnLayout)((FrameNode)childNode.getParentNode()).getLayoutInfo()).getColumnsCount() != 1 && childNode.isLastColumn() && containerBox.getFieldCode().getCode() == 21858) {
                return true;
            }
        }
        return false;
    }

    /**
     * The top depends on the node kind: header rows move up by the height of the grandparent of
     * their parent, kind 32 boxes use ShapeUtils.getTopY, and others use y. The height is extended
     * by y minus that top, so the bottom stays at y plus height. Example: y 200, height 30, top
     * 150 gives a rectangle from 150 with height 80.
     */
    private Rectangle computeItemBounds(final TreeNode treeNode, final LayoutElement layoutElement) throws Exception {
        int n = 0;
        switch (treeNode.getKind()) {
            case 8: {
                if (((ContainerNode)treeNode).isHeaderRow()) {
                    n = treeNode.getY() - ((ChildNode2)((DocumentPart)((ContainerNode)treeNode).getParentNode()).getParentNode()).getHeight();
                    break;
                }
                n = treeNode.getY();
                break;
            }
            case 32: {
                n = ShapeUtils.getTopY((ContainerBox)treeNode);
                break;
            }
            default: {
                n = treeNode.getY();
                break;
            }
        }
        return this.adjustForOffset(layoutElement, new Rectangle(layoutElement.getLeftMargin(), layoutElement.getSpacingBefore() + n, layoutElement.getContentWidth(), treeNode.getHeight() + (treeNode.getY() - n)));
    }

    private Rectangle adjustForOffset(final LayoutElement layoutElement, final Rectangle rectangle) throws Exception {
        // Non-flow containers use element-relative coordinates unchanged.
        if (!this.isFlowContainer()) {
            return rectangle;
        }
        // location packs x in the low and y in the high 32 bits
        final long location = layoutElement.getLocation();
        // Example: a location of (7 << 32) | 3 shifts the rectangle by 3 in x and 7 in y.
        return new Rectangle(rectangle.getX() + (int)location, rectangle.getY() + (int)(location >> 32), rectangle.getWidth(), rectangle.getHeight());
    }
}
