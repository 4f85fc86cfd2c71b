/*
 * Walks the table passed to setRoot and applies its table style to the table's rows, cells, cell
 * paragraphs and runs. beginTable reads the style's base attribute sets, its conditional formats
 * and the enabled options. For each row, cell, paragraph and run, a fresh attribute set is built
 * from the style, then one of the stylers adds to it while reading this object's position flags,
 * and then the node's own attributes are merged in. Position state such as row index, cell count,
 * first/last flags and band flags is shared across visit calls, so it only holds in traversal
 * order. Every node changed is recorded so applyPendingStyles can restore its original attributes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;

import java.util.ArrayList;

final class TableStyleApplier
    extends NodeVisitor3
{
    private Table tableRoot;
    /**
     * Set to rowIndex+1 on each leading first row, so after two header rows it is 2;
     * effectiveRowIndex subtracts it so banding restarts after the headers.
     */
    private int currentRowNumber = 1;
    /**
     * Once a row is not a first row, no later row can become one.
     */
    private boolean rowSeen = false;
    private int rowIndex;
    private boolean onFirstRow;
    private boolean onLastRow;
    private boolean rowBandOdd;
    private boolean rowBandEven;
    private int cellCount;
    private boolean onFirstCell;
    private boolean onLastCell;
    private boolean colBandOdd;
    private boolean colBandEven;
    private boolean inFieldCode;
    private AttributeMap firstRowAttrs;
    private AttributeMap lastRowAttrs;
    private CellAttributes cellAttrs;
    private ParagraphFormat tableAttrs;
    private RunProperties2 borders;
    private ConditionalFormat[] styles;
    private int bandCols;
    private int bandRows;
    private RowStyler rowStyler = new RowStyler();
    private CellStyler cellStyler = new CellStyler();
    private TableStyler tableStyler = new TableStyler();
    private BorderStyler borderStyler = new BorderStyler();
    /**
     * Nodes whose attributes were replaced; applyPendingStyles restores them and empties the list.
     */
    private ArrayList pendingNodes = new ArrayList<>();
    private boolean headerRowStyle;
    private boolean footerRowStyle;
    private boolean firstColumnStyle;
    private boolean lastColumnStyle;
    private boolean rowBanding;
    private boolean columnBanding;
    private boolean headerFirstCorner;
    private boolean headerLastCorner;
    private boolean footerFirstCorner;
    private boolean footerLastCorner;
    /**
     * Size of styles, indexed by conditional type; a type above 13 would throw in beginTable.
     */
    private static int maxStyleTypes = 14;

    final void applyPendingStyles()
    {
        // Restores each recorded node from getOriginal; node types other than 6, 7, 8 and 21 are
        // left as they are.
        for (Node4 n : (Iterable<Node4>) this.pendingNodes)
        {
            Object saved;

            switch (n.getNodeType())
            {
                case 6:
                    ((TableRow) n).setRowAttributes((AttributeMap) ((TableRow) n).getRowAttributes().getOriginal());
                    break;

                case 7:
                    // Cell value 3999 is read before the restore and written back afterward, so it
                    // survives the reset.
                    saved = ((TableCell) n).getCellAttrs().getLocalValue(3999);
                    ((TableCell) n).setCellAttrs((CellAttributes) ((TableCell) n).getCellAttrs().getOriginal());

                    if (saved != null)
                        ((TableCell) n).getCellAttrs().setValue(3999, saved);

                    break;

                case 8:
                    ((Paragraph2) n).setParaAttrs((ParagraphFormat) ((Paragraph2) n).getParaAttrs().getOriginal());
                    ((Paragraph2) n).setRunAttrs((RunProperties2) ((Paragraph2) n).getRunAttrs().getOriginal());
                    break;


                case 21:
                    ((TextRun8) n).setRunAttrs((RunProperties2) ((TextRun8) n).getRunAttrs().getOriginal());
                    break;
            }
        }

        pendingNodes.clear();
    }

    final void setRoot(final Table root)
        throws Exception
    {
        // The root must be set before accept, because beginTable compares each table against it.
        this.tableRoot = root;
        this.tableRoot.getOwnerContainer();
        root.accept(this);
    }

    @Override
    public final int startField(BinaryDataNode field)
        throws Exception
    {
        // Type 13 fields mark field code, which makes visitRowElement use run flags 68 instead of
        // 64.
        if (field.getFieldType() == 13)
            inFieldCode = true;

        return super.startField(field);
    }

    @Override
    public final int endField(SeparatorNode field)
        throws Exception
    {
        if (field.getFieldType() == 13)
            inFieldCode = false;

        return super.endField(field);
    }

    @Override
    public final int beginTable(final Table table)
    {
        // Counters are reset for every table, even before the root check.
        currentRowNumber = 1;
        rowSeen = false;

        // Returns 1 without reading a style for any table other than the root, and also when the
        // root has no first row or no matching style.
        if (table != tableRoot)
            return 1;

        final TableRow firstRow = table.getFirstRow();
        if (firstRow == null)
            return 1;

        final SheetData sheet = Adapters.asType(firstRow.getOwnerContainer().getStyles().findStyle(firstRow.getRowAttributes().getStyleIndex(), 11), SheetData.class);
        if (sheet == null)
            return 1;

        firstRowAttrs = sheet.getTableAttrs();
        lastRowAttrs = sheet.getTableRowAttrs();
        cellAttrs = sheet.getCellAttrs();
        tableAttrs = sheet.getParagraphFormat(0);
        borders = sheet.getRunProperties(0);

        // Types the style does not define stay null, which the edge checks below rely on.
        styles = new ConditionalFormat[maxStyleTypes];
        for (final ConditionalFormat cond : (Iterable<ConditionalFormat>) sheet.getConditionalStyles())
        {
            styles[cond.getType()] = sheet.getConditionalStyle(cond.getType());
        }

        // bandCols is the divisor for row banding and bandRows for column banding.
        bandCols = this.firstRowAttrs.getRowBandSize();
        bandRows = this.firstRowAttrs.getColumnBandSize();
        final int styleOptions = firstRow.getRowAttributes().getStyleOptions();
        headerRowStyle = (styleOptions & 0x20) != 0;
        footerRowStyle = (styleOptions & 0x40) != 0;
        firstColumnStyle = (styleOptions & 0x80) != 0;
        lastColumnStyle = (styleOptions & 0x100) != 0;
        // Banding also needs a band size above zero, so isBandStart and isBandEnd are only reached
        // with a nonzero divisor.
        rowBanding = ((styleOptions & 0x200) != 0 && this.bandCols > 0);
        columnBanding = ((styleOptions & 0x400) != 0 && this.bandRows > 0);
        // Corner flags are set before the edge flags are masked, so a corner stays enabled even
        // when the style lacks the header or first-column format.
        headerFirstCorner = (headerRowStyle && firstColumnStyle);
        headerLastCorner = (headerRowStyle && lastColumnStyle);
        footerFirstCorner = (footerRowStyle && firstColumnStyle);
        footerLastCorner = (footerRowStyle && lastColumnStyle);
        // Edge styles only count when the table style defines them.
        headerRowStyle &= (styles[6] != null);
        footerRowStyle &= (styles[8] != null);
        firstColumnStyle &= (styles[5] != null);
        lastColumnStyle &= (styles[7] != null);
        rowIndex = 0;
        return 0;
    }

    @Override
    public final int visitRow(final TableRow row)
        throws Exception
    {
        // A row counts as a first row if attribute 4040 is set or it is the first row, but only
        // until a non-first row has been seen.
        onFirstRow = (!rowSeen && ((Boolean) row.fetchRowAttr(4040) || row.isFirstRow()));
        onLastRow = row.isLastRow();

        if (!onFirstRow)
            rowSeen = true;

        if (this.onFirstRow)
            currentRowNumber = (rowIndex + 1);

        if (this.rowBanding)
        {
            rowBandOdd = isBandStart(effectiveRowIndex(), bandCols);
            rowBandEven = isBandEnd(effectiveRowIndex(), bandCols);
        }

        // Cell state is reset per row because endCell keeps counting within the row.
        cellCount = 0;
        onFirstCell = false;
        onLastCell = false;
        AttributeMap newRowAttrs = new AttributeMap();

        // Order matters: style row sets, then the conditional styler, then 4520 is dropped, so
        // only the row's own 4520 survives once its attributes are merged last.
        this.firstRowAttrs.mergeAllInto(newRowAttrs);
        this.lastRowAttrs.mergeAllInto(newRowAttrs);
        rowStyler.apply(this, newRowAttrs);
        newRowAttrs.remove(4520);
        row.getRowAttributes().mergeAllInto(newRowAttrs);
        newRowAttrs.copyAllTo((AttributeMap) row.getRowAttributes().deepCopy());
        // The row is recorded before its attributes are replaced, so applyPendingStyles can reach
        // the originals through getOriginal.
        Adapters.addItem(pendingNodes, row);
        row.setRowAttributes(newRowAttrs);
        return 0;
    }

    @Override
    public final int endRow(final TableRow row)
    {
        // Counts every row, header rows included, which is why effectiveRowIndex subtracts
        // currentRowNumber.
        rowIndex++;
        return 0;
    }

    @Override
    public final int visitCell(final TableCell cell)
        throws Exception
    {
        onFirstCell = cell.isFirstCell();
        onLastCell = cell.isLastCell();

        if (this.columnBanding)
        {
            colBandOdd = isBandStart(effectiveCellIndex(), bandRows);
            colBandEven = isBandEnd(effectiveCellIndex(), bandRows);
        }

        CellAttributes newCellAttrs = new CellAttributes();
        cellAttrs.mergeAllInto(newCellAttrs);
        this.cellStyler.apply(this, newCellAttrs);
        cell.getCellAttrs().mergeAllInto(newCellAttrs);
        newCellAttrs.copyAllTo((CellAttributes) cell.getCellAttrs().deepCopy());
        Adapters.addItem(pendingNodes, cell);
        cell.setCellAttrs(newCellAttrs);
        return 0;
    }

    @Override
    public final int endCell(final TableCell cell)
    {
        cellCount++;
        return 0;
    }

    /**
     * True for multiples of n. With n=2, i=0, 2 and 4 start a band, and isBandEnd is true for 1
     * and 3. Division truncates toward zero, so i=-1 gives false in both.
     */
    private static boolean isBandStart(int i, int n)
    {
        int test;

        if ((test = i / n) * n == i)
            return true;

        return false;
    }

    private static boolean isBandEnd(int i, int n)
    {
        int test;

        if ((test = i / n) * n + n - 1 == i)
            return true;

        return false;
    }

    @Override
    public final int visitTableElement(final Paragraph2 node)
        throws Exception
    {
        // Only paragraphs whose root parent is a cell (type 7) are styled; any other paragraph
        // returns 1.
        if (node.getRootParent().getNodeType() != 7)
            return 1;

        Paragraph2 p = node;

        ParagraphFormat newAttrs = new ParagraphFormat();
        tableAttrs.mergeAllInto(newAttrs);
        tableStyler.apply(this, newAttrs);
        p.getParaAttrs().copyAllTo((ParagraphFormat) p.getParaAttrs().deepCopy());
        Adapters.addItem(pendingNodes, p);
        p.fillParaAttrs(newAttrs, 0);
        p.setParaAttrs(newAttrs);
        // Runs start from a deep copy of the document's default run attributes with defaults
        // removed, then take the table style's run properties and the border styler's additions.
        RunProperties2 newRunAttrs = (RunProperties2) p.getOwnerContainer().getStyles().getDefaultRunAttrs().deepCopy();
        newRunAttrs.removeDefaults();
        this.borders.mergeAllInto(newRunAttrs);
        this.borderStyler.apply(this, newRunAttrs);
        p.getRunAttrs().copyAllTo((RunProperties2) p.getRunAttrs().deepCopy());
        p.fillRunAttrs(newRunAttrs, 64);
        p.setRunAttrs(newRunAttrs);
        return 0;
    }

    @Override
    public final int visitRowElement(final TextRun8 node)
        throws Exception
    {
        TextRun8 r = node;
        RunProperties2 newAttrs = (RunProperties2) r.getOwnerContainer().getStyles().getDefaultRunAttrs().deepCopy();
        newAttrs.removeDefaults();
        borders.mergeAllInto(newAttrs);
        borderStyler.apply(this, newAttrs);
        r.getRunAttrs().copyAllTo((RunProperties2) r.getRunAttrs().deepCopy());
        Adapters.addItem(pendingNodes, r);
        // Runs inside field code get flags 68; all other runs, and paragraph marks, get 64.
        int defaultFlags = inFieldCode ? 68 : 64;
        ShapeUtils.fillRunAttrs(r, newAttrs, defaultFlags);
        r.setRunAttrs(newAttrs);
        return 0;
    }

    final boolean needsFirstColumnStyle()
    {
        return firstColumnStyle && onFirstCell;
    }

    final boolean needsLastColumnStyle()
    {
        return lastColumnStyle && onLastCell;
    }

    final boolean needsHeaderRowStyle()
    {
        return headerRowStyle && onFirstRow;
    }

    final boolean needsFooterRowStyle()
    {
        return footerRowStyle && onLastRow;
    }

    final boolean needsRowBanding()
    {
        // Banding is skipped on rows that receive the header or footer style.
        return rowBanding && !needsHeaderRowStyle() && !needsFooterRowStyle();
    }

    final boolean needsColumnBanding()
    {
        // Banding is skipped on cells that receive the first or last column style.
        return columnBanding && !needsFirstColumnStyle() && !needsLastColumnStyle();
    }

    final boolean needsHeaderFirstCorner()
    {
        return headerFirstCorner && onFirstRow && onFirstCell;
    }

    final boolean needsHeaderLastCorner()
    {
        return headerLastCorner && onFirstRow && onLastCell;
    }

    final boolean needsFooterFirstCorner()
    {
        return footerFirstCorner && onLastRow && onFirstCell;
    }

    final boolean needsFooterLastCorner()
    {
        return footerLastCorner && onLastRow && onLastCell;
    }

    final boolean isOnFirstCell()
    {
        return onFirstCell;
    }

    final boolean isOnLastCell()
    {
        return onLastCell;
    }

    final boolean isFirstRow()
    {
        return onFirstRow;
    }

    final boolean isLastRow()
    {
        return onLastRow;
    }

    final boolean isRowBandOdd()
    {
        return rowBandOdd;
    }

    final boolean isRowBandEven()
    {
        return rowBandEven;
    }

    final boolean isColBandOdd()
    {
        return colBandOdd;
    }

    final boolean isColBandEven()
    {
        return colBandEven;
    }

    final int getBandCols()
    {
        return bandCols;
    }

    final int getBandRows()
    {
        return bandRows;
    }

    private int effectiveRowIndex()
    {
        // When the header style is active, rows are counted from the first row after the header
        // rows.
        return headerRowStyle ? (rowIndex - currentRowNumber) : rowIndex;
    }

    private int effectiveCellIndex()
    {
        // cellCount counts cells already finished in this row, so with the first-column style the
        // second cell gets index 0.
        return firstColumnStyle ? (cellCount - 1) : cellCount;
    }

    final int rowBandStyleId()
    {
        // Alternates per band: with bandCols 2, indices 0 and 1 give 1, and indices 2 and 3 give
        // 3.
        return MathHelper.isOdd(effectiveRowIndex() / bandCols) ? 3 : 1;
    }

    final int colBandStyleId()
    {
        // Same rule for columns: with bandRows 1, index 0 gives 2 and index 1 gives 4.
        return MathHelper.isOdd(effectiveCellIndex() / bandRows) ? 4 : 2;
    }

    final ConditionalFormat getStyle(final int typeId)
    {
        // Returns null for any type the style does not define.
        return this.styles[typeId];
    }
}
