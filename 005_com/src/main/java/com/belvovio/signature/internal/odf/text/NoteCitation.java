/*
 * Models a note citation: an optional text:label attribute and the text found directly inside the
 * element. readXml reads the label through readAttributes, then appends the value of every text
 * and whitespace node until the element closes, skipping nested child elements along with their
 * content. writeXml writes the label if set, then the collected text, and no child elements.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NoteCitation extends ElementBase {
    /**
     * Value of text:label; null unless the attribute was present, and written back only when set.
     */
    private String label;
    /**
     * Text and whitespace node values joined in document order; stays null when there are none,
     * and writeXml then writes no text.
     */
    private String text;
    /**
     * Holds only the attribute name. readXml also looks child local names up here, and every child
     * lands in the default branch.
     */
    private static final NameTable labelNames = new NameTable("text:label");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // Example: for note-citation content 1, then a span holding x, then 2, the span is skipped
        // with its x, the flag keeps the reader on the following text node, and text ends as the
        // string 12.
        int index = 0;
        // after a skipped element the reader already stands on the next node
        while ((index != 0 && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            index = 0;
            if (xmlReader.getNodeType() == 1) {
                // Every type-1 node takes the default branch and continues, so the node-type test
                // below only ever sees other kinds of node.
                switch (labelNames.getIndex(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        index = 1;
                        continue;
                }
            }
            // only text and whitespace nodes add to the content
            if (xmlReader.getNodeType() != 3 && xmlReader.getNodeType() != 13 && xmlReader.getNodeType() != 14) {
                continue;
            }
            text = StringUtils.concat(text, xmlReader.getValue());
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // Matching mirrors Note: the raw qualified name first, then the form from
        // resolveQualifiedName. xmlns declarations are skipped, and the last label seen wins.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean flag = true;
            switch (labelNames.getIndex(xmlReader.getName())) {
                case 0:
                    label = xmlReader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                switch (labelNames.getIndex(resolveQualifiedName(xmlReader))) {
                    case 0:
                        label = xmlReader.getValue();
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader to the element node before readXml checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public NoteCitation(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public NoteCitation() {
        resetState();
    }

    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (label != null)
            xmlWriter.writeAttributeString("text:label", label);
        if (text != null)
            xmlWriter.writeString(text);
        xmlWriter.writeEndElement();
    }
}
