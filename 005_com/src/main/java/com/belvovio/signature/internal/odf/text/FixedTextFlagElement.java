/*
 * Round-trips an element that holds an optional text:fixed boolean attribute and its character
 * content. parseAttributes runs first, then readXml skips every child element subtree and joins
 * all text and whitespace nodes into text. writeXml writes the attribute only when it was read or
 * set, and the text only when some was collected. The flag uses -1 for absent, set in
 * initDefaults; otherwise it holds the result of parseBooleanValue.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class FixedTextFlagElement extends ElementBase {
    /**
     * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
     */
    private byte fixed;
    private String text;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isContainersSkipped = false;
        // Once skip() has moved the reader past a child, the flag makes the loop examine the
        // current node without calling read() again.
        while ((isContainersSkipped && reader.isEOF() == false) || (reader.read())) {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                break;
            }

            isContainersSkipped = false;

            // node type 1: element
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        isContainersSkipped = true;
                        // continue keeps the text check below from running on the node skip()
                        // moved to; that node is handled on the next pass.
                        continue;
                }
            }

            // node types 3, 13, 14: text, whitespace, significant whitespace
            if ((reader.getNodeType() == 3) || (reader.getNodeType() == 13) || (reader.getNodeType() == 14)) {
                // Chunks are joined in document order, so text split across text and whitespace
                // nodes comes back as one string. text stays null when no such node appears.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("text:fixed");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String name = reader.getLocalName();

            // Namespace declarations show up as attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The lookup is tried first with the local name. If that finds no entry, it is tried
            // again with the name from resolveQualifiedName. An attribute that matches neither is
            // ignored.
            switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed == false) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        fixed = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node, so readXml's
        // isEmptyElement check and read loop start from the element.
        reader.moveToElement();
    }

    public FixedTextFlagElement(XmlReader reader) {
        readFrom(reader);
    }

    public FixedTextFlagElement() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // -1 marks text:fixed as absent, so writeXml leaves it out.
        fixed = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String qname, XmlWriter writer, String localName) {
        writer.writeStartElement(qname, localName, null);

        if (fixed != -1) {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }

        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
