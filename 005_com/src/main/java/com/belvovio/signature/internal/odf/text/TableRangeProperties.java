/*
 * Holds nine integer attributes of one XML element under the "table:" prefix: column, row and
 * table, plus a start and an end value for each. readXml reads them from the element's attributes
 * and passes over all child content. writeXml writes the element back with only the nonzero
 * values. elementNames gives each attribute an index, and both switch statements in readAttributes
 * map that index to a field, so the list order and the case numbers must stay in step.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TableRangeProperties extends ElementBase {
    /**
     * All nine fields start at 0, and 0 also stands for absent, because writeXml leaves out any
     * field equal to 0.
     */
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
     * Names 0 to 8 line up with the fields in declaration order; reordering them would send values
     * to the wrong field.
     */
    private static final NameTable elementNames = new NameTable("table:column", "table:row", "table:table", "table:start-column", "table:start-row", "table:start-table", "table:end-column", "table:end-row", "table:end-table");

    @Override
    protected void readXml(XmlReader reader) {
        String rootElement = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content, so nothing past it is read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean end = false;
        // after a skip the reader already stands on the next node
        while (end && !reader.isEof() || reader.read()) {
            end = false;

            // Only an end node with the root's local name stops the loop.
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), rootElement)) {
                    break;
                }
            }
            if (reader.getNodeType() == 1) {
                // No name has its own case, so every child element is skipped with its subtree,
                // and text and other nodes are read past; none of the content reaches writeXml.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        end = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the element, leaving the reader on an attribute until
        // moveToElement below.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean knownAttribute = true;
            // A name matched verbatim is parsed with XmlConvert.toInt32 into its field.
            switch (elementNames.indexOf(reader.getName())) {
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
                    knownAttribute = false;
                    break;
            }
            if (!knownAttribute) {
                // Second try for names not matched verbatim, using the name from
                // resolveQualifiedName; names matching neither are ignored without error.
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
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
        // Puts the reader back on the element node, which readXml's isEmptyElement check and read
        // loop depend on.
        reader.moveToElement();
    }

    public TableRangeProperties(XmlReader reader) {
        readFrom(reader);
    }


    public TableRangeProperties() {
        resetState();
    }


    @Override
    protected void initialize() {
        // Resets every field to 0, the value writeXml treats as absent.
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
    protected void onInitialize() {
    }


    @Override
    protected void beforeWrite() {
    }


    @Override
    public void writeXml(String metaNodeName, XmlWriter writer, String metaNodeLocalName) {
        writer.writeStartElement(metaNodeName, metaNodeLocalName, null);

        // Each attribute is written only when its field is nonzero. For example, table:row="0" is
        // read into row as 0 but is not written back, while table:row="-1" gives -1 and is
        // written.
        if (column != 0) {
            writer.writeAttributeString("table:column", XmlConvert.toString(column));
        }
        if (row != 0) {
            writer.writeAttributeString("table:row", XmlConvert.toString(row));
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
            writer.writeAttributeString("table:end-column", XmlConvert.toString(endColumn));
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
