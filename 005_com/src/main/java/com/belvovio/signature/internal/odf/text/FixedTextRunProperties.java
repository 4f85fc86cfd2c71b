/*
 * Parses and emits an element with one optional text:fixed flag plus its text. readXml reads the
 * attributes through parseAttributes first, and returns early for an empty element. Otherwise it
 * skips every child element and concatenates nodes of type 3, 13 and 14 into fontName. writeXml
 * emits the flag only if it is not -1, and the text only if it is non-null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class FixedTextRunProperties extends ElementBase {
    /**
     * Holds -1 when unset, so no attribute is written; 1 writes true, and any other value writes
     * false.
     */
    private byte fixed;
    /**
     * Receives the concatenation of every type 3, 13 or 14 node inside the element, in the order
     * the reader meets them.
     */
    private String fontName;

    private static final NameTable fixedKeys = new NameTable(
            "text:fixed");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // The loop runs until a type-15 node named like the element at entry (parentName) appears,
        // or reading stops.
        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                // The table lookup has no case arms, so any child element is skipped and skip is
                // set so the while condition does not call readNext again.
                switch (fixedKeys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                        continue;
                }
            } else if (reader.getNodeType() == 3
                    || reader.getNodeType() == 13
                    || reader.getNodeType() == 14) {
                fontName = StringUtils.concat(fontName, reader.readValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // The local name is tried against fixedKeys first. Only when that misses is the name from
        // resolveQualifiedName tried, and it is matched against the prefixed key text:fixed. The
        // last occurrence of the attribute wins.
        while (reader.moveToNextAttribute()) {
            // An attribute named xmlns is ignored before any lookup.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean recognized = true;
            switch (fixedKeys.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    fixed = parseBooleanValue(reader.readValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            if (!recognized) {
                switch (fixedKeys.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        fixed = parseBooleanValue(reader.readValue());
                        continue;
                }
            }
        }

        // Reached after the attribute walk ends; readXml only then checks isEmptyElement.
        reader.moveToElementContent();
    }

    public FixedTextRunProperties(XmlReader reader) {
        readFrom(reader);
    }

    public FixedTextRunProperties() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        fixed = -1;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer,
                         String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);

        if (fixed != -1) {
            writer.writeAttributeString("text:fixed",
                    fixed == 1 ? "true" : "false");
        }

        if (fontName != null) {
            writer.writeString(fontName);
        }

        writer.writeEndElement();
    }
}
