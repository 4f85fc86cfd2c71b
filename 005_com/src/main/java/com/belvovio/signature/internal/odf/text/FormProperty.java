/*
 * Holds a form property: its name, a value type, and separate slots for a number, currency, date,
 * duration, boolean and string value. readAttributes fills each slot from the matching attribute,
 * parsing numbers, dates, durations and booleans with the base-class and library helpers, and
 * readXml skips any child elements. initializeFields gives each slot a sentinel (NaN, the minimum
 * date, a zero duration, -1), and writeXml leaves out every attribute whose slot still equals its
 * sentinel. The property name and value type are written unconditionally.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.ms.System.DateTime;
import com.belvovio.signature.internal.engine.ms.System.DoubleUtil;
import com.belvovio.signature.internal.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ms.System.TimeSpan;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.engine.odf.util.NameTable;

/// <summary>
/// Form property element with a typed value.
/// </summary>
public class FormProperty extends ElementBase {

    private String propertyName;

    /**
     * Code produced by ValueTypeWithVoidCodec; 0 after initializeFields, and turned back into text
     * by the same codec on write.
     */
    private int valueType;

    /**
     * NaN marks that office:value is absent; any other number, including 0, is written.
     */
    private double numericValue;

    private String currency;

    /**
     * Filled in place with copyTo rather than reassigned, so this field keeps referring to the
     * object created here.
     */
    private DateTime dateValue = new DateTime();

    private TimeSpan timeValue = new TimeSpan();

    /// <summary>
    /// -1 when not set, 1 for true, 0 for false.
    /// </summary>
    private byte booleanValue;

    private String stringValue;

    /// <summary>
    /// The default date.
    /// </summary>
    public static final DateTime defaultDate;

    /// <summary>
    /// The default time.
    /// </summary>
    public static final TimeSpan defaultTime;

    /// <summary>
    /// Attribute names of the form property element.
    /// </summary>
    private static final NameTable attributeNames;

    /// <summary>
    /// Reads the element; child elements are skipped.
    /// </summary>
    /// <param name="reader">
    /// Xml reader.
    /// </param>
    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Same loop as the other elements: every child element is skipped, and done keeps hasNext
        // from being called right after a skip.
        boolean done = false;
        // node type 1 is an element, 15 an end element
        while ((done && !reader.isEndOfDocument() || reader.hasNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), rootName)))
        {
            done = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:

                    reader.skipElement();
                    done = true;
                    break;
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;
            // Cases follow the order of attributeNames; for example office:currency is entry 3 and
            // goes to currency.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:

                    propertyName = reader.readValue();
                    break;

                case 1:

                    valueType = ValueTypeWithVoidCodec.parseValueTypeWithVoid(reader.readValue());
                    break;

                case 2:

                    numericValue = parseDoubleValue(reader.readValue());
                    break;

                case 3:

                    currency = reader.readValue();
                    break;

                case 4:

                    // Parsed with the invariant culture so the result does not depend on the
                    // machine's locale settings.
                    DateTime.parse(reader.readValue(), Culture.getInvariant(), 16).copyTo(dateValue);
                    break;

                case 5:

                    parseDuration(reader.readValue()).copyTo(timeValue);
                    break;

                case 6:

                    booleanValue = parseBooleanValue(reader.readValue());
                    break;

                case 7:

                    stringValue = reader.readValue();
                    break;

                default:

                    handled = false;
                    break;
            }
            // Fallback with the name from resolveQualifiedName; it repeats the first switch case
            // for case, so a change to one must be made in both.
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:

                        propertyName = reader.readValue();
                        break;

                    case 1:

                        valueType = ValueTypeWithVoidCodec.parseValueTypeWithVoid(reader.readValue());
                        break;

                    case 2:

                        numericValue = parseDoubleValue(reader.readValue());
                        break;

                    case 3:

                        currency = reader.readValue();
                        break;

                    case 4:

                        DateTime.parse(reader.readValue(), Culture.getInvariant(), 16).copyTo(dateValue);
                        break;

                    case 5:

                        parseDuration(reader.readValue()).copyTo(timeValue);
                        break;

                    case 6:

                        booleanValue = parseBooleanValue(reader.readValue());
                        break;

                    case 7:

                        stringValue = reader.readValue();
                        break;

                }
            }
        }
        reader.endAttributes();
    }

    public FormProperty(XmlReader reader)
    {
        readFrom(reader);
    }

    public FormProperty()
    {
        resetState();
    }

    @Override
    protected void initializeFields()
    {
        // Sentinels that writeXml compares against to decide which attributes to omit.
        valueType = 0;
        numericValue = Double.NaN;
        // Copying leaves dateValue and timeValue as their own objects, so later copyTo calls into
        // them do not alter the shared defaults.
        defaultDate.copyTo(dateValue);
        defaultTime.copyTo(timeValue);
        booleanValue = -1;
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void completeInitialization()
    {
    }

    /// <summary>
    /// Write the data to Xml.
    /// </summary>
    /// <param name="namespace">
    /// The namespace.
    /// </param>
    /// <param name="writer">
    /// Xml writer.
    /// </param>
    /// <param name="localName">
    /// The local name.
    /// </param>
    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespace, localName, null);

        // Written unconditionally, unlike the value attributes below.
        writer.writeAttributeString("form:property-name", propertyName);
        writer.writeAttributeString("office:value-type", ValueTypeWithVoidCodec.formatValueTypeWithVoid(valueType));
        if (!DoubleUtil.isNaN(numericValue))
        {
            writer.writeAttributeString("office:value", XmlConvert.toString(numericValue));
        }
        if (currency != null)
        {
            writer.writeAttributeString("office:currency", currency);
        }
        // Written only when the date differs from defaultDate, the minimum date, using a pattern
        // with seven fractional-second digits and a zone designator.
        if (DateTime.isNotEqual(dateValue, defaultDate))
        {
            writer.writeAttributeString("office:date-value", XmlConvert.toString(dateValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (TimeSpan.isNotEqual(timeValue, defaultTime))
        {
            writer.writeAttributeString("office:time-value", formatDuration(timeValue.getValue()));
        }
        // -1 omits the attribute; 1 writes "true" and 0 writes "false".
        if (booleanValue != -1)
        {
            writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }
        if (stringValue != null)
        {
            writer.writeAttributeString("office:string-value", stringValue);
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Static constructor.
    /// </summary>
    static
    {
        // Defaults are the minimum date and a zero duration; writeXml treats a value equal to them
        // as unset, so a duration of zero is never written.
        defaultDate = DateTime.minValue.getValue();
        defaultTime = TimeSpan.zero.getValue();
        // Position in this list is the case number used by both switches in readAttributes.
        attributeNames = new NameTable("form:property-name", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
    }

}
