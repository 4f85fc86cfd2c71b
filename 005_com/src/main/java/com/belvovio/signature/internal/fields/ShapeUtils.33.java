/*
 * Positions table row boxes horizontally, sizes them and drives their layout and merge
 * bookkeeping. applyLayout is the entry point: it sets the width from getColumnWidth, then the x
 * from computeCellX, relinks merged cells, repeats child layout until CellLayoutCalculator returns
 * 1, and signals the enclosing frame and table when bounds or height changed. computeCellX aligns
 * a first row through layoutContent against the layout parent's bounds and places later rows from
 * computeVerticalOffset plus the table indent. computeRightAlignedX mirrors the result for a bidi
 * row's first box. Grid sums from sumRange supply the content widths, and all state lives in the
 * nodes passed in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.layout.tables.util.Ref;
import com.belvovio.signature.internal.drawing.Rectangle;

/**
 * All helpers are static and the class has no fields, so calls can come in any order as long as
 * the nodes they read are set up.
 */
class ShapeUtils implements ContentWriter2 {

    /**
     * Returns the X position of the row box
     */
    static int computeCellX(ContainerNode tCell) throws Exception {
        int x = 0;

        // Reads the owner, layout parent and width before they are used below; the boolean it
        // returns is ignored here.
        ensureLayoutReady(tCell);

        // The box's owner is a row part whose owner is the table; tRow is read only for its
        // indents in the branch for later rows.
        DocumentPart nv = (DocumentPart) tCell.getOwner();
        ChildNode2 tRow = (ChildNode2) nv.getOwner();

        // A first row is aligned straight against the layout parent's left and right bounds, while
        // later rows reuse the aligned X that the table holds.
        if (tCell.isFirstRow()) {
            x = layoutCell(tCell, tCell.getLayoutParent().getLeft(), tCell.getLayoutParent().getRight());
            // Mirroring happens only for a box with no predecessor in a bidi table, which is the
            // case isLeftmost tests.
            if (isLeftmost(tCell)) {
                x = computeRightAlignedX(tCell, x);
            }
        } else {
            // Offset from the table's aligned X for this row's alignment; the indent picked by
            // usesLeadingIndent is added next.
            int cellPosition = computeVerticalOffset(tCell);

            // Indentation of the table
            int rowIndent = tCell.usesLeadingIndent() ? tRow.getLeadingIndent() : tRow.getTrailingIndent();

            // Left-to-right: indent plus offset. Bidi first box: the value is rebuilt against the
            // parent's left edge and then mirrored; with left 100, indent 20 and offset 50 the
            // value passed in is 130.
            if (!isLeftmost(tCell)) {
                x = rowIndent + cellPosition;
            } else {
                x = computeRightAlignedX(tCell, tCell.getLayoutParent().getLeft() - rowIndent + cellPosition);
            }
        }

        return x;
    }

    /**
     * For a right-to-left row, mirrors the given x within the bounds of the layout parent
     */
    static int computeRightAlignedX(ContainerNode tCell, int x) throws Exception {
        // Make the x relative to the left side
        x -= tCell.getLayoutParent().getLeft();
        // With left 100, right 500, x 150 and width 80, x becomes 50, then 450, then 370, the
        // box's left edge measured from the right bound.
        int rightMargin = tCell.getLayoutParent().getRight();
        x = rightMargin - x;
        // Now subtract the width of the cell
        x -= tCell.getWidth();
        // Keep a non-nested table from ending up to the left of the page
        if (tCell.getLayoutOptions().isBorderOverlapEnabled() && !tCell.getDocument().allowsNegativePosition()) {
            DocumentPart nv = (DocumentPart) tCell.getOwner();
            ChildNode2 tRow = (ChildNode2) nv.getOwner();
            if (!tRow.isNested()) {
                // The clamp to 0 applies only when border overlap is on, the document forbids
                // negative positions, and the table is not nested.
                x = Math.max(x, 0);
            }
        }
        return x;
    }

    /**
     * Returns true if the box has no predecessor and its table is right-to-left
     */
    static boolean isLeftmost(ContainerNode cell) {
        // A box with a predecessor is never leftmost, whatever the table's direction.
        if (cell.getPreviousBox() == null) {
            DocumentPart nv = (DocumentPart) cell.getOwner();
            ChildNode2 row = (ChildNode2) nv.getOwner();
            if (row.isBidi()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Touches the owner, layout parent and width of the box before any position is computed; it
     * returns true in every case.
     */
    private static boolean ensureLayoutReady(ContainerNode tCell) throws Exception {
        DocumentPart nv = (DocumentPart) tCell.getOwner();
        tCell.getLayoutParent();
        tCell.getWidth();
        return true;
    }

    /**
     * Returns the X position of the row for its own alignment
     */
    static int layoutCell(ContainerNode cell, int pageLeftIndent, int pageRightIndent) throws Exception {
        DocumentPart nv = (DocumentPart) cell.getOwner();

        // The alignment code comes from the row part's format; passing true lets row-by-row
        // alignment use this row's span width instead of the full grid.
        int cellAlignment = nv.getRowFormat().getAlignment();

        return layoutContent(cell, cellAlignment, true, pageLeftIndent, pageRightIndent);
    }

    /**
     * Returns the X position of the first row of the table for the given alignment
     */
    static int layoutNestedCell(ChildNode2 tCell, int cellAlignment, int pageLeftIndent,
                                int pageRightIndent) throws Exception {
        // Uses the layout of the table's first row part and passes false, so the content width is
        // always the full grid sum.
        DocumentPart nv1 = (DocumentPart) tCell.getFirstChild();
        int cellPosition = layoutContent(nv1.getFirstLayout(), cellAlignment, false, pageLeftIndent, pageRightIndent);

        return cellPosition;
    }

    /**
     * Returns the X position of the row between the given left and right bounds
     */
    private static int layoutContent(ContainerNode cell, int cellAlignment, boolean isTextFrame, int leftIndentPage,
                                     int rightIndentPage) throws Exception {
        int cellPosition;

        ensureLayoutReady(cell);

        // A negative classifyFloat result skips alignment: the position is 0, except under a
        // layout parent of type 16, where it is half the border.
        if (classifyFloat(cell) < 0) {
            if (cell.getLayoutParent().getLayoutType() == 16) {
                ChildNode2 row = (ChildNode2) ((DocumentPart) cell.getOwner()).getOwner();
                DocumentPart firstRow = (DocumentPart) row.getFirstChild();
                // Half of side 1 border width of the first row's first cell; a width of 30 gives
                // 15.
                return computeCellBorderWidth((TableColumn) firstRow.getFirstChild(), 1) / 2;
            }
            return 0;
        }

        // With row-by-row alignment on the text-frame path, only this row's grid span counts;
        // otherwise the whole table grid is used.
        boolean alignRowByRow = cell.getLayoutOptions().getAlignTablesRowByRow();
        int contentWidth = 0;

        if (alignRowByRow && isTextFrame) {
            contentWidth = getSpanHeight((DocumentPart) cell.getOwner());
        } else {
            DocumentPart nv = (DocumentPart) cell.getOwner();
            ChildNode2 row = (ChildNode2) nv.getOwner();

            contentWidth = getRowHeight(row);
        }

        boolean handleOverlap = (cell.getLayoutOptions().isBorderOverlapEnabled());

        // With border overlap the position is shifted by halves of border widths taken from the
        // first and last rows.
        if (handleOverlap) {
            cell.getLayoutOptions();
            DocumentPart nv = (DocumentPart) cell.getOwner();
            ChildNode2 row = (ChildNode2) nv.getOwner();
            DocumentPart firstRow = (DocumentPart) row.getFirstChild();
            DocumentPart lastRow = (DocumentPart) row.getLastChild();
            boolean currentIsLeftMostTable = row.isBidi();

            // Border widths of the cell before the last one in the first row
            TableColumn firstRowCell = (TableColumn) ((TableColumn) firstRow.getLastChild()).getPreviousSibling();
            int cellBorderWallWidthLeft = computeCellBorderWidth(firstRowCell, 1);
            int cellBorderWallWidthRight = computeCellBorderWidth(firstRowCell, 2);

            // Border widths of the first cell in the last row
            int pre_cellBorderWallWidthLeft = computeCellBorderWidth((TableColumn) lastRow.getFirstChild(), 1);
            int pre_cellBorderWallWidthRight = computeCellBorderWidth((TableColumn) lastRow.getFirstChild(), 2);

            // Code 1 centres between the bounds, 2 aligns to the right bound, and any other code
            // starts from the left bound plus the first row's left indent.
            switch (cellAlignment) {
                case 1: {
                    int adjusted_contentwidth = currentIsLeftMostTable
                            ? (cellBorderWallWidthLeft / 2 + pre_cellBorderWallWidthRight / 2) / 2
                            : (pre_cellBorderWallWidthLeft / 2 - cellBorderWallWidthRight / 2) / 2;
                    // With left 100, right 500 and width 200 the centre start is 100 + 200 / 2 =
                    // 200 before the border adjustment; each halving truncates toward zero.
                    cellPosition = leftIndentPage + (rightIndentPage - leftIndentPage - contentWidth)
                            / 2 + adjusted_contentwidth;
                    break;
                }
                case 2:
                    // In a bidi table no border half is taken off the right-aligned position.
                    cellPosition = rightIndentPage - contentWidth
                            - (currentIsLeftMostTable ? 0 : cellBorderWallWidthRight / 2);
                    break;
                default: {
                    int adjusted_contentwidth = currentIsLeftMostTable
                            ? (cellBorderWallWidthRight + pre_cellBorderWallWidthRight) / 2
                            : pre_cellBorderWallWidthLeft / 2;
                    // Left alignment adds the first row's left indent, the page left bound and the
                    // border adjustment chosen above.
                    cellPosition = firstRow.getRowFormat().getLeftIndent() + leftIndentPage + adjusted_contentwidth;
                    break;
                }
            }

        } else {
            DocumentPart nv = (DocumentPart) cell.getOwner();
            switch (cellAlignment) {
                case 1:
                    // Same centring as above but without any border adjustment.
                    cellPosition = leftIndentPage + (rightIndentPage - leftIndentPage - contentWidth)
                            / 2;
                    break;
                case 2:
                    cellPosition = rightIndentPage - contentWidth;
                    // For the layout types in hasSpecialType, the first cell's left padding pushes
                    // a right-aligned row further right.
                    if (hasSpecialType(cell)) {
                        TableData table = (TableData) ((TableColumn) nv.getFirstChild()).getFormat();
                        int offset = table.getLeftPadding();

                        cellPosition += offset;
                    }

                    break;
                default: {
                    ChildNode2 tRow = (ChildNode2) nv.getOwner();
                    DocumentPart nv1 = (DocumentPart) tRow.getFirstChild();
                    // Starts at the first row's left indent plus the left bound.
                    cellPosition = nv1.getRowFormat().getLeftIndent() + leftIndentPage;

                    /* This is to decide whether the border will be removed or not */
                    boolean removeCellBorder = (cell.getLayoutParent().getLayoutType() != 16);
                    cell.getOwner().getOwner().getOwner();
                    // The first cell's border width is taken off unless the layout parent has type
                    // 16.
                    if (removeCellBorder) {
                        cellPosition -= getCellBorderWidth((TableColumn) nv1.getFirstChild());
                    }
                    break;
                }
            }
        }

        return cellPosition;
    }

    /**
     * Returns the offset of the row given by the table for the row's alignment
     */
    static int computeVerticalOffset(ContainerNode cell) throws Exception {
        cell.isFirstRow();
        DocumentPart nv = (DocumentPart) cell.getOwner();
        ChildNode2 tRow = (ChildNode2) nv.getOwner();
        int tableRowOffset;
        // With row-by-row alignment, tableRowOffset is the part of the table grid this row does
        // not span.
        boolean justifyRows = tRow.getLayoutOptions().getAlignTablesRowByRow();
        if (justifyRows) {
            // A grid sum of 1000 with a row span of 800 gives an offset of 200.
            int height = getRowHeight(tRow);
            height -= getSpanHeight((DocumentPart) cell.getOwner());
            tableRowOffset = height;
        } else {
            tableRowOffset = 0;
        }

        int cellAlignment = ((DocumentPart) cell.getOwner()).getRowFormat().getAlignment();

        int offset = 0;
        // Codes 0 and anything unlisted use the left-aligned X, 1 the centred X and 2 the
        // right-aligned X.
        switch (cellAlignment) {
            case 0:
                offset = tRow.getLeftAlignedX();
                break;
            case 1:
                // Centring adds half the unspanned width, e.g. 100 for an offset of 200.
                offset = tRow.getCenteredX() + (tableRowOffset / 2);
                break;
            case 2:
                // For these layout types the offset starts as the left padding of this row's first
                // cell minus that of the first row's first cell; e.g. 40 and 10 give 30.
                if (hasSpecialType(cell)) {
                    DocumentPart nv1 = (DocumentPart) tRow.getFirstChild();
                    TableColumn col = (TableColumn) nv1.getFirstChild();
                    int originalCellY = ((TableData) col.getFormat()).getLeftPadding();

                    ElementBox tColumn = (ElementBox) cell.getFirstChildBox();
                    TableColumn frame = (TableColumn) tColumn.getOwner();
                    int cloneCellY = ((TableData) frame.getFormat()).getLeftPadding();

                    offset = cloneCellY - originalCellY;
                }
                // Right alignment adds the full unspanned width, not half.
                offset = tRow.getRightAlignedX() + offset + tableRowOffset;
                break;
            default:
                offset = tRow.getLeftAlignedX();
        }
        return offset;
    }

    /**
     * Returns true for the layout types that take the cell's padding into account
     */
    private static boolean hasSpecialType(ContainerNode cell) {
        // Types 2, 256, 512 and 1024 return true; every other type returns false.
        switch (cell.getLayoutParent().getLayoutType()) {
            case 2:
            case 256:
            case 512:
            case 1024:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the right edge of the last cell of the row
     */
    static int getColumnWidth(DocumentPart tableRfStyle) throws Exception {
        // Requires the row part to have at least one child; the last cell's right edge gives the
        // row width.
        TableColumn col = (TableColumn) tableRfStyle.getLastChild();
        return col.getRightEdge();
    }

    /**
     * Returns the sum of all grid columns of the table
     */
    static int getRowHeight(ChildNode2 row) throws Exception {
        // Start 0 and delta 0 cover every grid column.
        return sumRange(row.getGridColumns(), 0, 0);
    }

    /**
     * Returns the sum of the grid columns of the table, leaving out the row's grid before and after
     */
    static int getSpanHeight(DocumentPart tableRfStyle) throws Exception {
        // With grid [100, 200, 300, 400], gridBefore 1 and gridAfter 1 the sum is 200 + 300 = 500.
        int start = tableRfStyle.getRowFormat().getGridBefore();
        int end = tableRfStyle.getRowFormat().getGridAfter();

        return sumRange(((ChildNode2) tableRfStyle.getOwner()).getGridColumns(), start, end);
    }

    /**
     * Sums the values from startIndex up to the length less endDelta
     */
    private static int sumRange(int[] rows, int startIndex, int endDelta) {
        int result = 0;

        // If startIndex is at or past the length minus endDelta, the loop does not run and 0 is
        // returned.
        for (int i = startIndex; i < rows.length - endDelta; i++) {
            result += rows[i];
        }

        return result;
    }

    /**
     * Gets the maximum content height of any child cell box
     */
    static int getMaxChildExtent(ContainerNode cell) throws Exception {
        int result = 0;

        ElementBox currentCell = (ElementBox) cell.getFirstChildBox();
        // The walk stops at the end of the box chain or at a terminator box.
        while ((currentCell != null) && (currentCell.isTerminator() == false)) {
            if (((TableColumn) currentCell.getOwner()).isSpacer() == false) {
                // Only count the cell if it isn't just a spacer and there is no split cell already in effect
                if ((currentCell.previousPart == null) || (currentCell.previousPart.getLayoutParent() != currentCell.getLayoutParent())) {
                    // Cells with a vertical merge code other than 0 are left out of the maximum.
                    if (((TableColumn) currentCell.getOwner()).getVerticalMerge() == 0) {
                        result = Math.max(result, currentCell.getContentHeight());
                    }
                }
            }

            currentCell = (ElementBox) currentCell.getNextBox();
        }

        return result;
    }

    /**
     * Content height plus the top and bottom insets
     */
    static int getLowerExtent(ContainerNode frame) throws Exception {
        // Differs from getUpperExtent only in adding the bottom inset rather than the after inset.
        return computeContentHeight(frame) + frame.getTopInset() + frame.getBottomInset();
    }

    /**
     * Content height plus the top and after insets
     */
    static int getUpperExtent(ContainerNode frame) throws Exception {
        return computeContentHeight(frame) + frame.getTopInset() + frame.getAfterInset();
    }

    /**
     * Calculates the content height of the row, taking vertically merged cells into account
     */
    static int computeContentHeight(ContainerNode frame) throws Exception {
        DocumentPart nv = (DocumentPart) frame.getOwner();

        // The row's own total height is the floor; merged cells can only raise it.
        int result = computeRowTotalHeight(frame);

        // Height rule 1 skips the merged-cell scan and keeps the row total as it is.
        if (nv.getRowFormat().getHeightRule() != 1) {
            // Work out the extent of the merged cells
            int extent = 0;

            ElementBox currentColumn = (ElementBox) frame.getFirstChildBox();
            while ((currentColumn != null) && (currentColumn.isVirtual() == false)) {
                int cellType = ((TableColumn) currentColumn.getOwner()).getVerticalMerge();
                // Only boxes whose column has vertical merge code 3 and is not a spacer are
                // measured.
                if (cellType == 3) {
                    if (!((TableColumn) currentColumn.getOwner()).isSpacer()) {
                        Ref topCell = new Ref<>(null);
                        Ref bottomCell = new Ref<>(null);
                        // collectChains fills the two refs with the top and bottom boxes of the
                        // merge chain; both are read without a null check.
                        collectChains(currentColumn, false, topCell, bottomCell);

                        ElementBox top = (ElementBox) topCell.get();
                        ElementBox bottom = (ElementBox) bottomCell.get();

                        int cellY = bottom.getLayoutParent().getY();
                        // The span reaches from the bottom box's parent Y by the top box's spanned
                        // size; Y 1200, size 300, frame Y 1000 and insets 20 and 20 leave 460.
                        int cellExtent = cellY + computeSpannedSize(top);

                        // Now subtract the insets and the position of the row
                        cellExtent -= frame.getBottomInset();
                        cellExtent -= frame.getY();
                        cellExtent -= frame.getTopInset();

                        extent = Math.max(extent, cellExtent);
                    }
                }

                currentColumn = (ElementBox) currentColumn.getNextBox();
            }

            result = Math.max(result, extent);
        }

        return result;
    }

    /**
     * Returns the largest value computed over the cell boxes of the row
     */
    static int countListItems(ContainerNode cell, boolean isTextFrame, boolean countLastEmptyCell) throws Exception {
        // When the node three owners up has type 16, the text-frame flag is forced on whatever the
        // caller passed.
        int tHeaderPosition = cell.getOwner().getOwner().getOwner().getNodeType();
        if (tHeaderPosition == 16) {
            isTextFrame = true;
        }

        int result = 0;

        ElementBox currentCell = (ElementBox) cell.getFirstChildBox();
        while ((currentCell != null) && (currentCell.isTerminator() == false)) {
            // The result is the largest computeCellWidthFor value over the boxes up to a
            // terminator.
            result = Math.max(result, computeCellWidthFor(currentCell, isTextFrame));
            currentCell = (ElementBox) currentCell.getNextBox();
        }

        if (countLastEmptyCell) {
            DocumentPart nv1 = (DocumentPart) cell.getOwner();

            // A fixed-height row never applies the minimum height.
            if (!nv1.getRowFormat().isHeightFixed()) {
                // A non-nested table with overlapping borders ignores the minimum height
                if (cell.getLayoutOptions().isBorderOverlapEnabled()) {
                    nv1 = (DocumentPart) cell.getOwner();
                    ChildNode2 tRow = (ChildNode2) nv1.getOwner();
                    // With border overlap a non-nested table returns before the minimum height is
                    // applied.
                    if (!tRow.isNested()) {
                        return result;
                    }
                }

                // Otherwise the row is at least its minimum height.
                result = Math.max(cell.getMinHeight(), result);
            }
        }

        return result;
    }

    /**
     * Updates the row dimensions and layout; returns true if further layout items had to be added
     */
    static boolean applyLayout(ContainerNode cell) throws Exception {
        // An empty rectangle marks a box not yet laid out, so the later bound and height checks
        // treat it as changed.
        Rectangle oldBounds = cell.isLaidOut()
                ? new Rectangle(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight()) : Rectangle.EMPTY;

        // Width must be set before x, because computeCellX mirrors bidi rows by subtracting the
        // width.
        cell.setWidth(ShapeUtils.getColumnWidth((DocumentPart) cell.getOwner()));
        cell.setX(ShapeUtils.computeCellX(cell));
        // Work out the vertical layout
        cell.layoutVertically();

        // A change in both box and row part marks the table's widths invalid.
        if (cell.isModified()) {
            if (((DocumentPart) cell.getOwner()).isModified()) {
                ((ChildNode2) ((DocumentPart) cell.getOwner()).getOwner()).setWidthsValid(false);
            }
        }

        // Merge links are rebuilt only when the box changed.
        if (cell.isModified()) {
            DocumentPart nv = (DocumentPart) cell.getOwner();
            TableColumn current = (TableColumn) nv.getFirstChild();
            while (current != null) {
                // For every cell but the last, walk left to the begin cell of its horizontal
                // merge, then relink the chain forward.
                if (null != current.getNextSibling()) {
                    TableColumn one = current;
                    //traverse back until begin cell of merge is found
                    while (((TableData) one.getFormat()).isHorizontallyMerged()) {
                        TableColumn previous = one.getLeftCell();
                        if (null == previous)
                            break;
                        one = previous;
                    }
                    // The begin cell has no previous link.
                    one.setMergePrevious((TableColumn) null);

                    // Each step clears the forward link, then links the right neighbour in both
                    // directions only if it is horizontally merged; the walk ends at the first
                    // unmerged or missing cell.
                    while (true) {
                        one.setMergeNext(null);

                        //traverse forward until end cell of merge is found
                        TableColumn two = one.getRightCell();
                        if (null == two)
                            break;
                        if (!((TableData) two.getFormat()).isHorizontallyMerged())
                            break;
                        //forward pointer
                        one.setMergeNext(two);

                        //backward pointer
                        two.setMergePrevious(one);
                        one = two;
                    }
                } else
                //last cell of the row
                {
                    // The last cell has both links cleared.
                    current.setMergePrevious((TableColumn) null);
                    current.setMergeNext(null);
                }
                current = (TableColumn) current.getNextSibling();
            }

            //handle the cells with vertical merge
            current = (TableColumn) nv.getFirstChild();
            while (null != current) {
                // The last cell is never treated as the begin cell of a vertical merge.
                if (null == current.getNextSibling())
                    break;

                //handle only begin cell of the vertical merge
                if (current.getVerticalMerge() == 1) {
                    if (((TableData) current.getFormat()).isCached()) {

                        //iterate from begin cell to end cell
                        TableColumn next = current;
                        // Walks down through getBelowMerged, registering each cell in the merge.
                        while (null != next) {
                            next.registerMerge();
                            if (null != next.getAboveMerged()) {
                                TableData nextcell;

                                //copy the format of begin cell
                                nextcell = (TableData) next.getFormat();
                                // A cell with a cell merged above takes shading, paddings,
                                // vertical alignment and orientation from the begin cell.
                                nextcell.setShading(((TableData) current.getFormat()).getShading());

                                nextcell.setLeftPadding(((TableData) current.getFormat()).getLeftPadding());
                                nextcell.setRightPadding(((TableData) current.getFormat()).getRightPadding());
                                nextcell.setVerticalAlignment(((TableData) current.getFormat()).getVerticalAlignment());
                                nextcell.setOrientation(((TableData) current.getFormat()).getOrientation());

                                LineFormat TopBorder = ((TableData) next.getFormat()).getBorders()
                                        .get(0);
                                // Its own index-0 border is saved, the border set is replaced by a
                                // copy of the begin cell's, index 3 is set to NONE and index 0 is
                                // restored.
                                nextcell.setBorders(BorderSet2.copy(
                                        ((TableData) current.getFormat()).getBorders()));

                                ((TableData) next.getFormat()).getBorders().set(3,
                                        LineFormat.NONE);

                                ((TableData) next.getFormat()).getBorders().set(0,
                                        TopBorder);

                                ((TableData) next.getFormat()).setFormatChange((FormatChange) null);
                            }
                            // A cell with a cell merged below loses its index-0 border.
                            if (null != next.getBelowMerged()) {
                                ((TableData) next.getFormat()).getBorders().set(0,
                                        LineFormat.NONE);
                            }

                            next = next.getBelowMerged();
                        }
                    }
                }
                current = (TableColumn) current.getNextSibling();
            }
        }

        // Spacing and item count are taken before layout starts, so later growth in items can be
        // detected.
        applyFrameSpacingTo(cell);
        cell.isComplete();

        CellLayoutCalculator calc = new CellLayoutCalculator(cell);
        int count = countLayoutItems(cell);
        cell.beginLayout();
        int phase = 0;

        // Layout repeats until calculate returns 1; a return of 2 also re-reads the width before
        // the next pass.
        while (phase != 1) {
            for (ElementBox currentBox = (ElementBox) cell.getFirstChildBox(); currentBox != null; currentBox = (ElementBox) currentBox.getNextBox()) {
                // Each child box is added again on every pass.
                addElementBox(currentBox, false);
            }
            cell.setContentLaidOut(true);
            applyOverflowLayout(cell);

            cell.updateHeight();

            // Grow the cells so that the shapes they hold fit in
            if (cell.getOwner().isComplete() && cell.isComplete()) {
                ChildNode2 row = (ChildNode2) ((DocumentPart) cell.getOwner()).getOwner();
                if (row.getTableFormat().fitsShapes()) {
                    for (DocumentPart tableRow = (DocumentPart) row.getFirstChild(); tableRow != null; tableRow = (DocumentPart) tableRow.getNextSibling()) {
                        // The cell loop stops at the first complete cell in each row.
                        for (TableColumn currentCell = (TableColumn) tableRow.getFirstChild(); currentCell != null && !currentCell.isComplete(); currentCell = (TableColumn) currentCell.getNextSibling()) {
                            int growAmount = Integer.MIN_VALUE;
                            // Walks the chain of layout parts of the cell through nextPart,
                            // keeping the largest bottom of each part's item bounds.
                            for (ElementBox child = currentCell.getFirstLayoutBox(); child != null; child = (ElementBox) child.nextPart) {
                                ItemLayout currentContent = child.getItemLayout(false);
                                if (currentContent != null) {
                                    // Starts from extreme values, so the first item's bounds
                                    // replace them.
                                    int growMinX = Integer.MAX_VALUE;
                                    int growMinY = Integer.MAX_VALUE;
                                    int growMaxX = Integer.MIN_VALUE;
                                    int growMaxY = Integer.MIN_VALUE;
                                    for (Object item : currentContent.getItems()) {
                                        DocProperty paint = (DocProperty) item;
                                        growMinX = Math.min(growMinX, paint.getBounds().getX());
                                        growMinY = Math.min(growMinY, paint.getBounds().getY());
                                        growMaxX = Math.max(growMaxX, paint.getBounds().getX() + paint.getBounds().getWidth());
                                        growMaxY = Math.max(growMaxY, paint.getBounds().getY() + paint.getBounds().getHeight());
                                    }
                                    // The bottom of the box around all items; a part without item
                                    // layout leaves growAmount unchanged.
                                    growAmount = Math.max(new Rectangle(growMinX, growMinY, growMaxX - growMinX, growMaxY - growMinY).getBottom(), growAmount);
                                }
                            }
                            // A bottom of 1000 gives 20, which replaces the minimum height only if
                            // larger.
                            int grownHeight = growAmount / 50;
                            if (grownHeight > Integer.MIN_VALUE && grownHeight > currentCell.getMinHeight()) {
                                currentCell.setMinHeight(grownHeight);
                                // Raising a minimum height queues a pending invocation on the
                                // table with the document's current change stamp.
                                row.enqueue(row, new PendingInvocation(row, 1, row.getDocument().getChangeStamp(), null));
                            }
                        }
                    }
                }
            }

            phase = calc.calculate();
            if (phase == 2) {
                cell.isFirstRow();
                cell.setWidth(ShapeUtils.getColumnWidth((DocumentPart) cell.getOwner()));
            }
        } //end while

        // Items added during layout are refreshed and updated in the page content layout, from the
        // old count up to the new one.
        int newCount = countLayoutItems(cell);
        boolean areDimensionsChanged;
        if (newCount > count) {
            cell.getLayoutParent();
            ItemLayout currentContent = cell.getPage().getContentLayout();
            currentContent.refresh();
            for (int i = count; i < newCount; i++) {
                currentContent.update(
                        currentContent.getItems().get(i), false);
            }
            // The result is true only when items were added and the page content layout then has
            // any items.
            areDimensionsChanged = currentContent.getCount() > 0;
        } else {
            areDimensionsChanged = false;
        }
        boolean result = areDimensionsChanged;

        if (!areDimensionsChanged) {
            Rectangle newBox = new Rectangle(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight());
            // True when there were no old bounds or when any of x, y, width or height differs.
            boolean boundsChanged = !(!oldBounds.isEmpty() && oldBounds.equals(newBox));
            if (boundsChanged) {
                // The enclosing frame is signalled only when the row part is complete.
                boolean thispagedata = cell.getOwner().isComplete();
                if (thispagedata) {
                    LayoutElement cellContentsCont = cell.getLayoutParent();

                    // Find the layout of the nearest non-floating table frame
                    TreeNode frameLayout = null;
                    TreeNode start = cell != null ? cell.getContainerBox() : findContainerBox(cellContentsCont);
                    if (start != null) {
                        // A start box of layout type 8 leads to its table; any other start uses
                        // its own owner.
                        ModelNode node = start.getLayoutType() == 8
                                ? (ChildNode2) ((DocumentPart) ((ContainerNode) start).getOwner()).getOwner()
                                : start.getOwner();
                        // Walks siblings from that node, stopping at the first non-floating table
                        // whose frame also does not float, or at the first non-floating frame
                        // node.
                        search:
                        while (node != null) {
                            switch (node.getNodeType()) {
                                case 4: {
                                    ChildNode2 table = (ChildNode2) node;
                                    if (!table.getTableFormat().getPositioning().isFloating()) {
                                        FrameNode frame = findFrame(table);
                                        if (!((FrameFormat) frame.getFormat()).getPositioning().isFloating()) {
                                            frameLayout = frame.getLayout();
                                            break search;
                                        }
                                    }
                                    break;
                                }
                                case 32: {
                                    FrameNode frame = (FrameNode) node;
                                    if (!((FrameFormat) frame.getFormat()).getPositioning().isFloating()) {
                                        frameLayout = frame.getLayout();
                                        break search;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            node = node.getNextSibling();
                        }
                    }

                    // Notify the frame that the layout may have changed
                    if ((frameLayout != null) && frameLayout.isLaidOut()) {
                        frameLayout.setState(3);
                    }
                    if ((frameLayout instanceof ContainerBox) && ((ContainerBox) frameLayout).isLaidOut()) {
                        ((ContainerBox) frameLayout).setState(3);
                    }
                }
            }

            // If the height has changed, advise the table
            boolean heightChanged = !(!oldBounds.isEmpty() && oldBounds.getHeight() == cell.getHeight());
            // A height change, or no old bounds, invalidates the table's row heights only if the
            // row format is height-dependent.
            if (heightChanged) {
                if (((DocumentPart) cell.getOwner()).getRowFormat().isHeightDependent()) {
                    ((ChildNode2) ((DocumentPart) cell.getOwner()).getOwner()).invalidateRowHeights();
                }
            }
        }

        return result;
    }

    /**
     * Updates the first row box of each table found in the contents
     */
    static void updateTables(LayoutElement2 contents) throws Exception {
        // Empty contents need no update.
        if (contents.isEmpty()) {
            return;
        }

        // Only the most recent table is remembered, so runs of boxes from the same table trigger
        // one update.
        ModelNode knownRow = null;
        TreeNode currentSpacer = contents.first(null);
        while (currentSpacer != null) {
            // Only boxes of layout type 8 count, and only the first one met for each new table is
            // passed to updateRow.
            if (currentSpacer.getLayoutType() == 8 && knownRow != currentSpacer.getOwner().getOwner()) {
                knownRow = currentSpacer.getOwner().getOwner();
                updateRow((ContainerNode) currentSpacer);
            }
            currentSpacer = contents.next(currentSpacer);
        }
    }

}
