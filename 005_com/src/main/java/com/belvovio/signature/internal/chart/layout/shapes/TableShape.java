/*
 * Models a table shape: a grid of rows and columns of cells that can merge rectangular ranges,
 * hold table-style options and lay out and paint itself. arrange and paint both call layoutRows
 * first, which measures cell text and sets each row's top and height. arrange then resizes the
 * transform to the grid's total width and height, and paint draws in passes: background, cell
 * fills, vertical and horizontal borders, diagonals, then text. Style-option setters, merges,
 * preset changes and grid rebuilds end in clearCaches, which drops the lazily built style cache
 * and per-cell contexts and lets arrange run again. The two static resolvers choose which
 * neighbour's line format draws a shared edge.
 */
package com.belvovio.signature.internal.chart.layout.shapes;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.shapes.platform.reflection.TypeHelper;

import java.util.Iterator;

/**
 * Serves as a StyleHolder: the rows collection is reported as the fill style, the columns as the
 * line style, and getStyleAt reads a cell by column and row.
 */
public final class TableShape extends ShapeFormat implements StyleHolder {
    /**
     * Starts as a fresh allocation from DEFAULT_ID; while it compares equal to DEFAULT_ID,
     * getStylePreset reports 0 or -1 instead of an index into the presentation's list.
     */
    ClassIdentifier presetStyle = ClassIdentifier.DEFAULT_ID.allocate();
    /**
     * Row collection; it also owns the column collection, which the constructor copies into
     * columns.
     */
    TableRows rows;
    /**
     * Same object as rows.columns, so changes made through either field are seen by the other.
     */
    GridColumnCollection columns;
    /**
     * Built on first use by getStyleCache and set back to null by clearCaches, so it never
     * outlives a style or structure change.
     */
    private BorderGrid styleCache2;
    // bit 0: right-to-left, 1: first row, 2: first column, 3: last row,
    // 4: last column, 5: horizontal banding, 6: vertical banding
    private byte flags;
    /**
     * True once arrange has laid the table out; while it is true arrange does nothing, and
     * clearCaches and applyChange set it back to false.
     */
    private boolean layoutDirty;
    /**
     * Set only while arrange runs, so a nested arrange call made during applyTransform returns at
     * once.
     */
    private boolean layoutInProgress;
    /**
     * Per-cell drawing contexts built by getCellItem; set to null at the end of each paint and by
     * clearCaches.
     */
    private Dictionary<Cell, LineFormatContext> cellBoundsCache;

    TableShape(IChartElement fp) {
        super(fp, new TableStyleState());
        this.rows = new TableRows(this);
        // Keeps columns pointing at the collection the new rows created, so both fields share one
        // grid.
        this.columns = this.rows.columns;
    }

    /**
     * Merges the smallest rectangle of grid positions covering both cells into one cell and
     * returns that head cell. End indices are exclusive: a 1x1 cell at column 1, row 1 and another
     * at column 3, row 2 give left 1, top 1, right 4, bottom 3, so the head gets colSpan 3 and
     * rowSpan 2. Merged cells that cross the rectangle's edge are split when callback is true;
     * when it is false a PortionInUseException is thrown instead.
     */
    @Override
    public final CellBase blend(CellBase src, CellBase mergeWith, boolean callback) {
        Cell headCell = (Cell)src;
        Cell bottomCell = (Cell)mergeWith;
        // Merging a cell with itself changes nothing and skips the cache clear.
        if (headCell == bottomCell) {
            return headCell;
        }

        int left = MathUtils.minInt(headCell.getFirstColumnIndex(), bottomCell.getFirstColumnIndex());
        int top = MathUtils.minInt(headCell.getFirstRowIndex(), bottomCell.getFirstRowIndex());
        int right = MathUtils.maxInt(headCell.getEndColumn(), bottomCell.getEndColumn());
        int bottom = MathUtils.maxInt(headCell.getEndRow(), bottomCell.getEndRow());

        // split merged cells that cross the top or bottom edge of the range
        for(int x = left; x < right; x += bottomCell.getColSpan()) {
            // The column step is the column span of the cell last looked up at the bottom edge, so
            // columns already covered by a wide cell are skipped.
            ColumnCells cc = this.columns.getLineWidthAt(x);
            headCell = (Cell)cc.getParagraphAt(top);
            int i = headCell.getFirstRowIndex();
            // A cell starting above the range crosses its top edge; splitting it after top - i
            // rows makes the lower part start exactly at top. A cell at row 0 spanning 3 rows with
            // top 1 is split after 1 row.
            if (i < top) {
                if (!callback) {
                    throw new PortionInUseException("Can't break merged cells");
                }

                headCell.splitVertically(top - i);
            }

            bottomCell = (Cell)cc.getParagraphAt(bottom - 1);
            i = bottomCell.getFirstRowIndex();
            // A cell reaching past bottom is split after bottom - i rows: starting at row 2 with
            // span 3 and bottom 4, it is split after 2 rows.
            if (i + bottomCell.getRowSpan() > bottom) {
                if (!callback) {
                    throw new PortionInUseException("Can't break merged cells");
                }

                bottomCell.splitVertically(bottom - i);
            }
        }

        // split merged cells that cross the left or right edge of the range
        for(int y = top; y < bottom; y += bottomCell.getRowSpan()) {
            // Same check as the column loop, across columns; the row step is the row span of the
            // cell last looked up at the right edge.
            TableRow row = this.rows.getRowAt(y);
            headCell = (Cell)row.getParagraphAt(left);
            int i = headCell.getFirstColumnIndex();
            // A cell starting left of the range is split after left - i columns so that a part
            // starts at left.
            if (i < left) {
                if (!callback) {
                    throw new PortionInUseException("Can't break merged cells");
                }

                headCell.splitHorizontally(left - i);
            }

            bottomCell = (Cell)row.getParagraphAt(right - 1);
            i = bottomCell.getFirstColumnIndex();
            if (i + bottomCell.getColSpan() > right) {
                if (!callback) {
                    throw new PortionInUseException("Can't break merged cells");
                }

                bottomCell.splitHorizontally(right - i);
            }
        }

        // After the splits no cell crosses the rectangle, so the cell found at its top-left corner
        // is the head; its parent link is cleared and its spans cover the whole rectangle.
        headCell = this.findCell(left, top);
        headCell.mergedParent = null;
        headCell.colSpan = right - left;
        headCell.rowSpan = bottom - top;
        // Called only after the spans are set, since it works on the new colSpan and rowSpan.
        headCell.unmerge(true);
        // The rows and columns inside the new span are then passed to removeEmptyRows and
        // compactRange before the caches are cleared.
        this.rows.removeEmptyRows(top, bottom - top);
        this.columns.compactRange(left, right - left);
        this.clearCaches();
        return headCell;
    }

    /**
     * Returns 0 when no preset is set and no style entry exists, -1 when no preset is set but a
     * style entry exists, and otherwise the preset's position in the presentation's timing tree
     * list.
     */
    public final int getStylePreset() {
        if (ClassIdentifier.areSame(this.presetStyle, ClassIdentifier.DEFAULT_ID)) {
            return this.getTableStyleEntry() == null ? 0 : -1;
        } else {
            return ((Presentation2)this.getPresentation()).getTimingTree().indexOf(this.presetStyle.allocate());
        }
    }

    /**
     * Accepts 0 to clear the table style, -1 to keep or create a style entry owned by this table,
     * and any other value as an index into the presentation's timing tree list. When that entry
     * compares equal to DEFAULT_ID, the method returns without changing anything or clearing
     * caches.
     */
    @Override
    public final void setStylePreset(int value) {
        if (value == 0) {
            this.setTableStyleEntry((ChartArea)null);
            ClassIdentifier.DEFAULT_ID.release(this.presetStyle);
        } else if (value == -1) {
            if (this.getTableStyleEntry() == null) {
                // A new entry is built only when none exists, so an existing entry and its
                // settings are kept when -1 is set again.
                this.setTableStyleEntry(new ChartArea(this, ClassIdentifier.DEFAULT_ID.allocate(), (IShapeFillProvider)null));
            }

            ClassIdentifier.DEFAULT_ID.release(this.presetStyle);
        } else {
            // The index is not range-checked here; an out-of-range value fails inside getAt.
            ClassIdentifier custom = ((Presentation2)this.getPresentation()).getTimingTree().getAt(value).allocate();
            if (ClassIdentifier.areSame(custom, ClassIdentifier.DEFAULT_ID)) {
                return;
            }

            custom.release(this.presetStyle);
            // The style entry is looked up by the chosen identifier through styleFor, so it
            // matches the preset.
            this.setTableStyleEntry(((Presentation2)this.getPresentation()).getTimingTree().styleFor(custom.allocate()));
        }

        // Reached by every path except the early return for a default identifier.
        this.clearCaches();
    }

    /**
     * x is the column index and y the row index; the row is looked up first.
     */
    @Override
    public final CellBase getStyleAt(int x, int y) {
        return this.rows.getRow(y).getParagraphAt(x);
    }

    @Override
    public final RowCollectionBase getFillStyle() {
        return this.rows;
    }

    @Override
    public final LineWidthCollection getLineStyle() {
        return this.columns;
    }

    public final boolean getRightToLeft() {
        // flags is masked to its low 8 bits before the bit test; bit 0 is right-to-left.
        return (this.flags & 255 & 1) != 0;
    }

    /**
     * Only sets or clears bit 0; unlike the other flag setters it does not call clearCaches.
     */
    public final void setRightToLeft(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 1);
        } else {
            // -2 has every bit set except bit 0, so for flags 5 (binary 101) the result is 4
            // (binary 100).
            this.flags = (byte)(this.flags & 255 & -2);
        }

    }

    public final boolean getFirstRow() {
        return (this.flags & 255 & 2) != 0;
    }

    /**
     * The setters for bits 1 to 6 all follow this pattern and then call clearCaches, so the style
     * cache and cell contexts are rebuilt and arrange runs again.
     */
    public final void setFirstRow(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 2);
        } else {
            // -3 keeps every bit except bit 1: flags 7 becomes 5.
            this.flags = (byte)(this.flags & 255 & -3);
        }

        this.clearCaches();
    }

    public final boolean getFirstCol() {
        return (this.flags & 255 & 4) != 0;
    }

    public final void setFirstCol(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 4);
        } else {
            // -5 clears only bit 2: flags 6 becomes 2.
            this.flags = (byte)(this.flags & 255 & -5);
        }

        this.clearCaches();
    }

    public final boolean getLastRow() {
        return (this.flags & 255 & 8) != 0;
    }

    public final void setLastRow(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 8);
        } else {
            // -9 clears only bit 3: flags 12 becomes 4.
            this.flags = (byte)(this.flags & 255 & -9);
        }

        this.clearCaches();
    }

    public final boolean getLastCol() {
        return (this.flags & 255 & 16) != 0;
    }

    public final void setLastCol(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 16);
        } else {
            // -17 clears only bit 4: flags 17 becomes 1.
            this.flags = (byte)(this.flags & 255 & -17);
        }

        this.clearCaches();
    }

    public final boolean getHorizontalBanding() {
        return (this.flags & 255 & 32) != 0;
    }

    public final void setHorizontalBanding(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 32);
        } else {
            // -33 clears only bit 5: flags 96 becomes 64.
            this.flags = (byte)(this.flags & 255 & -33);
        }

        this.clearCaches();
    }

    public final boolean getVerticalBanding() {
        return (this.flags & 255 & 64) != 0;
    }

    public final void setVerticalBanding(boolean value) {
        if (value) {
            this.flags = (byte)(this.flags & 255 | 64);
        } else {
            // -65 clears only bit 6: flags 65 becomes 1.
            this.flags = (byte)(this.flags & 255 & -65);
        }

        this.clearCaches();
    }

    /**
     * The constructor passes a TableStyleState to the base class, so this cast holds as long as
     * that shape style is not replaced by another type.
     */
    final TableStyleState getTableStyleData() {
        return (TableStyleState)super.getShapeStyle();
    }

    /**
     * The table style entry is kept as the fill format of the style state; null means the table
     * has no style.
     */
    final ChartArea getTableStyleEntry() {
        return this.getTableStyleData().getFillFormat();
    }

    final void setTableStyleEntry(ChartArea value) {
        this.getTableStyleData().setFillFormat(value);
    }

    /**
     * Built on first request and kept until clearCaches drops it.
     */
    final BorderGrid getStyleCache() {
        if (this.styleCache2 == null) {
            this.styleCache2 = new BorderGrid(this);
        }

        return this.styleCache2;
    }

    /**
     * Picks the line format for the edge between an upper and a lower cell, either of which may be
     * null at the table's outer edge. The flag chooses the Leading getters over the Trailing ones
     * on each side. It returns null when both cells are null or both belong to the same merged
     * cell, since no line is drawn inside a merged region.
     */
    static LineFormatReadable resolveHorizontalBorder(Cell top, Cell bottom, boolean grabDiagonal) {
        if (top == null && bottom == null) {
            return null;
        } else if (top == null) {
            LineFormatReadable bottomFormat = bottom.getBorders().getTrailingFill();
            if (grabDiagonal) {
                bottomFormat = bottom.getBorders().getLeadingFill();
            }

            // A fill type of -1 or 0 counts as unset here, so the merged cell's format is tried
            // next.
            if (bottomFormat.getFormatState().getFillType() != -1 && bottomFormat.getFormatState().getFillType() != 0) {
                return bottomFormat;
            } else {
                LineFormatReadable diagonalBottom = bottom.getMergedCell().getBorders().getTrailingFill();
                if (grabDiagonal) {
                    diagonalBottom = bottom.getMergedCell().getBorders().getLeadingFill();
                }

                // The merged cell's format is used only when it is set itself; otherwise the
                // cell's own unset format is returned.
                return (LineFormatReadable)((LineFormatReadable)(diagonalBottom.getFormatState().getFillType() != -1 && diagonalBottom.getFormatState().getFillType() != 0
                        ?diagonalBottom
                        :bottomFormat));
            }
        } else if (bottom == null) {
            LineFormatReadable topFormat = top.getBorders().getTrailingFillAlt();
            if (grabDiagonal) {
                topFormat = top.getBorders().getLeadingFillAlt();
            }

            if (topFormat.getFormatState().getFillType() != -1 && topFormat.getFormatState().getFillType() != 0) {
                return topFormat;
            } else {
                LineFormatReadable diagonalTop = top.getMergedCell().getBorders().getTrailingFillAlt();
                if (grabDiagonal) {
                    diagonalTop = top.getMergedCell().getBorders().getLeadingFillAlt();
                }

                return (LineFormatReadable)((LineFormatReadable)(diagonalTop.getFormatState().getFillType() != -1 && diagonalTop.getFormatState().getFillType() != 0
                        ?diagonalTop
                        :topFormat));
            }
        } else if (bottom.hasMergedParent() && bottom.getMergedCell() == top.getMergedCell()) {
            return null;
        } else {
            LineFormatReadable topFormat = top.getBorders().getTrailingFillAlt();
            if (grabDiagonal) {
                topFormat = top.getBorders().getLeadingFillAlt();
            }

            LineFormatReadable bottomFormat = bottom.getBorders().getTrailingFill();
            if (grabDiagonal) {
                bottomFormat = bottom.getBorders().getLeadingFill();
            }

            boolean topEmpty = topFormat.getFormatState().getFillType() == -1 || topFormat.getFormatState().getFillType() == 0;
            boolean bottomEmpty = bottomFormat.getFormatState().getFillType() == -1 || bottomFormat.getFormatState().getFillType() == 0;
            // When at least one side is set, the lower cell's format wins unless it is unset: top
            // solid and bottom unset returns top; both solid returns bottom.
            if (!topEmpty || !bottomEmpty) {
                return (LineFormatReadable)(bottomEmpty?topFormat:bottomFormat);
            } else if (grabDiagonal) {
                // Both sides unset: the merged cell with the greater getTable().getIndex()
                // supplies the line, and ties go to the lower cell.
                return top.getMergedCell().getTable().getIndex() > bottom.getMergedCell().getTable().getIndex()
                        ? top.getMergedCell().getBorders().getLeadingFillAlt()
                        : bottom.getMergedCell().getBorders().getLeadingFill();
            } else {
                // Same tie rule using row indexes: a top merged cell in row 3 beats a bottom one
                // in row 2, while equal rows give the bottom cell's format.
                return top.getMergedCell().getRow().getIndex() > bottom.getMergedCell().getRow().getIndex()
                        ? top.getMergedCell().getBorders().getTrailingFillAlt()
                        : bottom.getMergedCell().getBorders().getTrailingFill();
            }
        }
    }

    /**
     * Picks the line format for the edge between a left and a right cell, with the same null and
     * same-merged-cell rules as resolveHorizontalBorder. Unlike that method, only fill type -1
     * counts as unset here, so a fill type of 0 is treated as set.
     */
    static LineFormatReadable resolveVerticalBorder(Cell left, Cell right, boolean grabDiagonal) {
        if (left == null && right == null) {
            return null;
        } else if (left == null) {
            LineFormatReadable rightFormat = grabDiagonal?right.getBorders().getLeadingFill():right.getBorders().getTrailingFill();
            // With no left neighbour, a cell inside a merged cell uses the merged cell's format
            // whenever that format's fill type is not -1.
            if (right.hasMergedParent()) {
                LineFormatReadable diagonalRight = grabDiagonal?right.getMergedCell().getBorders().getLeadingFill():right.getMergedCell().getBorders().getTrailingFill();
                if (diagonalRight.getFormatState().getFillType() != -1) {
                    rightFormat = diagonalRight;
                }
            }

            return (LineFormatReadable)rightFormat;
        } else if (right == null) {
            LineFormatReadable leftFormat = grabDiagonal?left.getBorders().getLeadingFillAlt():left.getBorders().getTrailingFillAlt();
            if (left.hasMergedParent()) {
                LineFormatReadable diagonalLeft = grabDiagonal?left.getMergedCell().getBorders().getLeadingFillAlt():left.getMergedCell().getBorders().getTrailingFillAlt();
                if (diagonalLeft.getFormatState().getFillType() != -1) {
                    leftFormat = diagonalLeft;
                }
            }

            return (LineFormatReadable)leftFormat;
        } else if (right.hasMergedParent() && right.getMergedCell() == left.getMergedCell()) {
            return null;
        } else {
            LineFormatReadable leftFormat = grabDiagonal?left.getBorders().getLeadingFillAlt():left.getBorders().getTrailingFillAlt();
            LineFormatReadable rightFormat = grabDiagonal?right.getBorders().getLeadingFill():right.getBorders().getTrailingFill();
            // Only -1 marks a side as empty in this comparison.
            boolean leftEmpty = leftFormat.getFormatState().getFillType() == -1;
            boolean rightEmpty = rightFormat.getFormatState().getFillType() == -1;
            if (!leftEmpty || !rightEmpty) {
                // A left cell inside a merged cell may take the merged cell's format when that
                // format has fill type 0 or the left merged cell has the greater index; the
                // candidate is used only if its fill type is not -1.
                if (left.hasMergedParent()) {
                    LineFormatReadable diagonal = null;
                    if (grabDiagonal) {
                        if (left.getMergedCell().getBorders().getLeadingFillAlt().getFormatState().getFillType() == 0 || left.getMergedCell().getTable().getIndex() > right.getMergedCell().getTable().getIndex()) {
                            diagonal = left.getMergedCell().getBorders().getLeadingFillAlt();
                        }
                    } else if (left.getMergedCell().getBorders().getTrailingFillAlt().getFormatState().getFillType() == 0 || left.getMergedCell().getRow().getIndex() > right.getMergedCell().getRow().getIndex()) {
                        diagonal = left.getMergedCell().getBorders().getTrailingFillAlt();
                    }

                    if (diagonal != null && diagonal.getFormatState().getFillType() != -1) {
                        leftFormat = diagonal;
                    }
                }

                // Mirror of the left-side rule: the right merged cell wins ties, since its test
                // uses less-than-or-equal on the indexes.
                if (right.hasMergedParent()) {
                    LineFormatReadable diagonal = null;
                    if (grabDiagonal) {
                        if (right.getMergedCell().getBorders().getLeadingFill().getFormatState().getFillType() == 0 || left.getMergedCell().getTable().getIndex() <= right.getMergedCell().getTable().getIndex()) {
                            diagonal = right.getMergedCell().getBorders().getLeadingFill();
                        }
                    } else if (right.getMergedCell().getBorders().getTrailingFill().getFormatState().getFillType() == 0 || left.getMergedCell().getRow().getIndex() <= right.getMergedCell().getRow().getIndex()) {
                        diagonal = right.getMergedCell().getBorders().getTrailingFill();
                    }

                    if (diagonal != null && diagonal.getFormatState().getFillType() != -1) {
                        rightFormat = diagonal;
                    }
                }

                // A side counts as whole when its format is unset, or when its cell is merged yet
                // the format still belongs to the cell's own borders. The right format is returned
                // only when the left side is whole and the right is not. Example: left fill type
                // -1 and right solid and unmerged gives the right format.
                boolean wholeLeft = leftFormat.getFormatState().getFillType() == -1 || left.hasMergedParent() && ((LineFormat)leftFormat).getOwner() == (IChartElement)left.getBorders();
                boolean wholeRight = rightFormat.getFormatState().getFillType() == -1 || right.hasMergedParent() && ((LineFormat)rightFormat).getOwner() == (IChartElement)right.getBorders();
                return (LineFormatReadable)(wholeLeft && !wholeRight?rightFormat:leftFormat);
            } else if (grabDiagonal) {
                // Neither side set: the greater getTable().getIndex() picks the side, and ties go
                // to the right cell.
                return left.getMergedCell().getTable().getIndex() > right.getMergedCell().getTable().getIndex()
                        ? left.getMergedCell().getBorders().getLeadingFillAlt()
                        : right.getMergedCell().getBorders().getLeadingFill();
            } else {
                return left.getMergedCell().getRow().getIndex() > right.getMergedCell().getRow().getIndex()
                        ? left.getMergedCell().getBorders().getTrailingFillAlt()
                        : right.getMergedCell().getBorders().getTrailingFill();
            }
        }
    }

    /**
     * Empties both rows and columns; setGridSizes calls it before adding new sizes.
     */
    final void resetLayoutCache() {
        this.rows.clearRows();
        this.columns.clear();
    }

    /**
     * Rebuilds the grid from the given sizes, after emptying it. Widths are added as given; row
     * heights are clamped at zero, so {-3, 20} adds rows of 0 and 20. Cells and text are left to
     * the row and column collections.
     */
    final void setGridSizes(double[] columns, double[] rows) {
        this.resetLayoutCache();

        for(int i = 0; i < columns.length; ++i) {
            this.columns.addColumn(columns[i]);
        }

        for(int i = 0; i < rows.length; ++i) {
            this.rows.addRow(MathUtils.maxDouble(rows[i], 0.0D));
        }

        this.clearCaches();
    }

    /**
     * x is the column and y the row; the row is fetched first, then the cell within it.
     */
    final Cell findCell(int x, int y) {
        return this.rows.getRowAt(y).getCellAt(x);
    }

    /**
     * After the base class applies the change, the layout flag is reset so the next arrange lays
     * the table out again.
     */
    @Override
    void applyChange(TransformBounds value) {
        super.applyChange(value);
        this.layoutDirty = false;
    }

    /**
     * Resets the layout flag and drops the style cache and the per-cell contexts; all three are
     * rebuilt on their next use.
     */
    final void clearCaches() {
        this.layoutDirty = false;
        this.styleCache2 = null;
        this.cellBoundsCache = null;
    }

    /**
     * Draws nothing when the shape is hidden or any of its position or size values is NaN.
     * Otherwise it lays out the rows, pushes the shape transform, and draws in a fixed order so
     * that later passes paint over earlier ones: table background, cell fills, vertical borders,
     * horizontal borders, diagonals and finally cell text. The per-cell context cache is cleared
     * before it returns.
     */
    @Override
    void paint(ElementRenderer g, ShapeContext3 layoutContext) {
        if (!this.getHidden()) {
            ShapeTransform xfrm = this.getTransform();
            float x = xfrm.getX();
            float y = xfrm.getY();
            float cx = xfrm.getWidth();
            float cy = xfrm.getHeight();
            if (!DoubleUtils.isNaN(x) && !DoubleUtils.isNaN(y) && !DoubleUtils.isNaN(cx) && !DoubleUtils.isNaN(cy)) {
                // Flips use scale -1 plus a translation of twice the centre, mirroring about the
                // centre: with centre x 50, a point at x 10 maps to -10 + 100 = 90.
                Matrix ctm = new Matrix(xfrm.getFlipH() == 1?-1.0F:1.0F, 0.0F, 0.0F, xfrm.getFlipV() == 1?-1.0F:1.0F, xfrm.getFlipH() == 1?xfrm.getCenterX() * 2.0F:0.0F, xfrm.getFlipV() == 1?xfrm.getCenterY() * 2.0F:0.0F);
                if (!DoubleUtils.isNaN(xfrm.getRotation())) {
                    // A single flip reverses the turning direction, so the angle is negated when
                    // exactly one of the two flips is set; with both flips set it keeps its sign.
                    ctm.rotateAt(xfrm.getFlipH() == 1 ^ xfrm.getFlipV() == 1?-xfrm.getRotation():xfrm.getRotation(), new PointF(xfrm.getCenterX(), xfrm.getCenterY()), 0);
                }

                // Copy taken before the position translation; each cell text transform in the
                // final pass starts from it.
                Matrix rot = ctm.copy();
                ctm.appendTranslation(x, y);
                g.pushTransform(ctm);
                int numRows = this.rows.size();
                int numCols = this.columns.size();
                ArrayUtil table = (ArrayUtil)this.getFillFormat();
                ColorFormat2 sourceColors = table.getColorFormat();
                // Must run before any drawing, because cell bounds and border positions read the
                // row tops and heights it sets.
                this.layoutRows(layoutContext);
                ShapeFill bgFill = null;
                ChartArea tableStyle = this.getTableStyleEntry();
                // The table style's background is used when it has at least one entry; otherwise
                // the shape's default fill is used, which may be null.
                ObjectBase tableBack = tableStyle != null && tableStyle.getNotes().getNotesFormat().getCount() != 0?tableStyle.getNotes().getNotesFormat().resolveFill(table, sourceColors):this.getDefaultFill();
                if (tableBack != null) {
                    LineFormatContext bgContext = new LineFormatContext(new ShapeTransform(0.0F, 0.0F, xfrm.getWidth(), xfrm.getHeight(), xfrm.getFlipH(), xfrm.getFlipV(), xfrm.getRotation()), (ShapeFormat)null, (StyleLine)null, table, layoutContext);
                    bgFill = new ShapeFill(bgContext, (ObjectBase)tableBack);
                }

                // The background rectangle is filled even when bgFill is null, with no brush
                // passed.
                g.fillRect(new FloatRectangle(0.0F, 0.0F, xfrm.getWidth(), xfrm.getHeight()), (ElementBrush)null, bgFill);
                // Cell fills are drawn with stroking off, so cells get no outline before the
                // border passes run.
                g.setStrokeEnabled(false);

                // cell backgrounds
                int rowIndex;
                int i;
                // Cells covered by a merged cell are skipped by advancing i past the merged cell's
                // column span; together with ++i, a span of 3 moves i forward by 3.
                for(rowIndex = 0; rowIndex < numRows; ++rowIndex) {
                    TableRow cellRight = this.rows.getRowAt(rowIndex);
                    double top = cellRight.getTop();

                    for(i = 0; i < numCols; ++i) {
                        Cell cellLeftX = cellRight.getCellAt(i);
                        if (cellLeftX.hasMergedParent()) {
                            i += cellLeftX.getMergedCell().getColSpan() - 1;
                        } else {
                            // Origin cells use their full bounds, so a merged cell is filled once
                            // over its whole area.
                            ShapeTransform cellBounds = this.getCellBounds(cellLeftX, top);
                            FloatRectangle rect = cellBounds.toRectangle().copy();
                            LineFormatContext context = this.getCellItem(cellLeftX, top, layoutContext);
                            ShapeFill fill = new ShapeFill(context, ((FillFormat4)cellLeftX.getBorders().getFormatHolder()).getLineFormat());
                            if (fill != null) {
                                fill = fill.duplicate(cellBounds);
                            } else {
                                fill = bgFill;
                            }

                            g.fillRect(rect.copy(), (ElementBrush)null, fill);
                            // After drawing, i moves past the cell's own span so its covered
                            // columns are not visited.
                            i += cellLeftX.getColSpan() - 1;
                        }
                    }
                }

                // Stroking is turned back on for the border and diagonal passes.
                g.setStrokeEnabled(true);
                // Despite its name, this holds the y where the pending vertical border segment
                // starts.
                float cellLeftX = 0.0F;

                // vertical grid lines
                Cell cell;
                // Visits every column boundary from 0 to numCols; at boundary numCols the last
                // column's cell is the left cell and there is no right cell.
                for(i = 0; i <= numCols; ++i) {
                    LineFormat2 currentBorder = null;
                    float cellRightX = this.getColumnOffset(numCols, i);

                    // Within one boundary, each row builds a fresh LineFormat2 or null. Since the
                    // inequality check compares references, consecutive null rows form one undrawn
                    // gap, while any row with a formatter ends the previous segment and starts a
                    // new one at that row's top.
                    for(int cellUp = 0; cellUp < numRows; ++cellUp) {
                        float cellDown = this.getRowOffset(cellUp);
                        boolean hasLeft = i < numCols;
                        // At the right outer edge no cell exists at index numCols, so the last
                        // column's cell is used instead.
                        cell = hasLeft?this.findCell(i, cellUp):this.findCell(i - 1, cellUp);
                        LineFormatContext border = this.getCellItem(cell, cellDown, layoutContext);
                        Cell cellLeft = null;
                        if (!hasLeft) {
                            cellLeft = cell;
                        } else if (i >= 1) {
                            cellLeft = this.findCell(i - 1, cellUp);
                        }

                        Cell cellRight = null;
                        if (hasLeft && i < numCols) {
                            cellRight = cell;
                        }

                        // Passing true makes the resolver use the Leading getters.
                        LineFormat borderLine = (LineFormat)resolveVerticalBorder(cellLeft, cellRight, true);
                        LineFormat2 formatter = null;
                        // No line is built where the boundary lies inside a merged cell, meaning
                        // the cell is covered and its merged cell starts at another column. The
                        // outer right edge always gets one.
                        if (!hasLeft || !cell.hasMergedParent() || cell.hasMergedParent() && cell.getMergedCell().getFirstColumnIndex() == i) {
                            formatter = new LineFormat2(border, borderLine.getCachedFormat());
                        }

                        if (formatter != currentBorder) {
                            this.drawBorder(new PointF(cellRightX, cellLeftX), new PointF(cellRightX, cellDown), currentBorder, g);
                            currentBorder = formatter;
                            cellLeftX = cellDown;
                        }
                    }

                    // Closes the last pending segment down to the bottom of the grid.
                    this.drawBorder(new PointF(cellRightX, cellLeftX), new PointF(cellRightX, (float)this.rows.getTotalHeight()), currentBorder, g);
                }

                // End x of every horizontal border: 0 in right-to-left mode, otherwise the total
                // column width.
                float cellDownY = this.getRightToLeft() ? 0.0F : (float)this.columns.getTotalWidth();

                // horizontal grid lines
                for(rowIndex = 0; rowIndex <= numRows; ++rowIndex) {
                    LineFormat2 currentBorder = null;
                    float cellLeft = 0.0F;
                    // Boundary rowIndex is the top of that row; boundary numRows is the grid's
                    // total height.
                    float cellY = rowIndex < numRows ? (float)this.rows.getRowAt(rowIndex).getTop() : (float)this.rows.getTotalHeight();

                    // Walks columns along one row boundary; each column's offset ends the pending
                    // segment, which runs from cellLeft to that offset.
                    for(int colIndex = 0; colIndex < numCols; ++colIndex) {
                        float cellRight = this.getColumnOffset(numCols, colIndex);
                        boolean hasUp = rowIndex < numRows;
                        // Below the last row no row exists, so the last row's cell is used.
                        cell = hasUp ? this.findCell(colIndex, rowIndex) : this.findCell(colIndex, rowIndex - 1);
                        LineFormatContext cellContext = this.getCellItem(cell, cellY, layoutContext);
                        Cell cellUp = null;
                        if (!hasUp) {
                            cellUp = cell;
                        } else if (rowIndex >= 1) {
                            cellUp = this.findCell(colIndex, rowIndex - 1);
                        }

                        Cell downCell = null;
                        if (hasUp && rowIndex < numRows) {
                            downCell = cell;
                        }

                        // Upper and lower cells are passed to the vertical resolver with false, so
                        // the Trailing getters are used.
                        LineFormat line = (LineFormat)resolveVerticalBorder(cellUp, downCell, false);
                        LineFormat2 formatter = null;
                        // A line is built only where the boundary is not inside a merged cell,
                        // meaning the cell's merged cell begins on this row; the bottom outer edge
                        // always gets one.
                        if (!hasUp || !cell.hasMergedParent() || cell.hasMergedParent() && cell.getMergedCell().getFirstRowIndex() == rowIndex) {
                            formatter = new LineFormat2(cellContext, line.getCachedFormat());
                        }

                        if (formatter != currentBorder) {
                            this.drawBorder(new PointF(cellLeft, cellY), new PointF(cellRight, cellY), currentBorder, g);
                            currentBorder = formatter;
                            cellLeft = cellRight;
                        }
                    }

                    // Closes the last segment to the table's right edge, or to 0 in right-to-left
                    // mode.
                    this.drawBorder(new PointF(cellLeft, cellY), new PointF(cellDownY, cellY), currentBorder, g);
                }

                // diagonal cell lines
                for(rowIndex = 0; rowIndex < numRows; ++rowIndex) {
                    // For each origin cell, the start line runs from its top-left corner to its
                    // bottom-right and the end line from top-right to bottom-left; covered cells
                    // are skipped as in the fill pass.
                    TableRow currentRow = this.rows.getRowAt(rowIndex);
                    double rowTop = currentRow.getTop();

                    for(i = 0; i < numCols; ++i) {
                        Cell current = currentRow.getCellAt(i);
                        if (current.hasMergedParent()) {
                            i += current.getMergedCell().getColSpan() - 1;
                        } else {
                            FloatRectangle box = this.getCellBounds(current, rowTop).toRectangle().copy();
                            LineFormatContext cellContext = this.getCellItem(current, rowTop, layoutContext);
                            LineFormat2 startLine = new LineFormat2(cellContext, ((LineFormat)current.getBorders().getStartLine()).getCachedFormat());
                            if (startLine != null) {
                                g.drawLine(startLine, new PointF(box.getLeft(), box.getTop()), new PointF(box.getRight(), box.getBottom()));
                            }

                            LineFormat2 endLine = new LineFormat2(cellContext, ((LineFormat)current.getBorders().getEndLine()).getCachedFormat());
                            if (endLine != null) {
                                g.drawLine(endLine, new PointF(box.getRight(), box.getTop()), new PointF(box.getLeft(), box.getBottom()));
                            }

                            i += current.getColSpan() - 1;
                        }
                    }
                }

                // cell text
                for(rowIndex = 0; rowIndex < numRows; ++rowIndex) {
                    // Text is laid out inside each origin cell's margins. Vertical types 1, 4 and
                    // 5 anchor at the top-right corner and rotate 90 degrees; type 2 anchors at
                    // the bottom-left and rotates 270; every other type anchors at the top-left.
                    // With box x 10, width 100, right margin 5, y 20 and top margin 4, a type 1
                    // cell translates to (105, 24).
                    TableRow textRow = this.rows.getRowAt(rowIndex);
                    double textTop = textRow.getTop();

                    for(i = 0; i < numCols; ++i) {
                        Cell textCell = textRow.getCellAt(i);
                        if (textCell.hasMergedParent()) {
                            i += textCell.getMergedCell().getColSpan() - 1;
                        } else {
                            FloatRectangle textBox = this.getCellBounds(textCell, textTop).toRectangle().copy();
                            Matrix labelCtm = rot.copy();
                            switch(textCell.getTextVerticalType()) {
                                case 1:
                                case 4:
                                case 5:
                                    labelCtm.appendTranslation(textBox.getX() + textBox.getWidth() - (float)textCell.getMarginRight(), textBox.getY() + (float)textCell.getMarginTop());
                                    labelCtm.appendRotation(90.0F);
                                    break;
                                case 2:
                                    labelCtm.appendTranslation(textBox.getX() + (float)textCell.getMarginLeft(), textBox.getY() + textBox.getHeight() - (float)textCell.getMarginBottom());
                                    labelCtm.appendRotation(270.0F);
                                    break;
                                default:
                                    labelCtm.appendTranslation(textBox.getX() + (float)textCell.getMarginLeft(), textBox.getY() + (float)textCell.getMarginTop());
                            }

                            g.pushTransform(labelCtm);
                            ((TextShape)textCell.getTextBody()).updateLayout(g, layoutContext);
                            g.popTransform();
                            i += textCell.getColSpan() - 1;
                        }
                    }
                }

                g.popTransform();
                // Dropped after each paint so the next paint builds contexts from fresh row
                // offsets.
                this.cellBoundsCache = null;
            }
        }
    }

    /**
     * Passes scaleX and scaleY to the base class only. factor multiplies every cell's font sizes
     * and margins, every row's minimal height and every column width. Cells without a text body
     * keep their margins, and every iterator is disposed in a finally block when it is Disposable.
     */
    @Override
    void scale(float scaleX, float scaleY, float factor) {
        super.scale(scaleX, scaleY, factor);
        Iterator rowEnumerator = this.rows.getRowEnumerator();

        try {
            while(rowEnumerator.hasNext()) {
                TableRow row = (TableRow)rowEnumerator.next();
                Iterator cellEnum = row.cells.iterator();

                try {
                    while(cellEnum.hasNext()) {
                        Cell cell = (Cell)cellEnum.next();
                        TextShape cellText = (TextShape)cell.getTextBody();
                        // a cell without a text body is skipped
                        if (cellText == null) {
                            continue;
                        }

                        // Used only to decide whether a NaN font height is replaced by the default
                        // format's height.
                        BaseShape[] children = this.getChildren();
                        TextFrameFormat2 outerFormat = (TextFrameFormat2)cellText.getFormat();
                        outerFormat.getLevelStyles().scaleFontSize(factor);
                        cell.setMarginTop(cell.getMarginTop() * factor);
                        cell.setMarginLeft(cell.getMarginLeft() * factor);
                        cell.setMarginRight(cell.getMarginRight() * factor);
                        cell.setMarginBottom(cell.getMarginBottom() * factor);
                        Iterator paragraphs = cellText.getParagraphs().getItems();

                        try {
                            while(paragraphs.hasNext()) {
                                Paragraph par = (Paragraph)paragraphs.next();
                                par.getState().scaleFontSize(factor);
                                Iterator portionEnum = par.getPortions().getItems();

                                try {
                                    while(portionEnum.hasNext()) {
                                        TextPortion pp = (TextPortion)portionEnum.next();
                                        pp.ensureParagraphFormat().scaleFontSize(factor);
                                        // After scaling, a portion whose font height is NaN takes
                                        // its default format's height, but only when the shape has
                                        // no children.
                                        if (DoubleUtils.isNaN(pp.ensureParagraphFormat().getFontHeight()) && children.length == 0) {
                                            pp.ensureParagraphFormat().setFontHeight(pp.ensureParagraphFormat().getDefaultFormat().getFontHeight());
                                        }
                                    }
                                } finally {
                                    // Each iterator is disposed in finally, so this happens
                                    // on every exit.
                                    if (TypeHelper.isInstance(portionEnum, Disposable.class)) {
                                        ((Disposable)portionEnum).dispose();
                                    }

                                }
                            }
                        } finally {
                            if (TypeHelper.isInstance(paragraphs, Disposable.class)) {
                                ((Disposable)paragraphs).dispose();
                            }

                        }

                        // The text frame's own margins are scaled once per cell, after all its
                        // paragraphs.
                        outerFormat.scaleMargins(factor);
                    }
                } finally {
                    if (TypeHelper.isInstance(cellEnum, Disposable.class)) {
                        ((Disposable)cellEnum).dispose();
                    }

                }

                // Scaled after the row's cells, so layoutRows later measures the cells against the
                // new minimum.
                row.setMinimalHeight(row.getMinimalHeight() * factor);
            }
        } finally {
            if (TypeHelper.isInstance(rowEnumerator, Disposable.class)) {
                ((Disposable)rowEnumerator).dispose();
            }

        }

        Iterator columnItr = this.columns.getItems();

        try {
            while(columnItr.hasNext()) {
                ColumnCells column = (ColumnCells)columnItr.next();
                // Column widths are scaled after all rows, so cell margins and widths share the
                // same factor.
                column.setWidth(column.getWidth() * factor);
            }
        } finally {
            if (TypeHelper.isInstance(columnItr, Disposable.class)) {
                ((Disposable)columnItr).dispose();
            }

        }

    }

    /**
     * Returns the cell's rectangle at the given y, without flips or rotation. In right-to-left
     * mode x is mirrored: table width 300, cell offset 0 and width 100 give x 200.
     */
    private ShapeTransform getCellBounds(Cell c, double yOffset) {
        return this.getRightToLeft()?new ShapeTransform(this.getWidth() - c.getWidth() - (float)c.getOffsetX(), yOffset, c.getWidth(), c.getHeight(), (byte)0, (byte)0, 0.0F):new ShapeTransform(c.getOffsetX(), yOffset, c.getWidth(), c.getHeight(), (byte)0, (byte)0, 0.0F);
    }

    /**
     * Builds a context from the cell's bounds the first time a cell is asked for and stores it by
     * cell. A later call for the same cell returns the stored context whatever yOffset it passes,
     * until paint or clearCaches drops the cache.
     */
    private LineFormatContext getCellItem(Cell c, double yOffset, ShapeContext3 ctx) {
        if (this.cellBoundsCache == null) {
            this.cellBoundsCache = new Dictionary<>();
        }

        if (!this.cellBoundsCache.containsKey(c)) {
            ShapeTransform xfrm = this.getCellBounds(c, yOffset);
            LineFormatContext item = new LineFormatContext(xfrm, (ShapeFormat)null, (StyleLine)null, this.getFillFormat(), ctx);
            this.cellBoundsCache.addItem(c, item);
        }

        return (LineFormatContext)this.cellBoundsCache.get_Item(c);
    }

    /**
     * Returns the x of column boundary i: the column's left offset, or the total width when i
     * equals numCols. In right-to-left mode both are mirrored, so in a table 300 wide a column at
     * offset 100 gives 200.
     */
    private float getColumnOffset(int numCols, int i) {
        if (i < numCols) {
            GridColumn col = this.columns.getColumnAt(i);
            return this.getRightToLeft() ? (float)(this.getWidth() - col.getOffset()) : (float)col.getOffset();
        } else {
            return this.getRightToLeft() ? (float)(this.getWidth() - this.columns.getTotalWidth()) : (float)this.columns.getTotalWidth();
        }
    }

    /**
     * Reads the top set by layoutRows, so it is valid only after a layout.
     */
    private float getRowOffset(int i) {
        return (float)this.rows.getRowAt(i).getTop();
    }

    /**
     * A null border means nothing is drawn for that stretch; the points are copied before they
     * reach the renderer.
     */
    private void drawBorder(PointF start, PointF end, LineFormat2 border, ElementRenderer g) {
        if (border != null) {
            g.drawLine(border, start.copy(), end.copy());
        }

    }

    /**
     * Lays out row heights in two passes over heights[0..numRows], which holds the y of each row
     * boundary. The first pass measures text and raises boundaries; the second sets row tops and
     * heights and fits text into the final cell sizes. Covered cells are skipped through their
     * merged cell's column span, and an empty table returns without touching the totals.
     */
    private void layoutRows(ShapeContext3 ctx) {
        int numRows = this.rows.size();
        int numCols = this.columns.size();
        if (numRows < 1) {
            return;
        }

        double[] heights = new double[numRows + 1];
        boolean[] dirty = new boolean[numRows];
        double totalHeight = 0.0D;

        int i;
        // Every boundary starts at 0; the first pass raises them as it goes.
        for(i = 0; i <= numRows; ++i) {
            heights[i] = totalHeight;
        }

        // first pass: measure text and collect the bottom edge of every row
        for(i = 0; i < numRows; ++i) {
            // Boundary i is already final here, since only earlier rows can raise it. Each row
            // takes at least max(minimal height, 2): a row at y 40 with minimum 10 pushes boundary
            // i+1 to at least 50.
            double curBottom = heights[i] + MathUtils.maxDouble(this.rows.getRowAt(i).getMinimalHeight(), 2.0D);
            if (heights[i + 1] < curBottom) {
                heights[i + 1] = curBottom;
            }

            TableRow row = this.rows.getRowAt(i);
            dirty[i] = row.dirty;
            int j = 0;

            while(j < numCols) {
                Cell cell = row.getCellAt(j);
                if (cell.hasMergedParent()) {
                    j += cell.getMergedCell().getColSpan();
                } else {
                    TextShape tb = (TextShape)cell.getTextBody();
                    // Text is re-laid out when it has no layout yet or when the cell's visible
                    // flag is set; the flag is then cleared, so it triggers only one re-layout.
                    boolean makeDirty = tb.getLayout() == null;
                    if (cell.isVisible()) {
                        makeDirty = true;
                    }

                    cell.setVisible(false);
                    if (makeDirty) {
                        switch(cell.getTextVerticalType()) {
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                                // Rotated text is only dropped here; the second pass lays it out
                                // once the row heights, which bound its line length, are known.
                                tb.setLayout((TextLayout)null);
                                break;
                            default:
                                ElementFormat paraData = this.findCell(j, i).getParagraphData().getElementFormat();
                                // Horizontal text is laid out to the cell width minus left and
                                // right margins, with no height limit.
                                tb.initLayout((float)(cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight()), 0.0F, paraData, ctx);
                        }

                        dirty[i] = true;
                    }

                    int bottom = cell.getEndRow();
                    if (tb.getLayout() != null) {
                        // The needed height is the value from getMaxLineWidth plus top and bottom
                        // margins, counted from the cell's first row and raising the boundary at
                        // its end row. With text 30 and margins 4 and 4, a cell starting at y 0
                        // needs 38.
                        curBottom = heights[i] + tb.getLayout().getMaxLineWidth() + cell.getMarginTop() + cell.getMarginBottom();
                    } else {
                        // Without a layout a cell still needs 2 plus its margins.
                        curBottom = heights[i] + 2.0D + cell.getMarginTop() + cell.getMarginBottom();
                    }

                    if (heights[bottom] < curBottom) {
                        heights[bottom] = curBottom;
                    }

                    j += cell.getColSpan();
                }
            }
        }

        // second pass: apply the row heights and fit the text into the cells
        for(i = 0; i < numRows; ++i) {
            TableRow row = this.rows.getRowAt(i);
            // Each row takes its top from boundary i and its height from the gap to boundary i+1,
            // and its dirty flag is cleared.
            row.top = heights[i];
            row.setHeightInternal(heights[i + 1] - heights[i]);
            row.dirty = false;
            int j = 0;

            while(j < numCols) {
                Cell cell = row.getCellAt(j);
                if (cell.hasMergedParent()) {
                    j += cell.getMergedCell().getColSpan();
                } else {
                    TextShape tb = (TextShape)cell.getTextBody();
                    int bottom = cell.getEndRow();
                    switch(cell.getTextVerticalType()) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            // Rotated text is laid out with the span height minus vertical margins
                            // as its line length and the cell width minus horizontal margins as
                            // its depth.
                            ElementFormat pef = this.findCell(j, i).getParagraphData().getElementFormat();
                            ((TextShape)cell.getTextBody()).initLayout((float)(heights[bottom] - heights[i] - cell.getMarginTop() - cell.getMarginBottom()), (float)(cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight()), pef, ctx);
                            break;
                        default:
                            if (tb.getLayout() != null) {
                                // Horizontal text is arranged in the final span height minus the
                                // vertical margins.
                                tb.getLayout().arrangeSegments((float)(heights[bottom] - heights[i] - cell.getMarginTop() - cell.getMarginBottom()), 0.0F);
                            }
                    }

                    j += cell.getColSpan();
                }
            }
        }

        this.columns.clearDirtyFlags();
        // The last boundary is the table height; with heightsValid set, readers can use it.
        this.rows.totalHeight = heights[numRows];
        this.rows.heightsValid = true;
    }

    /**
     * Lays out rows without a rendering context, then resizes the transform to the total column
     * width and row height, keeping its position, flips and rotation. It runs only when no layout
     * has been applied since the last clearCaches or applyChange, and never while already running.
     */
    @Override
    void arrange() {
        if (!this.layoutDirty && !this.layoutInProgress) {
            this.layoutInProgress = true;
            this.layoutRows((ShapeContext3)null);
            ShapeTransform xfrm = this.getTransform();
            this.applyTransform(new ShapeTransform(xfrm.getX(), xfrm.getY(), (float)this.columns.getTotalWidth(), (float)this.rows.getTotalHeight(), xfrm.getFlipH(), xfrm.getFlipV(), xfrm.getRotation()));
            this.layoutDirty = true;
            this.layoutInProgress = false;
        }
    }

    /**
     * Returns the same TableStyleState that the constructor gave the base class.
     */
    @Override
    FillContext getShapeStyle() {
        return this.getTableStyleData();
    }

    /**
     * Returns the same TableStyleState object as getShapeStyle.
     */
    @Override
    ShapeState2 getStyle2() {
        return this.getTableStyleData();
    }
}
