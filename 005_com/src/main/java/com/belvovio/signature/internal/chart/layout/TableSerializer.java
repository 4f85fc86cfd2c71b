/*
 * Converts between a table part's XML and TableRange objects. readTable creates one TableRange per
 * table element, with bounds from its ref and every other attribute and child copied into the
 * range's FormatSettings, and adds it to the worksheet's tables. writeTable builds the column list
 * from the header row cells and copies the same FormatSettings slots back into a new table
 * element. The FormatSettings setters do not match the table field names (autoFilter is stored
 * with setFillFormat, for example), so the read and write mappings must be changed together.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.impl.regex.Regex;
import com.belvovio.signature.internal.odf.text.TableColumn2;
import com.belvovio.signature.internal.odf.text.TableColumns;
import com.belvovio.signature.internal.odf.text.TableElement3;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TableSerializer extends AbstractPairAdapter {
    final void readTable(Worksheet worksheet) {
        parseContent();
        while (getXmlReader().read()) {
            // Only element nodes of type 1 named table are turned into ranges.
            if (getXmlReader().getNodeType() == 1 && "table".equals(getXmlReader().getLocalName())) {
                TableElement3 node = new TableElement3(getXmlReader());

                // The reference constructor leaves the range's table field null, so
                // writeTableColumns cannot be used on ranges loaded here.
                TableRange range = new TableRange(worksheet, node.getRef());
                FormatSettings properties = range.getColumnFormat();
                // Each table field goes to the FormatSettings slot that writeTable reads for the
                // same field.
                properties.setFillFormat(node.getAutoFilter());
                properties.setLabel(node.getComment());
                properties.setStep(node.getConnectionId());
                properties.setFormat(node.getDataCellStyle());
                properties.setRightMargin(node.getDataDxfId());
                properties.setColor(node.getDisplayName());
                properties.setBottomMargin(node.getHeaderRowBorderDxfId());
                properties.setTitle(node.getHeaderRowCellStyle());
                properties.setWeight(node.getHeaderRowCount());
                properties.setLeftMargin(node.getHeaderRowDxfId());
                properties.setSize(node.getSheetId());
                properties.setBold(node.isInsertRow());
                properties.setItalic(node.isInsertRowShift());
                properties.setFontName(node.getName());
                properties.setUnderlined(node.isPublished());
                properties.setLineFormat(node.getSortState());
                properties.setMaxValue(node.getTableBorderDxfId());
                // tableColumns is stored here via setEffectFormat, but writeTable builds the
                // columns from header cells and does not read this slot.
                properties.setEffectFormat(node.getTableColumns());
                properties.setShadowFormat(node.getTableStyleInfo());
                properties.setKind(node.getTableType());
                properties.setMinValue(node.getTotalsRowBorderDxfId());
                properties.setUnit(node.getTotalsRowCellStyle());
                properties.setSpacing(node.getTotalsRowCount());
                properties.setTopMargin(node.getTotalsRowDxfId());
                properties.setVisible(node.isTotalsRowShown());
                properties.setGlowFormat(node.getExtLst());

                worksheet.getTables().add(range);
            }
        }

        markComplete();
    }

    final void writeTable(TableRange range) {

        startWriting();
        TableElement3 node = new TableElement3();
        FormatSettings properties = range.getColumnFormat();

        TableColumns tableColumns = node.getTableColumns();

        // i counts column IDs from 1; columnNumber counts blank headers.
        long i = 1;
        int columnNumber = 0;
        for (int j = range.getStartColumn(); j <= range.getEndColumn(); j++) {
            CellDataPoint tableColumnCell = range.getWorksheet().getColumns().getCell(range.getStartRow(), j);

            // Header names are trimmed and their newlines, carriage returns and tabs replaced by
            // spaces.
            String name = StringUtils.trim(tableColumnCell.getFormattedValue());
            name = Regex.replace(name, "[\n\r\t]", " ");

            // The first blank header becomes a single space and each later one "Column" plus its
            // blank count in two digits, so headers "", "Qty", "" become " ", "Qty" and
            // "Column02"; the new name is also written back into the cell.
            if (StringUtils.equalsNullSafe(name, StringUtils.Empty)) {
                name = " ";
                columnNumber++;
                if (columnNumber > 1) {
                    name = StringUtils.format("Column{0:00}", columnNumber);
                }
                tableColumnCell.setStringValue(name);
            }

            TableColumn2 item = tableColumns.getAddColumnDelegate().invoke();
            item.setName(name);
            item.setColumnId(i++);
        }
        // i ends one past the last ID, so i - 1 is the number of columns, kept within the unsigned
        // 32-bit range by the mask.
        tableColumns.setColumnCount((i - 1) & 0xFFFFFFFFL);

        // The ref comes from the range's current bounds, not from a stored value.
        node.setRef(range.getReference());
        // Object-valued fields go through setter delegates and simple values through plain
        // setters, each from the slot readTable filled.
        node.getSetAutoFilterDelegate().invoke(properties.getFillFormat());
        node.setComment(properties.getLabel());
        node.setConnectionId(properties.getStep());
        node.setDataCellStyle(properties.getFormat());
        node.setDataDxfId(properties.getRightMargin());
        node.setDisplayName(properties.getColor());
        node.setHeaderRowBorderDxfId(properties.getBottomMargin());
        node.setHeaderRowCellStyle(properties.getTitle());
        node.setHeaderRowCount(properties.getWeight());
        node.setHeaderRowDxfId(properties.getLeftMargin());
        node.setSheetId(properties.getSize());
        node.setInsertRow(properties.isBold());
        node.setInsertRowShift(properties.isItalic());
        node.setName(properties.getFontName());
        node.setPublished(properties.isUnderlined());
        node.getSetSortStateDelegate().invoke(properties.getLineFormat());
        node.setTableBorderDxfId(properties.getMaxValue());
        node.getSetTableStyleInfoDelegate().invoke(properties.getShadowFormat());
        node.setTableType(properties.getKind());
        node.setTotalsRowBorderDxfId(properties.getMinValue());
        node.setTotalsRowCellStyle(properties.getUnit());
        node.setTotalsRowCount(properties.getSpacing());
        node.setTotalsRowDxfId(properties.getTopMargin());
        node.setTotalsRowShown(properties.isVisible());
        node.getSetExtLstDelegate().invoke(properties.getGlowFormat());

        // The element is written as "table" only after every field is set, between startWriting
        // and finishWriting.
        node.writeXml(null, getXmlWriter(), "table");

        finishWriting();
    }

    public TableSerializer(PackagePart partBase, SheetContext sheet) {
        super(partBase, sheet);
    }


    public TableSerializer(PackagePart part, WorkbookContext2 context2) {
        super(part, context2);
    }
}
