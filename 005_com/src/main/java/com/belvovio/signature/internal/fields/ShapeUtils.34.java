/*
 * Decides how a table-like container breaks against a limited height, lays it out, aligns cell
 * content vertically and writes RTF border control words. computeBreakType runs a trial layout
 * through computeLayoutHeight, which calls layoutBlock, which first asks findOverflowPoint whether
 * the block fits (0), can break (1) or cannot (-1). findOverflowPoint recurses through
 * layoutBlockAllowed into nested rows and float anchors. layoutFrames walks rotated children and
 * rows and calls placeFloatingObject for each cell it aligns. The writer methods stand apart and
 * only need an RtfContext.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.crypto.Rect;
import com.belvovio.signature.internal.fields.util.CharsetConstant;

/**
 * Has only static helpers and no fields, so every call works on the nodes it is given.
 */
class ShapeUtils implements ContentWriter2
{
    /**
     * Lays the block out within maxHeight and, when some child row needs more than the height just
     * reached, lays it out once more with that height as the new limit. A non-positive first
     * result (0 when the block fits, -1 when it cannot break) is returned untouched.
     */
    static int computeLayoutHeight(ContainerNode node, int maxHeight) throws Exception
    {
        int result = layoutBlock(node, maxHeight, false);
        if (result > 0)
        {
            // Takes the largest per-child total, not the sum: children needing 120 and 90 against
            // a result of 100 give 120, which triggers the second pass.
            int total = 0;
            for (ElementBox child = (ElementBox)node.getFirstChild(); child != null; child =
                (ElementBox)child.getNextSibling())
            {
                total = Math.max(total, computeRowTotalHeight(child));
            }
            if (total > result)
            {
                applyLayout(node);
                // Passing true skips the early 0 for a block that fits, so the block is laid out
                // again against the first pass height.
                result = layoutBlock(node, result, true);
            }
        }
        return result;
    }

    /**
     * Lays out the block within the given height.
     *
     * @param node Specifies a container node with the block content.
     * @param viewportHeight Specifies maximal block height.
     * @param ignoreFixedWidth {@code true}, if the block is laid out even when its layout height fits.
     * @return The layout height of the block, or the non-positive result of {@link #findOverflowPoint}.
     */
    static int layoutBlock(ContainerNode node, int viewportHeight, boolean ignoreFixedWidth) throws Exception {
        DocumentPart part = (DocumentPart) node.getProperties();
        // Only a result of 1 goes on to layout; 0 and -1 are handed back as they are.
        int computedLayoutHeight = findOverflowPoint(node, viewportHeight, ignoreFixedWidth);
        if (computedLayoutHeight <= 0) {
            return computedLayoutHeight;
        }

        // The in-progress flag brackets the pass from the reset to finishLayout.
        node.resetLayout();
        node.setLayoutInProgress(true);

        // Null bounds take every child; the array is captured before layoutContainer runs, so the
        // same children are restored afterwards.
        LayoutNode[] contents = node.getChildrenBetween((LayoutNode) null, (LayoutNode) null);
        for (LayoutNode content : contents) {
            breakLine((ElementBox) content, viewportHeight, node.getCellSpacing());
        }

        // A fresh ContainerNode receives the state that layoutContainer records, and each child
        // restores from it below.
        ContainerNode state = new ContainerNode();
        part.layoutContainer(node, null, state, true);

        // Restoration runs from the last child back to the first.
        for (int i = contents.length - 1; i >= 0; i--) {
            contents[i].layoutState.restoreState(state);
        }

        node.finishLayout();
        node.setLayoutInProgress(false);

        return node.getLayoutHeight();
    }


    /**
     * Propagates row sizes for every child, virtual ones included, before resetting the
     * container's layout.
     */
    static void layoutChildren(ContainerNode node) throws Exception
    {
        for (ElementBox child = (ElementBox)node.getFirstChild(); child != null; child =
            (ElementBox)child.getNextSibling())
        {
            propagateRowSizes(child);
        }
        node.resetLayout();
    }


    /**
     * Walks children only up to the first virtual one and clones chains for each child whose
     * column has a nonzero merge type.
     */
    static void applyFrameSpacing(ContainerNode node) throws Exception
    {
        for (ElementBox child = (ElementBox)node.getFirstChild(); child != null && !child.isVirtual(); child =
            (ElementBox)child.getNextSibling())
        {
            if (((TableColumn)child.getProperties()).getMergeType() != 0)
            {
                cloneChains(child, true);
            }
        }
    }


    /**
     * Works in two passes. First, rotated non-virtual children are aligned against the top offset
     * of the next border node. Second, each row's spanning cells are relaid at their span width,
     * and rows with fixed width align their cells. Returns the last row visited, or null when
     * there are no rows.
     */
    static ContainerNode layoutFrames(ContainerNode node) throws Exception {
        ContainerNode result = null;
        int y0 = 0;
        ContainerNode body = null;
        for (ElementBox child = (ElementBox) node.getFirstChild(); child != null && !child.isVirtual(); child = (ElementBox) child.getNextSibling()) {
            if (child.needsRotation()) {
                ElementBox border = (ElementBox) child.borderNode;
                // Falls back to the first cell of the owner column when the child has no border
                // node.
                if (border == null) {
                    border = ((TableColumn) child.getProperties()).getOwnerColumn().getFirstCell();
                }
                // The border node and its top offset are looked up once, on the first rotated
                // child, and reused for the rest.
                if (body == null) {
                    body = (ContainerNode) node.findNextBorderNode();
                    y0 = computeTopOffset(body);
                }
                // With ignoreMin true, placeFloatingObject skips spanning cells here, and with
                // isRow false no row merges run.
                placeFloatingObject(border, y0, true, false);
            }
        }

        for (ContainerNode row = node.getFirstRow(); row != null; row = row.getNextRow()) {
            DocumentPart part = (DocumentPart) row.getProperties();
            result = row;
            // Spanning cells are handled only when the row's part has first child equal to last
            // child.
            if (part.getFirstChild() == part.getLastChild()) {
                for (TableColumn column = (TableColumn) part.getFirstColumn(); column != null; column = (TableColumn) column.getNextColumn()) {
                    // Only the visible spanning column with no left sibling, the start of its
                    // chain, is processed.
                    if (column.isSpanning() && !column.isHidden() && column.getLeftSibling() == null) {
                        ElementBox cell = (ElementBox) column.getFirstChild();
                        // Available width is the span width less the cell's content offset and the
                        // owning block's top padding: span 500, offset 20 and padding 10 give 470.
                        int width = computeSpanWidth(cell);
                        width -= cell.getContentOffset();
                        width -= findOwningBlock(cell).getPaddingTop();
                        // The cell is laid out at that width plus both side widths in mode 5, then
                        // its original width and X are put back, so only its content layout
                        // changes.
                        if (cell.getWidth() != width && !cell.isEmpty()) {
                            int originalWidth = cell.getWidth();
                            int originalX = cell.getX();
                            cell.setWidth(width + computeMaxCellWidth((TableColumn) cell.getProperties()) + computeCellWidth((TableColumn) cell.getProperties()));
                            cell.setLayoutMode(5);
                            layoutCellContent(cell, true);
                            cell.setWidth(originalWidth);
                            cell.setX(originalX);
                        }
                        // Every processed spanning cell gets Integer.MIN_VALUE as height, whether
                        // or not it was relaid.
                        cell.setHeight(Integer.MIN_VALUE);
                    }
                }
            }

            // For fixed-width rows, cells are aligned from the row's top offset up to the first
            // fixed-height cell; isRow true also makes placeFloatingObject process row merges.
            if (row.isFixedWidth()) {
                int y = computeTopOffset(row);
                for (ElementBox cell = (ElementBox) row.getFirstChild(); cell != null && !cell.isFixedHeight(); cell =
                        (ElementBox) cell.getNextSibling()) {
                    placeFloatingObject(cell, y, false, true);
                }
            }
        }

        return result;
    }


    /**
     * Returns the cell's container, or, when its column has a right sibling, walks forward through
     * following siblings of layout type 8 until the one whose part matches the rightmost column's
     * owner; the walk also stops at the last such sibling.
     */
    static ContainerNode findOwningBlock(ElementBox cell)
    {
        ContainerNode node = (ContainerNode)cell.getContainer();
        if (((TableColumn)cell.getProperties()).getRightSibling() == null)
        {
            return node;
        }

        DocumentPart part = (DocumentPart)((TableColumn)cell.getProperties()).getRightmost().getProperties();
        while (true)
        {
            LayoutNode next;
            if ((DocumentPart)node.getProperties() == part || (next = node.getNextSibling()) == null
                || next.getLayoutType() != 8)
            {
                return node;
            }
            node = (ContainerNode)next;
        }
    }

    /**
     * Counts items only when the container has layout type 2; a null item layout from
     * ensureItemLayout(false) counts as 0.
     */
    private static int countListItems(ContainerNode node)
    {
        if (node.getContainer().getLayoutType() != 2)
            return 0;

        ItemLayout itemLayout = node.getLayoutManager().ensureItemLayout(false);
        return itemLayout == null ? 0 : itemLayout.getItems().getCount();
    }

    /**
     * Gives 0 inside an ElementBox or for a node without fixed height. Otherwise it gives how far
     * the node's top plus upper extent, less its top padding, reaches past the container height,
     * clamped at 0: y 100, extent 20, padding 10 and container height 90 give 20.
     */
    private static int computeTopOffset(ContainerNode node) throws Exception
    {
        boolean flag = node.getContainer() instanceof ElementBox || !node.isFixedHeight();
        return flag ? 0 : Math.max(0, node.getY() + getUpperExtent(node) - node.getPaddingTop() -
            node.getContainer().getHeight());
    }


    /**
     * Applies the vertical alignment of the cell content.
     */
    static void placeFloatingObject(ElementBox node, int y, boolean ignoreMin, boolean isRow) throws Exception {
        // Nothing is aligned for story type 4, nor for spanning cells when ignoreMin is set; row
        // merges below still run when isRow is true.
        if (node.getDocument().getStoryType() != 4) {
            if (!((TableColumn) node.getProperties()).isSpanning() || !ignoreMin) {
                Object[] tuple;
                ContainerNode container = (ContainerNode) node.getContainer();
                // A merged cell whose merge type is not 3, in a container that is not auto-fit,
                // gets an empty tuple, so no alignment is applied.
                boolean containsMerges = ((TableColumn) node.getProperties()).getMergeType() != 0;
                boolean containsFrames = ((TableColumn) node.getProperties()).getMergeType() == 3 || container.isAutoFit();
                if (containsMerges && !containsFrames) {
                    tuple = new Object[]{null, 0, 0};
                } else {
                    ElementBox topCell;
                    int height;
                    // For merged cells the chain's top cell is aligned; the height comes from the
                    // bottom cell's span width less its container's content top and this
                    // container's top padding.
                    if (containsMerges) {
                        CharsetConstant top = new CharsetConstant(null);
                        CharsetConstant bottom = new CharsetConstant(null);
                        collectChains(node, false, top, bottom);
                        topCell = (ElementBox) top.get();
                        ElementBox bottomCell = (ElementBox) bottom.get();
                        height = computeSpanWidth(bottomCell);
                        height -= ((ContainerNode) bottomCell.getContainer()).getContentTop();
                        height -= container.getPaddingTop();
                    } else {
                        height = computeContentHeight(container);
                        topCell = node;
                    }
                    int top_clearance = topCell.getTopClearance();
                    int top_y = ((ContainerNode) topCell.getContainer()).getContentTop();
                    // The float test rectangle starts at the left side width on the content top
                    // and spans the cell width without both side widths.
                    int x = computeCellWidth((TableColumn) topCell.getProperties());
                    int width = topCell.getWidth();
                    width -= computeCellWidth((TableColumn) topCell.getProperties());
                    width -= computeMaxCellWidth((TableColumn) topCell.getProperties());
                    // The clearance kept is the largest of the top clearance, the right float
                    // overhang in that rectangle and the left float overhang.
                    int left_overhang = Math.max(top_clearance, topCell.getRightFloatOverhang(new Rect(x, top_y, width, height)));
                    left_overhang = Math.max(left_overhang, topCell.getLeftFloatOverhang());
                    tuple = new Object[]{topCell, left_overhang, height};
                }

                ElementBox dest = (ElementBox) tuple[0];
                if (dest != null && !dest.isEmpty()) {
                    // Shapes that block the alignment of the cell content.
                    boolean hasBlockingShape = false;
                    // Scanning stops at the first blocking shape: an inline shape of node type
                    // 25604 with wrap type 0 blocks when it has no image, and with any other wrap
                    // type it blocks when it is floating.
                    if (dest.getFormat().hasFloatingChildren()) {
                        LayoutElement2 element = dest;
                        for (LayoutNode child = (BlockLayoutNode) element.getFirstChild(); child != null && !hasBlockingShape;
                             child = child.getNextSibling()) {
                            if (child.getLayoutType() == 32) {
                                ContainerBox box = (ContainerBox) child;
                                for (InlineNode inline = (InlineNode) box.getFirstChild(); inline != null;
                                     inline = (InlineNode) inline.getNextSibling()) {
                                    if (inline.getNodeType() == 25604) {
                                        ShapeRun shape = (ShapeRun) inline;
                                        if (shape.getShape().getWrapInfo().getWrapType() == 0) {
                                            hasBlockingShape = !shape.getImageData().hasImage();
                                        } else {
                                            hasBlockingShape = shape.isFloating();
                                        }
                                        if (hasBlockingShape) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (!hasBlockingShape) {
                        int top_clearance = (Integer) tuple[1];
                        int height = (Integer) tuple[2];
                        // An offset is computed only while the cached width is 0, so a stored
                        // value is kept; a computed 0 leaves it open to be computed again.
                        if (dest.getCachedWidth() == 0) {
                            TableColumn column = (TableColumn) node.getProperties();
                            TableData table_data = (TableData) column.getTableData();
                            boolean empty = !dest.isFixedWidth();
                            if (table_data.getVerticalAlignment() != 0 && !empty) {
                                // Spanning cells measure space along the node's width, others use
                                // the height left below y: a non-spanning cell with height 200, y
                                // 20 and clearance 30 gets 150, halved to 75 for alignment 1.
                                int space = ((TableColumn) node.getProperties()).isSpanning() ? node.getWidth() : height - y;
                                int left = Math.max(0, space - top_clearance);
                                boolean centered = !node.getFormat().isVertical() && table_data.getVerticalAlignment() == 1;
                                // Non-centered spanning cells subtract both side widths before any
                                // halving; centered ones subtract one side after halving, picked
                                // by orientation 3.
                                if (((TableColumn) node.getProperties()).isSpanning() && !centered) {
                                    left -= computeCellWidth((TableColumn) node.getProperties())
                                            + computeMaxCellWidth((TableColumn) node.getProperties());
                                }

                                if (table_data.getVerticalAlignment() == 1) {
                                    left /= 2;
                                }

                                if (((TableColumn) node.getProperties()).isSpanning() && centered) {
                                    left -= table_data.getOrientation() == 3
                                            ? computeCellWidth((TableColumn) node.getProperties())
                                            : computeMaxCellWidth((TableColumn) node.getProperties());
                                }

                                // The offset goes through setCachedWidth on the aligned cell,
                                // which for merged cells is the chain's top cell rather than node.
                                dest.setCachedWidth(left);
                            }
                        }
                    }
                }
            }
        }

        // Runs whether or not alignment was skipped above.
        if (isRow) {
            processRowMerges((LayoutElement2) node);
        }

    }

    /**
     * Returns {@code true} if the block can be broken within the given height.
     *
     * @param node Specifies a container node with the block content.
     * @param viewportHeight Specifies maximal block height.
     * @param ignoreFixedWidth {@code true}, if the block is scanned even when its layout height fits.
     * @return {@code true} if the block can be broken within the given height.
     */
    private static boolean layoutBlockAllowed(ContainerNode node, int viewportHeight, boolean ignoreFixedWidth) throws Exception
    {
        return findOverflowPoint(node, viewportHeight, ignoreFixedWidth) > 0;
    }

    /**
     * Scans the block to find whether it fits or can be broken within the given height.
     *
     * @param block Specifies a container node with the block content.
     * @param viewportHeight Specifies maximal block height.
     * @param ignoreFixedWidth {@code true}, if the block is scanned even when its layout height fits.
     * @return 0 if the block fits, 1 if it can be broken and -1 if it cannot.
     */
    private static int findOverflowPoint(ContainerNode block, int viewportHeight, boolean ignoreFixedWidth) throws Exception {
        // With ignoreFixedWidth false a block whose layout height fits returns 0 at once; an
        // unbreakable part taller than the viewport returns -1 before any child is scanned.
        if (!ignoreFixedWidth && (block.getLayoutHeight() <= viewportHeight)) {
            return 0;
        } else if (block.getUnbreakableHeight() > viewportHeight) {
            return -1;
        } else {
            // Children are scanned up to the first virtual one; the first child that shows a break
            // point returns 1, and -1 means none did.
            for (ElementBox child = (ElementBox) block.getFirstChild(); child != null;
                 child = (ElementBox) child.getNextSibling()) {
                if (child.isVirtual()) {
                    break;
                }
                ElementBox cell = child;
                int extraTop = 0;
                LayoutNode last_node;
                switch (((TableColumn) child.getProperties()).getMergeType()) {
                    // Merge type 1 resets the child's layout before its last node is taken.
                    case 1:
                        child.resetLayout();
                        last_node = child.getLastChild();
                        break;
                    case 2:
                    case 3:
                        // Types 2 and 3 measure the chain's top cell, shifted by how far the
                        // bottom cell's container lies below the block's top.
                        CharsetConstant top = new CharsetConstant(null);
                        CharsetConstant bottom = new CharsetConstant(null);
                        collectChains(child, false, top, bottom);
                        cell = (ElementBox) top.get();
                        ElementBox bottomCell = (ElementBox) bottom.get();
                        extraTop = ((ContainerNode) bottomCell.getContainer()).getY() - block.getY();
                        last_node = cell.getLastChild();
                        break;
                    default:
                        BlockLayoutNode last_block = (BlockLayoutNode) child.getLastChild();
                        // A trailing type-32 node with bottom 0 is passed over for the one before
                        // it, unless it is also the first child.
                        if ((BlockLayoutNode) child.getFirstChild() != last_block && last_block.getLayoutType() == 32 && last_block.getBottom() == 0) {
                            last_block = (BlockLayoutNode) last_block.getPreviousSibling();
                        }
                        last_node = last_block;
                        break;
                }
                if (last_node != null) {
                    // A break needs the last node to overflow and at least two nodes; then the
                    // first node alone, with spacing and minus the gap above it, must fit:
                    // extraTop 0, first bottom 60, gap 10 and spacing 5 give 55, which fits a
                    // viewport of 100.
                    if (viewportHeight < extraTop + last_node.getBottom() + block.getCellSpacing() && null != last_node.getPreviousSibling()) {
                        int top_gap = ((BlockLayoutNode) cell.getFirstChild()).getY() - cell.getContentOffset();
                        int row_total = extraTop + cell.getFirstChild().getBottom() - top_gap + block.getCellSpacing();
                        if (row_total <= viewportHeight) {
                            return 1;
                        } else if (cell.getFirstChild().getLayoutType() == 8) {
                            ContainerNode firstRow = (ContainerNode) cell.getFirstChild();
                            int indicatedOffset = viewportHeight - firstRow.getY() - block.getCellSpacing();
                            if (((DocumentPart) firstRow.getProperties()).getRowFormat().getHeightRule() == 0 || layoutBlockAllowed(firstRow, indicatedOffset, ignoreFixedWidth)) {
                                return 1;
                            }
                        }
                    }

                    int indicatedOffset = viewportHeight;
                    // Left floats of any kind but 25604 that reach below the viewport also yield 1
                    // when their anchor cannot split, when an anchored float's anchor is another
                    // node ending above the viewport, or when that anchor can itself break in the
                    // remaining height.
                    Iterable floats = cell.ensureLeftFloats(false);
                    if (floats != null) {
                        boolean blocked = false;
                        for (DocProperty item : (Iterable<DocProperty>) floats) {
                            if (item.getKind() != 25604 && item.getNode().getBottom() > indicatedOffset) {
                                if (!item.getAnchorNode().isSplittable()) {
                                    blocked = true;
                                    break;
                                } else {
                                    FloatItem floatItem = (FloatItem) item;
                                    if (floatItem.isAnchored()) {
                                        boolean fixedSize = floatItem.getAnchorNode() != floatItem.getOwnerNode() && floatItem.getAnchorNode().getBottom() < indicatedOffset;
                                        if (fixedSize) {
                                            blocked = true;
                                            break;
                                        } else {
                                            ContainerNode anchor = (ContainerNode) floatItem.getAnchorNode();
                                            if (layoutBlockAllowed(anchor, indicatedOffset - anchor.getY(), false)) {
                                                blocked = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (blocked) {
                            return 1;
                        }
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Computes the block breaking mode for the specified layout node in the given viewport.
     *
     * @param node Specifies a container node with the block content.
     * @param viewportHeight Specifies maximal block height.
     * @param allowSplit {@code true}, if the block is allowed to split.
     * @return The block breaking mode for the given viewport.
     */
    static int computeBreakType(ContainerNode node, int viewportHeight, boolean allowSplit) throws Exception {
        boolean dontSplit = !node.getFormat().isVertical();
        // Returns 6 only when the node is its container's last child and either allowSplit is
        // false or the node is not splittable.
        if (!(allowSplit && node.isSplittable() || !node.isLastChildOf(node.getContainer()))) {
            return 6;
        }
        if (node.getLayoutHeight() <= viewportHeight) {
            return 1;
        }
        boolean tooHigh = node.getUnbreakableHeight() > viewportHeight;
        // Set when the row format disallows splitting, unless the container has layout type 2 and
        // both node and container are splittable.
        boolean heightAuto = !((DocumentPart) node.getProperties()).getRowFormat().isAllowSplit() && !(
                node.getContainer().getLayoutType() == 2 && node.isSplittable() && node.getContainer().isSplittable());
        boolean atomicFrame = dontSplit && node.getDocument().getStoryType() == 3;
        // Non-short-circuit ORs evaluate every flag; any one of them skips the trial layout.
        boolean keepWhole = tooHigh | heightAuto | atomicFrame
                | (node.getMinimum() > viewportHeight && (!node.isSplittable() || !allowSplit));
        int breakType = 0;
        if (!keepWhole) {
            // A positive height means the trial broke and laid out the block, giving 3; otherwise
            // the node is kept whole.
            int layoutHeight = computeLayoutHeight(node, viewportHeight);
            node.getUnbreakableHeight();
            if (layoutHeight > 0) {
                breakType = 3;
            } else {
                keepWhole = true;
            }
        }
        // Kept-whole nodes give 5 when not splittable; with splitting disallowed they give 3 only
        // for height rule 0 with an unbreakable part that fits, else 6; otherwise 3.
        if (keepWhole) {
            if (!node.isSplittable()) {
                breakType = 5;
            } else if (!allowSplit) {
                breakType = !tooHigh && ((DocumentPart) node.getProperties()).getRowFormat().getHeightRule() == 0 ? 3 : 6;
            } else {
                breakType = 3;
            }
        }
        // For non-vertical formats a split becomes 8 when the previous border node is a
        // keep-together ContainerBox without a tab stop.
        if (dontSplit && (breakType == 3)) {
            ContainerBox box = Adapters.safeCast(node.findPrevBorderNode(), ContainerBox.class);
            if (box != null && box.isKeepTogether() && !hasTabStop(box)) {
                breakType = 8;
            }
        }
        return breakType;
    }

    static void writeBorderIfVisible(RtfContext context, BorderAttribute border) throws Exception
    {
        // Writes nothing at all for an invisible border.
        if (border.isVisible())
        {
            writeBorder(context, border);
        }
    }

    /**
     * Emits one RTF border: a style word, then width, color index, spacing and the frame and
     * shadow flags, always in that order.
     */
    static void writeBorder(RtfContext context, BorderAttribute border) throws Exception
    {
        RtfWriter writer = context.getWriter();
        int width;
        // Extended styles write \brdrart with RtfConstants.subtractOffset of the line style and
        // convert width with fromEighths; other styles write the name from RtfStyleTables and
        // convert width with toTwips.
        if (border.isExtendedStyle())
        {
            writer.writeControlWord("\\brdrart", RtfConstants.subtractOffset(border.getLineStyle()));
            width = RtfConstants.fromEighths(border.getLineWidth());
        }
        else
        {
            writer.writeControlWord(RtfStyleTables.borderStyleName(border.getLineStyle()));
            width = Adapters.toTwips(border.getLineWidth());
        }
        writer.writeControlWord("\\brdrw", width);
        // The color is written as the index the context assigns to the color value.
        writer.writeControlWord("\\brdrcf", context.getValueIndex(border.getColorValue()));
        writer.writeControlWord("\\brsp", Adapters.toTwips(border.getDistanceFromText()));
        writer.writeFlag("\\brdrframe", border.getArtFlag());
        writer.writeFlag("\\brdrsh", border.getShadow());
    }

}
