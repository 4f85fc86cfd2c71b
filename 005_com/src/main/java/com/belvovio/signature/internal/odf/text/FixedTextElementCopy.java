/*
 * Handles an element with an optional text:fixed attribute and plain text content. The flag is
 * stored as a byte where -1 means absent. readXml gathers the text, dropping any nested elements,
 * and writeXml writes back the flag, if present, and then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FixedTextElementCopy extends ElementBase {
    /**
     * Holds -1 when the attribute never appeared. writeXml maps 1 to true and every other set
     * value to false.
     */
    private byte fixed;
    /**
     * Remains null unless readXml met a text node, and a null value writes no content.
     */
    private String text;

    /**
     * Walks every attribute of the current element and assigns fixed when the attribute matches
     * the single table entry.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            int notParsed = 0;
            switch (Index.FIXED_ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                }
                default: {
                    notParsed = 1;
                }
            }
            if (notParsed == 0) continue;
            // Second attempt for attributes the local-name lookup missed, using the name that
            // resolveQualifiedName returns. Unmatched attributes are ignored.
            switch (Index.FIXED_ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: {
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                }
            }
        }
        // Puts the reader back on the element node before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public FixedTextElementCopy(XmlReader reader) {
        readFrom(reader);
    }

    public FixedTextElementCopy() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // Resetting to -1 means a new or reset element omits text:fixed on output.
        fixed = -1;
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void initializeElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (fixed != -1) {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        int skip = 0;
        // Ends when read() fails or at a node of type 15 named like the start element. After a
        // skip the current node is re-examined instead of reading again.
        while ((skip != 0 && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            skip = 0;
            if (reader.getNodeType() == 1) {
                // No case is listed, so every child element falls to default and is skipped along
                // with its content.
                switch (Index.FIXED_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        skip = 1;
                        continue;
                    }
                }
            }
            // Node types 3, 13 and 14 are appended to text in order. All other nodes are ignored.
            if (reader.getNodeType() != 3 && reader.getNodeType() != 13 && reader.getNodeType() != 14) continue;
            text = StringUtils.concat(text, reader.getValue());
        }
    }

    private static class Index {
        private static final NameTable FIXED_ATTRIBUTE_NAMES = new NameTable("text:fixed");

        private Index() {
        }
    }
}
