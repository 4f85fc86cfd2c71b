/*
 * Reads and writes a named cell range element: a name, a cell range address, an optional base cell
 * address and a range-usable-as value that defaults to none. readAttributes fills the four string
 * fields by qualified name, falling back to the normalized name, and readXml skips all children.
 * writeXml always writes the name and the range, and the other two only when they are set away
 * from their defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NamedRange extends ElementBase {
    /**
     * All four values stay raw strings; nothing here parses or checks the address syntax.
     */
    private String name;
    private String cellRangeAddress;
    private String baseCellAddress;
    private String rangeUsableAs;
    /**
     * Qualified attribute names; readXml's child lookup also uses this table, but every match
     * still reaches the skipping default.
     */
    private static final NameTable attributeKeys = new NameTable(
        "table:name",
        "table:cell-range-address",
        "table:base-cell-address",
        "table:range-usable-as"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so reading ends after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            // Only element nodes are considered, and each is skipped as unknown.
            if (reader.getNodeType() == 1) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    default:
                        {
                            bUnknown = true;
                            reader.skip();
                            break;
                        }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are filtered out before matching.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean bUnknown = false;
            {
                // Qualified names such as table:cell-range-address are tried first.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 0:
                        {
                            name = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            cellRangeAddress = reader.getValue();
                            break;
                        }
                    case 2:
                        {
                            baseCellAddress = reader.getValue();
                            break;
                        }
                    case 3:
                        {
                            rangeUsableAs = reader.getValue();
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            break;
                        }
                }
            }
            // Falls back to the name from getNormalizedName; attributes matching neither lookup
            // are ignored.
            if (bUnknown) {
                switch (attributeKeys.indexOf(getNormalizedName(reader))) {
                    case 0:
                        {
                            name = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            cellRangeAddress = reader.getValue();
                            break;
                        }
                    case 2:
                        {
                            baseCellAddress = reader.getValue();
                            break;
                        }
                    case 3:
                        {
                            rangeUsableAs = reader.getValue();
                            break;
                        }
                    default:
                        {
                            break;
                        }
                }
            }
        }

        // Returns the reader to the element so that readXml can check isEmptyElement and continue
        // from there.
        reader.moveToElement();
    }

    public NamedRange(XmlReader reader) {
        load(reader);
    }

    public NamedRange() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Only rangeUsableAs has a default, and writeXml treats none as unset.
        rangeUsableAs = "none";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        writer.writeAttributeString("table:name", name);
        writer.writeAttributeString("table:cell-range-address", cellRangeAddress);
        // The base cell address is optional and written only when it was set.
        if (baseCellAddress != null) {
            writer.writeAttributeString("table:base-cell-address", baseCellAddress);
        }
        // Example: a range read with range-usable-as set to none is written without the attribute,
        // while any other string is written back unchanged.
        if (!"none".equals(rangeUsableAs)) {
            writer.writeAttributeString("table:range-usable-as", rangeUsableAs);
        }

        writer.writeEndElement();
    }

}
