/*
 * Reads and writes an element whose only data is a text:id attribute, kept in id. readXml takes
 * the attribute and skips every child element; writeXml emits the element with text:id and no
 * children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlWriter;

public class IndexIdMark extends ElementBase {
    private String id;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Captured before the attribute walk, so the end-tag test uses the element's own name.
        String origName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag for the loop to stop on.
        if (xmlReader.isEmptyElement())
            return;

        boolean read = false;
        // After a skipped child the reader already stands on the next node, so read() is not called then
        while ((read && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.areEqual(xmlReader.getLocalName(), origName))) {
            read = false;

            if (xmlReader.getNodeType() == 1) {
                // The switch has only a default, so every child element is skipped whole and none
                // is kept.
                switch (ID_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean read = true;
            // text:id is the table's only entry, at index 0. A miss is retried with the name from
            // resolveQualifiedName and is otherwise ignored.
            switch (ID_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 0:
                    id = xmlReader.getValue();
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
                switch (ID_ATTRIBUTES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        id = xmlReader.getValue();
                        break;
                }
        }
        // Returns from the attribute nodes to the element before readXml tests isEmptyElement.
        xmlReader.moveToElement();
    }

    public IndexIdMark(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public IndexIdMark() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String s) {
        xmlWriter.writeStartElement(prefix, s, null);
        // Written even when no id was read.
        xmlWriter.writeAttributeString("text:id", id);
        xmlWriter.writeEndElement();
    }

    private static final NameTable ID_ATTRIBUTES = new NameTable("text:id");

}
