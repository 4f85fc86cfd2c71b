/*
 * Reads and writes one XML element holding a table id string and an integer position, both as
 * table:-prefixed attributes. readXml reads them through readAttributes, then skips every child
 * element until its own end tag. setDefaults sets nothing, so position starts at 0 and tableId at
 * null. writeXml writes both attributes every time.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;

public class TablePositionReference extends ElementBase {
    private String tableId;
    private int position;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before reading moves the reader, so the loop can recognise this element's own
        // end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        // An empty element has no end tag, so reading stops after the attributes.
        if (element.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // after a skip the reader already stands on the next node
        while ((skipRead && !element.isEof()) || element.read()) {
            skipRead = false;
            switch (element.getNodeType()) {
                case 1: // element start
                    String id = element.getLocalName();
                    // No child name has a case, so every child element is skipped with its
                    // subtree.
                    switch (attributeKeys.indexOf(id)) {
                        default:
                            element.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // element end
                    if (StringUtils.areEqual(element.getLocalName(), elementName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean found = false;
            // The first lookup uses the name as written; if it fails, the resolveQualifiedName
            // form is tried against the same two keys.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    found = true;
                    this.tableId = (reader.getValue());
                    break;
                case 1:
                    found = true;
                    this.position = (XmlConvert.parseInt(reader.getValue()));
                    break;
            }
            if (!found) {
                String name = resolveQualifiedName(reader);
                switch (attributeKeys.indexOf(name)) {
                    case 0:
                        this.tableId = (reader.getValue());
                        break;
                    case 1:
                        this.position = (XmlConvert.parseInt(reader.getValue()));
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element, so the isEmptyElement check in
        // readXml acts on the element.
        reader.moveToElement();
    }

    public TablePositionReference(XmlReader element) {
        readFrom(element);
    }

    public TablePositionReference() {
        resetState();
    }

    /**
     * Empty: tableId stays null and position stays 0 until they are read, and writeXml has no
     * default to omit.
     */
    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    private static final NameTable attributeKeys = new NameTable(
            "table:id",
            "table:position"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Both attributes are written unconditionally, so position 0 appears as
        // table:position="0".
        writer.writeAttributeString("table:id", tableId);
        writer.writeAttributeString("table:position", XmlConvert.formatInt(position));
        writer.writeEndElement();
    }
}
