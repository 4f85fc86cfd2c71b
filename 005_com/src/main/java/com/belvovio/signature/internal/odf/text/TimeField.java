/*
 * Reads and writes an element with an optional fixed flag, data style name, time value, time
 * adjustment and text content. readAttributes fills these fields: text:time-adjust is parsed into
 * a TimeSpan by parseDuration, while text:time-value is kept as the raw string. readXml then skips
 * child elements and gathers text. writeXml writes each attribute only when it differs from its
 * unset marker, then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TimeField extends ElementBase {

    /**
     * -1 means absent and is not written; 1 writes "true" and any other value writes "false".
     */
    private byte fixed;
    private String styleName;
    /**
     * Kept as the attribute's raw string, so it is written back unchanged and is not parsed or
     * checked here.
     */
    private String timeValue;
    /**
     * The field owns this instance; parsed values and the ZERO_ADJUST default are copied into it,
     * never assigned.
     */
    private TimeSpan timeAdjust = new TimeSpan();
    private String text;

    /**
     * Zero adjustment doubles as "not set", so an explicit adjustment of zero is read but not
     * written back.
     */
    public static final TimeSpan ZERO_ADJUST = TimeSpan.ZERO.copy();
    private static final NameTable ATTRIBUTES = new NameTable(
            "text:fixed",
            "style:data-style-name",
            "text:time-value",
            "text:time-adjust"
    );

    @Override
    protected void readXml(XmlReader reader) {
        // Recorded before the attribute walk so the loop can recognise this element's own end node
        // by name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skipped child already leaves the reader on the next node, so only read again when nothing was skipped.
        for (boolean recognized = false; (recognized && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)); ) {
            recognized = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every node of type 1 is skipped along
                // with its subtree, whatever its name.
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
                    // Text pieces are joined in arrival order into one string.
                    text = StringUtils.concat(text, reader.getValue());
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                case 0:
                    fixed = parseBooleanValue(reader.getValue());
                    break;
                case 1:
                    styleName = reader.getValue();
                    break;
                case 2:
                    timeValue = reader.getValue();
                    break;
                case 3:
                    // copyTo writes the parsed duration into timeAdjust's own instance, so the
                    // field never becomes the shared ZERO_ADJUST object.
                    parseDuration(reader.getValue()).copyTo(timeAdjust);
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
                    case 1:
                        styleName = reader.getValue();
                        break;
                    case 2:
                        timeValue = reader.getValue();
                        break;
                    case 3:
                        parseDuration(reader.getValue()).copyTo(timeAdjust);
                        break;
                }
            }
        }
        // Returns the reader to the element node, the position readXml relies on for its
        // isEmptyElement check.
        reader.moveToElement();
    }

    public TimeField(XmlReader reader) {
        this.readFrom(reader);
    }

    public TimeField() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        fixed = (byte) -1;
        ZERO_ADJUST.copyTo(timeAdjust);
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
        if (styleName != null) {
            writer.writeAttributeString("style:data-style-name", styleName);
        }
        if (timeValue != null) {
            writer.writeAttributeString("text:time-value", timeValue);
        }
        if (TimeSpan.notEquals(timeAdjust, ZERO_ADJUST)) {
            // formatDuration receives a copy, so whatever it does with its argument cannot change
            // the field.
            writer.writeAttributeString("text:time-adjust", formatDuration(timeAdjust.copy()));
        }
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
