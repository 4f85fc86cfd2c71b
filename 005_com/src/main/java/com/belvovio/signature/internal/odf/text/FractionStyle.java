/*
 * Models a fraction number format through four integer attributes (minimum numerator, denominator
 * and integer digits, and a fixed denominator value) plus a grouping flag. Reading converts each
 * recognised attribute with XmlConvert and skips every child element. Writing treats 0 and false
 * as absent: only nonzero integers and a true flag become attributes. All fields start at 0 or
 * false, so a default-constructed instance writes an element with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class FractionStyle
    extends ElementBase
{
    /**
     * 0 means not set; a value read as 0 cannot be told apart from a missing attribute and is not
     * written back.
     */
    private int minIntegerDigits;
    private int denominatorValue;
    private int minNumeratorDigits;
    private int minDenominatorDigits;
    private boolean grouping;
    
    @Override
    protected void readXml(final XmlReader xr) {
        final String local = xr.getLocalName();
        this.readAttributes(xr);
        if (xr.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // Reads up to the matching end element (node type 15), skipping child elements (node type 1)
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), local))) {
            skipped = false;
            if (xr.getNodeType() == 1) {
                // No child names are handled, so every child element is skipped with its
                // descendants.
                switch (FractionStyle.fractionAttributes.getIndex(xr.getLocalName())) {
                    default: {
                        xr.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // xmlns-prefixed namespace declarations are ignored.
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Case numbers follow fractionAttributes order, so min-numerator-digits is 0 and
            // grouping is 4; this differs from the field declaration order.
            switch (FractionStyle.fractionAttributes.getIndex(xr.getName())) {
                case 0: {
                    this.minNumeratorDigits = XmlConvert.toInt32(xr.getValue());
                    break;
                }
                case 1: {
                    this.minDenominatorDigits = XmlConvert.toInt32(xr.getValue());
                    break;
                }
                case 2: {
                    // Example: number:denominator-value set to 4 stores 4, which writeXml emits
                    // back as 4.
                    this.denominatorValue = XmlConvert.toInt32(xr.getValue());
                    break;
                }
                case 3: {
                    this.minIntegerDigits = XmlConvert.toInt32(xr.getValue());
                    break;
                }
                case 4: {
                    this.grouping = XmlConvert.toBoolean(xr.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // Fallback lookup on the name from resolveQualifiedName; attributes that are still
                // unknown are ignored.
                switch (FractionStyle.fractionAttributes.getIndex(this.resolveQualifiedName(xr))) {
                    case 0: {
                        this.minNumeratorDigits = XmlConvert.toInt32(xr.getValue());
                        continue;
                    }
                    case 1: {
                        this.minDenominatorDigits = XmlConvert.toInt32(xr.getValue());
                        continue;
                    }
                    case 2: {
                        this.denominatorValue = XmlConvert.toInt32(xr.getValue());
                        continue;
                    }
                    case 3: {
                        this.minIntegerDigits = XmlConvert.toInt32(xr.getValue());
                        continue;
                    }
                    case 4: {
                        this.grouping = XmlConvert.toBoolean(xr.getValue());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Puts the reader back on the element so readXml can check isEmptyElement and read
        // children.
        xr.moveToElement();
    }
    
    public FractionStyle(final XmlReader xr) {
        this.readFrom(xr);
    }
    
    public FractionStyle() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.minIntegerDigits = 0;
        this.denominatorValue = 0;
        this.minNumeratorDigits = 0;
        this.minDenominatorDigits = 0;
        this.grouping = false;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Attributes are written in table order, not field order; each is omitted only when 0, so
        // negative values are still written.
        if (this.minNumeratorDigits != 0) {
            xmlWriter.writeAttributeString("number:min-numerator-digits", XmlConvert.toString(this.minNumeratorDigits));
        }
        if (this.minDenominatorDigits != 0) {
            xmlWriter.writeAttributeString("number:min-denominator-digits", XmlConvert.toString(this.minDenominatorDigits));
        }
        if (this.denominatorValue != 0) {
            xmlWriter.writeAttributeString("number:denominator-value", XmlConvert.toString(this.denominatorValue));
        }
        if (this.minIntegerDigits != 0) {
            xmlWriter.writeAttributeString("number:min-integer-digits", XmlConvert.toString(this.minIntegerDigits));
        }
        // Only true reaches the ternary, so the attribute is always written as true.
        if (this.grouping) {
            xmlWriter.writeAttributeString("number:grouping", this.grouping ? "true" : "false");
        }
        xmlWriter.writeEndElement();
    }
    
    private static final NameTable fractionAttributes;
    
    static {
        // Positions here are the case numbers in both switches of readAttributes.
        fractionAttributes = new NameTable("number:min-numerator-digits", "number:min-denominator-digits", "number:denominator-value", "number:min-integer-digits", "number:grouping");
    }
}
