/*
 * Handles the revision elements in table cell properties for TableCellReader. tcPrChange goes to
 * readTcPrChange, while cellIns and cellDel go to readCellRevision with 0 and 1.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class TableCellRevisionReader extends TableCellReader {
    private static final ElementNameTable nameIndex = new ElementNameTable("tcPrChange", "cellIns", "cellDel");

    TableCellRevisionReader(ParagraphPropertiesParser paraPropsParser) {
        super(paraPropsParser);
    }

    @Override
    protected final boolean readCellExtension(String name, AbstractNodeWriter writer, CellAttributes cellAttrs) throws Exception {
        switch (nameIndex.indexOf(name)) {
            case 0:
                RevisionWriter2.readTcPrChange(writer, cellAttrs);
                return true;

            case 1:
                RevisionWriter2.readCellRevision(writer, cellAttrs, 0);
                return true;

            case 2:
                RevisionWriter2.readCellRevision(writer, cellAttrs, 1);
                return true;

            // Returning false leaves any other element name for the caller to handle.
            default:
                return false;
        }
    }
}
