/*
 * Reads and writes a date element carrying optional text:fixed, style:data-style-name and
 * text:duration attributes plus its text content. parseAttributes fills the three fields, and
 * readXml appends text nodes while skipping all child elements. writeXml writes each attribute
 * only when it differs from its reset value: fixed not -1, style name not null, duration not equal
 * to DEFAULT_DURATION.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TextDateElement extends ElementBase {
    /**
     * -1 means unset and suppresses the attribute. 1 writes true, and any other set value writes
     * false.
     */
    private byte fixed;
    private String dataStyleName;
    /**
     * A single mutable instance that is never reassigned after construction. Parsing and resetting
     * copy values into it with copyTo.
     */
    private TimeSpan duration;
    private String text;
    /**
     * Reset value and output baseline for duration. A parsed duration equal to it is treated as
     * absent, so an explicit zero duration is not written back.
     */
    public static final TimeSpan DEFAULT_DURATION = TimeSpan.ZERO.copy();

    /**
     * Matches each attribute by local name first, and falls back to the name from
     * resolveQualifiedName when that misses. Names outside the three-entry table are ignored, and
     * xmlns is passed over.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            int notParsed = 0;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                }
                case 1: {
                    dataStyleName = reader.getValue();
                    break;
                }
                case 2: {
                    // The parsed value is copied into the existing duration object rather than
                    // replacing the reference.
                    parseDuration(reader.getValue()).copyTo(duration);
                    break;
                }
                default: {
                    notParsed = 1;
                }
            }
            if (notParsed == 0) continue;
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: {
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                }
                case 1: {
                    dataStyleName = reader.getValue();
                    break;
                }
                case 2: {
                    parseDuration(reader.getValue()).copyTo(duration);
                    break;
                }
            }
        }
        // Returns the reader from its last attribute to the element, so readXml's isEmptyElement
        // check is made against the element itself.
        reader.moveToElement();
    }

    public TextDateElement(XmlReader reader) {
        // duration must exist before readFrom, because initializeFields and parseAttributes only
        // copy into it and never assign it.
        duration = new TimeSpan();
        readFrom(reader);
    }

    public TextDateElement() {
        // Allocated here for the same reason as in the reader constructor, before resetState
        // reaches initializeFields.
        duration = new TimeSpan();
        resetState();
    }

    @Override
    protected void initializeFields() {
        fixed = -1;
        // Copies the default into the existing instance rather than sharing DEFAULT_DURATION.
        // Later copyTo calls on duration therefore cannot alter the shared constant.
        DEFAULT_DURATION.copyTo(duration);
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
        if (dataStyleName != null) {
            writer.writeAttributeString("style:data-style-name", dataStyleName);
        }
        // Compared by value with the default, so the attribute appears only when a non-default
        // duration was parsed. formatDuration receives a copy, not the field.
        if (!TimeSpan.isEqual(duration, DEFAULT_DURATION)) {
            writer.writeAttributeString("text:duration", formatDuration(duration.copy()));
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
        // After a skip, the node skip() stopped on is examined without another read(). The loop
        // ends at a type-15 node named like the start element, or when read() fails.
        while ((skip != 0 && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            skip = 0;
            if (reader.getNodeType() == 1) {
                // The attribute table is used here only as a lookup with no cases, so every child
                // element is skipped with its content.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        skip = 1;
                        continue;
                    }
                }
            }
            // Values of node types 3, 13 and 14 are appended in document order. Every other node
            // type is ignored.
            if (reader.getNodeType() != 3 && reader.getNodeType() != 13 && reader.getNodeType() != 14) continue;
            text = StringUtils.concat(text, reader.getValue());
        }
    }

    /**
     * Position 0 is text:fixed, 1 is style:data-style-name and 2 is text:duration, matching the
     * cases in parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("text:fixed", "style:data-style-name", "text:duration");
}
