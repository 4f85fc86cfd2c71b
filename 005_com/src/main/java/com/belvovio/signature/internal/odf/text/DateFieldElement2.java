/*
 * Reads and writes one XML element that carries a fixed flag, a data style name and a date value
 * as attributes, plus its character data. readXml first passes every attribute to readAttributes,
 * then walks the content up to the matching end element, keeping text nodes and skipping nested
 * elements whole. initFields sets "unset" markers: -1 for the flag and a copy of defaultDate for
 * the date. writeXml leaves out the flag and the date while they still hold those markers, and
 * leaves out the style name and the text while they are null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class DateFieldElement2 extends ElementBase {
    /**
     * The attribute declares whether the contents of a field shall be updated or not.
     **/
    private byte isFixed;
    /**
     * The attribute declares the style of a field that is used to format its contents.
     **/
    private String dataStyleName;
    /**
     * The attribute contains the date that shall be displayed if the corresponding field is fixed.
     **/
    private DateTime dateValue = new DateTime();
    /**
     * Character Data
     **/
    private String text;

    /**
     * Marks "no date": writeXml omits text:date-value while dateValue equals it, so a parsed date
     * equal to this value is also dropped on output.
     */
    public static final DateTime defaultDate = DateTime.DefaultValue.copy();

    /**
     * Index order matters, because readAttributes maps 0, 1 and 2 to the fixed flag, the style
     * name and the date value.
     */
    private static final NameTable dateAttributeNames = new NameTable("text:fixed", "style:data-style-name", "text:date-value");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop stops only at an end element with this same name, not at the end of a
        // nested child.
        String endElement = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no content and no end element to look for, so reading stops
        // once the attributes are done.
        if (xmlReader.isEmptyElement()) return;
        boolean read = false;
        // node types: 1 = element, 3/13/14 = text and whitespace, 15 = end element
        while ((read && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), endElement)) {
                read = false;
                switch (xmlReader.getNodeType()) {
                    case 1: {
                        // The lookup result is unused because the only branch is default, so every
                        // nested element is skipped with its whole subtree.
                        int n = dateAttributeNames.indexOf(xmlReader.getName());
                        switch (n) {
                            default: {
                                xmlReader.skip();
                                read = true;
                                continue;
                            }
                        }
                    }
                    case 3:
                    case 13:
                    case 14: {
                        String value = xmlReader.getValue();
                        // Text and whitespace nodes are appended in document order, so text on
                        // both sides of a skipped child ends up joined into one string.
                        text = StringUtils.concat(text, value);
                        break;
                    }
                }
            } else break;
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while ((xmlReader.moveToNextAttribute())) {
            // Namespace declarations are neither stored nor written back.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean parseResult = false;
            // Matches the attribute name as read first; only a miss leads to the second lookup
            // through getNormalizedName below.
            int n = dateAttributeNames.indexOf(xmlReader.getAttributeName());
            switch (n) {
                case 0: {
                    isFixed = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 1: {
                    dataStyleName = xmlReader.getValue();
                    break;
                }
                case 2: {
                    // Parsed with the invariant culture, so the result does not depend on the
                    // current culture.
                    DateTime.parse(xmlReader.getValue(),
                            Culture.getInvariantCulture(), 0x10).copyTo(dateValue);
                    break;
                }
                default: {
                    parseResult = true;
                    break;
                }
            }
            if (parseResult) {
                n = dateAttributeNames.indexOf(getNormalizedName(xmlReader));
                switch (n) {
                    case 0: {
                        isFixed = parseBooleanValue(xmlReader.getValue());
                        continue;
                    }
                    case 1: {
                        dataStyleName = xmlReader.getValue();
                        continue;
                    }
                    case 2: {
                        DateTime.parse(xmlReader.getValue(),
                                Culture.getInvariantCulture(), 0x10).copyTo(dateValue);
                        continue;
                    }
                }
                // An attribute that matches neither lookup is ignored.
                continue;
            }
        }
        // Moves the reader back from the last attribute to the element itself, which readXml needs
        // before it checks isEmptyElement and reads content.
        xmlReader.moveToElement();
    }

    public DateFieldElement2(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public DateFieldElement2() {
        resetState();
    }

    @Override
    protected void initFields() {
        // -1 marks the flag as absent, so writeXml leaves text:fixed out.
        isFixed = (byte)-1;
        defaultDate.copyTo(dateValue);
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildren() {

    }

    @Override
    public void writeXml(String prefixedName, XmlWriter xmlWriter, String defaultNamespaceName) {
        xmlWriter.writeStartElement(prefixedName, defaultNamespaceName, null);
        // Example: isFixed 1 writes "true", 0 writes "false", and -1 writes nothing.
        if (isFixed != -1) {
            xmlWriter.writeAttributeString("text:fixed", isFixed == 1 ? "true" : "false");
        }
        if (dataStyleName != null) {
            xmlWriter.writeAttributeString("style:data-style-name", dataStyleName);
        }
        if (DateTime.notEquals(dateValue, defaultDate)) {
            // Formats a copy of the field with seven fractional-second digits followed by the K
            // time zone designator.
            xmlWriter.writeAttributeString("text:date-value", XmlConvert.format(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // Character data is written only when text is non-null.
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }
}
