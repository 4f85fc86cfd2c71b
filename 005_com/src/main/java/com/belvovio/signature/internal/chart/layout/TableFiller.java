/*
 * Builds a presentation table from an ODF table inside a draw frame. convertTable checks its
 * arguments and places the table at the frame's parsed x and y. Column widths and row heights are
 * read from each column's and row's style, and a missing style or property block throws.
 * convertRows then fills each cell. It clears the cell's paragraphs, writes "p" children as
 * paragraphs and "list" children through the list writer, and adds a warning for any other
 * element. Finally it applies the graphic fill properties from the column, row and cell styles, in
 * that order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.odf.text.CoveredTableCell;
import com.belvovio.signature.internal.odf.text.DrawFrameElement;
import com.belvovio.signature.internal.c.a.s.i.odf.GraphicProperties;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.OdfTableColumnProperties;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.TableCellElement;
import com.belvovio.signature.internal.odf.text.TableColumn;
import com.belvovio.signature.internal.odf.text.TableElement;
import com.belvovio.signature.internal.odf.text.TableRowElement;
import com.belvovio.signature.internal.odf.text.TableRowStyle;
import com.belvovio.signature.internal.c.a.s.i.runtime.NameTable;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TableFiller {
    /**
     * indexOf gives 0 for "p" and 1 for "list"; any other element name takes the warning branch in
     * convertRows.
     */
    private static final NameTable contentTypeIndex = new NameTable("p", "list");

    public static BaseShape convertTable(ShapeCollection5 iShapeCollection, DrawFrameElement drawFrameElement, TableElement tableElement, PresentationContext RT) {
        if (iShapeCollection == null) {
            throw new ArgumentNullException2("shapes");
        }

        if (tableElement == null) {
            throw new ArgumentNullException2("tableElement");
        }

        // The frame's width and height are parsed too, but only x and y are used. The table's size
        // comes from the column widths and row heights.
        FloatRectangle shapesSize = CssValueParser.parseRectangle(drawFrameElement.getSvgX(), drawFrameElement.getSvgY(), drawFrameElement.getSvgWidth(), drawFrameElement.getSvgHeight()).copy();

        // Both arrays are computed before the table exists, so a column or row without style
        // properties aborts before anything is added to the collection.
        double[] columns = computeColumnWidths(tableElement, RT);
        double[] rows = computeRowHeights(tableElement, RT);

        // The table gets one column per column entry and one row per row entry of the ODF table.
        Table table = (Table) iShapeCollection.addTable(shapesSize.getX(), shapesSize.getY(), columns, rows);
        convertRows(table, drawFrameElement, tableElement, RT);
        return table;
    }

    private static void convertRows(Table table, DrawFrameElement drawFrameElement, TableElement tableElement, PresentationContext RT) {
        // The outer loop runs over rows and the inner one over the row's children. getStyleAt is
        // called with column then row, as (jIndex, iIndex).
        for (int iIndex = 0; iIndex < tableElement.getRowEntries().length; iIndex++) {
            TableRowElement rowElement = (TableRowElement) tableElement.getRowEntries()[iIndex].asElement();
            StyleElement rowStyleElement = ParagraphStyleApplier.findStyle(rowElement.getStyleName(), RT);

            for (int jIndex = 0; jIndex < rowElement.getChildren().length; jIndex++) {
                // Child j of a row is matched to column entry j, so no row may have more children
                // than there are column entries.
                StyleElement colStyleElement = ParagraphStyleApplier.findStyle(((TableColumn) tableElement.getColumnEntries()[jIndex].asElement()).getStyleName(), RT);

                NamedChoice cellChoice = rowElement.getChildren()[jIndex];
                NamedChoice[] odfCellItems;
                String cellStyleName;
                // Covered cells, the ones hidden under a span, are still visited. They keep each
                // following child on its own column and have their content converted like ordinary
                // cells.
                if (TypeHelper.isType(cellChoice.asElement(), CoveredTableCell.class)) {
                    CoveredTableCell coveredCell = (CoveredTableCell) cellChoice.asElement();
                    odfCellItems = coveredCell.getChildren();
                    cellStyleName = coveredCell.getStyleName();
                } else {
                    TableCellElement cellElement = (TableCellElement) cellChoice.asElement();
                    odfCellItems = cellElement.getContentElements();
                    cellStyleName = cellElement.getStyleName();
                }

                StyleElement cellStyleElement = ParagraphStyleApplier.findStyle(cellStyleName, RT);
                TextShape textFrame = (TextShape) table.getStyleAt(jIndex, iIndex).getTextFrame();
                // Cleared first so that only the converted ODF content ends up in the cell.
                textFrame.getParagraphs().clear();

                for (NamedChoice item : odfCellItems) {
                    switch (contentTypeIndex.indexOf(item.getName())) {
                        case 0:
                            convertParagraph((OdfTextContentParser) item.asElement(), drawFrameElement, textFrame, RT);
                            break;
                        case 1:
                            convertFrame((ListElement) item.asElement(), drawFrameElement, textFrame, RT);
                            break;
                        default:
                            // Unknown content does not stop conversion; a warning with level 1 is
                            // recorded on the presentation and the next item is processed.
                            RT.getPresentation().addWarning(StringUtils.format("Unknown table content element: {0}", item.getName()), 1);
                            break;
                    }
                }
                // Fills are applied after the text, using the column, row and cell styles looked
                // up for this position.
                applyCellFills(colStyleElement, rowStyleElement, cellStyleElement, (Cell) table.getStyleAt(jIndex, iIndex), RT);
            }
        }
    }

    private static void convertParagraph(OdfTextContentParser odfParagraph, DrawFrameElement drawFrameElement, TextShape textFrame, PresentationContext RT) {
        // Each paragraph is written with a border style built from the frame's presentation style
        // name.
        BorderStyle border = BorderStyle.create(drawFrameElement.getPresentationStyleName(), 10);
        ListTextWriter.createParagraphs(textFrame, new OdfTextContentParser[]{odfParagraph}, RT, border);
    }

    private static void convertFrame(ListElement odfList, DrawFrameElement drawFrameElement, TextShape textFrame, PresentationContext RT) {
        // The list style is looked up by the list's style name in the context's list styles, and
        // the list is written starting at level 1.
        ListStyle listStyle = (ListStyle) RT.getListStyles().get_Item(odfList.getStyleName());
        BorderStyle border = BorderStyle.create(drawFrameElement.getPresentationStyleName(), 10);
        ListItemWriter.writeListItems(textFrame, new QualifiedName(drawFrameElement), odfList, listStyle, 1, RT, border);
    }

    /**
     * All three style layers are applied to the same fill format in column, row, cell order, so
     * row properties are applied after column ones and cell properties last. A null style, or one
     * without "graphic-properties", is skipped.
     */
    private static void applyCellFills(StyleElement columnStyle, StyleElement rowStyle, StyleElement cellStyle, Cell cell, PresentationContext RT) {
        if (cell == null) {
            throw new ArgumentNullException2("cell");
        }
        GraphicProperties properties;

        if (columnStyle != null) {
            properties = CssValueParser.getNamedObject(GraphicProperties.class, "graphic-properties", columnStyle.getProperties());
            if (properties != null) {
                FillFormatConverter.applyGraphicProperties(cell.getFillFormat(), properties, RT);
            }
        }
        if (rowStyle != null) {
            properties = CssValueParser.getNamedObject(GraphicProperties.class, "graphic-properties", rowStyle.getProperties());
            if (properties != null) {
                FillFormatConverter.applyGraphicProperties(cell.getFillFormat(), properties, RT);
            }
        }
        if (cellStyle != null) {
            properties = CssValueParser.getNamedObject(GraphicProperties.class, "graphic-properties", cellStyle.getProperties());
            if (properties != null) {
                FillFormatConverter.applyGraphicProperties(cell.getFillFormat(), properties, RT);
            }
        }
    }

    private static double[] computeRowHeights(TableElement tableElement, PresentationContext RT) {
        // One height per row entry, parsed from the row-height value of that row's
        // "table-row-properties".
        double heights[] = new double[tableElement.getRowEntries().length];
        for (int iIndex = 0; iIndex < tableElement.getRowEntries().length; iIndex++) {
            TableRowStyle rowStyle = getRowProperties((TableRowElement) tableElement.getRowEntries()[iIndex].asElement(), RT);
            heights[iIndex] = CssValueParser.parseLength(rowStyle.getRowHeight());
        }
        return heights;
    }

    private static double[] computeColumnWidths(TableElement tableElement, PresentationContext RT) {
        // One width per column entry, parsed from the column-width value of that column's
        // "table-column-properties".
        double widths[] = new double[tableElement.getColumnEntries().length];
        for (int iIndex = 0; iIndex < tableElement.getColumnEntries().length; iIndex++) {
            OdfTableColumnProperties columnStyle = getColumnProperties((TableColumn) tableElement.getColumnEntries()[iIndex].asElement(), RT);
            widths[iIndex] = CssValueParser.parseLength(columnStyle.getColumnWidth());
        }
        return widths;
    }

    private static OdfTableColumnProperties getColumnProperties(TableColumn tableColumn, PresentationContext RT) {
        // Throws when the column has no style or the style has no "table-column-properties", so
        // every column must carry both.
        StyleElement style = ParagraphStyleApplier.findStyle(tableColumn.getStyleName(), RT);
        if (style == null) {
            throw new InvalidOperationException2("Table column must have associated style");
        }
        OdfTableColumnProperties properties = CssValueParser.getNamedObject(OdfTableColumnProperties.class, "table-column-properties", style.getProperties());
        if (properties == null) {
            throw new InvalidOperationException2("Table column must have associated style properties");
        }
        return properties;
    }

    private static TableRowStyle getRowProperties(TableRowElement tableRow, PresentationContext RT) {
        // Same rule for rows: a missing style or missing "table-row-properties" throws, which
        // stops the whole table conversion.
        StyleElement style = ParagraphStyleApplier.findStyle(tableRow.getStyleName(), RT);
        if (style == null) {
            throw new InvalidOperationException2("Table row must have associated style");
        }
        TableRowStyle properties = CssValueParser.getNamedObject(TableRowStyle.class, "table-row-properties", style.getProperties());
        if (properties == null) {
            throw new InvalidOperationException2("Table row must have associated style properties");
        }
        return properties;
    }
}
