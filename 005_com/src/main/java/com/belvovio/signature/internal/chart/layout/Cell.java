package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/// <summary>
/// Represents a cell in the table.
/// </summary>
public class Cell implements IChartElement, CellBase {
    private TableRow row;
    private GridColumn column;
    private CellStyle cellData = new CellStyle();
    private TextBody textFrame;
    int rowSpan = 1;
    int colSpan = 1;
    Cell mergedParent = null;
    private CellBorderSet borders;
    /**
     * Horizontal margins default to 7.2 and vertical ones to 3.6.
     */
    private double marginLeft = 7.2;
    private double marginRight = 7.2;
    private double marginTop = 3.6;
    private double marginBottom = 3.6;
    /**
     * These are byte codes. The setters reject -1 for the vertical and anchor types.
     */
    private byte textVerticalType = (byte) 0;
    private byte textAnchorType = (byte) 0;
    private byte defaultTextDirection = (byte) 1;
    private boolean anchorCenter = false;
    private boolean visible = true;

    Cell(TableRow row, GridColumn column) {
        this.row = row;
        this.column = column;
        textFrame = new TextBody(this);
        // Any text change in the frame goes through markChanged, which re-shows a hidden cell and
        // invalidates the table layout.
        textFrame.textFrame.changeListener = new TextFrameState.ChangeListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Cell.OnTextFrameChanged()";
            }

            @Override
            public void onChanged() {
                onTextFrameChanged();
            }
        };
        borders = new CellBorderSet(this);
        visible = true;
    }

    /// <summary>
    /// Gets an X offset of the cell.
    /// </summary>
    /// <value>
    /// The offset X.
    /// </value>
    public final double getOffsetX() {
        // Position and index getters go through getMergedCell, so every cell covered by a merge
        // reports the top-left cell's position.
        return getMergedCell().getColumn().getOffset();
    }

    /// <summary>
    /// Gets an Y offset of the cell, arranging the table layout first when it is available.
    /// </summary>
    /// <value>
    /// The offset Y.
    /// </value>
    @Override
    public final double getOffsetY() {
        // The table is arranged only when the layout, its layout info and its style set all exist.
        // Otherwise the current row top is returned unchanged.
        if (getTableLayout() != null && getTableLayout().getLayoutInfo() != null && getTableLayout().getLayoutInfo().getStyleSet() != null)
            ((TableShape) getStyleHolder()).arrange();
        return getMergedCell().getRow().getTop();
    }

    /// <summary>
    /// Gets a row index of the top-left cell of the merged partition.
    /// </summary>
    /// <value>
    /// A row index of a cell.
    /// </value>
    @Override
    public final int getFirstRowIndex() {
        return getMergedCell().getRow().getRowIndex();
    }

    /// <summary>
    /// Gets a column index of the top-left cell of the merged partition.
    /// </summary>
    /// <value>
    /// A column index of a cell.
    /// </value>
    @Override
    public final int getFirstColumnIndex() {
        return getMergedCell().getColumn().getIndex();
    }

    /// <summary>
    /// Gets a width of current cell partition.
    /// </summary>
    /// <value>
    /// The width.
    /// </value>
    public final double getWidth() {
        Cell partition = getMergedCell();
        // The last spanned column index is first + colSpan - 1. For a partition starting at column
        // 2 with colSpan 3, that is column 4, and the width is offset(4) + width(4) - offset(2).
        GridColumn finalColumn = getColumn().getCollection().getColumnAt(partition.getColumn().getIndex() + partition.getColSpan() - 1);
        if (partition.getColSpan() == 1) {
            return finalColumn.getWidth();
        } else {
            return finalColumn.getOffset() + finalColumn.getWidth() - partition.getColumn().getOffset();
        }
    }

    /// <summary>
    /// Gets a height of current cell partition.
    /// </summary>
    /// <value>
    /// The height.
    /// </value>
    @Override
    public final double getHeight() {
        Cell partition = getMergedCell();
        // Works like getWidth but over rows. A partition starting at row 1 with rowSpan 2 ends at
        // row 2, and its height is top(2) + height(2) - top(1).
        TableRow finalRow = getRow().getRows().getRowAt(partition.getRow().getRowIndex() + partition.getRowSpan() - 1);
        if (partition.getRowSpan() == 1) {
            return finalRow.getHeight();
        } else {
            return finalRow.getTop() + finalRow.getHeight() - partition.getRow().getTop();
        }
    }

    /// <summary>
    /// Gets a left margin.
    /// </summary>
    /// <value>
    /// The left margin.
    /// </value>
    @Override
    public final double getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final void setMarginLeft(double value) {
        marginLeft = value;
        // markChanged only has an effect on a hidden cell that is attached to a table.
        markChanged();
    }

    /// <summary>
    /// Gets a right margin.
    /// </summary>
    /// <value>
    /// The right margin.
    /// </value>
    @Override
    public final double getMarginRight() {
        return marginRight;
    }

    @Override
    public final void setMarginRight(double value) {
        marginRight = value;
        markChanged();
    }

    /// <summary>
    /// Gets a top margin.
    /// </summary>
    /// <value>
    /// The top margin.
    /// </value>
    @Override
    public final double getMarginTop() {
        return marginTop;
    }

    @Override
    public final void setMarginTop(double value) {
        marginTop = value;
        markChanged();
    }

    /// <summary>
    /// Gets a bottom margin.
    /// </summary>
    /// <value>
    /// The bottom margin.
    /// </value>
    @Override
    public final double getMarginBottom() {
        return marginBottom;
    }

    @Override
    public final void setMarginBottom(double value) {
        marginBottom = value;
        markChanged();
    }

    /// <summary>
    /// Returns reference to fill format object.
    /// </summary>
    public final PictureFill getFill() {
        return borders.getFill();
    }

    /// <summary>
    /// Returns reference to left border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getLeftBorder() {
        return borders.getLeftBorder();
    }

    /// <summary>
    /// Returns reference to right border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getRightBorder() {
        return borders.getRightBorder();
    }

    /// <summary>
    /// Returns reference to top border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getTopBorder() {
        return borders.getTopBorder();
    }

    /// <summary>
    /// Returns reference to bottom border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getBottomBorder() {
        return borders.getBottomBorder();
    }

    /// <summary>
    /// Returns reference to top-left to bottom-right diagonal border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getDiagonalDown() {
        return borders.getDiagonalDown();
    }

    /// <summary>
    /// Returns reference to bottom-left to top-right diagonal border format object.
    /// </summary>
    @Override
    public final LineFormatReadable getDiagonalUp() {
        return borders.getDiagonalUp();
    }

    /// <summary>
    /// Gets a text vertical type.
    /// </summary>
    /// <value>
    /// The type of the text vertical.
    /// </value>
    @Override
    public final byte getTextVerticalType() {
        return textVerticalType;
    }

    @Override
    public final void setTextVerticalType(byte value) {
        // -1 is rejected outright, and any other byte value is stored.
        if (value == -1) {
            throw new BaseException(StringUtils.concatAll("Value of Cell.TextVerticalType property cannot be ", "TextVerticalType.NotDefined. Set TextVerticalType.Horizontal default value instead."));
        }
        textVerticalType = value;
        markChanged();
    }

    /// <summary>
    /// Gets a text anchor type.
    /// </summary>
    /// <value>
    /// The type of the text anchor.
    /// </value>
    @Override
    public final byte getTextAnchorType() {
        return textAnchorType;
    }

    @Override
    public final void setTextAnchorType(byte value) {
        if (value == -1) {
            throw new BaseException(StringUtils.concatAll("Value of Cell.TextAnchorType property cannot be ", "TextAnchorType.NotDefined. Set TextAnchorType.Top default value instead."));
        }
        textAnchorType = value;
        markChanged();
        // Anchor changes also notify the text frame, which the margin and vertical type setters do
        // not do.
        textFrame.textFrame.notifyChanged();
    }

    /// <summary>
    /// Gets a value indicating whether [anchor center].
    /// </summary>
    /// <value>
    ///   <c>true</c> if [anchor center]; otherwise, <c>false</c>.
    /// </value>
    @Override
    public final boolean getAnchorCenter() {
        return anchorCenter;
    }

    @Override
    public final void setAnchorCenter(boolean value) {
        anchorCenter = value;
        markChanged();
        textFrame.textFrame.notifyChanged();
    }

    /// <summary>
    /// Gets a grid column.
    /// </summary>
    /// <value>
    /// The grid column.
    /// </value>
    public final LineWidthSettings getGridColumn() {
        return getMergedCell().getColumn();
    }

    /// <summary>
    /// A number of columns spanned by the cell.
    /// </summary>
    /// <value>
    /// The column span.
    /// </value>
    @Override
    public final int getColSpan() {
        return colSpan;
    }

    /// <summary>
    /// A number of rows spanned by the cell.
    /// </summary>
    /// <value>
    /// The row span.
    /// </value>
    @Override
    public final int getRowSpan() {
        return rowSpan;
    }

    /// <summary>
    /// Gets the cell's text frame.
    /// </summary>
    @Override
    public final TextFrame2 getTextFrame() {
        return textFrame;
    }

    public final StyleHolder getStyleHolder() {
        return getTableLayout();
    }

    /// <summary>
    /// Gets a slide.
    /// </summary>
    @Override
    public final ISlide getSlide() {
        return getRow().getSlide();
    }

    /// <summary>
    /// Gets a presentation.
    /// </summary>
    /// <value>
    /// The presentation object.
    /// </value>
    @Override
    public final Presentation getPresentation() {
        return getRow().getPresentation();
    }

    /// <summary>
    /// Gets a parent of table cell.
    /// </summary>
    /// <value>
    /// The parent.
    /// </value>
    @Override
    public final IChartElement getParent() {
        return row;
    }

    final CellStyle getCellData() {
        return cellData;
    }

    final TableShape getTableLayout() {
        return getRow().getTableLayout();
    }

    final GridColumn getColumn() {
        return column;
    }

    final Cell getMergedCell() {
        return hasMergedParent() ? mergedParent : this;
    }

    final TableRow getRow() {
        return row;
    }

    final boolean isMerged() {
        // Looks only at this cell's own spans. A covered cell is recognised through
        // hasMergedParent instead.
        return rowSpan > 1 || colSpan > 1;
    }

    final boolean hasMergedParent() {
        return mergedParent != null;
    }

    final int getEndColumn() {
        // The result is exclusive. A partition at column 2 with colSpan 3 ends at 5.
        return getMergedCell().getColumn().getIndex() + getMergedCell().getColSpan();
    }

    final int getEndRow() {
        return getMergedCell().getRow().getRowIndex() + getMergedCell().getRowSpan();
    }

    final boolean isVisible() {
        return visible;
    }

    final void setVisible(boolean value) {
        // true never sets the flag directly. markChanged restores it only for a hidden cell that
        // has a row and a table layout, and then invalidates the layout. false hides the cell
        // without invalidating the layout.
        if (value) {
            markChanged();
        } else {
            visible = false;
        }
    }

    final CellBorders getBorders() {
        return borders;
    }

    final CellLayoutInfo getCellLayout() {
        // Uses this cell's own column and row indices, not those of the merged parent.
        return getTableLayout().getStyleCache().getCellLayoutAt(getColumn().getIndex(), getRow().getRowIndex());
    }

    /**
     * After this the cell has no row or column. Getters that go through getRow() or getColumn()
     * then throw NullPointerException, and markChanged does nothing.
     */
    final void clearMergeState() {
        mergedParent = null;
        row = null;
        column = null;
    }

    final void unmerge(boolean mergeText) {
        // mergedParent is cleared first so that the index getters below report this cell's own
        // position.
        mergedParent = null;
        if (!isMerged()) {
            return;
        }

        int firstRow = getFirstRowIndex();
        int firstColumn = getFirstColumnIndex();
        TableRow partitionRow = getRow().getRows().getRowAt(firstRow);

        // The first loop claims the rest of the first row. The next loop claims every column of
        // the following rows. For rowSpan 2 and colSpan 3, that is 2 + 3 = 5 cells pointed at this
        // cell.
        for (int i = 1; i < colSpan; i++) {
            Cell partition = partitionRow.getCellAt(firstColumn + i);
            mergeTextInto(partition, mergeText);
        }

        for (int i = 1; i < rowSpan; i++) {
            partitionRow = getRow().getRows().getRowAt(firstRow + i);
            for (int j = 0; j < colSpan; j++) {
                Cell updatedPartition = partitionRow.getCellAt(firstColumn + j);
                mergeTextInto(updatedPartition, mergeText);
            }
        }
    }

    /**
     * Copies text, borders, fill, margins, text types and cell data. Spans, visibility, row and
     * column are not copied.
     */
    final void copyFrom(Cell source) {
        textFrame.copyFrom(source.textFrame);

        ((LineFormat5) borders.getLeftBorder()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getLeftBorder());
        ((LineFormat5) borders.getRightBorder()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getRightBorder());
        ((LineFormat5) borders.getTopBorder()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getTopBorder());
        ((LineFormat5) borders.getBottomBorder()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getBottomBorder());
        ((LineFormat5) borders.getDiagonalDown()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getDiagonalDown());
        ((LineFormat5) borders.getDiagonalUp()).mergeFrom((LineFormatReadable) (LineFormat5) source.borders.getDiagonalUp());
        ((FillFormat4) borders.getFill()).copyFrom((FillFormat4) source.borders.getFill());

        marginLeft = source.marginLeft;
        marginRight = source.marginRight;
        marginTop = source.marginTop;
        marginBottom = source.marginBottom;
        textVerticalType = source.textVerticalType;
        textAnchorType = source.textAnchorType;
        anchorCenter = source.anchorCenter;
        getCellData().copyFrom(source.getCellData());
    }

    /**
     * index is the column offset inside the partition where the second part starts. With colSpan 5
     * and index 2, this cell keeps 2 columns and the second part takes 3. Spans stay positive only
     * when index is in 1..colSpan-1.
     */
    final Cell splitHorizontally(int index) {
        Cell secondPartition = getRow().getCellAt(getFirstColumnIndex() + index);
        secondPartition.rowSpan = rowSpan;
        secondPartition.colSpan = colSpan - index;
        colSpan = index;
        // The spans are set before unmerge, so the second part claims exactly its new region.
        // copyFrom then copies this cell's text, which is cleared right after so the text stays in
        // the first part.
        secondPartition.unmerge(false);
        secondPartition.copyFrom(this);
        secondPartition.setVisible(true);
        ((TextBody) secondPartition.getTextFrame()).setPlainText("");
        setVisible(true);
        getTableLayout().invalidateLayout();
        return secondPartition;
    }

    final Cell splitVertically(int index) {
        // This is the row counterpart of splitHorizontally. index is the row offset inside the
        // partition, and the same span rule applies to rowSpan.
        Cell secondPartition = getColumn().getCellAt(getFirstRowIndex() + index);
        secondPartition.colSpan = colSpan;
        secondPartition.rowSpan = rowSpan - index;
        rowSpan = index;
        secondPartition.unmerge(false);
        secondPartition.copyFrom(this);
        ((TextBody) secondPartition.getTextFrame()).setPlainText("");
        getTableLayout().invalidateLayout();
        return secondPartition;
    }

    final void markChanged() {
        // Visible or detached cells are left alone. A hidden cell in a table becomes visible again
        // and forces a new layout.
        if (!visible && getRow() != null && getTableLayout() != null) {
            visible = true;
            getTableLayout().invalidateLayout();
        }
    }

    private void mergeTextInto(Cell partition, boolean mergeText) {
        // Text moves only when mergeText is set and the covered cell has non-empty text. Its
        // paragraphs are appended here, and its own text is then cleared.
        if (mergeText && !"".equals(((TextBody) partition.getTextFrame()).getPlainText())) {
            getTextFrame().getParagraphs().appendFrom(partition.getTextFrame().getParagraphs());
            ((TextBody) partition.getTextFrame()).setPlainText("");
        }
        // The covered cell always points at this cell, even when its text is not moved.
        partition.mergedParent = this;
    }

    private void onTextFrameChanged() {
        markChanged();
    }
}
