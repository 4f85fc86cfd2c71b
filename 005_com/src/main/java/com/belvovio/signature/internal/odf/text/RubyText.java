/*
 * Reads and writes a ruby-text element, the text of a ruby annotation together with an optional
 * style name. readAttributes reads text:style-name, readXml joins the element's text content and
 * skips any child element, and writeXml writes the attribute and then the text inside one element
 * named by the caller.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;

public class RubyText extends ElementBase {
    private String styleName;
    /**
     * Null until a text node is read, and writeXml then writes no content.
     */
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
                // The table holds only the attribute name, so each child element falls to the
                // default branch and is skipped along with its content.
                switch (styleNameAttribute.indexOf(xmlReader.getLocalName())) {
                    default:
                        // skip() leaves the reader on the following node, so the flag keeps the
                        // next loop test from calling read() and dropping it.
                        readChildElement = true;
                        xmlReader.skip();
                        continue;
                }
            }
            if (xmlReader.getNodeType() == 3 || xmlReader.getNodeType() == 13 || xmlReader.getNodeType() == 14) {
                // Text of types 3, 13 and 14 is appended in order, so the pieces around a skipped
                // child are joined, for example ab from a<x/>b.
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
            // Tries the written name first and then the resolveQualifiedName result; index 0 is
            // text:style-name.
            switch (styleNameAttribute.indexOf(xmlReader.getName())) {
                case 0:
                    styleName = xmlReader.getValue();
                    check = true;
                    break;
            }
            if (check) {
                continue;
            }
            switch (styleNameAttribute.indexOf(resolveQualifiedName(xmlReader))) {
                case 0:
                    styleName = xmlReader.getValue();
                    break;
            }
        }
        // Returns to the element node so that readXml's empty-element check and read loop start
        // from the element.
        xmlReader.moveToElement();
    }

    public RubyText(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public RubyText() {
        resetState();
    }

    @Override
    protected void initDefaults() {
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
        if (styleName != null) {
            xmlWriter.writeAttributeString("text:style-name", styleName);
        }
        // The text is written after the attribute, because attributes must precede an element's
        // content.
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }

    private static final NameTable styleNameAttribute;

    static {
        styleNameAttribute = new NameTable("text:style-name");
    }
}
