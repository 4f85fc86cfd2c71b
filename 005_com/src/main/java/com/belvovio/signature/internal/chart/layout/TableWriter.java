/*
 * Writes a TableShape as an ODF table element. The table name is copied first, then one
 * table-column per grid column and one table-row per row, each given a newly created style that
 * carries its width or height in centimetres. Each cell gets its text through TextFrameFiller and
 * its own "ce" style with fill, padding from the cell margins, and four border specs built by
 * buildBorderStyle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

import java.util.Iterator;

class TableWriter {

    /**
     * Both the table and the element must be non-null; columns are written before rows, so the
     * column elements come ahead of the row elements.
     */
    public static void writeTable(TableShape table, com.belvovio.signature.internal.odf.text.TableElement tableElement, OdpStyleRegistry styleRegistry) {
        if (table == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("table");
        if (tableElement == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("tableElement");

        tableElement.setName(table.getName());
        TableWriter.writeColumns(table, tableElement, styleRegistry);
        TableWriter.writeRows(table, tableElement, styleRegistry);
    }

    private static void writeColumns(TableShape table, com.belvovio.signature.internal.odf.text.TableElement tableElement, OdpStyleRegistry styleRegistry) {
        // Enumerates the grid columns of the table; the iterator is disposed in finally when it
        // implements Disposable, even if writing a column fails.
        Iterator iterator = table.getLineStyle().getEnumerator();
        try {
            while (iterator.hasNext()) {
                GridColumn column = (GridColumn) iterator.next();
                com.belvovio.signature.internal.odf.text.TableColumn odpTableColumn = (com.belvovio.signature.internal.odf.text.TableColumn)tableElement.getColumnFactory().createPosition("table-column").asElement();
                // Each column gets a new "co" style rather than a shared one.
                com.belvovio.signature.internal.odf.text.StyleElement columnStyle = styleRegistry.createStyle("co", 6);
                odpTableColumn.setStyleName(columnStyle.getStyleName());
                ((com.belvovio.signature.internal.odf.text.OdfTableColumnProperties)columnStyle.getPropertiesHandler().createPosition("table-column-properties").asElement()).setColumnWidth(OdfHelper.formatCentimeters(column.getWidth()));
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    private static void writeRows(TableShape table, com.belvovio.signature.internal.odf.text.TableElement tableElement, OdpStyleRegistry styleRegistry) {
        // The row count comes from getFillStyle() and the column count from getLineStyle(); each
        // row gets a new "ro" style whose height is the row height in centimetres.
        for (int rowIndex = 0; rowIndex < table.getFillStyle().size(); ++rowIndex) {
            final TableRow row = (TableRow)table.getFillStyle().getRow(rowIndex);
            com.belvovio.signature.internal.core.office.slides.internal.xml.OdfTableRow odpTableRow = (com.belvovio.signature.internal.core.office.slides.internal.xml.OdfTableRow)tableElement.getRowFactory().createPosition("table-row").asElement();
            com.belvovio.signature.internal.odf.text.StyleElement rowStyle = styleRegistry.createStyle("ro", 7);
            odpTableRow.setStyleName(rowStyle.getStyleName());
            ((com.belvovio.signature.internal.odf.text.TableRowStyle)rowStyle.getPropertiesHandler().createPosition("table-row-properties").asElement()).setRowHeight(OdfHelper.formatCentimeters(row.getHeight()));
            for (int colIndex = 0; colIndex < table.getLineStyle().size(); ++colIndex) {
                com.belvovio.signature.internal.odf.text.TableCellElement odpTableCell = (com.belvovio.signature.internal.odf.text.TableCellElement)odpTableRow.getDelegateFactory().createPosition("table-cell").asElement();
                final Cell cell = (Cell)table.getStyleAt(colIndex, rowIndex);
                // The row style name is passed as the list style name, so TextFrameFiller looks
                // that style up in the registry and writes the frame properties of the cell into
                // the row style.
                TextFrameFiller.fillTextFrame((TextBody) cell.getTextFrame(), odpTableCell.getContentElementFactory(), odpTableRow.getStyleName(), styleRegistry);
                TableWriter.writeCell(cell, odpTableCell, styleRegistry);
            }
        }
    }

    private static void writeCell(Cell cell, com.belvovio.signature.internal.odf.text.TableCellElement odpTableCell, OdpStyleRegistry styleRegistry) {
        // Padding is written from the four cell margins, and the fill is written into the
        // graphic-properties of the new "ce" style, creating that element when the style has none.
        com.belvovio.signature.internal.odf.text.StyleElement cellStyle = styleRegistry.createStyle("ce", 8);
        odpTableCell.setStyleName(cellStyle.getStyleName());
        com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties cellStyleGraphicProperties = OdfHelper.getNamedObjectOrCreate(com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties.class, "graphic-properties", cellStyle.getProperties(), cellStyle.getPropertiesHandler());
        FillFormatWriter.write(((FillFormat4)cell.getFillFormat()).getFillData(), new OdpFillFormatContext(cellStyleGraphicProperties), styleRegistry.getResources());
        cellStyleGraphicProperties.setPaddingTop(OdfHelper.formatCentimeters(cell.getMarginTop()));
        cellStyleGraphicProperties.setPaddingRight(OdfHelper.formatCentimeters(cell.getMarginRight()));
        cellStyleGraphicProperties.setPaddingBottom(OdfHelper.formatCentimeters(cell.getMarginBottom()));
        cellStyleGraphicProperties.setPaddingLeft(OdfHelper.formatCentimeters(cell.getMarginLeft()));
        TableWriter.writeCellBorders(cell, cellStyle);
    }

    private static void writeCellBorders(Cell cell, com.belvovio.signature.internal.odf.text.StyleElement cellStyle) {
        com.belvovio.signature.internal.odf.text.StyleParagraphProperties paragraphStyle = OdfHelper.getNamedObjectOrCreate(com.belvovio.signature.internal.odf.text.StyleParagraphProperties.class, "paragraph-properties", cellStyle.getProperties(), cellStyle.getPropertiesHandler());
        // Each border is returned through one-element arrays that act as output parameters; after
        // each call the width string and the border string are copied out before the next side
        // reuses the arrays.
        String border = null;
        String width = null;
        String[] param = new String[] {
                width
        };
        String[] param2 = new String[] {
                border
        };
        // The solid fill of each border is cast to SolidColorFormat and its colour read even when
        // the fill type is not solid, in which case buildBorderStyle does not use the colour.
        TableWriter.buildBorderStyle(cell, cell.getBorderTop().getFillFormat().getFillType(), ((SolidColorFormat)cell.getBorderTop().getFillFormat().getSolidFill()).getColor().copyOf(), cell.getBorderTop().getWidth(), param, param2);
        width = param[0];
        border = param2[0];
        paragraphStyle.setBorderLineWidthTop(width);
        paragraphStyle.setBorderTop(border);
        param[0] = width;
        param2[0] = border;
        TableWriter.buildBorderStyle(cell, cell.getBorderRight().getFillFormat().getFillType(), ((SolidColorFormat)cell.getBorderRight().getFillFormat().getSolidFill()).getColor().copyOf(), cell.getBorderRight().getWidth(), param, param2);
        width = param[0];
        border = param2[0];
        paragraphStyle.setBorderLineWidthRight(width);
        paragraphStyle.setBorderRight(border);
        param[0] = width;
        param2[0] = border;
        TableWriter.buildBorderStyle(cell, cell.getBorderBottom().getFillFormat().getFillType(), ((SolidColorFormat)cell.getBorderBottom().getFillFormat().getSolidFill()).getColor().copyOf(), cell.getBorderBottom().getWidth(), param, param2);
        width = param[0];
        border = param2[0];
        paragraphStyle.setBorderLineWidthBottom(width);
        paragraphStyle.setBorderBottom(border);
        param[0] = width;
        param2[0] = border;
        TableWriter.buildBorderStyle(cell, cell.getBorderLeft().getFillFormat().getFillType(), ((SolidColorFormat)cell.getBorderLeft().getFillFormat().getSolidFill()).getColor().copyOf(), cell.getBorderLeft().getWidth(), param, param2);
        width = param[0];
        border = param2[0];
        paragraphStyle.setBorderLineWidthLeft(width);
        paragraphStyle.setBorderLeft(border);
    }

    private static void buildBorderStyle(Cell cell, byte fillType, com.belvovio.signature.internal.core.office.slides.internal.drawing.Color color, double width, String[] lineWidth, String[] lineStyle) {
        // A NaN width becomes 0.25, and any other width is scaled by 0.25 before it is formatted.
        // Example: a width of 4.0 gives 1.0.
        width = (DoubleUtil.isNaN(width)) ? 0.25 : (width * 0.25);
        // Only fill type 1 writes the border width and colour of the cell; every other fill type
        // writes a fixed thin grey solid line.
        if (fillType == 1) {
            lineWidth[0] = StringUtils.format("{0} {1} {2}", OdfHelper.formatCentimeters(width), "0cm", OdfHelper.formatCentimeters(width));
            lineStyle[0] = StringUtils.format("{0} {1} {2}", OdfHelper.formatCentimeters(width), "solid", OdfHelper.toHexString(color.copyOf()));
        }
        else {
            lineWidth[0] = StringUtils.format("{0} {1} {2}", "0.006cm", "0cm", "0.006cm");
            lineStyle[0] = StringUtils.format("{0} {1} {2}", "0.006cm", "solid", "#9e9e9e");
        }
    }
}
