/*
 * Builds, for one table, a row-by-column grid of BorderSet objects, each holding a cell's fill
 * state, element format and eight line formats resolved from the table's style entry. The
 * constructor runs buildCellGrid once. It first lays down the whole-table panel, then overlays
 * horizontal and vertical bands, the last and first columns, the last and first rows, and the four
 * corner cells. Each step reads one style panel through readCellBorders, which hands back its set
 * parts through single-element holder arrays. The steps write into scratch arrays passed by
 * reference to the helper methods, and a later step replaces entries an earlier one set. Lines are
 * kept once per grid point as a left and a top line, and each cell's right and bottom lines are
 * copied from its neighbours at the end.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.table.ms.System.MathUtils;

/**
 * Holds the resolved grid for one TableShape. No code here reassigns privateCells after the
 * constructor, so the grid reflects the table's style flags as they were when the object was made.
 */
class BorderGrid implements Versioned
{
    /**
     * Indexed [row][col], with rowCount rows of colCount entries, as returned by buildCellGrid.
     */
    private BorderSet[][] privateCells;
    private TableShape privateTable;
    /**
     * Value returned by getVersion; taken from instanceCount during construction and never
     * reassigned.
     */
    private long privateVersion;
    /**
     * Shared by all instances; each constructor call reads it and then increments it, so the first
     * grid built gets version 0 and the next gets 1.
     */
    private static long instanceCount = 0;
    
    BorderGrid(final TableShape table) {
        this.privateTable = table;
        // privateTable must be assigned first, because buildCellGrid reads the row and column
        // counts and the style entry from it.
        privateCells = buildCellGrid();
        this.privateVersion = BorderGrid.instanceCount++;
    }
    
	/**
	 * Arguments come column first, but the array is indexed row first, so getCell(2, 0) returns
	 * privateCells[0][2]; indices outside the grid throw ArrayIndexOutOfBoundsException.
	 */
	final BorderSet getCell(final int col, final int row)
    {
        return privateCells[row][col];
    }
	
	/**
	 * Resolves every cell's fill state, format and line formats and packages them as BorderSet
	 * objects. When the table has no style entry, all states, formats and lines stay null.
	 * Otherwise the passes run in a fixed order, and where two passes supply a value for the same
	 * position the later one wins. Moving a pass therefore changes precedence: the first-row pass
	 * runs after the vertical bands, so a header cell keeps any first-row line that is set rather
	 * than the band line.
	 */
	final BorderSet[][] buildCellGrid()
    {
        final int rowCount = privateTable.rows.size();
        final int colCount = privateTable.columns.size();
        // Scratch arrays indexed [row][col]; entries that no pass writes stay null.
        final FillState[][] cellStates = new FillState[rowCount][colCount];
        final ElementFormat[][] cellFormats = new ElementFormat[rowCount][colCount];
        // per grid point: [0] left line, [1] top line, [2] right line, [3] bottom line, [4] and [5] cell-only lines
        final LineFormat[][][] cellBorders = new LineFormat[rowCount + 1][][];
        // One extra row and one extra column of grid points hold the bottom edge of the last row
        // (slot 1 of row rowCount) and the right edge of the last column (slot 0 of column
        // colCount). For a 2-by-3 table the array is 3 by 4.
        for (int i = 0; i < rowCount + 1; i++)
        {
            cellBorders[i] = new LineFormat[colCount + 1][];
            for (int j = 0; j < colCount + 1; j++)
            {
                cellBorders[i][j] = new LineFormat[6];
            }
        }
        // Receive the panel parts read by readCellBorders, in its parameter order: 1 left, 2 top,
        // 3 right, 4 bottom, 5 inside horizontal, 6 inside vertical, 7 diagonal down, 8 diagonal
        // up.
        FillState tableStyleCellStates = null;
        ElementFormat tableStyleCellFormats = null;
        LineFormat tableStyleCellBorder1 = null;
        LineFormat tableStyleCellBorder2 = null;
        LineFormat tableStyleCellBorder3 = null;
        LineFormat tableStyleCellBorder4 = null;
        LineFormat tableStyleCellBorder5 = null;
        LineFormat tableStyleCellBorder6 = null;
        LineFormat tableStyleCellBorder7 = null;
        LineFormat tableStyleCellBorder8 = null;
        // Without a style entry every style pass is skipped, and only the final copy and packaging
        // loops run.
        if (privateTable.getTableStyleEntry() != null)
        {
            // single-element arrays serve as out parameters of readCellBorders
            final FillState[] stateHolder = { tableStyleCellStates };
            final ElementFormat[] formatHolder = { tableStyleCellFormats };
            final LineFormat[] border1Holder = { tableStyleCellBorder1 };
            final LineFormat[] border2Holder = { tableStyleCellBorder2 };
            final LineFormat[] border3Holder = { tableStyleCellBorder3 };
            final LineFormat[] border4Holder = { tableStyleCellBorder4 };
            final LineFormat[] border5Holder = { tableStyleCellBorder5 };
            final LineFormat[] border6Holder = { tableStyleCellBorder6 };
            final LineFormat[] border7Holder = { tableStyleCellBorder7 };
            final LineFormat[] border8Holder = { tableStyleCellBorder8 };
            // These ten holders are reused for every later panel. readCellBorders rewrites all ten
            // slots on each call, so nothing read from one panel carries over into the next.
            if (readCellBorders(privateTable.getTableStyleEntry().getWholeTablePanel(), privateTable.getTableStyleEntry().getWholeTableFormat(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
            {
                tableStyleCellStates = stateHolder[0];
                tableStyleCellFormats = formatHolder[0];
                tableStyleCellBorder1 = border1Holder[0];
                tableStyleCellBorder2 = border2Holder[0];
                tableStyleCellBorder3 = border3Holder[0];
                tableStyleCellBorder4 = border4Holder[0];
                tableStyleCellBorder5 = border5Holder[0];
                tableStyleCellBorder6 = border6Holder[0];
                tableStyleCellBorder7 = border7Holder[0];
                tableStyleCellBorder8 = border8Holder[0];
                // Top line for the current row: the table's top border for row 0, then the inside
                // horizontal line for every row after it.
                LineFormat tableStyleCellBorder9 = tableStyleCellBorder2;
                for (int row = 0; row < rowCount; ++row)
                {
                    // Left line for the current column: the table's left border for column 0, then
                    // the inside vertical line from column 1 on, reset at the start of each row.
                    LineFormat tableStyleCellBorder10 = tableStyleCellBorder1;
                    for (int col = 0; col < colCount; ++col)
                    {
                        cellStates[row][col] = tableStyleCellStates;
                        // Each cell gets a new ElementFormat filled by copyFrom rather than a
                        // reference to tableStyleCellFormats, and later passes merge into that
                        // per-cell object.
                        cellFormats[row][col] = new ElementFormat(privateTable.getTableStyleEntry());
                        cellFormats[row][col].copyFrom(tableStyleCellFormats);
                        cellBorders[row][col][4] = tableStyleCellBorder7;
                        cellBorders[row][col][5] = tableStyleCellBorder8;
                        cellBorders[row][col][0] = tableStyleCellBorder10;
                        cellBorders[row][col][1] = tableStyleCellBorder9;
                        tableStyleCellBorder10 = tableStyleCellBorder6;
                    }
                    // The grid point past the last column carries the table's right edge for this
                    // row.
                    cellBorders[row][colCount][0] = tableStyleCellBorder3;
                    tableStyleCellBorder9 = tableStyleCellBorder5;
                }
                // Row rowCount is the extra grid row under the table; its top lines form the
                // table's bottom edge.
                for (int col = 0; col < colCount; ++col)
                {
                    cellBorders[rowCount][col][1] = tableStyleCellBorder4;
                }
            }
            else
            {
                // The whole-table panel has nothing set, but later passes call mergeFrom on these
                // entries, so every cell still needs its own format object.
                for (int row = 0; row < rowCount; ++row)
                {
                    for (int col = 0; col < colCount; ++col)
                    {
                        cellFormats[row][col] = new ElementFormat(privateTable.getTableStyleEntry());
                    }
                }
            }
            // Band ranges leave out the flagged header and total rows. With 6 rows and both first
            // and last flagged, firstRowIndex1 is 1 and activeRowCount is 5, so band 1 covers rows
            // 1 and 3 and band 2 covers rows 2 and 4.
            final int firstRowIndex1 = (privateTable.getFirstRow() ? 1 : 0);
            final int activeRowCount = privateTable.getLastRow() ? (rowCount - 1) : rowCount;
            // Same for columns. With 4 columns and only the first column flagged, firstColIndex1
            // is 1 and activeColCount is 4, so band 1 takes columns 1 and 3 and band 2 takes
            // column 2.
            final int firstColIndex1 = (privateTable.getFirstCol() ? 1 : 0);
            final int activeColCount = privateTable.getLastCol() ? (colCount - 1) : colCount;
            if (privateTable.getHorizontalBanding())
            {
                // Band 1 starts at the first non-header row and band 2 starts one row later;
                // applyRowBorders steps by two, so the bands alternate.
                if (readCellBorders(privateTable.getTableStyleEntry().getHorizontalBand1Panel(), privateTable.getTableStyleEntry().getHorizontalBand1Format(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    applyRowBorders(firstRowIndex1, activeRowCount, cellStates, cellFormats, cellBorders, tableStyleCellStates, tableStyleCellFormats, tableStyleCellBorder1, tableStyleCellBorder2, tableStyleCellBorder3, tableStyleCellBorder4, tableStyleCellBorder5, tableStyleCellBorder6, tableStyleCellBorder7, tableStyleCellBorder8);
                }
                if (readCellBorders(privateTable.getTableStyleEntry().getHorizontalBand2Panel(), privateTable.getTableStyleEntry().getHorizontalBand2Format(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    applyRowBorders(firstRowIndex1 + 1, activeRowCount, cellStates, cellFormats, cellBorders, tableStyleCellStates, tableStyleCellFormats, tableStyleCellBorder1, tableStyleCellBorder2, tableStyleCellBorder3, tableStyleCellBorder4, tableStyleCellBorder5, tableStyleCellBorder6, tableStyleCellBorder7, tableStyleCellBorder8);
                }
            }
            // Vertical bands run after horizontal ones, so where both set a part for the same cell
            // or line, the vertical band's value is kept.
            if (privateTable.getVerticalBanding())
            {
                if (readCellBorders(privateTable.getTableStyleEntry().getVerticalBand1Panel(), privateTable.getTableStyleEntry().getVerticalBand1Format(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    applyColumnBorders(firstColIndex1, activeColCount, cellStates, cellFormats, cellBorders, tableStyleCellStates, tableStyleCellFormats, tableStyleCellBorder1, tableStyleCellBorder2, tableStyleCellBorder3, tableStyleCellBorder4, tableStyleCellBorder5, tableStyleCellBorder6, tableStyleCellBorder7, tableStyleCellBorder8);
                }
                if (readCellBorders(privateTable.getTableStyleEntry().getVerticalBand2Panel(), privateTable.getTableStyleEntry().getVerticalBand2Format(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    applyColumnBorders(firstColIndex1 + 1, activeColCount, cellStates, cellFormats, cellBorders, tableStyleCellStates, tableStyleCellFormats, tableStyleCellBorder1, tableStyleCellBorder2, tableStyleCellBorder3, tableStyleCellBorder4, tableStyleCellBorder5, tableStyleCellBorder6, tableStyleCellBorder7, tableStyleCellBorder8);
                }
            }
            // Last column pass: walks the cells of the rightmost grid column from top to bottom,
            // jumping by each cell's row span, so a vertically merged cell is handled once, at its
            // first row.
            if (privateTable.getLastCol())
            {
                if (readCellBorders(privateTable.getTableStyleEntry().getLastColumnPanel(), privateTable.getTableStyleEntry().getLastColumnFormat(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    final GridColumn gridColumn = privateTable.columns.getColumn(colCount - 1);
                    // Column span of the cell above, seeded with the first row's own span so the
                    // first iteration compares equal widths.
                    int previousColSpan = gridColumn.getParagraphAt(0).getColSpan();
                    // Top line for the current cell: the style's top border for the first cell,
                    // then inside horizontal for every cell below it.
                    LineFormat tableStyleCellBorder11 = tableStyleCellBorder2;
                    int nextRow;
                    for (int row = 0; row < rowCount; row = nextRow)
                    {
                        final Cell cell = (Cell)gridColumn.getParagraphAt(row);
                        final int colSpan = cell.getColSpan();
                        // A cell reaching into the last column may start further left when it
                        // spans columns; its left edge and top-left entries are written at that
                        // first column.
                        final int firstColumnIndex = cell.getFirstColumnIndex();
                        // Left and right edges are written for every grid row the cell spans,
                        // since vertical lines are stored per row.
                        for (int k = 0; k < cell.getRowSpan(); ++k)
                        {
                            if (tableStyleCellBorder1 != null)
                            {
                                cellBorders[row + k][firstColumnIndex][0] = tableStyleCellBorder1;
                            }
                            if (tableStyleCellBorder3 != null)
                            {
                                cellBorders[row + k][colCount][0] = tableStyleCellBorder3;
                            }
                        }
                        // Fill, format and diagonals are set only at the cell's top-left position.
                        if (tableStyleCellStates != null)
                        {
                            cellStates[row][firstColumnIndex] = tableStyleCellStates;
                        }
                        if (tableStyleCellFormats != null)
                        {
                            cellFormats[row][firstColumnIndex].mergeFrom(tableStyleCellFormats);
                        }
                        if (tableStyleCellBorder7 != null)
                        {
                            cellBorders[row][firstColumnIndex][4] = tableStyleCellBorder7;
                        }
                        if (tableStyleCellBorder8 != null)
                        {
                            cellBorders[row][firstColumnIndex][5] = tableStyleCellBorder8;
                        }
                        // The next iteration starts below the whole cell, so rows covered by a
                        // vertical merge are not visited again.
                        nextRow = row + cell.getRowSpan();
                        final int minSpan = MathUtils.minInt(previousColSpan, colSpan);
                        final int maxSpan = MathUtils.maxInt(previousColSpan, colSpan);
                        if (tableStyleCellBorder1 != null)
                        {
                            for (int col = colCount - maxSpan; col < colCount - minSpan; ++col)
                            {
                                cellBorders[row][col][1] = tableStyleCellBorder2;
                            }
                        }
                        // Columns covered by both this cell and the one above get
                        // tableStyleCellBorder11 as their top line. Example: 5 columns, previous
                        // span 1 and current span 2 give minSpan 1, so only column 4 is written.
                        if (tableStyleCellBorder11 != null)
                        {
                            for (int col = colCount - minSpan; col < colCount; ++col)
                            {
                                cellBorders[row][col][1] = tableStyleCellBorder11;
                            }
                        }
                        tableStyleCellBorder11 = tableStyleCellBorder5;
                        previousColSpan = colSpan;
                    }
                    if (tableStyleCellBorder4 != null)
                    {
                        // The bottom edge spans only the width of the last row's cell in this
                        // column; with 5 columns and a last cell spanning 2, columns 3 and 4 get
                        // the bottom line.
                        final int startCol = colCount - ((Cell)gridColumn.getParagraphAt(rowCount - 1)).getColSpan();
                        for (int col = startCol; col < colCount; ++col)
                        {
                            cellBorders[rowCount][col][1] = tableStyleCellBorder4;
                        }
                    }
                }
            }
            // First column pass mirrors the last column pass from the left edge. It runs later, so
            // where both write a position, the first column's non-null value is kept.
            if (privateTable.getFirstCol())
            {
                if (readCellBorders(privateTable.getTableStyleEntry().getFirstColumnPanel(), privateTable.getTableStyleEntry().getFirstColumnFormat(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    final GridColumn gridColumn = privateTable.columns.getColumn(0);
                    int previousColSpan = gridColumn.getCellAt(0).getColSpan();
                    // Top border for the first cell, then inside horizontal for the cells below
                    // it.
                    LineFormat tableStyleCellBorder12 = tableStyleCellBorder2;
                    int nextRow;
                    for (int row = 0; row < rowCount; row = nextRow)
                    {
                        final Cell cell = gridColumn.getCellAt(row);
                        final int colSpan = cell.getColSpan();
                        for (int k = 0; k < cell.getRowSpan(); ++k)
                        {
                            if (tableStyleCellBorder1 != null)
                            {
                                cellBorders[row + k][0][0] = tableStyleCellBorder1;
                            }
                            if (tableStyleCellBorder3 != null)
                            {
                                // The right edge sits at column index colSpan, the grid point just
                                // past the cell; a cell spanning 2 columns gets its right line at
                                // index 2.
                                cellBorders[row + k][colSpan][0] = tableStyleCellBorder3;
                            }
                        }
                        if (tableStyleCellStates != null)
                        {
                            cellStates[row][0] = tableStyleCellStates;
                        }
                        if (tableStyleCellFormats != null)
                        {
                            cellFormats[row][0].mergeFrom(tableStyleCellFormats);
                        }
                        if (tableStyleCellBorder7 != null)
                        {
                            cellBorders[row][0][4] = tableStyleCellBorder7;
                        }
                        if (tableStyleCellBorder8 != null)
                        {
                            cellBorders[row][0][5] = tableStyleCellBorder8;
                        }
                        // Jump past the whole cell to the next cell start in column 0.
                        nextRow = row + cell.getRowSpan();
                        final int minSpan = MathUtils.minInt(previousColSpan, colSpan);
                        final int maxSpan = MathUtils.maxInt(previousColSpan, colSpan);
                        // Columns 0 up to minSpan, shared by this cell and the one above, take the
                        // running top line.
                        if (tableStyleCellBorder12 != null)
                        {
                            for (int col = 0; col < minSpan; ++col)
                            {
                                cellBorders[row][col][1] = tableStyleCellBorder12;
                            }
                        }
                        if (tableStyleCellBorder3 != null)
                        {
                            for (int col = minSpan; col < maxSpan; ++col)
                            {
                                cellBorders[row][col][1] = tableStyleCellBorder3;
                            }
                        }
                        tableStyleCellBorder12 = tableStyleCellBorder5;
                        previousColSpan = colSpan;
                    }
                    // Bottom edge under the last row's cell in column 0, across that cell's full
                    // width.
                    if (tableStyleCellBorder4 != null)
                    {
                        final Cell lastCell = (Cell)gridColumn.getParagraphAt(rowCount - 1);
                        for (int col = 0; col < lastCell.getColSpan(); ++col)
                        {
                            cellBorders[rowCount][col][1] = tableStyleCellBorder4;
                        }
                    }
                }
            }
            // Last row pass: walks the bottom grid row from left to right, jumping by each cell's
            // column span. It mirrors the last column pass with rows and columns swapped, top and
            // left swapped, and bottom and right swapped.
            if (privateTable.getLastRow())
            {
                if (readCellBorders(privateTable.getTableStyleEntry().getLastRowPanel(), privateTable.getTableStyleEntry().getLastRowFormat(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    final TableRow tableRow2 = privateTable.rows.getRow(rowCount - 1);
                    int previousRowSpan = tableRow2.getParagraphAt(0).getRowSpan();
                    // Left border for the first cell, then inside vertical for every cell after
                    // it.
                    LineFormat tableStyleCellBorder13 = tableStyleCellBorder1;
                    int nextCol;
                    for (int col = 0; col < colCount; col = nextCol)
                    {
                        final Cell cell = (Cell)tableRow2.getParagraphAt(col);
                        final int rowSpan = cell.getRowSpan();
                        // A cell in the last row may begin higher up when it spans rows; its top
                        // line and top-left entries go to that first row.
                        final int firstRowIndex = cell.getFirstRowIndex();
                        for (int k = 0; k < cell.getColSpan(); ++k)
                        {
                            if (tableStyleCellBorder2 != null)
                            {
                                cellBorders[firstRowIndex][col + k][1] = tableStyleCellBorder2;
                            }
                            // Bottom edge of the table, written across every column the cell
                            // covers.
                            if (tableStyleCellBorder4 != null)
                            {
                                cellBorders[rowCount][col + k][1] = tableStyleCellBorder4;
                            }
                        }
                        if (tableStyleCellStates != null)
                        {
                            cellStates[firstRowIndex][col] = tableStyleCellStates;
                        }
                        if (tableStyleCellFormats != null)
                        {
                            cellFormats[firstRowIndex][col].mergeFrom(tableStyleCellFormats);
                        }
                        if (tableStyleCellBorder7 != null)
                        {
                            cellBorders[firstRowIndex][col][4] = tableStyleCellBorder7;
                        }
                        if (tableStyleCellBorder8 != null)
                        {
                            cellBorders[firstRowIndex][col][5] = tableStyleCellBorder8;
                        }
                        // Next iteration starts past the whole cell, so columns covered by a
                        // horizontal merge are skipped.
                        nextCol = col + cell.getColSpan();
                        final int minSpan = MathUtils.minInt(previousRowSpan, rowSpan);
                        final int maxSpan = MathUtils.maxInt(previousRowSpan, rowSpan);
                        if (tableStyleCellBorder2 != null)
                        {
                            for (int row = rowCount - maxSpan; row < rowCount - minSpan; ++row)
                            {
                                cellBorders[row][col][0] = tableStyleCellBorder2;
                            }
                        }
                        // Rows shared by this cell and the one to its left, counted up from the
                        // bottom, get the running left line. Example: 6 rows with spans 1 and 2
                        // give minSpan 1, so only row 5 is written.
                        if (tableStyleCellBorder13 != null)
                        {
                            for (int row = rowCount - minSpan; row < rowCount; ++row)
                            {
                                cellBorders[row][col][0] = tableStyleCellBorder13;
                            }
                        }
                        tableStyleCellBorder13 = tableStyleCellBorder6;
                        previousRowSpan = rowSpan;
                    }
                    // Right edge for the rows covered by the last row's rightmost cell; a
                    // rightmost cell spanning 2 rows in a 6-row table writes rows 4 and 5.
                    if (tableStyleCellBorder3 != null)
                    {
                        final int startRow = rowCount - ((Cell)tableRow2.getParagraphAt(colCount - 1)).getRowSpan();
                        for (int row = startRow; row < rowCount; ++row)
                        {
                            cellBorders[row][colCount][0] = tableStyleCellBorder3;
                        }
                    }
                }
            }
            // First row pass runs last among the edge passes, so its non-null values replace those
            // from the column and last-row passes at shared positions.
            if (privateTable.getFirstRow())
            {
                if (readCellBorders(privateTable.getTableStyleEntry().getFirstRowPanel(), privateTable.getTableStyleEntry().getFirstRowFormat(), stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
                {
                    tableStyleCellStates = stateHolder[0];
                    tableStyleCellFormats = formatHolder[0];
                    tableStyleCellBorder1 = border1Holder[0];
                    tableStyleCellBorder2 = border2Holder[0];
                    tableStyleCellBorder3 = border3Holder[0];
                    tableStyleCellBorder4 = border4Holder[0];
                    tableStyleCellBorder5 = border5Holder[0];
                    tableStyleCellBorder6 = border6Holder[0];
                    tableStyleCellBorder7 = border7Holder[0];
                    tableStyleCellBorder8 = border8Holder[0];
                    final TableRow tableRow3 = privateTable.rows.getRow(0);
                    int previousRowSpan = tableRow3.getCellAt(0).getRowSpan();
                    LineFormat tableStyleCellBorder14 = tableStyleCellBorder1;
                    int nextCol;
                    for (int col = 0; col < colCount; col = nextCol)
                    {
                        final Cell cell = tableRow3.getCellAt(col);
                        final int rowSpan = cell.getRowSpan();
                        for (int k = 0; k < cell.getColSpan(); ++k)
                        {
                            if (tableStyleCellBorder2 != null)
                            {
                                cellBorders[0][col + k][1] = tableStyleCellBorder2;
                            }
                            if (tableStyleCellBorder4 != null)
                            {
                                // A header cell starts at row 0, so its bottom line is on grid row
                                // rowSpan; a cell spanning 2 rows gets its bottom line on grid row
                                // 2.
                                cellBorders[rowSpan][col + k][1] = tableStyleCellBorder4;
                            }
                        }
                        if (tableStyleCellStates != null)
                        {
                            cellStates[0][col] = tableStyleCellStates;
                        }
                        if (tableStyleCellFormats != null)
                        {
                            cellFormats[0][col].mergeFrom(tableStyleCellFormats);
                        }
                        if (tableStyleCellBorder7 != null)
                        {
                            cellBorders[0][col][4] = tableStyleCellBorder7;
                        }
                        if (tableStyleCellBorder8 != null)
                        {
                            cellBorders[0][col][5] = tableStyleCellBorder8;
                        }
                        // Advance by the cell's column span to reach the next cell start in row 0.
                        nextCol = col + cell.getColSpan();
                        final int minSpan = MathUtils.minInt(previousRowSpan, rowSpan);
                        final int maxSpan = MathUtils.maxInt(previousRowSpan, rowSpan);
                        // Rows 0 up to minSpan, shared by this cell and its left neighbour, take
                        // the running left line: the left border for the first cell, then inside
                        // vertical.
                        if (tableStyleCellBorder14 != null)
                        {
                            for (int row = 0; row < minSpan; ++row)
                            {
                                cellBorders[row][col][0] = tableStyleCellBorder14;
                            }
                        }
                        if (tableStyleCellBorder4 != null)
                        {
                            for (int row = minSpan; row < maxSpan; ++row)
                            {
                                cellBorders[row][col][0] = tableStyleCellBorder4;
                            }
                        }
                        tableStyleCellBorder14 = tableStyleCellBorder6;
                        previousRowSpan = rowSpan;
                    }
                    // Right edge down the rows covered by the first row's last cell.
                    if (tableStyleCellBorder3 != null)
                    {
                        final Cell lastCell = (Cell)tableRow3.getParagraphAt(colCount - 1);
                        for (int row = 0; row < lastCell.getRowSpan(); ++row)
                        {
                            cellBorders[row][colCount][0] = tableStyleCellBorder3;
                        }
                    }
                }
            }
            // Corner cells are applied after every edge and band pass, so a corner part that is
            // set replaces the first/last row and column values for that cell.
            if (privateTable.getFirstRow() && privateTable.getFirstCol())
            {
                applyCellBorders(0, 0, cellStates, cellFormats, cellBorders, privateTable.getTableStyleEntry().getTopLeftPanel(), privateTable.getTableStyleEntry().getTopLeftFormat());
            }
            if (privateTable.getFirstRow() && privateTable.getLastCol())
            {
                // applyCellBorders takes the row first, then the column.
                applyCellBorders(0, colCount - 1, cellStates, cellFormats, cellBorders, privateTable.getTableStyleEntry().getTopRightPanel(), privateTable.getTableStyleEntry().getTopRightFormat());
            }
            if (privateTable.getLastRow() && privateTable.getFirstCol())
            {
                applyCellBorders(rowCount - 1, 0, cellStates, cellFormats, cellBorders, privateTable.getTableStyleEntry().getBottomLeftPanel(), privateTable.getTableStyleEntry().getBottomLeftFormat());
            }
            if (privateTable.getLastRow() && privateTable.getLastCol())
            {
                applyCellBorders(rowCount - 1, colCount - 1, cellStates, cellFormats, cellBorders, privateTable.getTableStyleEntry().getBottomRightPanel(), privateTable.getTableStyleEntry().getBottomRightFormat());
            }
        }
        // Right and bottom lines are not stored while building. Each cell takes its right line
        // from the left line of the grid point to its right, and its bottom line from the top line
        // of the point below, so neighbouring cells report the same shared line. For example, cell
        // (0,0) gets cellBorders[0][1][0] as its right line.
        for (int i = 0; i < rowCount; ++i)
        {
            for (int j = 0; j < colCount; ++j)
            {
                cellBorders[i][j][2] = cellBorders[i][j + 1][0];
                cellBorders[i][j][3] = cellBorders[i + 1][j][1];
            }
        }
        // Only rowCount by colCount cells are packaged; the extra edge points have already been
        // copied into the last row's and last column's right and bottom slots.
        final BorderSet[][] array = new BorderSet[rowCount][];
        for (int i = 0; i < rowCount; ++i)
        {
            array[i] = new BorderSet[colCount];
            for (int j = 0; j < colCount; ++j)
            {
                array[i][j] = new BorderSet(this, cellStates[i][j], cellFormats[i][j], cellBorders[i][j][0], cellBorders[i][j][1], cellBorders[i][j][2], cellBorders[i][j][3], cellBorders[i][j][4], cellBorders[i][j][5]);
            }
        }
        return array;
    }
	
	/**
	 * Splits one style panel and its format into ten out values, one per holder array: fill state,
	 * format, then the left, top, right, bottom, inside horizontal, inside vertical, diagonal down
	 * and diagonal up lines. A part is passed on only when it is set (a nonzero mode or fill type,
	 * or hasAnyFormat true); otherwise its slot gets null. Every slot is written on every call.
	 * Returns true when at least one part is non-null, which callers use to skip panels that
	 * contribute nothing.
	 */
	static boolean readCellBorders(final ChartPanel panel, final ElementFormat fmt, final FillState[] cellState, final ElementFormat[] cellFormatting, final LineFormat[] white, final LineFormat[] top, final LineFormat[] black, final LineFormat[] bottom, final LineFormat[] blue1, final LineFormat[] blue2, final LineFormat[] ellipse1, final LineFormat[] ellipse2)
    {
        boolean b = false;
        // An axis slot whose mode is 0 counts as no fill.
        cellState[0] = ((panel.getAxisSlot().getMode() != 0) ? panel.getAxisSlot() : null);
        cellFormatting[0] = (fmt.hasAnyFormat() ? fmt : null);
        white[0] = ((panel.getLeftBorder().getFillType() != 0) ? panel.getLeftBorder() : null);
        top[0] = ((panel.getTopBorder().getFillType() != 0) ? panel.getTopBorder() : null);
        black[0] = ((panel.getRightBorder().getFillType() != 0) ? panel.getRightBorder() : null);
        bottom[0] = ((panel.getBottomBorder().getFillType() != 0) ? panel.getBottomBorder() : null);
        blue1[0] = ((panel.getInsideHorizontalBorder().getFillType() != 0) ? panel.getInsideHorizontalBorder() : null);
        blue2[0] = ((panel.getInsideVerticalBorder().getFillType() != 0) ? panel.getInsideVerticalBorder() : null);
        ellipse1[0] = ((panel.getDiagonalDownBorder().getFillType() != 0) ? panel.getDiagonalDownBorder() : null);
        ellipse2[0] = ((panel.getDiagonalUpBorder().getFillType() != 0) ? panel.getDiagonalUpBorder() : null);
        if (cellState[0] != null || cellFormatting[0] != null || white[0] != null || black[0] != null || top[0] != null || bottom[0] != null || blue1[0] != null || blue2[0] != null || ellipse1[0] != null || ellipse2[0] != null)
        {
            b = true;
        }
        return b;
    }
	
	/**
	 * Applies one horizontal band to every second row, from firstRowIndex up to but not including
	 * activeRowCount. Each visited row is scanned by column index, moving by cell spans. Cells
	 * merged into another cell, or reaching past activeRowCount, are skipped, so a band writes no
	 * cell outside its range. Every write is guarded by a null check on its argument, so an unset
	 * panel part leaves earlier values in place.
	 */
	private void applyRowBorders(final int firstRowIndex, final int activeRowCount, final FillState[][] cellStates, final ElementFormat[][] cellFormats, final LineFormat[][][] cellBorders, final FillState cellState, final ElementFormat cellFormatting, final LineFormat whiteBorder, final LineFormat topBorder, final LineFormat blackBorder, final LineFormat bottomBorder, final LineFormat blueBorder1, final LineFormat blueBorder2, final LineFormat ellipseBorder1, final LineFormat ellipseBorder2)
    {
        // The column scan is bounded by the size of getLineStyle().
        final int size = privateTable.getLineStyle().size();
        // Parity of the band's first row; a neighbouring cell whose first row has the same parity
        // is treated as part of this band.
        final int parity = firstRowIndex & 0x1;
        // Previous row visited by this band, two rows above the current one; null on the first
        // band row.
        TableRow tableRow = null;
        for (int i = firstRowIndex; i < activeRowCount; i += 2)
        {
            final TableRow row = privateTable.rows.getRow(i);
            int columnIndex = 0;
            while (columnIndex < size)
            {
                Cell cell = row.getCellAt(columnIndex);
                // A skipped cell advances the scan by the width of the cell it belongs to
                // (getMergedCell), so the scan lands on the next cell start.
                if (cell.hasMergedParent() || i + cell.getRowSpan() > activeRowCount)
                {
                    columnIndex += cell.getMergedCell().getColSpan();
                }
                else
                {
                    final int rowSpan = cell.getRowSpan();
                    final int colSpan = cell.getColSpan();
                    int j = 0;
                    while (j < colSpan)
                    {
                        // The top line is inside horizontal when the cell two rows up in this
                        // band, at the same column, has an even row span; otherwise, and on the
                        // first band row, it is the band's top border.
                        if (tableRow != null && (tableRow.getParagraphAt(columnIndex + j).getRowSpan() & 0x1) != 0x1)
                        {
                            if (blueBorder1 != null)
                            {
                                cellBorders[i][columnIndex + j][1] = blueBorder1;
                            }
                        }
                        else if (topBorder != null)
                        {
                            cellBorders[i][columnIndex + j][1] = topBorder;
                        }
                        // A bottom line is written only for an odd row span.
                        if (bottomBorder != null && (rowSpan & 0x1) == 0x1)
                        {
                            cellBorders[i + rowSpan][columnIndex + j][1] = bottomBorder;
                        }
                        ++j;
                    }
                    // Grid columns to the left and right of the cell; null at the table edges,
                    // with size as the right bound.
                    final GridColumn gridColumn = (columnIndex > 0) ? privateTable.columns.getColumn(columnIndex - 1) : null;
                    final GridColumn gridColumn2 = (columnIndex + colSpan < size) ? privateTable.columns.getColumn(columnIndex + colSpan) : null;
                    for (int k = 0; k < rowSpan; ++k)
                    {
                        if (gridColumn != null && (gridColumn.getParagraphAt(i + k).getFirstRowIndex() & 0x1) == parity)
                        {
                            if (blueBorder2 != null)
                            {
                                cellBorders[i][columnIndex + k][0] = blueBorder2;
                            }
                        }
                        else if (whiteBorder != null)
                        {
                            // When there is no column to the left, or the left neighbour's first
                            // row has the other parity, each spanned row's left line gets the
                            // band's left border.
                            cellBorders[i + k][columnIndex][0] = whiteBorder;
                        }
                        // The right edge takes the band's right border when there is no column to
                        // the right or the neighbouring cell starts on a row of the other parity.
                        if (blackBorder != null && (gridColumn2 == null || (gridColumn2.getParagraphAt(i + k).getFirstRowIndex() & 0x1) != parity))
                        {
                            cellBorders[i + k][columnIndex + colSpan][0] = blackBorder;
                        }
                    }
                    // Fill, format and diagonals go to the cell's top-left position only.
                    if (cellState != null)
                    {
                        cellStates[i][columnIndex] = cellState;
                    }
                    if (cellFormatting != null)
                    {
                        cellFormats[i][columnIndex].mergeFrom(cellFormatting);
                    }
                    if (ellipseBorder1 != null)
                    {
                        cellBorders[i][columnIndex][4] = ellipseBorder1;
                    }
                    if (ellipseBorder2 != null)
                    {
                        cellBorders[i][columnIndex][5] = ellipseBorder2;
                    }
                    // Advance past the whole cell so that the columns it covers are not revisited.
                    columnIndex += colSpan;
                }
            }
            // Kept for the top-line test on the next band row.
            tableRow = row;
        }
    }
	
	/**
	 * Column counterpart of applyRowBorders. It visits every second column from firstColIndex
	 * below activeColCount and scans each one by row index, moving by row spans. Top and left swap
	 * roles, as do bottom and right, and the two inside lines.
	 */
	private void applyColumnBorders(final int firstColIndex, final int activeColCount, final FillState[][] cellStates, final ElementFormat[][] cellFormats, final LineFormat[][][] cellBorders, final FillState cellState, final ElementFormat cellFormatting, final LineFormat whiteBorder, final LineFormat topBorder, final LineFormat blackBorder, final LineFormat bottomBorder, final LineFormat blueBorder1, final LineFormat blueBorder2, final LineFormat ellipseBorder1, final LineFormat ellipseBorder2)
    {
        // The row scan is bounded by the size of getFillStyle().
        final int size = privateTable.getFillStyle().size();
        final int parity = firstColIndex & 0x1;
        GridColumn gridColumn = null;
        for (int i = firstColIndex; i < activeColCount; i += 2)
        {
            final GridColumn column = privateTable.columns.getColumn(i);
            int rowIndex = 0;
            while (rowIndex < size)
            {
                Cell cell = column.getCellAt(rowIndex);
                // A cell merged into another cell, or reaching past activeColCount, is skipped by
                // the row span of the cell it belongs to.
                if (cell.hasMergedParent() || i + cell.getColSpan() > activeColCount)
                {
                    rowIndex += cell.getMergedCell().getRowSpan();
                }
                else
                {
                    final int colSpan = cell.getColSpan();
                    final int rowSpan = cell.getRowSpan();
                    for (int j = 0; j < rowSpan; ++j)
                    {
                        // The left line is inside vertical when the cell in the previous band
                        // column at this row has an even column span; otherwise, and in the first
                        // band column, it is the band's left border.
                        if (gridColumn != null && (gridColumn.getParagraphAt(rowIndex + j).getColSpan() & 0x1) != 0x1)
                        {
                            if (blueBorder2 != null)
                            {
                                cellBorders[rowIndex + j][i][0] = blueBorder2;
                            }
                        }
                        else if (whiteBorder != null)
                        {
                            cellBorders[rowIndex + j][i][0] = whiteBorder;
                        }
                        // A right line is written only for an odd column span.
                        if (blackBorder != null && (colSpan & 0x1) == 0x1)
                        {
                            cellBorders[rowIndex + j][i + colSpan][0] = blackBorder;
                        }
                    }
                    // Rows above and below the cell; null at the table edges.
                    final TableRow tableRow = (rowIndex > 0) ? privateTable.rows.getRow(rowIndex - 1) : null;
                    final TableRow tableRow2 = (rowIndex + rowSpan < size) ? privateTable.rows.getRow(rowIndex + rowSpan) : null;
                    for (int k = 0; k < colSpan; ++k)
                    {
                        if (tableRow != null && (tableRow.getParagraphAt(i + k).getFirstColumnIndex() & 0x1) == parity)
                        {
                            if (blueBorder1 != null)
                            {
                                cellBorders[rowIndex + k][i][1] = blueBorder1;
                            }
                        }
                        else if (topBorder != null)
                        {
                            // When there is no row above, or the cell above starts on a column of
                            // the other parity, each spanned column's top line gets the band's top
                            // border.
                            cellBorders[rowIndex][i + k][1] = topBorder;
                        }
                        // The bottom line gets the band's bottom border when there is no row below
                        // or the cell below starts on a column of the other parity.
                        if (bottomBorder != null && (tableRow2 == null || (tableRow2.getParagraphAt(i + k).getFirstColumnIndex() & 0x1) != parity))
                        {
                            cellBorders[rowIndex + rowSpan][i + k][1] = bottomBorder;
                        }
                    }
                    if (cellState != null)
                    {
                        cellStates[rowIndex][i] = cellState;
                    }
                    if (cellFormatting != null)
                    {
                        cellFormats[rowIndex][i].mergeFrom(cellFormatting);
                    }
                    if (ellipseBorder1 != null)
                    {
                        cellBorders[rowIndex][i][4] = ellipseBorder1;
                    }
                    if (ellipseBorder2 != null)
                    {
                        cellBorders[rowIndex][i][5] = ellipseBorder2;
                    }
                    // Jump to the next cell start in this column.
                    rowIndex += rowSpan;
                }
            }
            // Kept for the left-line test on the next band column.
            gridColumn = column;
        }
    }
	
	/**
	 * Applies one corner panel to the cell found by getStyleAt at (rowIndex, colIndex), returning
	 * at once when readCellBorders finds nothing set. getStyleAt takes the column first. The found
	 * cell's first row, first column and spans place the outline: top and bottom lines across its
	 * width, left and right lines down its height, and fill, format and diagonals at its top-left
	 * position. Only non-null parts are written.
	 */
	private void applyCellBorders(final int rowIndex, final int colIndex, final FillState[][] cellStates, final ElementFormat[][] cellFormats, final LineFormat[][][] cellBorders, final ChartPanel panel, final ElementFormat fmt)
    {
        FillState fillState = null;
        ElementFormat elementFormat = null;
        LineFormat whiteFormat = null;
        LineFormat topFormat = null;
        LineFormat blackFormat = null;
        LineFormat bottomFormat = null;
        LineFormat blueFormat1 = null;
        LineFormat blueFormat2 = null;
        LineFormat ellipseFormat1 = null;
        LineFormat ellipseFormat2 = null;
        final FillState[] stateHolder = { fillState };
        final ElementFormat[] formatHolder = { elementFormat };
        final LineFormat[] border1Holder = { whiteFormat };
        final LineFormat[] border2Holder = { topFormat };
        final LineFormat[] border3Holder = { blackFormat };
        final LineFormat[] border4Holder = { bottomFormat };
        final LineFormat[] border5Holder = { blueFormat1 };
        final LineFormat[] border6Holder = { blueFormat2 };
        final LineFormat[] border7Holder = { ellipseFormat1 };
        final LineFormat[] border8Holder = { ellipseFormat2 };
        if (!readCellBorders(panel, fmt, stateHolder, formatHolder, border1Holder, border2Holder, border3Holder, border4Holder, border5Holder, border6Holder, border7Holder, border8Holder))
        {
            return;
        }
        fillState = stateHolder[0];
        elementFormat = formatHolder[0];
        whiteFormat = border1Holder[0];
        topFormat = border2Holder[0];
        blackFormat = border3Holder[0];
        bottomFormat = border4Holder[0];
        blueFormat1 = border5Holder[0];
        blueFormat2 = border6Holder[0];
        ellipseFormat1 = border7Holder[0];
        ellipseFormat2 = border8Holder[0];
        final CellBase styleAt = privateTable.getStyleAt(colIndex, rowIndex);
        final int firstColumnIndex = styleAt.getFirstColumnIndex();
        final int firstRowIndex = styleAt.getFirstRowIndex();
        for (int i = 0; i < styleAt.getColSpan(); ++i)
        {
            if (topFormat != null)
            {
                cellBorders[firstRowIndex][firstColumnIndex + i][1] = topFormat;
            }
            if (bottomFormat != null)
            {
                // The bottom line sits on the grid row just past the cell; in a 5-row table, a
                // cell at row 4 spanning 1 row writes to grid row 5, the extra edge row.
                cellBorders[firstRowIndex + styleAt.getRowSpan()][firstColumnIndex + i][1] = bottomFormat;
            }
        }
        for (int j = 0; j < styleAt.getRowSpan(); ++j)
        {
            if (whiteFormat != null)
            {
                cellBorders[firstRowIndex + j][firstColumnIndex][0] = whiteFormat;
            }
            if (blackFormat != null)
            {
                // The right line sits at the grid column just past the cell, the extra edge column
                // when the cell ends at the last column.
                cellBorders[firstRowIndex + j][firstColumnIndex + styleAt.getColSpan()][0] = blackFormat;
            }
        }
        if (fillState != null)
        {
            cellStates[firstRowIndex][firstColumnIndex] = fillState;
        }
        if (elementFormat != null)
        {
            cellFormats[firstRowIndex][firstColumnIndex].mergeFrom(elementFormat);
        }
        if (ellipseFormat1 != null)
        {
            cellBorders[firstRowIndex][firstColumnIndex][4] = ellipseFormat1;
        }
        if (ellipseFormat2 != null)
        {
            cellBorders[firstRowIndex][firstColumnIndex][5] = ellipseFormat2;
        }
    }
	
	/**
	 * The owning table is this grid's parent element.
	 */
	@Override
    public final IChartElement getParent()
    {
        return privateTable;
    }
	
	/**
	 * Fixed at construction and never changed, since the grid is not rebuilt in place.
	 */
	@Override
    public final long getVersion()
    {
        return privateVersion;
    }
}
