/*
 * Round-trips an element with an optional style:num-format string, an optional
 * style:num-letter-sync boolean, and character content. parseAttributes reads the two attributes,
 * and readXml skips child element subtrees and joins text and whitespace nodes into text. writeXml
 * writes each attribute only when present and the text only when some was read. letterSync starts
 * at -1 in initDefaults to mean absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class NumberFormatElement extends ElementBase {
    private String numFormat;
    /**
     * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
     */
    private byte letterSync;
    private String text;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isContainersSkipped = false;
        // When the previous pass skipped a subtree, the reader is already on the next node, so
        // read() is not called again unless input has ended.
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
                        // continue makes the text check below wait for the next pass, which
                        // handles the node skip() landed on.
                        continue;
                }
            }

            // node types 3, 13, 14: text, whitespace, significant whitespace
            if ((reader.getNodeType() == 3) || (reader.getNodeType() == 13) || (reader.getNodeType() == 14)) {
                // Joins text in document order, so split text and whitespace nodes become one
                // string. text stays null when none occur, which writeXml uses to leave content
                // out.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("style:num-format", "style:num-letter-sync");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String name = reader.getLocalName();

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The lookup is tried with the local name first, then with the name from
            // resolveQualifiedName. Attributes matching neither entry are ignored.
            switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    numFormat = reader.getValue();
                    break;
                case 1:
                    letterSync = parseBooleanValue(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed == false) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        numFormat = reader.getValue();
                        break;
                    case 1:
                        letterSync = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public NumberFormatElement(XmlReader reader) {
        readFrom(reader);
    }

    public NumberFormatElement() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // -1 keeps style:num-letter-sync out of the output until it is read or set.
        letterSync = -1;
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

        if (numFormat != null) {
            // The format string is written exactly as read, with no validation.
            writer.writeAttributeString("style:num-format", numFormat);
        }

        if (letterSync != -1) {
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }

        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
