/*
 * Models an element that carries the style:num-format and style:num-letter-sync attributes plus
 * text content. readAttributes stores the two attributes, then readXml skips every child element
 * and appends text and whitespace nodes to content. writeXml writes back only the attributes that
 * were set, followed by the collected text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class NumberingStyle extends ElementBase {
    private String numFormat;
    /**
     * Tri-state: -1 (set by initDefaults) means the attribute was absent, 1 writes "true", and any
     * other value writes "false".
     */
    private byte letterSync;
    /**
     * Stays null until a text or whitespace node is read, and collects all such nodes in order.
     */
    private String content;
    /**
     * The table lists only attributes, so the child-element lookup in readXml never matches an
     * entry.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("style:num-format", "style:num-letter-sync");

    @Override
    protected void readXml(XmlReader reader) {
        // Taken before readAttributes, so the loop ends at this element's own end tag.
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which leaves the reader on the next node, so read() is not
        // called again for it.
        boolean skipCurrent = false;
        // read child nodes until the matching end element (node type 15)
        while ((skipCurrent && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), startName))) {
            skipCurrent = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default case, so every child element is skipped with its
                // subtree, and continue bypasses the text check for it.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skipCurrent = true;
                        continue;
                }
            }
            // collect text and whitespace nodes
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                // Pieces are joined in document order, so text split around skipped children ends
                // up in one string.
                content = StringUtils.concat(content, reader.getAttributeValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean skipCurrent = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    numFormat = reader.getAttributeValue();
                    break;
                case 1:
                    // The parsed byte is what writeXml compares with 1 and -1.
                    letterSync = parseBooleanValue(reader.getAttributeValue());
                    break;
                default:
                    skipCurrent = false;
                    break;
            }
            // A name that fails the local-name lookup is retried with the name from
            // resolveQualifiedName, and a name unmatched by both is ignored.
            if (!skipCurrent) {
                // not matched by local name, retry with the qualified name
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        numFormat = reader.getAttributeValue();
                        break;
                    case 1:
                        letterSync = parseBooleanValue(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Returns to the element node so the isEmptyElement check in readXml applies to the
        // element itself.
        reader.moveToElement();
    }

    public NumberingStyle(XmlReader reader) {
        readFrom(reader);
    }

    public NumberingStyle() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Marks the letter-sync attribute as absent until one is read.
        letterSync = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (numFormat != null) {
            writer.writeAttributeString("style:num-format", numFormat);
        }
        // Example: a parsed value of 1 writes "true", a value of 0 writes "false", and -1 writes
        // no attribute.
        if (letterSync != -1) {
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }
        // The text goes after the attributes, so the attributes are complete before any content is
        // written.
        if (content != null) {
            writer.writeString(content);
        }
        writer.writeEndElement();
    }
}
