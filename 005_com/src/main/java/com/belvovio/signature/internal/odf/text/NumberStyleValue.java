/*
 * Reads and writes a number element that carries two attributes, a style code and a decimal-place
 * count. readXml parses the attributes through readAttributes and skips every child up to the
 * element's own closing node. writeXml writes each attribute only when it differs from its
 * default, so the values from initDefaults come out as a bare element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class NumberStyleValue extends ShapeElementBase {
    private int style;
    private int decimalPlaces;

    /**
     * Style code that DateLengthMapper gives for "short". It serves as the default and as the
     * marker for leaving the attribute out on write.
     */
    public static final int SHORT_STYLE = DateLengthMapper.parse("short");

    /**
     * The index order must match readAttributes: 0 is number:style and 1 is number:decimal-places.
     */
    private static final NameTable ATTRIBUTES = new NameTable("number:style",
            "number:decimal-places");

    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean elementSkipped = false;
        // After skipElement the current node is examined again while isSkipped() is false;
        // otherwise read() advances, and the loop ends when read() returns false.
        while ((elementSkipped && !xmlReader.isSkipped()) || xmlReader.read()) {
            // Stops at the node of type 15 that carries this element's name, so only its own
            // content is consumed.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(), elementName)) {
                break;
            }
            elementSkipped = false;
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
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean handled = true;
            // A name that misses under its local name gets a second lookup under its qualified
            // name, and a name that matches neither lookup is ignored.
            final String attributeLocalName = xmlReader.getAttributeLocalName();
            switch (ATTRIBUTES.indexOf(attributeLocalName)) {
                case 0: {
                    // DateLengthMapper turns the style text into an integer code, and toName turns
                    // it back on write.
                    this.style = DateLengthMapper.parse(xmlReader.readValue());
                    break;
                }
                case 1: {
                    this.decimalPlaces = XmlConvert.parseInt(xmlReader.readValue());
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
                        this.style = DateLengthMapper.parse(xmlReader.readValue());
                        break;
                    }
                    case 1: {
                        this.decimalPlaces = XmlConvert.parseInt(xmlReader.readValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so the isEmptyElement
        // check in readXml applies to the element.
        xmlReader.moveToElement();
    }

    public NumberStyleValue(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public NumberStyleValue() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.style = SHORT_STYLE;
        this.decimalPlaces = 0;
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
        // Example: a style read as "short" equals SHORT_STYLE and is dropped on write, and so is a
        // decimal-places value of 0.
        if (this.style != SHORT_STYLE) {
            xmlWriter.writeAttributeString("number:style", DateLengthMapper.toName(this.style));
        }
        if (this.decimalPlaces != 0) {
            xmlWriter.writeAttributeString("number:decimal-places", XmlConvert.toString(this.decimalPlaces));
        }
        xmlWriter.writeEndElement();
    }
}
