/*
 * Reads one table:table-row element in three steps. Its attributes fill a new SectionCollection. A
 * table-row style from the importer's style table, when found with properties, gets those
 * attributes merged in. Each table-cell or covered-table-cell child is then parsed into the same
 * TableGrid2. The collection is appended to the grid before its cells are parsed, and a final flag
 * can mark the row with attribute 4040.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class TableRowReader
{
    private static final ElementNameTable TABLE_ROW_ATTRIBUTES;
    
    /**
     * Passes false, so the row is not given attribute 4040.
     */
    static void readRow(final OdfImporter odfImporter, final TableGrid2 tableGrid2) throws Exception {
        readRow(odfImporter, tableGrid2, false);
    }
    
    static void readRow(final OdfImporter importer, final TableGrid2 tableGrid2, final boolean b) throws Exception {
        final SectionCollection sectionCollection = new SectionCollection();
        importer.setCurrentNode(null);
        final XmlReader xmlReader = importer.getXmlReader();
        while (xmlReader.read()) {
            // Attributes that handleCommon consumes never reach the switch below.
            if (importer.handleCommon(xmlReader)) {
                continue;
            }
            // Case numbers are positions in TABLE_ROW_ATTRIBUTES: number-rows-repeated sets the
            // start number, default-cell-style-name the label, visibility and id are reported as
            // unsupported, and anything else is reported as unknown.
            switch (TableRowReader.TABLE_ROW_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    sectionCollection.setStartNumber(xmlReader.getIntValue());
                    continue;
                }
                case 1: {
                    sectionCollection.setLabel(xmlReader.getValue());
                    continue;
                }
                case 2:
                case 3: {
                    importer.reportUnsupported(256, false, "table:table-row");
                    continue;
                }
                default: {
                    importer.reportUnknownElement("table:table-row", xmlReader.getLocalName());
                    continue;
                }
            }
        }
        final CellState cellState;
        // The found style is cast to CellState. When no style or no properties exist, nothing is
        // merged, and the owner set next is then null or a style without properties.
        if ((cellState = (CellState)importer.getStyleTable().findStyle(importer.getNamespaceUri(), "table-row", importer.getStyleFamily(), true)) != null && cellState.getProperties() != null) {
            cellState.getProperties().mergeFrom(sectionCollection.getAttributes());
        }
        sectionCollection.setOwner(cellState);
        Adapters.addItem((ArrayList)tableGrid2, (Object)sectionCollection);
        final XmlReader xmlReader2 = importer.getXmlReader();
        // Loops while the reader is still inside table-row. Covered cells pass true to the cell
        // parser, plain cells false, and other children are skipped whole.
        while (xmlReader2.isInElement("table-row")) {
            switch (TableRowReader.TABLE_ROW_ATTRIBUTES.indexOf(xmlReader2.getLocalName())) {
                case 4: {
                    TableCellParser.parseTableCell(importer, tableGrid2, sectionCollection, false);
                    continue;
                }
                case 5: {
                    TableCellParser.parseTableCell(importer, tableGrid2, sectionCollection, true);
                    continue;
                }
                default: {
                    xmlReader2.skip();
                    continue;
                }
            }
        }
        // When the grid has a format, the row's style name becomes the name of that format's text
        // styles, replacing anything set earlier.
        if (tableGrid2.getFormat() != null) {
            sectionCollection.getAttributes().setStyleName(Adapters.toText(tableGrid2.getFormat().getBorders().getTextStyles().getName()));
        }
        if (b) {
            sectionCollection.getAttributes().setValue(4040, true);
        }
    }
    
    static {
        // The order fixes the indices used by both switches: 0 to 3 are row attributes and 4 and 5
        // are child elements.
        TABLE_ROW_ATTRIBUTES = new ElementNameTable("number-rows-repeated", "default-cell-style-name", "visibility", "id", "table-cell", "covered-table-cell");
    }
}
