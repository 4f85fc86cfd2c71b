/*
 * Converts cells between parsed sheet records and CellDataPoint objects in both directions.
 * readCell decodes type, style, number format, value, formula and address. writeCell encodes them
 * back and resolves string cells through the workbook's shared string table. Reading turns numeric
 * text into a double and string-table indexes into text. Writing finds or adds formats and table
 * entries so the record points at existing indexes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.odf.text.CellData;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class CellValueMapper {

    public static void readCell(CellDataPoint cellDataPoint, CellData cellData, SheetContext context) {
        if (cellData == null) return;

        cellDataPoint.valueType = cellData.getType();
        cellDataPoint.setCellFormat(cellDataPoint.getWorkbookData().stylesheet
                .getCellFormat(TypeHelper.toInt(cellData.getStyleIndex(), 10)));
        // A number format is looked up by id only when the id is 164 or more and the format's
        // apply flag is nonzero; otherwise no custom format code is set.
        if (TypeHelper.toLong(cellDataPoint.getCellFormat2().getNumFmtId(), 10) >= 164 &&
                cellDataPoint.getCellFormat2().getApplyFlag() != 0) {
            NumberFormatEntry matchingItemForFormat = cellDataPoint.findFormatById();
            if (matchingItemForFormat != null)
                cellDataPoint.setCustomNumberFormat(matchingItemForFormat.getFormatCode());
        }

        // value type 3: the cell value is an index into the shared string table
        if (cellDataPoint.getValueType() == 3) {
            // If the index cannot be resolved, the failure is logged to the context rather than
            // thrown, and the value is left null.
            try {
                int stringIndex = Convert.toInt32FromStringDefault(cellData.getValue());
                cellDataPoint.value = cellDataPoint.getWorkbookData().sharedStrings.getText(stringIndex);
            } catch (NotImplementedException ex) {
                cellDataPoint.value = null;
                context.addDataLabel(StringUtils.concatAll("SharedString ", cellData.getValue(), " has unknown type and is not loaded"), 1);
            }
        } else if (cellData.getValue() == null)
            cellDataPoint.value = cellData.getValue();
        else {
            double[] d = {(double) 0};
            double dNew;
            // d acts as an out parameter. Text such as "3.5" becomes the double 3.5, while "abc"
            // fails to parse and is kept as the raw string.
            boolean parseResult = DoubleUtil.tryParseStyle(cellData.getValue(), 511, Culture.getInvariantCulture(), d);
            dNew = d[0];
            if (parseResult) {
                cellDataPoint.value = TypeHelper.toObject(dNew);
            } else
                cellDataPoint.value = cellData.getValue();
        }

        if (cellData.getFormula() != null)
            cellDataPoint.sourceLink = cellData.getFormula();

        // The cell reference becomes the link formula, which SheetCellStore later splits into
        // column letters and row number.
        cellDataPoint.setLinkFormula(cellData.getCellRef());
        cellDataPoint.bound = true;
    }

    public static void writeCell(CellDataPoint cellDataPoint, CellData cellData, WorkbookContext2 context) {
        cellData.setCellRef(cellDataPoint.getLinkFormula());
        cellData.setType(cellDataPoint.getValueType());
        // Only a custom format with non-blank text replaces the format's id; the style index is
        // then found or added in every case.
        if (!"".equals(StringUtils.trim(cellDataPoint.getCustomNumberFormat())))
            cellDataPoint.getCellFormat2().setNumFmtId((cellDataPoint.findOrAddFormat()).getNumFmtId());
        cellData.setStyleIndex(TypeHelper.toLong(cellDataPoint.findOrAddFormatIndex(), 9));

        if (cellDataPoint.getValueType() == 3) {
            SharedStringTable ssTable = cellDataPoint.getWorkbookData().sharedStrings;
            int index = -1;
            // This is a linear search for an existing equal string. An entry whose text throws is
            // logged, and the scan moves on to the next entry.
            for (int i = 0; i < ssTable.getCount(); i++) {
                try {
                    if (StringUtils.equalsNullSafe(ssTable.getText(i), (String) cellDataPoint.value)) {
                        index = i;
                        break;
                    }
                } catch (RuntimeException re) {
                    context.addRelationship(StringUtils.concatAll("SharedString ", cellData.getValue(), " has unknown type and is not read"), 1);
                }
            }

            // A string not yet in the table is appended and counted in totalReferences, while
            // totalCount grows for every string cell written.
            if (index == -1) {
                index = ssTable.addString((String) cellDataPoint.value);
                ssTable.totalReferences++;
            }

            cellData.setValue(Convert.toStringFromInteger(index, Culture.getInvariantCulture()));
            ssTable.totalCount++;
        } else if (cellDataPoint.value == null)
            cellData.setValue(null);
        else
            cellData.setValue(Convert.toStringValue(cellDataPoint.value, Culture.getInvariantCulture()));

        // A cell whose sourceLink is null gets no formula text written.
        if (cellDataPoint.sourceLink != null)
            cellData.getFormulaSetter().setText(cellDataPoint.sourceLink);
    }

}
