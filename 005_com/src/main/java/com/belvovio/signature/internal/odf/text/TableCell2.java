/*
 * Models an element carrying a cell name, formula, typed value attributes, display mode and data
 * style, plus its text content. readAttributes maps each of eleven attribute names to a field,
 * parsing numbers, dates, durations, booleans and enumerated codes. readXml then skips child
 * elements and collects text. writeXml writes the name every time and each other attribute only
 * when its field differs from the marker set in initAttributeDefaults, so unset values are left
 * out rather than written as defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TableCell2 extends ElementBase {

    private String name;
    private String formula;
    /**
     * Code from ValueTypeCodec. 0 is the default and is not written, so a parsed value that maps
     * to 0 is dropped on output.
     */
    private int valueType;
    /**
     * NaN marks "no value"; any parsed number, including 0, is written back.
     */
    private double value;
    private String currency;
    /**
     * Each DateTime and TimeSpan field owns its own instance; parsed and default values are copied
     * into it with copyTo rather than assigned.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    /**
     * -1 means absent; 1 writes "true" and any other value writes "false".
     */
    private byte booleanValue;
    private String stringValue;
    /**
     * Code from ValueOrNone, with 0 as the default that is not written.
     */
    private int display;
    private String styleName;
    private String text;

    /**
     * Sentinels for "no date" and "no time". initAttributeDefaults copies them into the fields,
     * and writeXml leaves the attribute out while a field still equals them. A date-value equal to
     * DateTime.MIN_VALUE or a zero time-value is therefore read but not written back.
     */
    public static final DateTime ZERO_DATE = DateTime.MIN_VALUE.copy();
    public static final TimeSpan ZERO_TIME = TimeSpan.ZERO.copy();
    private static final NameTable ATTRIBUTES = new NameTable(
            "text:name",
            "text:formula",
            "office:value-type",
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value",
            "text:display",
            "style:data-style-name"
    );

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attribute walk so the loop can stop at this element's own end node.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skipped child already leaves the reader on the next node, so only read again when nothing was skipped.
        for (boolean recognized = false; (recognized && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)); ) {
            recognized = false;
            if (reader.getNodeType() == 1) {
                // No case is listed, so every node of type 1 is skipped with its subtree. Only
                // nodes of type 3, 13 and 14 add to text.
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
                    name = reader.getValue();
                    break;
                case 1:
                    formula = reader.getValue();
                    break;
                case 2:
                    valueType = ValueTypeCodec.parse(reader.getValue());
                    break;
                case 3:
                    value = parseDoubleValue(reader.getValue());
                    break;
                case 4:
                    currency = reader.getValue();
                    break;
                case 5:
                    // Parsed with the invariant culture, so the stored date does not depend on the
                    // machine's locale settings.
                    DateTime.parse(reader.getValue(), Culture.getInvariant(), 16).copyTo(dateValue);
                    break;
                case 6:
                    parseDuration(reader.getValue()).copyTo(timeValue);
                    break;
                case 7:
                    booleanValue = parseBooleanValue(reader.getValue());
                    break;
                case 8:
                    stringValue = reader.getValue();
                    break;
                case 9:
                    display = ValueOrNone.parse(reader.getValue());
                    break;
                case 10:
                    styleName = reader.getValue();
                    break;
                default:
                    recognized = false;
            }
            // Fall back to the attribute name with its namespace prefix resolved.
            if (!recognized)
            {
                // Covers the same eleven cases as the first lookup. If an attribute appears under
                // both name forms, the later one wins.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        formula = reader.getValue();
                        break;
                    case 2:
                        valueType = ValueTypeCodec.parse(reader.getValue());
                        break;
                    case 3:
                        value = parseDoubleValue(reader.getValue());
                        break;
                    case 4:
                        currency = reader.getValue();
                        break;
                    case 5:
                        DateTime.parse(reader.getValue(), Culture.getInvariant(), 16).copyTo(dateValue);
                        break;
                    case 6:
                        parseDuration(reader.getValue()).copyTo(timeValue);
                        break;
                    case 7:
                        booleanValue = parseBooleanValue(reader.getValue());
                        break;
                    case 8:
                        stringValue = reader.getValue();
                        break;
                    case 9:
                        display = ValueOrNone.parse(reader.getValue());
                        break;
                    case 10:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement check is made on the
        // element, not on the last attribute.
        reader.moveToElement();
    }

    public TableCell2(XmlReader reader) {
        this.readFrom(reader);
    }

    public TableCell2() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        // These markers must match the tests in writeXml one for one; changing a default without
        // changing its test would write the default back out.
        valueType = 0;
        value = Double.NaN;
        ZERO_DATE.copyTo(dateValue);
        ZERO_TIME.copyTo(timeValue);
        booleanValue = (byte) -1;
        display = 0;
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
        // Unlike the other attributes, name has no presence check and is passed to the writer even
        // when null.
        writer.writeAttributeString("text:name", name);
        if (formula != null) {
            writer.writeAttributeString("text:formula", formula);
        }
        if (valueType != 0) {
            writer.writeAttributeString("office:value-type", ValueTypeCodec.format(valueType));
        }
        if (!DoubleUtil.isNaN(value)) {
            writer.writeAttributeString("office:value", XmlConvert.formatDouble(value));
        }
        if (currency != null) {
            writer.writeAttributeString("office:currency", currency);
        }
        if (DateTime.notEquals(dateValue, ZERO_DATE)) {
            // Formatted with seven fractional-second digits and the K time-zone specifier;
            // dateValue.copy() gives the formatter its own instance.
            writer.writeAttributeString("office:date-value", XmlConvert.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (TimeSpan.notEquals(timeValue, ZERO_TIME)) {
            writer.writeAttributeString("office:time-value", formatDuration(timeValue.copy()));
        }
        if (booleanValue != (byte) -1) {
            writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }
        if (stringValue != null) {
            writer.writeAttributeString("office:string-value", stringValue);
        }
        if (display != 0) {
            writer.writeAttributeString("text:display", ValueOrNone.format(display));
        }
        if (styleName != null) {
            writer.writeAttributeString("style:data-style-name", styleName);
        }
        // Text goes last, because every attribute must be written before content is added to the
        // element.
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
