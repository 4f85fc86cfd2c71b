/*
 * Builds a Table node from a WordML tbl element by streaming its children through the writer's
 * shared element reader. readTable opens the node and creates one AttributeMap. tblPr fills that
 * map and every tr row receives it. readTableChild dispatches known children by position in
 * elementNames. readNested handles paragraphs, nested tables and unknown wrappers. Where a
 * paragraph or table interrupts the current table, it closes that table and opens a fresh one.
 * trimTrailing closes each table and drops it if no child was added.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Reads a WordML table.
 */
final class TableReader
{
    /// <summary>
    /// Reads a WordML table.
    /// </summary>
    static void readTable(AbstractNodeWriter writer) throws Exception {
        writer.startNode(new Table(writer.getStyles()));
        AttributeMap tablePr = new AttributeMap();
        WmlElementReader element = writer.getSettings();
        String elementName = element.getLocalName();
        while (element.moveToNextChild(elementName))
            readTableChild(writer, tablePr);

        // Closes whichever table is current at the end, which may be a fresh one opened after an
        // interrupting paragraph.
        trimTrailing(writer);
    }

    // Closes the current table and removes it when it has no child nodes.
    private static void trimTrailing(AbstractNodeWriter writer) {
        Table table = (Table) writer.getCurrentNode();
        // The table is captured before endNode so it can still be removed once it is no longer the
        // current node.
        writer.endNode(5);
        if (!table.hasChildNodes())
            table.remove();
    }

    private static void readTableChild(AbstractNodeWriter writer, AttributeMap tablePr) throws Exception {
        WmlElementReader element = writer.getSettings();
        element.moveToElement();
        // While a row is still open, the child is only reported as an event and is not dispatched.
        if (writer.isRowOpen()) {
            writer.reportEvent(1, 13, "Violation of i4i\'s patent #5,787,449. Custom xml will no longer be supported.");
            return;
        }

        switch (elementNames.indexOf(element.getLocalName())) {
            case 0:
                // false means the autofit and look defaults are applied before the explicit
                // properties.
                TablePropertiesReader.readTablePr(tablePr, writer, false);
                break;
            case 4:
                ShapeUtils.readPermStart(writer);
                break;
            case 5:
                ShapeUtils.readPermEnd(writer);
                break;
            case 3:
                AnnotationReader.readAnnotationElement(writer);
                break;
            case 2:
                RowReader.readRow(writer, tablePr);
                break;
            case 1:
                // The grid is written straight onto the current table's attributes, not into
                // tablePr.
                if (!writer.getDocumentModel().skipsTableFormatting())
                    TableGridWriter.readTableGrid(element, ((Table) writer.getCurrentNode())
                            .getAttributes(), null);
                else
                    element.finishElement();
                break;
            default:
                readNested(writer, tablePr);
                break;
        }
    }

    private static void readNested(AbstractNodeWriter writer, AttributeMap tablePr) throws Exception {
        WmlElementReader element = writer.getSettings();
        switch (elementNames.indexOf(element.getLocalName())) {
            case 8:
                element.finishElement();
                break;
            // A paragraph inside tbl splits the table. The part read so far is closed (dropped if
            // empty), the paragraph is read as a sibling, and reading continues in a new Table.
            case 7:
                trimTrailing(writer);
                ServiceRegistry.getTextboxHandler().readParagraph(writer);
                writer.startNode(new Table(writer.getStyles()));
                break;
            // A nested tbl is read the same way, as a separate table between the two halves.
            case 6:
                trimTrailing(writer);
                readTable(writer);
                writer.startNode(new Table(writer.getStyles()));
                break;
            default:
                writer.reportEvent(16777216, 13, StringHelper.format(
                        "Unexpected element \'{0}:{1}\' at table level while reading WordML file.",
                        element.getPrefix(), element.getLocalName()));
                // After the report, the unknown element's children are read as if they were direct
                // table children, so rows wrapped inside it are still read.
                String elementName = element.getLocalName();
                while (element.moveToNextChild(elementName))
                    readTableChild(writer, tablePr);
                break;
        }
    }

    private static final ElementNameTable elementNames = new ElementNameTable("tblPr", "tblGrid", "tr", "annotation",
            "permStart", "permEnd", "tbl", "p", "sectPr");
}
