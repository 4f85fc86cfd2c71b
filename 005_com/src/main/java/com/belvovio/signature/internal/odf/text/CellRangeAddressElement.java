/*
 * Holds nine integer cell coordinates and moves them between one XML element's attributes and its
 * fields: a single column, row and table, plus a start triple and an end triple. readXml records
 * the root's local name, lets readAttributes fill the fields, and then skips every child, because
 * no child name is handled. writeXml emits the same attributes, but only for fields that are not
 * zero. Zero and absence are therefore interchangeable, and setDefaults resets all nine fields to
 * zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CellRangeAddressElement extends ElementBase {
    private int column;
    private int row;
    private int table;
    private int startColumn;
    private int startRow;
    private int startTable;
    private int endColumn;
    private int endRow;
    private int endTable;
    /**
     * The position of each name in this table is its case number in readAttributes, from 0 for
     * table:column to 8 for table:end-table. Reordering the table would route values into the
     * wrong fields.
     */
    private static final NameTable attributeNames = new NameTable(
            "table:column",
            "table:row",
            "table:table",
            "table:start-column",
            "table:start-row",
            "table:start-table",
            "table:end-column",
            "table:end-row",
            "table:end-table"
    );

    /**
     * Считывание элемента из XML
     */
    @Override
    protected void readXml(XmlReader reader) {
        // The root's local name is taken before the attributes are visited, because the loop below
        // needs it to recognise the node that closes this element.
        final String rootName = reader.getLocalName();
        readAttributes(reader);
        // readAttributes has already returned the reader to the element, so this test describes
        // the element itself, and a self-closing element has nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEmpty = false;
        // skip() leaves the reader already on the following node. While isEmpty is set, the next
        // pass inspects that node instead of calling read() and stepping past it, and reaching end
        // of file stops the loop.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            isEmpty = false;
            // Only a node of type 15 carrying the root's local name ends the loop, so nested nodes
            // with other names fall through to the branch below.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == 1) {
                // The switch has no cases, so every child element is skipped whole, descendants
                // included.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never taken as coordinate data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean shouldFallBack = false;
            // The first lookup uses the raw prefixed name. For example, table:start-row="3" gives
            // index 4, and XmlConvert.toInt32 stores 3 in startRow.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    column = XmlConvert.toInt32(reader.getValue());
                    break;
                case 1:
                    row = XmlConvert.toInt32(reader.getValue());
                    break;
                case 2:
                    table = XmlConvert.toInt32(reader.getValue());
                    break;
                case 3:
                    startColumn = XmlConvert.toInt32(reader.getValue());
                    break;
                case 4:
                    startRow = XmlConvert.toInt32(reader.getValue());
                    break;
                case 5:
                    startTable = XmlConvert.toInt32(reader.getValue());
                    break;
                case 6:
                    endColumn = XmlConvert.toInt32(reader.getValue());
                    break;
                case 7:
                    endRow = XmlConvert.toInt32(reader.getValue());
                    break;
                case 8:
                    endTable = XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    shouldFallBack = true;
            }

            // When the raw name misses, the name returned by resolveQualifiedName gets a second
            // lookup. An attribute that misses both lookups is ignored, and its field keeps its
            // previous value.
            if (shouldFallBack) {
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        column = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 1:
                        row = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 2:
                        table = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 3:
                        startColumn = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 4:
                        startRow = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 5:
                        startTable = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 6:
                        endColumn = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 7:
                        endRow = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 8:
                        endTable = XmlConvert.toInt32(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, which readXml relies on
        // when it next asks isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Builds the element by parsing from the reader's current node through readFrom.
     */
    public CellRangeAddressElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Starts from the defaults via resetState, without reading any input.
     */
    public CellRangeAddressElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        column = 0;
        row = 0;
        table = 0;
        startColumn = 0;
        startRow = 0;
        startTable = 0;
        endColumn = 0;
        endRow = 0;
        endTable = 0;
    }

    @Override
    protected void setupChildrenDelegates() {

    }

    @Override
    protected void completeSetup() {

    }

    /**
     * Запись в поток XML
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Attribute names are written with the fixed table: prefix, whatever prefix the element
        // gets. With column 2 and every other field 0, the output carries only table:column="2".
        writer.writeStartElement(prefix, localName, null);
        if (column != 0) {
            writer.writeAttributeString("table:column", XmlConvert.toString(column));
        }
        if (row != 0) {
            writer.writeAttributeString("table:row",  XmlConvert.toString(row));
        }
        if (table != 0) {
            writer.writeAttributeString("table:table", XmlConvert.toString(table));
        }
        if (startColumn != 0) {
            writer.writeAttributeString("table:start-column", XmlConvert.toString(startColumn));
        }
        if (startRow != 0) {
            writer.writeAttributeString("table:start-row", XmlConvert.toString(startRow));
        }
        if (startTable != 0) {
            writer.writeAttributeString("table:start-table", XmlConvert.toString(startTable));
        }
        if (endColumn != 0) {
            writer.writeAttributeString("table:end-column",  XmlConvert.toString(endColumn));
        }
        if (endRow != 0) {
            writer.writeAttributeString("table:end-row", XmlConvert.toString(endRow));
        }
        if (endTable != 0) {
            writer.writeAttributeString("table:end-table", XmlConvert.toString(endTable));
        }
        writer.writeEndElement();
    }
}
