/*
 * Reads and writes one element that carries an optional text:fixed flag and character content.
 * readXml hands the attributes to parseAttributes first. Unless the element is empty, it then
 * walks the children: it skips every child element and appends nodes of type 3, 13 and 14 to
 * fontName in document order. writeXml writes the flag only when it was set, and the collected
 * text only when it is non-null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class FixedTextProperties extends ElementBase {
    /**
     * Tri-state flag. The -1 from setDefaults means unset and is never written; 1 is written as
     * true, and any other value as false.
     */
    private byte fixed;
    /**
     * Text content built up across reads by StringUtils.concat, one text-like node at a time, then
     * written back unchanged as the element's text.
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

        // The loop ends at a type-15 node whose name equals parentName, the name read on entry, or
        // when reading fails. Nested elements with other names do not end it.
        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                // The switch has no cases, so every child element is skipped whatever its name,
                // and the skip flag stops the next pass from advancing again.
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
        // Each attribute is looked up first by local name, then by the name resolveQualifiedName
        // gives; the only key is the prefixed text:fixed. A repeated attribute overwrites the
        // earlier value.
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly xmlns are passed over without any lookup.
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

        // Runs after every attribute has been visited, and before readXml checks isEmptyElement,
        // so attributes are read even on an empty element.
        reader.moveToElementContent();
    }

    public FixedTextProperties(XmlReader reader) {
        readFrom(reader);
    }

    public FixedTextProperties() {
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
