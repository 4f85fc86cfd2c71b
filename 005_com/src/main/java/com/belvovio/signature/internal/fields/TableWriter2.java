package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.util.StateStack;

import java.util.Iterator;

/// <summary>
/// Produces HTML for the layout of a table.
/// </summary>
final class TableWriter2 extends StateVisitor
{
    /// <summary>
    /// Initializes a new instance of the <see cref="T:TableWriter2"/> class.
    /// </summary>
    /// <param name="document">The document.</param>
    /// <param name="output">The output tree.</param>
    /// <param name="shapeHandler">The shape handler.</param>
    /// <param name="options">The options.</param>
    /// <param name="listener">The listener.</param>
    /// <param name="rtl">The flag passed to the base visitor.</param>
    TableWriter2(Document2 document, DocumentEventHandler output, BidiState shapeHandler, HtmlFormatOptions options, BlockTracker listener, boolean rtl)
    {
        super(rtl);
        this.document = document;
        this.output = output;
        this.shapeHandler = shapeHandler;
        this.options = options;
        this.listener = listener;
        this.stack = new StateStack();
    }

    /// <summary>
    /// Called when entering a table.
    /// </summary>
    /// <param name="table">The table.</param>
    @Override
    protected final void onEnter(Table table) throws Exception{
        this.listener.enterElement(table);

        boolean wrapTable;
        // Wrapping needs a first row with a first cell and a visible reference border, taken from
        // that cell's bottom. Every cell of the first row must match it at index 3, and every cell
        // of the last row at index 0.
        if (table.getFirstRow() != null && table.getFirstRow().getFirstCell() != null)
        {
            BorderAttribute refTop = table.getFirstRow().getFirstCell().getBorders().getBorders().getBottom();
            if (!(refTop.isVisible() && allRunsMatch(table.getFirstRow(), 3, refTop) && allRunsMatch(table.getLastRow(), 0, refTop)))
            {
                wrapTable = false;
            }
            else {
                // Every row must also match at its first and last cell
                wrapTable = true;
                Iterator iterator = table.getRows().iterator();
                while (iterator.hasNext())
                {
                    TableRow rw = (TableRow)iterator.next();
                    if (!(cellMatches(rw.getFirstCell(), 1, refTop) && cellMatches(rw.getLastCell(), 2, refTop)))
                    {
                        wrapTable = false;
                        break;
                    }
                }
            }
        }
        else
        {
            wrapTable = false;
        }

        final boolean isWrapTable = wrapTable;
        boolean useCellspacing = ShapeUtils.usesCellSpacing(table);
        final TableFrame frame = new TableFrame();
        // The frame is pushed before applyTableLayout, so isWrapped at the end of onEnter sees
        // this table; onExit pops it.
        this.stack.push(frame);
        // Matching borders are not enough: the table must also use no cell spacing, and
        // shouldEmitRow must be false.
        frame.wrapped = isWrapTable && !useCellspacing && !shouldEmitRow();

        if (this.shapeHandler.isDirectionChanged(table))
        {
            getWriter().addElement("div", 0);
            this.shapeHandler.applyRunDirection(table);
            // divOpened makes onExit close exactly one div. The alignment block below reuses this
            // div rather than opening a second one.
            frame.divOpened = true;
        }

        if (this.options.getExportMode() == 0)
        {
            int bidi = table.getFirstRow().getRowAttributes().getParagraphFormat().getBidi() ? 2 : 0;
            final int alignment = table.getFirstRow().getRowAttributes().getParagraphFormat().getAlignment();

            // The alignment is compared with 2 for bidi rows and 0 otherwise. Only a different
            // value writes text-align.
            if (alignment != bidi)
            {
                if (!frame.divOpened)
                {
                    getWriter().addElement("div", 0);

                    frame.divOpened = true;
                }

                CssStyleBuilder align = new CssStyleBuilder();
                align.setKeyword("text-align", CssValues.horizontalAlignName(alignment));
                this.output.getContentTree().add(align);
            }
        }

        getWriter().addElement("table", 0);

        if (!this.options.isFixedLayout())
        {
            // Written only without fixed layout. cellspacing is 0 unless the table uses cell
            // spacing, and is then rounded to a whole number.
            getWriter().addIntAttribute("cellspacing", useCellspacing ? MathHelper.roundToInt(Adapters.pointToPixel(ShapeUtils.spacingTwips(table))) : 0);
            getWriter().addIntAttribute("cellpadding", 0);
        }

        double tabIndent = table.getLeftIndent();

        // For top-level tables before version 15, exclude the first cell's left padding
        // and half of its left border from the indent.
        if (table.isNested() == false && this.document.getSettings().getMswVersion() < 15 && table.getFirstRow().getFirstCell() != null)
        {
            CellFormat2 cellFormat = table.getFirstRow().getFirstCell().getBorders();

            tabIndent -= cellFormat.getLeftPadding();

            if (table.getFirstRow().getFirstCell() != null)
            {
                BorderAttribute leftBorder = cellFormat.getBorders().getBorder(1);
                if (leftBorder.getLineStyle() != 0)
                {
                    // Half the border width, so a width of 1.5 takes 0.75 off the indent. This
                    // applies only when the line style is not 0.
                    tabIndent -= (double)(leftBorder.getBorderWidth() / 2.0f);
                }
            }
        }

        // A negative indent becomes 0 unless the options allow it.
        if (!this.options.getAllowNegativeIndent() && tabIndent < 0)
        {
            tabIndent = 0;
        }

        this.output.getContentTree().applyTableLayout(table, tabIndent, isWrapped());
    }

    /// <summary>
    /// Called when leaving a table.
    /// </summary>
    /// <param name="table">The table.</param>
    @Override
    protected final void onExit(Table table)
    {
        // The spacer row must be inside the table, so it is written before the closing tag. The
        // div, if any, closes after the table.
        writeSpacerRow();

        closeTable(table);
    }

    /// <summary>
    /// Closes the table element, pops its frame and closes the frame's div, if any.
    /// </summary>
    /// <param name="table">The table.</param>
    private void closeTable(Table table)
    {
        getWriter().endElement("table");
        TableFrame frame = (TableFrame)this.stack.pop();

        if (frame.divOpened)
        {
            getWriter().endElement("div");
        }

        this.listener.exitElement(table);
    }

    /// <summary>
    /// Starts a row.
    /// </summary>
    /// <param name="row">The row.</param>
    @Override
    protected final void onStart(TableRow row) throws Exception{
        // Reset for each row so that onEndNode can tell whether any cell was opened.
        this.inCell = false;

        boolean isHeaderRow = row.getRowAttributes().getParagraphFormat().getHeadingFormat();

        TableRow prevRow = (TableRow)row.getPreviousSibling();
        AttributeMap prevRowFormat = prevRow != null ? prevRow.getRowAttributes().getParagraphFormat() : null;

        // The first row, if it is a header row, opens thead directly. Consecutive header rows
        // share one thead. A header row after a body row ends the current table and starts a new
        // table with its own thead.
        if (isHeaderRow)
        {
            if (prevRowFormat == null)
            {
                getWriter().addElement("thead", 0);
            }
            else if (prevRowFormat.getHeadingFormat() == false)
            {
                writeSpacerRow();
                if (currentState().isBodyOpen())
                {
                    getWriter().endElement("tbody");
                }

                // Closed as in onExit; its exitElement call pairs with the enterElement call that
                // onEnter makes for the new table.
                closeTable(row.getParentTable());

                // Start a new table for the header rows
                onEnter(row.getParentTable());

                getWriter().addElement("thead", 0);
            }

            currentState().setHeaderOpen(true);
        }
        else
        {
            // A body row reopens tbody only right after a header row, and only while the body is
            // marked open.
            if (currentState().isBodyOpen())
            {
                if (prevRowFormat != null &&
                    prevRowFormat.getHeadingFormat() == true)
                {
                    getWriter().addElement("tbody", 0);
                }
            }
        }

        getWriter().addElement("tr", 0);

        this.output.getContentTree().applyRow(row);
    }

    /// <summary>
    /// Called when the row is completed.
    /// </summary>
    /// <param name="row">The row.</param>
    @Override
    protected final void onEndNode(TableRow row)
    {
        boolean isHeaderRow = row.getRowAttributes().getParagraphFormat().getHeadingFormat();

        // A row with no cell gets one zero-width, borderless cell of the row's height, so the tr
        // is never empty. The cell is th in header rows.
        if (!this.inCell)
        {
            // If the row had no cell, write an empty one
            getWriter().addElement(isHeaderRow ? "th" : "td", 0);
            CssStyleBuilder cellstyle = new CssStyleBuilder();
            cellstyle.setNumberWithPrecision("width", 0.0, 4);
            cellstyle.setNumberWithPrecision("height", row.getRowFormat().getHeight(), 4);
            cellstyle.setBorder(CssValue.none, null, null);
            this.output.getContentTree().add(cellstyle);

            getWriter().endElement(isHeaderRow ? "th" : "td");
        }
        getWriter().endElement("tr");

        TableRow nextRow = (TableRow)row.getNextSibling();
        // thead closes at the last header row before a body row or at the end of the table. tbody
        // closes only after the final row.
        if (isHeaderRow)
        {
            if (nextRow == null || nextRow.getRowAttributes().getParagraphFormat().getHeadingFormat() == false)
            {
                getWriter().endElement("thead");
            }
        }
        else
        {
            if (nextRow == null && currentState().isBodyOpen())
            {
                getWriter().endElement("tbody");
            }
        }
    }

    /// <summary>
    /// Starts a cell.
    /// </summary>
    @Override
    protected final void onPadBegin()
    {
        // Order: td, span attributes, cell layout, listener flush, then an optional shading div.
        // onPadEnd closes them in reverse.
        getWriter().addElement("td", 0);
        GridCell cell = currentState().currentCell();

        // Spans of 1 or less write no attribute.
        addSpanAttribute("colspan", cell.getColSpan());
        addSpanAttribute("rowspan", cell.getRowSpan());

        this.output.getContentTree().applyCell(cell, isWrapped());

        this.listener.flush();

        // A shaded cell gets an inner div carrying the background. onPadEnd checks the same
        // condition to close it, so the background must not change between the two calls.
        if (ShapeUtils.hasShading(cell.getFormat().getBackground()))
        {
            getWriter().addElement("div", 0);

            CssStyleBuilder background = new CssStyleBuilder();
            ShapeUtils.applyCellStyle(background, cell.getCell());

            if (this.options.getExportRoundtripInformation())
            {
                background.setKeyword("-aw-ignore", "true");
            }
            getWriter().addStyle(background.build());
        }

        this.inCell = true;
    }

    /// <summary>
    /// Called when a cell is completed.
    /// </summary>
    @Override
    protected final void onPadEnd()
    {
        if (ShapeUtils.hasShading(currentState().currentCell().getFormat().getBackground()))
        {
            getWriter().endElement("div");
        }

        this.listener.flushPending();

        getWriter().endElement("td");
    }

    /// <summary>
    /// Determines whether all cells in the row match the given border on the given side.
    /// </summary>
    /// <param name="row">The row.</param>
    /// <param name="boundary">The border index.</param>
    /// <param name="top">The border style to match.</param>
    /// <returns>
    /// true if all cells in the row match the border; otherwise, false.
    /// </returns>
    private static boolean allRunsMatch(TableRow row, final int boundary, final BorderAttribute top) throws Exception{
        // A row with no cells matches.
        Iterator iterator = row.getShading().iterator();
        while (iterator.hasNext())
        {
            TableCell2 cell = (TableCell2)iterator.next();
            if (!cellMatches(cell, boundary, top))
            {
                return false;
            }
        }
        return true;
    }

    /// <summary>
    /// Determines whether the cell's border at the given index matches the given border.
    /// </summary>
    /// <param name="cell">The cell.</param>
    /// <param name="boundary">The border index.</param>
    /// <param name="top">The border style to match.</param>
    /// <returns>
    /// true if the cell matches the border; otherwise, false.
    /// </returns>
    private static boolean cellMatches(TableCell2 cell, int boundary, BorderAttribute top) throws Exception{
        return cell.getBorders().getBorders().getBorder(boundary).equalsBorder(top);
    }

    /// <summary>
    /// Adds the span attribute.
    /// </summary>
    /// <param name="name">The name.</param>
    /// <param name="value">The value.</param>
    private void addSpanAttribute(String name, int value)
    {
        if (value > 1)
        {
            getWriter().addIntAttribute(name, value);
        }
    }

    /// <summary>
    /// Determines whether the current row should be emitted or not.
    /// </summary>
    /// <returns>
    /// true if the current row should be emitted; otherwise, false.
    /// </returns>
    private boolean shouldEmitRow()
    {
        // False only when the state is spanning and not continued; every other case gives true.
        if (!(!currentState().isContinued() && currentState().isSpanning()))
        {
            return true;
        }

        return false;
    }

    /// <summary>
    /// Writes the spacer row.
    /// </summary>
    private void writeSpacerRow()
    {
        if (!shouldEmitRow())
        {
            return;
        }

        // Now emit a spacer row
        getWriter().addElement("tr", 0);
        CssStyleBuilder rowStyle = new CssStyleBuilder();
        rowStyle.setNumberWithPrecision("height", 0.0, 4);
        this.output.getContentTree().add(rowStyle);

        // One borderless cell per column, inside a zero-height row.
        for (int i = 0; i < currentState().getColumnCount(); i++)
        {
            getWriter().addElement("td", 0);
            CssStyleBuilder cellStyle = new CssStyleBuilder();
            cellStyle.setNumberWithPrecision("width", twipsToPoints(i), 4);
            cellStyle.setBorder(CssValue.none, null, null);
            this.output.getContentTree().add(cellStyle);

            getWriter().endElement("td");
        }

        getWriter().endElement("tr");
    }

    /// <summary>
    /// Gets the writer.
    /// </summary>
    /// <value>The writer.</value>
    private ElementTreeWriter getWriter()
    {
        return this.output.getStyleSheet();
    }

    /// <summary>
    /// Determines whether the top level table is wrapped by a div element.
    /// </summary>
    /// <value>true if this instance is wrapped; otherwise, false.</value>
    private boolean isWrapped()
    {
        // Outside any table nothing is wrapped; inside, only the innermost frame counts.
        if (this.stack.size() == 0)
        {
            return false;
        }
        else
        {
            TableFrame frame = (TableFrame)this.stack.peek();

            return frame.wrapped;
        }
    }

    /// <summary>
    /// The document.
    /// </summary>
    private Document2 document;
    /// <summary>
    /// The output tree
    /// </summary>
    private DocumentEventHandler output;
    /// <summary>
    /// The shape handler.
    /// </summary>
    private BidiState shapeHandler;
    /// <summary>
    /// The export options.
    /// </summary>
    private HtmlFormatOptions options;
    /// <summary>
    /// The block tracker
    /// </summary>
    private BlockTracker listener;
    /// <summary>
    /// The table stack.
    /// </summary>
    private StateStack stack;
    /// <summary>
    /// Set to true when seeing the first cell in a row.
    /// </summary>
    private boolean inCell;
}
