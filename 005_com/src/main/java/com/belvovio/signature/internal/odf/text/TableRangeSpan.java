/*
 * Reads and writes one XML element with three integer table:-prefixed attributes: position, start
 * position and end position. readXml reads them through readAttributes, then skips every child
 * element until its own end tag. All three default to 0 in setDefaults. writeXml leaves out each
 * one that is 0, so reading that output back yields 0 again.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;

public class TableRangeSpan extends ElementBase {
    private int position;
    private int startPosition;
    private int endPosition;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before reading moves the reader, so the loop can match this element's end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        // An empty element has no children or end tag, so reading stops after the attributes.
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
            // form is tried against the same three keys.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    found = true;
                    this.position = XmlConvert.parseInt(reader.getValue());
                    break;
                case 1:
                    found = true;
                    this.startPosition = XmlConvert.parseInt(reader.getValue());
                    break;
                case 2:
                    found = true;
                    this.endPosition = XmlConvert.parseInt(reader.getValue());
                    break;
            }
            if (!found) {
                String name = resolveQualifiedName(reader);
                switch (attributeKeys.indexOf(name)) {
                    case 0:
                        this.position = XmlConvert.parseInt(reader.getValue());
                        break;
                    case 1:
                        this.startPosition = XmlConvert.parseInt(reader.getValue());
                        break;
                    case 2:
                        this.endPosition = XmlConvert.parseInt(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element, so readXml's checks act on the
        // element.
        reader.moveToElement();
    }

    public TableRangeSpan(XmlReader element) {
        readFrom(element);
    }

    public TableRangeSpan() {
        resetState();
    }

    @Override
    protected void setDefaults() {

        // Zero is the value that writeXml leaves out for each of the three fields.
        position = 0;
        startPosition = 0;
        endPosition = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    private static final NameTable attributeKeys = new NameTable(
            "table:position",
            "table:start-position",
            "table:end-position"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Example: position 0, startPosition 2 and endPosition 5 write only
        // table:start-position="2" and table:end-position="5".
        if (position != 0) {
            writer.writeAttributeString("table:position", XmlConvert.formatInt(position));
        }

        if (startPosition != 0) {
            writer.writeAttributeString("table:start-position", XmlConvert.formatInt(startPosition));
        }

        // An explicit table:end-position="0" in the input is read as 0 and therefore not written
        // back.
        if (endPosition != 0) {
            writer.writeAttributeString("table:end-position", XmlConvert.formatInt(endPosition));
        }
        writer.writeEndElement();
    }

}
