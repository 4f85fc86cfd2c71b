/*
 * Holds one unsigned 32-bit number from the "val" attribute, kept in a long so that values above
 * Integer.MAX_VALUE stay positive. skipAttributes parses the attribute, readXml skips any child
 * elements, and writeXml writes the number back as "val". initAttributes leaves value alone, so
 * without a "val" attribute it keeps the Java default of 0.
 */
package com.belvovio.signature.internal.odf.text;

/**
 * Unsigned Integer
 */
public class UnsignedIntValue extends ShapeElementBase {
    private long value;
    private static final com.belvovio.signature.internal.core.api.shared.xml.util.NameTable childNames = new com.belvovio.signature.internal.core.api.shared.xml.util.NameTable("val");

    @Override
    protected void readXml(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        skipAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read is needed then;
        // the loop stops at the end element (node type 15) of this element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            // node type 1 is an element start
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }


    /**
     * Matches each attribute first by its name as written, and only if that misses by the name
     * from resolveQualifiedName. This way a "val" attribute is parsed at most once, while
     * attributes with the xmlns prefix are passed over.
     */
    private void skipAttributes(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = false;

            switch (childNames.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps the low 32 bits as a non-negative long: a result holding the
                    // all-ones 32-bit pattern, which is -1 as an int, becomes 4294967295.
                    value = com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
            }

            if (handled) {
                continue;
            }

            switch (childNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    value = com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }

        // Returns the reader to the element node, so that readXml's empty check sees the element
        // rather than the last attribute.
        reader.moveToElement();
    }

    public UnsignedIntValue(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public UnsignedIntValue() {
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
    public void writeXml(String prefix, com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert.toXmlString(value));
        writer.writeEndElement();
    }

    public final long getValue() {
        return value;
    }

    /**
     * Stores any long as given, with no 32-bit mask like the one applied when parsing.
     */
    public final void setValue(long value) {
        this.value = value;
    }

    public static abstract class Base extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

    }

    public static abstract class Holder extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

    }

    /**
     * Delegate type whose create yields an UnsignedIntValue; Base and Holder add nothing beyond
     * Delegate.
     */
    public static abstract class Creator extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

        public abstract UnsignedIntValue create();
    }
}
