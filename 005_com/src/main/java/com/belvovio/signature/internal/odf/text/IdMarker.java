/*
 * Reads and writes an element whose only data is the text:id attribute. readXml reads the
 * attributes, then consumes the element's inner nodes without keeping any of them: child elements
 * are skipped whole and text is ignored, so content does not survive a round trip. writeXml writes
 * text:id every time and never writes content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IdMarker extends ElementBase {

    /**
     * Has no sentinel or default: the last matching attribute's value is kept, and writeXml passes
     * it on with no null check.
     */
    private String elementId;

    private static final NameTable ATTRIBUTES = new NameTable(
            "text:id"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skipped child already leaves the reader on the next node, so only read again when nothing was skipped.
        for (boolean recognized = false; (recognized && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)); ) {
            recognized = false;
            if (reader.getNodeType() == 1) {
                // The only branch is default, so each node of type 1 is skipped together with its
                // subtree.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        recognized = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                case 0:
                    elementId = reader.getValue();
                    break;
                default:
                    recognized = false;
            }
            // Fall back to the attribute name with its namespace prefix resolved.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        elementId = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attribute walk, so readXml's
        // isEmptyElement check is asked of the element itself.
        reader.moveToElement();
    }

    public IdMarker(XmlReader reader) {
        this.readFrom(reader);
    }

    public IdMarker() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    protected void initTextContent() {
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        writer.writeAttributeString("text:id", elementId);
        writer.writeEndElement();
    }
}
