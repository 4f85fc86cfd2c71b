/*
 * Reads and writes a ruby element: a style name attribute, a base part read as an
 * OdfTextContentReader and an annotation part read as a RubyText. readXml fills the style name,
 * assigns the two child elements by local name and skips any other child. writeXml always writes
 * the base and then the text, and initRequiredElements supplies empty objects for both.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;

public class Ruby extends ElementBase {
    private String styleName;
    private OdfTextContentReader rubyBase;
    private RubyText rubyText;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readChildElement = false;
        // Reads child nodes until the end element (node type 15) of this element; unknown elements are skipped.
        while ((readChildElement && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            readChildElement = false;
            if (xmlReader.getNodeType() == 1) {
                // Indices 0 and 1 are the child names ruby-base and ruby-text; index 2 is a
                // prefixed attribute name that a local name cannot match. A repeated child
                // replaces the earlier one.
                switch (rubyAttributes.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        rubyBase = new OdfTextContentReader(xmlReader);
                        continue;
                    case 1:
                        rubyText = new RubyText(xmlReader);
                        continue;
                    default:
                        // skip() already moves past the child, so the flag keeps the next loop
                        // test from calling read() and dropping a node.
                        readChildElement = true;
                        xmlReader.skip();
                        continue;
                }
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
            // Only index 2, text:style-name, is an attribute; this switch tries the name as
            // written, and the next one tries the resolveQualifiedName result.
            switch (rubyAttributes.indexOf(xmlReader.getName())) {
                case 2:
                    styleName = xmlReader.getValue();
                    check = true;
                    break;
            }
            if (check) {
                continue;
            }
            switch (rubyAttributes.indexOf(resolveQualifiedName(xmlReader))) {
                case 2:
                    styleName = xmlReader.getValue();
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    public Ruby(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public Ruby() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Both parts start as empty objects, because writeXml calls writeXml on rubyBase and rubyText
     * without checking for null.
     */
    @Override
    protected void initRequiredElements() {
        rubyBase = new OdfTextContentReader();
        rubyText = new RubyText();
    }

    @Override
    public void writeXml(String xmlns, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(xmlns, localName, null);
        if (styleName != null) {
            xmlWriter.writeAttributeString("text:style-name", styleName);
        }
        // The base is always written before the annotation text, whatever order the two children
        // had when read.
        rubyBase.writeXml("text", xmlWriter, "ruby-base");
        rubyText.writeXml("text", xmlWriter, "ruby-text");
        xmlWriter.writeEndElement();
    }

    private static final NameTable rubyAttributes;

    static {
        // This order fixes the case numbers used in both readXml and readAttributes.
        rubyAttributes = new NameTable("ruby-base", "ruby-text", "text:style-name");
    }
}
