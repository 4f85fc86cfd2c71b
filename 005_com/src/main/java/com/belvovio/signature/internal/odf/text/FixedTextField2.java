/*
 * Maps an element that has a single optional text:fixed flag and character content onto fields,
 * and writes them back out. readXml reads the attributes first, then walks the element's inner
 * nodes until the matching end node. On that walk it skips child elements whole and appends text
 * from nodes of type 3, 13 and 14 to content. writeXml writes the start element, then the flag
 * only when it was set, then the content, then the end element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FixedTextField2 extends ElementBase {

    /**
     * Three-state flag: -1 means absent and is not written, 1 writes "true", and any other value
     * writes "false".
     */
    private byte fixed;
    private String content;

    private static final NameTable ATTRIBUTES = new NameTable(
            "text:fixed"
    );

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are walked, so the loop condition can recognise this
        // element's own end node by name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skipped child already leaves the reader on the next node, so only read again when nothing was skipped.
        for (boolean recognized = false; (recognized && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)); ) {
            recognized = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every node of type 1 is skipped with
                // its whole subtree, whatever its name. Because skip also consumes that child's
                // end node, a nested element with the same name cannot end the loop early.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        recognized = true;
                        continue;
                }
            }
            switch (reader.getNodeType()) {
                case 3:
                case 13:
                case 14:
                    // Pieces are appended in the order they arrive, so split text runs join into
                    // one string.
                    content = StringUtils.concat(content, reader.getValue());
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they never
            // reach the lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                case 0:
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                default:
                    recognized = false;
            }
            // Fall back to the attribute name with its namespace prefix resolved.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        fixed = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node, the position readXml expects when it asks
        // isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    public FixedTextField2(XmlReader reader) {
        this.readFrom(reader);
    }

    public FixedTextField2() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        fixed = (byte) -1;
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
        if (fixed != (byte) -1) {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (content != null) {
            writer.writeString(content);
        }
        writer.writeEndElement();
    }
}
