/*
 * Static helpers for layout nodes: sorting floating frames and runs into float classes, finding
 * neighbouring shapes that share a wrap, mapping wrap settings to small type codes, and marking
 * node subtrees active. processDocument walks a frame's leading, trailing and child block
 * containers, recursing into rows and shape stories, and adds a filled rectangle to a
 * GraphicsContextStack beside each frame with revised lines. The last group of helpers sets start
 * and end attributes that carry an author and date-time on ListLinkable nodes. It also removes the
 * nodes whose start attribute names the owning document's current author.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.common.NodeSet;
import com.belvovio.signature.internal.common.SolidFill;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static methods and has no instance state, so every helper can be called in any order.
 */
class ShapeUtils implements LayoutUtility {
    /**
     * Each argument is a packed point: its low 32 bits read as float bits give x, and Metrics.getY
     * gives y. The result spans from the lowest point to the highest point, taking x first and
     * then y. Width and height are the differences between those two points only. For (0,5),
     * (10,2), (3,1), (10,2) the lowest is (0,5) and the highest is (10,2), so the result is x 0, y
     * 5, width 10, height -3.
     */
    private static EmfPlusPoint computeBounds(long d0, long d1, long d2, long d3) {
        long[] coords = new long[] { d0, d1, d2, d3 };

        // lowest point, ordered by x and then by y
        long minX = coords[0];
        for (long v : coords) {
            // When the x values match under MathHelper.equals, the point with the smaller y wins,
            // so the choice does not depend on argument order.
            if ((Float.intBitsToFloat((int) minX) > Float.intBitsToFloat((int) v))
                    || (MathHelper.equals(Float.intBitsToFloat((int) minX), Float.intBitsToFloat((int) v))
                    && (Metrics.getY(minX) > Metrics.getY(v)))) {
                minX = v;
            }
        }
        // highest point, ordered by x and then by y
        long maxX = coords[0];
        for (long v : coords) {
            // Mirror of the minimum search: a larger x wins, and on equal x the larger y wins.
            if ((Float.intBitsToFloat((int) maxX) < Float.intBitsToFloat((int) v))
                    || (MathHelper.equals(Float.intBitsToFloat((int) maxX), Float.intBitsToFloat((int) v))
                    && (Metrics.getY(maxX) < Metrics.getY(v)))) {
                maxX = v;
            }
        }

        float width = Float.intBitsToFloat((int) maxX) - Float.intBitsToFloat((int) minX);
        float height = Metrics.getY(maxX) - Metrics.getY(minX);

        return new EmfPlusPoint(Float.intBitsToFloat((int) minX), Metrics.getY(minX), width,
                height);
    }

    /**
     * Boxes each packed corner from Adapters.toCorners into a raw list, keeping the corner order.
     */
    private static ArrayList boundsToList(EmfPlusPoint bounds) {
        long[] coords = Adapters.toCorners(bounds);
        ArrayList result = new ArrayList(coords.length);
        for (int i = 0; i < coords.length; i++) {
            result.add(coords[i]);
        }
        return result;
    }

    /**
     * Joins consecutive corners into four LongPair edges and closes the loop with corner 3 back to
     * corner 0. The list needs at least four corners, otherwise get(3) throws.
     */
    private static ArrayList boundsToEdges(EmfPlusPoint bounds) {
        ArrayList coords = boundsToList(bounds);
        ArrayList result = new ArrayList();
        Adapters.addItem(result, new LongPair((Long) coords.get(0), (Long) coords.get(1)));
        Adapters.addItem(result, new LongPair((Long) coords.get(1), (Long) coords.get(2)));
        Adapters.addItem(result, new LongPair((Long) coords.get(2), (Long) coords.get(3)));
        Adapters.addItem(result, new LongPair((Long) coords.get(3), (Long) coords.get(0)));
        return result;
    }

    /**
     * Returns the node to anchor against, or null when no anchor applies. Fake-ordered nodes get
     * null. A non-floater type-32 node, or a type-8 node whose owner is not a floater, takes its
     * previous sibling directly. Any other node is settled by classifyFloat.
     */
    static TreeNode resolveAnchor(TreeNode anchor) {
        if (anchor.isFakeOrdered())
        {
            return null;
        }

        if (((anchor.getLayoutType() == 32) && !anchor.isFloater())
                || ((anchor.getLayoutType() == 8) && !anchor.getOwner().isFloater())) {
            return anchor.getPreviousSibling();
        }
        if ((anchor.getLayoutType() == 32) && anchor.isFloater())
        {
        } else if (anchor.getLayoutType() == 8) {
            anchor.getOwner().isFloater();
        }

        // A result of 0 defers to the parent container's own anchor lookup, which needs the node
        // to be a BlockLayoutNode inside a BlockContainer. A negative result gives null. A
        // positive result needs a neighbouring shape with the same wrap to the right.
        int what = classifyFloat(anchor);
        if (what == 0) {
            BlockLayoutNode floater = (BlockLayoutNode) anchor;
            return ((BlockContainer) floater.getParent()).getAnchor(anchor);
        } else if (what < 0) {
            return null;
        } else {
            anchor.getParent();
            // A type-32 node's owner is already the shape. For a type-8 node the shape is found by
            // descending from its owner's owner.
            LayoutContext2 mate = anchor.getLayoutType() == 32
                    ? (LayoutContext2) anchor.getOwner()
                    : findShapeNode((ChildNode2) anchor.getOwner().getOwner());
            if (findMatchingRightShape(mate) == null) {
                return null;
            }
            return anchor.getPreviousSibling();
        }
    }

    /**
     * Descends from the holder through first items, ChildNode2 to DocumentPart to TableColumn to
     * its first item, and repeats from the reached node until a type-32 node appears. Each step
     * relies on those casts matching the tree shape.
     */
    static LayoutContext2 findShapeNode(ChildNode2 shapeHolder) {
        // walk down the first items until a shape node (type 32) is reached
        for (LayoutNode me = shapeHolder; me != null; ) {
            me = ((TableColumn) ((DocumentPart) ((ChildNode2) me).getFirstItem()).getFirstItem())
                    .getFirstItem();
            if (me.getNodeType2() == 32)
            {
                return (LayoutContext2) me;
            }
        }
        return null;
    }

    /**
     * Checks the given element, then the ones reached through the next field, and returns the
     * first child of the first element that has one. Returns null when the chain runs out.
     */
    static TreeNode firstChild(LayoutElement parent) {
        LayoutElement container = parent;
        while ((container != null) && (container.getFirstChild() == null)) {
            container = (LayoutElement) container.next;
        }
        if (container == null) {
            return (null);
        }
        return container.getFirstChild();
    }

    static boolean isFloatingNode(TreeNode node) {
        return classifyFloat(node) != 0;
    }

    /**
     * Gets the FrameWrap from whichever of five proxy kinds the object is, checked in the order
     * shown, and throws for any other object. It then returns a code: text with a float-positioned
     * wrap gives 4, other text gives 2. Non-text with a float-positioned wrap and no floating wrap
     * among its owners gives 3, and anything else gives 1.
     */
    static int getWrapType2(Object proxy) {
        FrameWrap autowrap;
        ChildNode2 shapeContent = Adapters.as(proxy, ChildNode2.class);
        if (shapeContent != null) {
            autowrap = shapeContent.getFormat().getWrap();
        } else {
            LayoutContext2 shape = Adapters.as(proxy, LayoutContext2.class);
            if (shape != null) {
                autowrap = ((ShapeAttributes) shape.getAttributes()).getWrap();
            } else {
                LayoutItem2 line = Adapters.as(proxy, LayoutItem2.class);
                if (line != null) {
                    autowrap = line.getItemFormat().getWrap();
                } else {
                    ContainerBox box = Adapters.as(proxy, ContainerBox.class);
                    if (box != null) {
                        autowrap = ((ShapeAttributes) ((LayoutContext2) box.getOwner()).getAttributes())
                                .getWrap();
                    } else {
                        ContainerNode table = Adapters.as(proxy, ContainerNode.class);
                        if (table != null) {
                            autowrap = ((ChildNode2) ((DocumentPart) table.getOwner()).getOwner())
                                    .getFormat().getWrap();
                        } else {
                            throw new IllegalArgumentException("Cannot get floater properties from the specified reference object.\r\nParameter name: anchor");
                        }
                    }
                }
            }
        }

        boolean isText;
        // Only a LayoutItem2 reports text itself. For the other kinds the proxy must also be an
        // AnchoredItem, or the cast throws.
        LayoutItem2 line = Adapters.as(proxy, LayoutItem2.class);
        if (line != null) {
            line.getContainer();
            isText = line.isText();
        } else {
            ((AnchoredItem) proxy).getOwner();
            // A non-line proxy counts as text only when it is a ChildNode2 whose first
            // DocumentPart has a layout node with a type-16 parent.
            isText = ((shapeContent = Adapters.as(proxy, ChildNode2.class)) != null)
                    && ((DocumentPart) shapeContent.getFirstItem()).getLayoutNode().getParent()
                    .getLayoutType() == 16;
        }
        if (isText) {
            if (autowrap.isFloatPositioned())
            {
                return 4;
            }

            return 2;
        }

        if (autowrap.isFloatPositioned()
                && !hasFloatingContent((AnchoredItem) proxy))
        {
            return 3;
        }

        return 1;
    }

    /**
     * Climbs the owner chain to the root. Later matches overwrite earlier ones, so the type-4 and
     * type-32 nodes kept are the outermost of each kind. Returns true when either kept node's wrap
     * is floating, and false when neither type is found.
     */
    private static boolean hasFloatingContent(AnchoredItem proxy) {
        ChildNode2 shapeContent = null;
        LayoutContext2 shape = null;
        for (LayoutNode node = proxy.getOwner(); node != null;
             node = node.getOwner()) {
            switch (node.getNodeType2()) {
                case 4:
                    shapeContent = (ChildNode2) node;
                    break;
                case 32:
                    shape = (LayoutContext2) node;
                    break;
            }
        }
        boolean result = false;
        if (shape != null) {
            result = ((ShapeAttributes) shape.getAttributes()).getWrap().isFloating();
        }
        if (shapeContent != null) {
            result = result || shapeContent.getFormat().getWrap().isFloating();
        }
        return result;
    }

    /**
     * For a shape inside type-16 owners, climbs two owner levels per step while the owner is type
     * 16, then one more. This way the sibling test runs on the outermost enclosing node rather
     * than the nested shape.
     */
    static LayoutContext2 findMatchingLeftShape(LayoutContext2 shape) {
        LayoutNode owner = shape;
        if (shape.getOwner().getNodeType2() == 16)
        {
            while (owner.getOwner().getNodeType2() == 16)
            {
                owner = owner.getOwner().getOwner();
            }
            owner = owner.getOwner();
        }

        // Nothing precedes the outermost node, so no left neighbour exists.
        if (owner.getPrevious() == null) {
            return null;
        }
        // A preceding sibling that is not itself a shape is treated as a ChildNode2 holder and
        // searched downward for its shape.
        LayoutContext2 prev = owner.getPrevious()
                instanceof LayoutContext2
                ? (LayoutContext2) owner.getPrevious()
                : findShapeNode((ChildNode2) owner.getPrevious());

        FrameWrap activeWrap = ((ShapeAttributes) prev.getAttributes()).getWrap();
        FrameWrap thisWrap = ((ShapeAttributes) shape.getAttributes()).getWrap();
        // Wraps are compared by reference, so two distinct FrameWrap objects with equal settings
        // do not match.
        if (activeWrap == thisWrap) {
            return prev;
        }
        return null;
    }

    /**
     * Mirror of findMatchingLeftShape that looks at the following sibling of the outermost node.
     * Its result is also matched by wrap reference.
     */
    static LayoutContext2 findMatchingRightShape(LayoutContext2 shape) {
        LayoutNode owner = shape;
        if (shape.getOwner().getNodeType2() == 16)
        {
            while (owner.getOwner().getNodeType2() == 16)
            {
                owner = owner.getOwner().getOwner();
            }
            owner = owner.getOwner();
        }

        if (owner.getNext() == null) {
            return null;
        }
        LayoutContext2 next = owner.getNext()
                instanceof LayoutContext2
                ? (LayoutContext2) owner.getNext()
                : findShapeNode((ChildNode2) owner.getNext());

        FrameWrap activeWrap = ((ShapeAttributes) next.getAttributes()).getWrap();
        FrameWrap thisWrap = ((ShapeAttributes) shape.getAttributes()).getWrap();
        if (activeWrap == thisWrap) {
            return next;
        }
        return null;
    }

    /**
     * Returns the nearest type-4 node at or above the given node whose owner is not a TableColumn.
     * Returns null when none exists up to the root.
     */
    static ChildNode2 findFirstRunNode(LayoutNode node) {
        for (LayoutNode current = node; current != null; current = current.getOwner()) {
            if ((current.getNodeType2() == 4) && !(current.getOwner()
                    instanceof TableColumn))
            {
                return (ChildNode2) current;
            }
        }
        return null;
    }

    /**
     * Returns 1 for a floating node that is not nested, a negative value for a run whose own
     * holder floats, and 0 otherwise. A type-32 frame counts as floating only when it has no
     * type-16 ancestor and its shape's wrap floats. Layout types other than 32 and 8 always give
     * 0.
     */
    static int classifyFloat(TreeNode node) {
        if (node != null) {
            node.isActive();
        }
        switch (node.getLayoutType()) {
            case 32:
            {
                ContainerBox frame = (ContainerBox) node;
                if (frame.findAncestor(16) == null)
                {
                    LayoutContext2 shape = (LayoutContext2) frame.getOwner();
                    FrameWrap wrap = ((ShapeAttributes) shape.getAttributes()).getWrap();

                    if (wrap.isFloating()) {
                        return 1;
                    }
                }
                break;
            }
            case 8:
            {
                ContainerNode run = (ContainerNode) node;

                int nestLevel = 0;
                // Counts nesting by stepping up two parents at a time while the parent is of
                // layout type 16. For a run nested two levels deep, nestLevel is 2.
                for (TreeNode element = run;
                     element != null && element.getParent().getLayoutType() == 16;
                     element = element.getParent().getParent()) {
                    nestLevel++;
                }
                // When the run's holder itself floats, the result encodes the depth: nestLevel 2
                // returns -1 - 2 = -3, and a top-level run returns -1.
                if (((ChildNode2) ((DocumentPart) run.getOwner()).getOwner()).getFormat().getWrap()
                        .isFloating()) {
                    return -1 - nestLevel;
                }

                // Only a run at the top level can return 1, and only through the wrap of the shape
                // found below its holder.
                if (nestLevel == 0) {
                    LayoutContext2 node1 = findShapeNode(
                            (ChildNode2) ((DocumentPart) run.getOwner()).getOwner());

                    FrameWrap wrap = ((ShapeAttributes) node1.getAttributes()).getWrap();
                    if (wrap.isFloating()) {
                        return 1;
                    }
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Scans previous siblings for the nearest ContainerBox with the same level. The scan stops at
     * the first sibling that is not a ContainerBox. The result is the box's own level, lowered to
     * that sibling's lowest level when that value is smaller. With box level 3 and a lowest level
     * of 1, it returns 1.
     */
    static int getNestingDepth(ContainerBox box) throws Exception {
        ContainerBox previous = box;
        // find the closest preceding box on the same level
        while ((previous = Adapters.as(previous.getPreviousSibling(), ContainerBox.class)) != null
                && box.getLevel() != previous.getLevel()) {
        }
        if (previous != null) {
            box.getParent();
            previous.getParent();
        }
        if (previous != null) {
            box.getLevel();
            previous.getLevel();
        }
        int result = box.getBoxLevel();
        if ((previous != null) && (previous.getLowestLevel() < result)) {
            result = previous.getLowestLevel();
        }
        return result;
    }

    /**
     * Sets active on a node and its whole subtree, children before parent. A type-64 node is
     * returned from at once, so neither it nor anything below it is changed.
     */
    static void markSubtreeDirty(TreeNode node) {
        if ((node.getLayoutType() == 64)
        ) {
            return;
        }

        LayoutElement container = Adapters.as(node, LayoutElement.class);
        if (container != null) {
            for (TreeNode branch = container.getFirstChild(); branch != null;
                 branch = branch.getNextSibling()) {
                markSubtreeDirty(branch);
            }
        }
        node.setActive(true);
    }

    /**
     * Draws nothing unless the frame's revision style is enabled and has a bar colour that is
     * non-null and not Brush2.EMPTY. Leading blocks are processed first, then trailing blocks,
     * then the frame's child parts in order.
     */
    static void processDocument(RowLayout3 rowLayout, GraphicsContextStack path)
            throws Exception {
        RevisionStyler revAttrs = ((FrameBase) rowLayout.frame).getLayoutOptions().getRevisionStyle();
        if (!(!revAttrs.isDisabled() && (revAttrs.getBarColor() != null) &&
                !Brush2.areEqual(revAttrs.getBarColor(),
                        Brush2.EMPTY))) {
            return;
        }

        processNodeList(((FrameBase) rowLayout.frame).getLeadingBlocks(), path);
        processNodeList(((FrameBase) rowLayout.frame).getTrailingBlocks(), path);

        for (ChildNode header = (ChildNode) ((FrameBase) rowLayout.frame).getFirstChild(); header != null;
             header = header.getNextPart()) {
            // Child parts are followed through getNextPart, and the walk stops at the first part
            // that belongs to a different frame.
            if ((FrameBase) header.getParent() != (FrameBase) rowLayout.frame) {
                break;
            }
            processNodeList(header, path);
        }
    }

    /**
     * Handles each child of the container: type-32 nodes are frame boxes that may get a revision
     * bar, and all other children are treated as ContainerNode rows. A null container is skipped,
     * which lets callers pass optional leading or trailing blocks.
     */
    private static void processNodeList(BlockContainer owner, GraphicsContextStack path)
            throws Exception {
        if (owner == null) {
            return;
        }

        for (BlockLayoutNode node = (BlockLayoutNode) owner.getFirstChild(); node != null;
             node = (BlockLayoutNode) node.getNextSibling()) {
            if (node.getLayoutType() == 32)
            {
                ContainerBox box = (ContainerBox) node;
                boolean markFrame;
                check:
                {
                    // A floater whose shape is inline with a text box is marked without looking at
                    // its lines.
                    if (box.isFloater()
                            && ((ShapeAttributes) ((LayoutContext2) box.getOwner()).getAttributes())
                            .isInlineWithTextBox()) {
                        markFrame = true;
                        break check;
                    }
                    // The cursor starts at the box's first line and steps back over earlier lines
                    // while they belong to the box or are placeholders. It stops one step after
                    // the first foreign, non-placeholder line, so the scan also covers lines that
                    // continue this frame from earlier.
                    LinkedCursor cursor = box.getLayoutDocument().getLayout().createCursor();
                    cursor.moveTo((LayoutItem) box.getFirstChild());
                    // step back over the lines that still belong to this frame
                    while (cursor.movePrevious()) {
                        LayoutItem line = (LayoutItem) cursor.getCurrent();
                        if ((ContainerBox) line.getParent() != box && !line.isPlaceholder()) {
                            cursor.moveNext();
                            break;
                        }
                    }
                    // Stepping back past the very first line leaves the cursor before the start,
                    // so it is reset to the first line.
                    if (cursor.isBeforeStart()) {
                        cursor.moveToFirst();
                    }
                    // the frame is marked when any of its lines carries a revision
                    while (true) {
                        LayoutItem line = (LayoutItem) cursor.getCurrent();
                        RevisionInfo revision = line.getRevision();
                        // Any of the five revision kinds marks the frame, and the scan stops at
                        // the first hit.
                        if (revision.isDeleteRevision() || revision.isInsertRevision()
                                || revision.isFormatRevision() || revision.isMoveFromRevision()
                                || revision.isMoveToRevision()) {
                            markFrame = true;
                            break check;
                        }
                        // The scan ends at the box's last child. If no line on the way carries a
                        // revision, the frame stays unmarked.
                        if (line == (LayoutItem) box.getLastChild()) {
                            break;
                        }
                        if (line.getParent() != box) {
                            line.getParent();
                        }
                        cursor.moveNext();
                    }
                    markFrame = false;
                }
                if (markFrame) {
                    // When no frame resolves, continue skips this node entirely, including the
                    // shape stories of its lines further down.
                    box = ContainerBox.resolveFrame(box);
                    if (box == null) {
                        continue;
                    }

                    FrameBase frame = box.getFrame();

                    int leftAlignment = box.getLayoutOptions().getRevisionStyle().getBarPosition();

                    // Bar position 5 with a multiple-pages value of 1 becomes position 3 when
                    // margins are mirrored and position 1 otherwise.
                    if ((leftAlignment == 5)
                            && (box.getPageSetup().getMultiplePages() == 1)) {
                        if (frame.isMirrorMargins()) {
                            leftAlignment = 3;
                        } else {
                            leftAlignment = 1;
                        }
                    }
                    // horizontal position of the revision bar in points
                    float leftMargin;
                    // Widths are stored in thousandths of a point and divided by 1000 here. The
                    // same rule applies to both sides. A margin of 0 or less gives
                    // -Float.MAX_VALUE, so no bar is drawn. Up to 24 gives 12, up to 72 gives half
                    // the margin, and above 72 gives the margin minus 36.
                    switch (leftAlignment) {
                        case 3:
                            // The right-side space is width minus text right. For width 612000 and
                            // text right 540000 it is 72, the bar sits at 36, and adding 540
                            // places it at x 576.
                            float rightMargin = (frame.getWidth() - frame.getTextRight()) / 1000.0f;
                            if (rightMargin <= 0.0f) {
                                leftMargin = -Float.MAX_VALUE;
                                break;
                            }
                            leftMargin = rightMargin <= 24.0f
                                    ? 12.0f
                                    : (rightMargin <= 72.0f
                                    ? rightMargin / 2.0f
                                    : rightMargin - 36.0f);
                            leftMargin += (frame.getTextRight()) / 1000.0f;
                            break;
                        default:
                            // A left margin of 72000 becomes 72 and the bar sits at 36. A margin
                            // of 100000 becomes 100 and the bar sits at 64.
                            leftMargin = frame.getLeftMargin() / 1000.0f;
                            leftMargin = leftMargin <= 0.0f
                                    ? -Float.MAX_VALUE
                                    : (leftMargin <= 24.0f
                                    ? 12.0f
                                    : (leftMargin <= 72.0f
                                    ? leftMargin / 2.0f
                                    : leftMargin - 36.0f));
                            break;
                    }

                    // A negative position means the margin was empty, so the bar is skipped.
                    if (leftMargin >= 0) {
                        Brush2.areEqual(path.getRenderOptions().getRevisionStyle().getBarColor(),
                                Brush2.EMPTY);

                        // The bar colour is read from the path's render options. The enabling
                        // check above used the frame's layout options instead.
                        Brush2 brush = path.getRenderOptions()
                                .getRevisionStyle()
                                .getBarColor();
                        {
                            // Builds one closed rectangle: x is the computed position, y is the
                            // box's top y, width is the configured bar width, and height is the
                            // box height converted from thousandths.
                            EmfPlusPathData markupPath = new EmfPlusPathData();
                            markupPath.setFill(new SolidFill(brush));

                            {
                                EmfPlusFigure fastFig = new EmfPlusFigure();
                                markupPath.addFigure(fastFig);
                                fastFig.setClosed(true);
                                fastFig.addRectangle(
                                        new EmfPlusPoint(leftMargin,
                                                Metrics.getY(
                                                        Adapters.toPackedPoint(box.getPosition())),
                                                path.getRenderOptions()
                                                        .getRevisionStyle()
                                                        .getBarWidth(),
                                                box.getHeight() / 1000.0f));
                            }

                            path.addPath(markupPath);
                        }
                    }
                }

                // Shape stories hanging off the box's lines are processed recursively, so frames
                // inside shapes get their own bars. Lines without a story are skipped.
                for (LayoutItem line = (LayoutItem) box.getFirstChild(); line != null;
                     line = line.getNextItem()) {
                    if (line.hasShapes()) {
                        ShapeStory shapeStory = line.getShapeStory(false);
                        if (shapeStory == null) {
                            continue;
                        }

                        processNodeList((ChildShape) shapeStory.getFirstChild(),
                                path);
                    }
                }
            } else {
                // Non-frame children must be ContainerNodes. Each ElementBox row is processed as a
                // nested block container.
                ContainerNode par = (ContainerNode) node;
                for (ElementBox row = (ElementBox) par.getFirstChild(); row != null;
                     row = (ElementBox) row.getNextSibling()) {
                    processNodeList(row, path);
                }
            }
        }
    }

    /**
     * Passes through any value from 0 to 8 unchanged, and throws IllegalArgumentException for
     * anything else.
     */
    static int validateEffect(int value) {
        if (value == 0)
        {
            return 0;
        } else if (value == 1)
        {
            return 1;
        } else if (value == 2)
        {
            return 2;
        } else if (value == 3)
        {
            return 3;
        } else if (value == 4)
        {
            return 4;
        } else if (value == 5)
        {
            return 5;
        } else if (value == 6)
        {
            return 6;
        } else if (value == 7)
        {
            return 7;
        } else if (value == 8)
        {
            return 8;
        }

        throw new IllegalArgumentException("Parameter name: effect")
    ;
    }

    /**
     * Returns the attribute holder that matches the node's runtime type, checking the types in the
     * order shown so the first match wins. Any other node type gives null.
     */
    static RevisionAwareNode getFormatOf(Node4 node) {
        if (node instanceof RowContainer) {
            return ((RowContainer) node).getCurrentRow();
        } else if (node instanceof Paragraph2) {
            return ((Paragraph2) node).getParaAttrs();
        } else if (node instanceof SectionNode2) {
            return ((SectionNode2) node).getSectionAttrs();
        } else if (node instanceof TableRow) {
            return ((TableRow) node).getRowAttributes();
        } else if (node instanceof TableCell2) {
            return ((TableCell2) node).getCellAttrs();
        } else if (node instanceof StructuredDocumentTag) {
            return ((StructuredDocumentTag) node).getContentNodes();
        }

        return (null);
    }

    /**
     * Visits children before the node itself. Each ListLinkable gets a start attribute built from
     * the owning document's author info.
     */
    static void applyCommentAuthors(Node4 node) {
        if (node.isComposite()) {
            Iterator iterator = ((CompositeNode) node).getChildren().iterator();
            while (iterator.hasNext()) {
                applyCommentAuthors((Node4) iterator.next());
            }
        }

        if (node instanceof ListLinkable) {
            ListLinkable linkable = (ListLinkable) node;
            Document2 doc = (Document2) node.getOwnerContainer();
            ShapeUtils.addCommentStart(linkable, doc.getAuthorInfo());
        }
    }

    /**
     Removes the nodes collected for the given node while a guard is held on its owner container.
     @param node The node to remove.
     @return False when the node is left in place, otherwise true.
     */
    static boolean removeCommentNode(Node4 node) {
        // Nodes under a type-19 ancestor, and type-7 nodes, are left untouched.
        if (node.getAncestorByType(19) != null)
        {
            return false;
        }
        if (node.getNodeType() == 7) {
            return false;
        }

        // Collection sets end attributes on nodes from other authors as a side effect, even when
        // this method later returns false.
        NodeSet nodes = new NodeSet();
        collectCommentRanges(node, nodes);

        // If the node itself is collected, nothing is removed and false is returned.
        if (nodes.contains(node)) {
            return false;
        }

        {
            // The guard is held on the owner container while the collected nodes are removed. It
            // is disposed in finally, so it is released even when a removal throws.
            ScopeGuard guard = new ScopeGuard(node.getOwnerContainer());
            try {
                Iterator iterator = nodes.iterator();
                while (iterator.hasNext()) {
                    ((Node4) iterator.next()).remove();
                }
            } finally {
                guard.dispose();
            }
        }
        return true;
    }

    static void addCommentStart(ListLinkable linkable, AuthorInfo3 ai) {
        // Kind 0 marks a start attribute. It carries the author and date-time read from the given
        // author info.
        linkable.setStart(new TypedAttribute(0,
                ai.getAuthor(), ai.getDateTime()));
    }

    static void addCommentEnd(ListLinkable linkable, AuthorInfo3 ai) {
        // Kind 1 marks an end attribute, built the same way as the start attribute.
        linkable.setEnd(new TypedAttribute(1,
                ai.getAuthor(), ai.getDateTime()));
    }

    /**
     * Walks the subtree parent first, collecting ListLinkable nodes whose start attribute names
     * the document's current author. Subtrees under a type-19 ancestor, or whose parent is type
     * 18, are not visited at all, because the return comes before the recursion.
     */
    private static void collectCommentRanges(Node4 node, NodeSet nodes) {
        if (node.getAncestorByType(19) != null)
        {
            return;
        }

        if (node.getParentNode().getNodeType() == 18)
        {
            return;
        }

        ListLinkable linkable = Adapters.as(node, ListLinkable.class);
        if (linkable != null) {
            AuthorInfo3 ai = ((Document2) node.getOwnerContainer()).getAuthorInfo();
            TypedAttribute attr = linkable.getStart();
            // nodes started by the current author are collected for removal
            if (attr != null
                    ? StringHelper.equals(ai.getAuthor(), attr.getAuthor())
                    : false) {
                nodes.add(node);
            } else {
                // Other authors' nodes get an end attribute. All their ancestors are then taken
                // out of the set. Because parents are visited first, an ancestor added earlier is
                // dropped again when a descendant from another author is found. For example, in
                // parent A by the current author with child B by someone else, A is added and then
                // removed.
                addCommentEnd(linkable, ai);

                // the ancestors of this node are kept
                for (Node4 prev = node; prev.getParentNode() != null; ) {
                    prev = prev.getParentNode();
                    nodes.remove(prev);
                }
            }
        }

        // Children are visited only after the node's own check, so ancestors are collected before
        // their descendants can remove them.
        if (node.isComposite()) {
            Iterator iterator = ((CompositeNode) node).getChildren().iterator();
            while (iterator.hasNext()) {
                collectCommentRanges((Node4) iterator.next(), nodes);
            }
        }
    }

}
