/*
 * Reads and writes a reference element made of a referenced name, a format code and the element's
 * text content. readAttributes fills the name and the format, readXml then gathers text while
 * skipping any child element, and writeXml writes the attributes before the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;

public class ReferenceRef extends ElementBase {
    private String referenceName;
    /**
     * A code from ReferenceFormatCodec; 0, set by initDefaults, is also the value writeXml treats
     * as absent and leaves out.
     */
    private int referenceFormat;
    private String text;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readChildElement = false;
        // Reads child nodes until the end element (node type 15) of this element; text nodes are collected.
        while ((readChildElement && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            readChildElement = false;
            if (xmlReader.getNodeType() == 1) {
                // The table holds only attribute names, so every child element takes the default
                // branch and is skipped along with its content.
                switch (referenceAttributes.indexOf(xmlReader.getLocalName())) {
                    default:
                        // skip() already moves past the child, so the flag stops the next loop
                        // test from calling read() and losing the node it landed on.
                        readChildElement = true;
                        xmlReader.skip();
                        continue;
                }
            }
            if (xmlReader.getNodeType() == 3 || xmlReader.getNodeType() == 13 || xmlReader.getNodeType() == 14) {
                // Text of types 3, 13 and 14 is appended in order, so text split around a skipped
                // child, for example a<x/>b, ends up as ab.
                text = StringUtils.concat(text, xmlReader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        boolean check = false;
        while (xmlReader.moveToNextAttribute()) {
            check = false;
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Tries the name as written first and then the resolveQualifiedName result; index 0 is
            // text:ref-name and index 1 is text:reference-format.
            switch (referenceAttributes.indexOf(xmlReader.getName())) {
                case 0:
                    referenceName = xmlReader.getValue();
                    check = true;
                    break;
                case 1:
                    referenceFormat = ReferenceFormatCodec.parseValue(xmlReader.getValue());
                    check = true;
                    break;
            }
            if (check) {
                continue;
            }
            switch (referenceAttributes.indexOf(resolveQualifiedName(xmlReader))) {
                case 0:
                    referenceName = xmlReader.getValue();
                    break;
                case 1:
                    referenceFormat = ReferenceFormatCodec.parseValue(xmlReader.getValue());
                    break;
            }
        }
        // Back on the element node so that readXml's checks apply to the element itself.
        xmlReader.moveToElement();
    }

    public ReferenceRef(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public ReferenceRef() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        referenceFormat = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String xmlns, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(xmlns, localName, null);
        if (referenceName != null) {
            xmlWriter.writeAttributeString("text:ref-name", referenceName);
        }
        // A non-zero code is turned back into its XML name by ReferenceFormatCodec.toXmlName.
        if (referenceFormat != 0) {
            xmlWriter.writeAttributeString("text:reference-format", ReferenceFormatCodec.toXmlName(referenceFormat));
        }
        // Text goes after the attributes as the element's content; null writes no content.
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }

    private static final NameTable referenceAttributes;

    static {
        referenceAttributes = new NameTable("text:ref-name", "text:reference-format");
    }
}
