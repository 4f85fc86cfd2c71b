/*
 * Reads and writes a number element whose only data are four attributes: minimum exponent digits,
 * decimal places, minimum integer digits and grouping. readXml first takes the attributes through
 * readAttributes, then walks past and skips any child content up to the element's own closing
 * node. writeXml emits the element again, with each attribute only when it differs from the value
 * initDefaults sets. The reader constructor fills the fields through the inherited readFrom, and
 * the no-argument constructor starts from resetState.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class NumberElement2 extends ShapeElementBase {
    private int minExponentDigits;
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;

    /**
     * Lookup table for the prefixed attribute names. The index that indexOf returns selects the
     * case in readAttributes, so the order of these entries must match cases 0 to 3.
     */
    private static final NameTable ATTRIBUTES = new NameTable("number:min-exponent-digits",
            "number:decimal-places",
            "number:min-integer-digits",
            "number:grouping");

    @Override
    protected void readXml(final XmlReader xmlReader) {
        // The name is captured before the attribute pass so the loop below can recognise this
        // element's own closing node by its name.
        final String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no content nodes, so returning here keeps the loop from reading
        // past it into the parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean elementSkipped = false;
        // After skipElement the reader may already sit on the next node, so while isSkipped() is
        // false that node is examined again instead of calling read(). The loop also ends when
        // read() returns false.
        while ((elementSkipped && !xmlReader.isSkipped()) || xmlReader.read()) {
            // Stops on a node of type 15 whose name equals the captured element name, so only this
            // element's content is consumed.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(), elementName)) {
                break;
            }
            elementSkipped = false;
            // Only nodes of type 1 are acted on; nodes of every other type are passed over.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            final String name = xmlReader.getName();
            // This element has no known children; every child is skipped.
            switch (ATTRIBUTES.indexOf(name)) {
                default: {
                    xmlReader.skipElement();
                    elementSkipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes named exactly xmlns are namespace declarations, not data, and are passed
            // over.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean handled = true;
            // The first lookup uses the local name. A name that misses here falls to the
            // qualified-name retry below, and a name that matches neither lookup is ignored
            // without error.
            final String attributeLocalName = xmlReader.getAttributeLocalName();
            switch (ATTRIBUTES.indexOf(attributeLocalName)) {
                case 0: {
                    this.minExponentDigits = XmlConvert.parseInt(xmlReader.readValue());
                    break;
                }
                case 1: {
                    this.decimalPlaces = XmlConvert.parseInt(xmlReader.readValue());
                    break;
                }
                case 2: {
                    this.minIntegerDigits = XmlConvert.parseInt(xmlReader.readValue());
                    break;
                }
                case 3: {
                    this.grouping = XmlConvert.parseBoolean(xmlReader.readValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                // Retry with the attribute's qualified name.
                final String qualifiedName = this.resolveQualifiedName(xmlReader);
                switch (ATTRIBUTES.indexOf(qualifiedName)) {
                    case 0: {
                        this.minExponentDigits = XmlConvert.parseInt(xmlReader.readValue());
                        break;
                    }
                    case 1: {
                        this.decimalPlaces = XmlConvert.parseInt(xmlReader.readValue());
                        break;
                    }
                    case 2: {
                        this.minIntegerDigits = XmlConvert.parseInt(xmlReader.readValue());
                        break;
                    }
                    case 3: {
                        this.grouping = XmlConvert.parseBoolean(xmlReader.readValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the content loop in readXml see the element itself.
        xmlReader.moveToElement();
    }

    public NumberElement2(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public NumberElement2() {
        this.resetState();
    }

    /**
     * These are exactly the values writeXml leaves out, so a fresh instance writes a bare element.
     */
    @Override
    protected void initDefaults() {
        this.minExponentDigits = 0;
        this.decimalPlaces = 0;
        this.minIntegerDigits = 0;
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
        // A value of 0 counts as absent, so an attribute read as "0" is not written back.
        if (this.minExponentDigits != 0) {
            xmlWriter.writeAttributeString("number:min-exponent-digits", XmlConvert.toString(this.minExponentDigits));
        }
        if (this.decimalPlaces != 0) {
            xmlWriter.writeAttributeString("number:decimal-places", XmlConvert.toString(this.decimalPlaces));
        }
        if (this.minIntegerDigits != 0) {
            xmlWriter.writeAttributeString("number:min-integer-digits", XmlConvert.toString(this.minIntegerDigits));
        }
        // Only a true grouping flag is written, so the attribute value is always "true" when it
        // appears.
        if (this.grouping) {
            xmlWriter.writeAttributeString("number:grouping", this.grouping ? "true" : "false");
        }
        xmlWriter.writeEndElement();
    }
}
