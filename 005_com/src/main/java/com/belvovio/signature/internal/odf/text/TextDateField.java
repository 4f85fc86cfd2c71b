/*
 * Reads and writes a date text field element: a fixed flag, a data style name, a date value, a
 * date adjustment and the text content. readXml loads the attributes through readAttributes, then
 * joins all text nodes into text and skips child elements. writeXml writes each attribute only
 * when it differs from its reset value, then the text. The static defaults set in the static block
 * serve both $resetState$ and the comparisons in writeXml.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.port.shared.internals.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.DateTime;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class TextDateField extends ElementBase {
    /**
     * Tri-state flag: -1 means absent, 1 writes "true", and any other value writes "false".
     */
    private byte fixed;
    private String dataStyleName;
    /**
     * Parsed values are written into this existing object through assignTo instead of replacing
     * the field.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan dateAdjust = new TimeSpan();
    private String text;
    public static final DateTime defaultDateValue;
    public static final TimeSpan defaultDateAdjust;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNotAllowVerifications = false;
        // The flag lets the node reached by skip() be examined without another moveNext() call.
        while ((isNotAllowVerifications && !reader.isEof()) || reader.moveNext()) {
            if ((reader.nodeType() == 15) && (StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                return;
            }

            isNotAllowVerifications = false;
            if (reader.nodeType() == 1) {
                String localName = reader.getLocalName();
                switch (attributeNames.indexOf(localName)) {
                    default:
                        reader.skip();
                        isNotAllowVerifications = true;
                        continue;
                }
            } else {
                if ((reader.nodeType() != 3) && (reader.nodeType() != 13) && (reader.nodeType() != 14)) {
                    continue;
                }
                // Every text node is appended, so text split around a skipped child element is
                // joined into one string.
                this.text = StringUtils.concat(this.text, reader.readValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean found = true;
            String localName = reader.getAttributeLocalName();
            switch (attributeNames.indexOf(localName)) {
                case 0:
                    this.fixed = parseBooleanValue(reader.readValue());
                    break;

                case 1:
                    this.dataStyleName = reader.readValue();
                    break;

                case 2:
                    // Parsed with the invariant culture, so the stored date does not depend on the
                    // machine's locale.
                    DateTime.parse(reader.readValue(), Culture.getInvariant(), 16).assignTo(this.dateValue);
                    break;

                case 3:
                    // The inherited parseDuration converts the attribute, and its result is
                    // written into dateAdjust.
                    parseDuration(reader.readValue()).assignTo(this.dateAdjust);
                    break;

                default:
                    found = false;
                    break;
            }

            // not matched by its own name: retry with the prefix-resolved name
            if (!found) {
                String qname = this.resolveQualifiedName(reader);
                switch (attributeNames.indexOf(qname)) {
                    case 0:
                        this.fixed = parseBooleanValue(reader.readValue());
                        break;

                    case 1:
                        this.dataStyleName = reader.readValue();
                        break;

                    case 2:
                        DateTime.parse(reader.readValue(), Culture.getInvariant(), 16).assignTo(this.dateValue);
                        break;

                    case 3:
                        parseDuration(reader.readValue()).assignTo(this.dateAdjust);
                    default:
                        break;
                }

            }
        }

        reader.moveToElement();
    }

    public TextDateField(XmlReader reader) {
        this.readFrom(reader);
    }

    public TextDateField() {
        this.resetState();
    }

    @Override
    protected void $resetState$() {
        // Fixed becomes the absent marker and both date fields take the static defaults, so a
        // fresh instance writes none of these attributes.
        this.fixed = -1;
        defaultDateValue.assignTo(this.dateValue);
        defaultDateAdjust.assignTo(this.dateAdjust);
    }

    @Override
    protected void $init$() {
    }

    @Override
    protected void $clearState$() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String qName) {
        writer.writeStartElement(prefix, qName, (String) null);
        if (this.fixed != -1) {
            writer.writeAttributeString("text:fixed", this.fixed == 1 ? "true" : "false");
        }

        if (this.dataStyleName != null) {
            writer.writeAttributeString("style:data-style-name", this.dataStyleName);
        }

        // The comparison is against the static default, so a date equal to DateTime.DEFAULT is not
        // written, even if the input carried it.
        if (DateTime.notEquals(this.dateValue, defaultDateValue)) {
            writer.writeAttributeString("text:date-value", XmlConvert.format(this.dateValue.getValue(),
                    "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEquals(this.dateAdjust, defaultDateAdjust)) {
            writer.writeAttributeString("text:date-adjust", formatDuration(this.dateAdjust.getValue()));
        }

        // text stays null when no text node was read, and then no text is written.
        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    static {
        // Both defaults come from the DEFAULT values and are set during class initialization,
        // before any instance can call $resetState$.
        defaultDateValue = DateTime.DEFAULT.getValue();
        defaultDateAdjust = TimeSpan.DEFAULT.getValue();
    }

    private static final NameTable attributeNames = new NameTable(new String[]{"text:fixed",
            "style:data-style-name", "text:date-value", "text:date-adjust"});
}
