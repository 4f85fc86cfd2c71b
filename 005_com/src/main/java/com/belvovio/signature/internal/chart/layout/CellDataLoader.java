/*
 * Fills a SheetCellStore from parsed sheet data. Each row's cells are decoded by
 * CellValueMapper.readCell into CellDataPoint objects and added to the store. Row and column
 * hidden flags are recorded under zero-based indexes. A null sheet leaves the store unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CellData;
import com.belvovio.signature.internal.chart.layout.shapes.impl.spreadsheet.ColumnElement;
import com.belvovio.signature.internal.odf.text.ColumnElement2;
import com.belvovio.signature.internal.odf.text.RowElement;
import com.belvovio.signature.internal.chart.layout.shapes.impl.spreadsheet.SheetData;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;

class CellDataLoader {

    public static void populateSheet(SheetCellStore cellStore, SheetData sheetData, SheetContext context) {
        if (sheetData == null) return;

        // The first hidden flag seen for a row index is kept; a later row with the same index does
        // not overwrite it.
        for (RowElement rowData : sheetData.getRowData().getRows()) {
            // row indexes in the file are one-based
            if (!cellStore.rowHidden.containsKey(TypeHelper.toLong(TypeHelper.toLong(rowData.getRowIndex(), 10) - 1, 10)))
                cellStore.rowHidden.addItem(TypeHelper.toLong( TypeHelper.toLong(rowData.getRowIndex(), 10) - 1, 10), rowData.isHidden());

            for (CellData cellData : rowData.getCells())
            {
                CellDataPoint cell = new CellDataPoint(cellStore);
                // readCell must run before addCell, because addCell files the cell under the
                // address that readCell sets as its link formula.
                CellValueMapper.readCell(cell, cellData, context);
                cellStore.addCell(cell);
            }
        }

        long minColIndex;
        long maxColIndex;

        ColumnElement[] columns =  sheetData.getColumns();

        for (int j = 0, colsLength = columns.length; j < colsLength; j++)
        {
            ColumnElement element = columns[j];

            for (ColumnElement2 c : element.getCols())
            {
                // Column ranges are one-based and inclusive, so min 2 and max 4 mark zero-based
                // columns 1, 2 and 3. The first flag already set for any index is kept.
                minColIndex = TypeHelper.toLong(TypeHelper.toLong(c.getMin(), 10) - 1, 10);
                maxColIndex = TypeHelper.toLong(TypeHelper.toLong(c.getMax(), 10) - 1, 10);

                for (long index = minColIndex; TypeHelper.toLong(index, 10) <= maxColIndex; ++index)
                {
                    if (!cellStore.columnHidden.containsKey(index))
                        cellStore.columnHidden.addItem(index, c.getHidden());

                }
            }
        }
    }
}
