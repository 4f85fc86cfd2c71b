/*
 * Reads and writes an XML element that has one kind attribute and character data. The attribute
 * text is turned into an int by SpacingKind.parse and turned back by SpacingKind.format on output.
 * Nested elements are skipped and text nodes are joined. text:kind is written every time, holding
 * the default 0 when none was read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class TextKindElement extends ElementBase {
    /**
     * Text (Kind Attribute)
     **/
    private int kind;
    /**
     * Character Data
     **/
    private String text;

    /**
     * Holds one entry at index 0, which readAttributes matches against attribute names.
     */
    private static final NameTable kindAttributeNames = new NameTable("text:kind");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String endElement = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element stops reading after its attributes.
        if (xmlReader.isEmptyElement()) return;
        boolean read = false;
        // node types: 1 = element, 3/13/14 = text and whitespace, 15 = end element
        while ((read && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), endElement)) {
                read = false;
                switch (xmlReader.getNodeType()) {
                    case 1: {
                        // The lookup result is unused, so every nested element is skipped together
                        // with its subtree.
                        int n = kindAttributeNames.indexOf(xmlReader.getName());
                        switch (n) {
                            default: {
                                xmlReader.skip();
                                read = true;
                                continue;
                            }
                        }
                    }
                    case 3:
                    case 13:
                    case 14: {
                        String value = xmlReader.getValue();
                        // Text and whitespace nodes are appended in document order into one
                        // string.
                        text = StringUtils.concat(text, value);
                        break;
                    }
                }
            } else break;
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while ((xmlReader.moveToNextAttribute())) {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean parseResult = false;
            // Matches the name as read first; a miss leads to the lookup through getNormalizedName
            // below.
            int n = kindAttributeNames.indexOf(xmlReader.getAttributeName());
            switch (n) {
                case 0: {
                    kind = SpacingKind.parse(xmlReader.getValue());
                    break;
                }
                default: {
                    parseResult = true;
                    break;
                }
            }
            if (parseResult) {
                n = kindAttributeNames.indexOf(getNormalizedName(xmlReader));
                switch (n) {
                    case 0: {
                        kind = SpacingKind.parse(xmlReader.getValue());
                        continue;
                    }
                }
                // Any other attribute is ignored.
                continue;
            }
        }
        // Moves the reader back to the element before readXml checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public TextKindElement(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TextKindElement() {
        resetState();
    }

    @Override
    protected void initFields() {
        // Used when the input has no text:kind; writeXml still formats and writes it.
        kind = 0;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildren() {

    }

    @Override
    public void writeXml(String prefixedName, XmlWriter xmlWriter, String defaultNamespaceName) {
        xmlWriter.writeStartElement(prefixedName, defaultNamespaceName, null);
        // Written with no condition, so the output has text:kind even when the input had none.
        xmlWriter.writeAttributeString("text:kind", SpacingKind.format(kind));
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }
}
