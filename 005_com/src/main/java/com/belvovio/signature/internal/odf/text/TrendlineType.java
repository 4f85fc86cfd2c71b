/*
 * Holds a trendline type as an int code kept in the "val" attribute, with TrendlineTypeMapper
 * converting between the text form and the code. skipAttributes parses the attribute, readXml
 * skips any child elements, and writeXml writes "val" back every time. The code starts as LINEAR,
 * the mapper's code for "linear".
 */
package com.belvovio.signature.internal.odf.text;

public class TrendlineType extends ShapeElementBase {
    private int value;
    /**
     * Computed once when the class loads; initAttributes uses it as the default code.
     */
    public static final int LINEAR = TrendlineTypeMapper.parse("linear");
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
                // No child name has a case, so every child element is skipped.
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
     * Walks the attributes, passes over those with the xmlns prefix, and parses the one whose
     * resolved name is "val". moveToElement then returns the reader to the element, so that
     * readXml's empty check and loop start from the element rather than from an attribute.
     */
    private void skipAttributes(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (childNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    value = TrendlineTypeMapper.parse(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }

    public TrendlineType(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public TrendlineType() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        value = LINEAR;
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
        // The attribute is written even when it holds the default code, so output always carries
        // "val".
        writer.writeAttributeString("val", TrendlineTypeMapper.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
