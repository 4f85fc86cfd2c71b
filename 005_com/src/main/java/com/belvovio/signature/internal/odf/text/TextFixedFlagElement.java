/*
 * Reads and writes an element with an optional text:fixed boolean attribute and its character
 * content. parseAttributes runs first, then readXml skips every child element subtree and joins
 * text and whitespace nodes into text. writeXml writes text:fixed only when the flag is not -1,
 * and the text only when some was collected. initDefaults sets the flag to -1, meaning absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class TextFixedFlagElement extends ElementBase {
    /**
     * Tri-state: -1 means absent, 1 is written as true, and any other stored value as false.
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
        // A skipped subtree leaves the reader on the following node, so with the flag set the loop
        // examines it without calling read() again.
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
                        // continue keeps the node skip() landed on away from the text check; the
                        // next pass deals with it.
                        continue;
                }
            }

            // node types 3, 13, 14: text, whitespace, significant whitespace
            if ((reader.getNodeType() == 3) || (reader.getNodeType() == 13) || (reader.getNodeType() == 14)) {
                // Text and whitespace nodes are joined in document order into one string, and text
                // stays null when none appear.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("text:fixed");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String name = reader.getLocalName();

            // Namespace declarations are attributes as well and are not looked up.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The local name is looked up first. If it is not found, the name from
            // resolveQualifiedName is tried. An attribute matching neither is ignored.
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
        // Moves the reader back from the last attribute to the element, so readXml's
        // isEmptyElement check and read loop start from there.
        reader.moveToElement();
    }

    public TextFixedFlagElement(XmlReader reader) {
        readFrom(reader);
    }

    public TextFixedFlagElement() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // -1 means no text:fixed value, so writeXml leaves the attribute out.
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
            // For example, a flag of 1 writes true and 0 writes false, while -1 skips this line
            // entirely.
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }

        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
