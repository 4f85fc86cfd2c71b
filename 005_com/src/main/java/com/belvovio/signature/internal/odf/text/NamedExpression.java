/*
 * Reads and writes an element that defines a named expression through three attributes: a name,
 * the expression text and an optional base cell address. readAttributes fills the string fields,
 * trying the qualified name and then the normalized one, and readXml skips any child element.
 * NamedExpressions builds instances and writes them back under the name it stores with each.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NamedExpression extends ElementBase {
    /**
     * All three values are kept as raw strings without validation and stay null until read, since
     * initDefaults sets nothing.
     */
    private String tableName;
    private String expression;
    private String baseCellAddress;
    private static final NameTable attributeKeys = new NameTable(
        "table:name",
        "table:expression",
        "table:base-cell-address"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so its attributes are the whole content.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            // Non-element nodes are passed over; every element child is skipped by the default
            // case.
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
            // Namespace declarations carry no expression data and are skipped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean bUnknown = false;
            {
                // The first lookup uses the qualified name, for example table:expression.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 0:
                        {
                            tableName = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            expression = reader.getValue();
                            break;
                        }
                    case 2:
                        {
                            baseCellAddress = reader.getValue();
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            break;
                        }
                }
            }
            // Fallback lookup by the name from getNormalizedName; if this fails too, the attribute
            // is ignored.
            if (bUnknown) {
                switch (attributeKeys.indexOf(getNormalizedName(reader))) {
                    case 0:
                        {
                            tableName = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            expression = reader.getValue();
                            break;
                        }
                    case 2:
                        {
                            baseCellAddress = reader.getValue();
                            break;
                        }
                    default:
                        {
                            break;
                        }
                }
            }
        }

        // Moves back to the element node so that readXml works from the element, not from its last
        // attribute.
        reader.moveToElement();
    }

    /**
     * Builds the expression from the reader's current element through load.
     */
    public NamedExpression(XmlReader reader) {
        load(reader);
    }

    public NamedExpression() {
        resetState();
    }

    @Override
    protected void initDefaults() {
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

        // Name and expression are written without a null check; only the base cell address is
        // optional and omitted when null.
        writer.writeAttributeString("table:name", tableName);
        writer.writeAttributeString("table:expression", expression);
        if (baseCellAddress != null) {
            writer.writeAttributeString("table:base-cell-address", baseCellAddress);
        }

        writer.writeEndElement();
    }

}
