/*
 * Holds one integer taken from a val attribute and writes it back the same way. readXml first
 * pulls the attribute through readValue, which converts the text with SideMapper.parseValue. It
 * then skips child elements until it reaches the node of type 15 with the same local name.
 * writeXml always emits val through SideMapper.formatValue, so a round trip depends on those two
 * helpers agreeing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;

public class IntValue extends ElementBase {
    private int value;
    private static final NameTable valueNames = new NameTable("val");

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readValue(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (valueNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readValue(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        // Namespace declarations, whose prefix is xmlns, are passed over so they never reach the
        // name lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // The plain attribute name is tried first. Only when it does not match val is the name
            // looked up again through resolveQualifiedName, so a prefixed form can still set the
            // value.
            switch (valueNames.indexOf(reader.getName())) {
                case 0:
                    value = SideMapper.parseValue(reader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                switch (valueNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        value = (SideMapper.parseValue(reader.getValue()));
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element node, which readXml needs before
        // it checks isEmptyElement and reads children.
        reader.moveToElement();
    }

    public IntValue(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public IntValue() {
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
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Written even when no val attribute was read, in which case whatever value the field
        // currently holds goes out.
        writer.writeAttributeString("val", SideMapper.formatValue(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

}
