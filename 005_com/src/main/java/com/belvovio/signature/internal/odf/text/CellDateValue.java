/*
 * Reads and writes an element whose data lives only in two attributes, a value type and a date
 * value. readXml first consumes the attributes through readAttributes, then skips every child
 * element, since its switch has no case besides default. writeXml emits each attribute only when
 * it differs from the default set by initDefaults, so an instance still at those defaults writes
 * an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CellDateValue extends ElementBase {
    private String valueType;
    /**
     * Starts as a fresh DateTime; readAttributes and initDefaults both pass it to cloneTo as the
     * target rather than replacing the reference.
     */
    private DateTime dateValue = new DateTime();
    /**
     * Shared baseline date: writeXml compares dateValue against it to decide whether
     * table:date-value is written, so changing it changes the output.
     */
    public static final DateTime defaultDate = DateTime.defaultValue.cloneValue();
    /**
     * Holds qualified attribute names; readXml also looks child local names up here, but no case
     * there acts on a match.
     */
    private static final NameTable attributeKeys = new NameTable(
        "table:value-type",
        "table:date-value"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no child nodes or end tag, so reading on would consume the parent's
        // content.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            // Only element nodes are examined; text, comments and whitespace are passed over by
            // the next read.
            if (reader.getNodeType() == 1) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    default:
                        {
                            bUnknown = true;
                            reader.skip();
                            break;
                        }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored so they never reach the name lookups.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean bUnknown = false;
            {
                // First try the attribute's qualified name as written, for example
                // table:date-value.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 0:
                        {
                            valueType = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            DateTime.parse(reader.getValue(), Culture.getFormatProvider(), 16)
                                    .cloneTo(dateValue);
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            break;
                        }
                }
            }
            // When the qualified name is not in the table, retry with the name from
            // getNormalizedName; an attribute matching neither is dropped.
            if (bUnknown) {
                switch (attributeKeys.indexOf(getNormalizedName(reader))) {
                    case 0:
                        {
                            valueType = reader.getValue();
                            break;
                        }
                    case 1:
                        {
                            DateTime.parse(reader.getValue(), Culture.getFormatProvider(), 16)
                                    .cloneTo(dateValue);
                            break;
                        }
                    default:
                        {
                            break;
                        }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read() in readXml act on the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the instance from the reader's current element through load.
     */
    public CellDateValue(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an instance holding the defaults through resetState.
     */
    public CellDateValue() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // The default type is date; writeXml omits table:value-type while this value is kept.
        valueType = "date";
        defaultDate.cloneTo(dateValue);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (!"date".equals(valueType)) {
            writer.writeAttributeString("table:value-type", valueType);
        }
        // The date is written only when DateTime.notEquals reports a difference from defaultDate,
        // so a value equal to the baseline leaves no attribute.
        if (DateTime.notEquals(dateValue, defaultDate)) {
            // The pattern gives seven fractional-second digits followed by the K time-zone part.
            writer.writeAttributeString("table:date-value", XmlConvert.formatDateTime(dateValue.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        writer.writeEndElement();
    }

    public abstract static class SetDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }
}
