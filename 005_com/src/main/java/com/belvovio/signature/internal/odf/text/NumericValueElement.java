/*
 * Holds one double taken from the val attribute of an element and writes it back as that
 * attribute. readAttributes fills the value, readXml discards every child element, and writeXml
 * always emits val. Because initFields starts the value at NaN, val is NaN when nothing has set
 * it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NumericValueElement extends ShapeElementBase {
    private double value;

    @Override
    protected void readXml(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // node type 15 is an end element, 1 is an element
        while (((skipRead && reader.canRead()) || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(reader.getName(), name))) {
            skipRead = false;

            if (reader.getNodeType() == 1) {
                // With no cases in this switch, every child element falls through to
                // reader.skip(), so no child content is kept.
                switch (ELEMENT_NAMES.get(reader.getName())) {
                }

                reader.skip();
                skipRead = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the element. xmlns declarations are passed over before any name
        // matching.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean valueLoaded = true;
            // First matches the attribute's local name, where case 0 is val. On a miss,
            // valueLoaded becomes false and the match is retried with the name returned by
            // resolveQualifiedName.
            switch (ELEMENT_NAMES.get(reader.getLocalName())) {
                case 0: {
                    value = parseDoubleValue(reader.readValue());
                    break;
                }
                default: {
                    valueLoaded = false;
                    break;
                }
            }

            if (!valueLoaded) {
                switch (ELEMENT_NAMES.get(resolveQualifiedName(reader))) {
                    case 0: {
                        value = parseDoubleValue(reader.readValue());
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // test in readXml sees the element.
        reader.moveToElement();
    }

    public NumericValueElement(XmlReader reader) {
        readFrom(reader);
    }

    public NumericValueElement() {
        resetState();
    }

    @Override
    protected void initFields() {
        // NaN marks an unset value. It stays NaN if no val attribute is read.
        value = Double.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // val is written even when unset, as XmlConvert's text for NaN.
        writer.writeAttributeString("val", XmlConvert.toString(value));

        writer.writeEndElement();
    }

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public static abstract class Holder extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract NumericValueElement create();
    }

    /**
     * Used here to match attribute names, not child elements: position 0 is val.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable(new String[]
            {
                    "val"
            });
}
