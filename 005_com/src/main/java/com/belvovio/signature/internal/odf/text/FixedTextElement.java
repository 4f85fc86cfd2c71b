/*
 * Reads and writes an element whose only attribute is an optional text:fixed flag and whose
 * content is its text. parseAttributes fills the flag, then readXml concatenates text nodes and
 * skips every child element. writeXml emits the flag only when it was set, followed by the
 * collected text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FixedTextElement extends ElementBase {
    /**
     * Three-state flag. -1 means unset and suppresses the attribute, 1 writes true, and any other
     * value writes false.
     */
    private byte fixed;
    /**
     * Stays null when no text node was read, in which case writeXml writes no character content.
     */
    private String text;

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly xmlns are passed over before any lookup.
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
            // Table entries are prefixed names, so the local-name lookup succeeds only when the
            // local name itself equals text:fixed. Otherwise the name from resolveQualifiedName is
            // tried as a second lookup.
            if (notParsed == 0) continue;
            switch (Index.FIXED_ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: {
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so readXml's isEmptyElement
        // check and child reads start from the element node.
        reader.moveToElement();
    }

    public FixedTextElement(XmlReader reader) {
        readFrom(reader);
    }

    public FixedTextElement() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // Starts the flag as unset, so a freshly reset element writes no text:fixed attribute.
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
        while ((skip != 0 && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            skip = 0;
            // The switch has only a default, so every child element is skipped with its content.
            // skip set to 1 makes the next loop test use the node skip() left the reader on.
            if (reader.getNodeType() == 1) {
                switch (Index.FIXED_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        skip = 1;
                        continue;
                    }
                }
            }
            // Only nodes of type 3, 13 or 14 contribute. Their values are appended in document
            // order, so text split across several such nodes is joined into one string.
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
