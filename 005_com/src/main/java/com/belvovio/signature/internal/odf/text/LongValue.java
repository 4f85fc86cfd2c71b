package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.serialization.lookup.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Wraps one signed int "val" attribute. Unlike the defaulted wrappers beside it, val is always
 * written.
 */
public class LongValue extends ElementBase {
    private int value;
    private static final NameTable attrLookup = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 15 is an end element, 1 a start element;
        // after skip() the reader already stands on the next node
        boolean reading = false;
        while (reading && !reader.isEof() || reader.read()) {
            reading = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                return;
            else if (reader.getNodeType() == 1) {
                // No child element is recognised, so all of them are skipped.
                switch (attrLookup.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        reading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // If val appears more than once, the last occurrence wins.
            switch (attrLookup.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    value = XmlConvert.parseInt(reader.getAttributeValue());
                    break;

                default:
                    switch (attrLookup.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                            value = XmlConvert.parseInt(reader.getAttributeValue());
                            break;
                    }
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so isEmptyElement() in
        // readXml tests the element itself.
        reader.moveToElement();
    }

    public LongValue(final XmlReader reader) {
        readFrom(reader);
    }

    public LongValue() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Even 0 is emitted as an explicit val attribute.
        writer.writeAttributeString("val", XmlConvert.formatInt(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    abstract static public class Factory extends Delegate {
        public abstract LongValue createElement();
    }

    abstract static public class Builder extends Delegate {
    }
}
