/*
 * Holds one string attribute read from an XML element and writes it back. readXml captures the
 * attribute, then consumes and discards every child element up to the matching end tag. writeXml
 * emits an element under the caller's prefix and local name, adding the attribute only when its
 * value is non-null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FontFaceFormatElement extends ElementBase { 
    private String value;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag, not at an end tag of some nested
        // child.
        String endLocalName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        boolean executeReadNext = false;
        while ((executeReadNext && !reader.isEof()) || reader.read()) {
            executeReadNext = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;
            if (reader.getNodeType() != 1)
                continue;
            // No child name is recognised, so every child element goes to the default branch and
            // is skipped.
            switch (SVG_STRING_NAMES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    executeReadNext = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = true;
            // The bare local name is tried first; if it finds no entry, the qualified form from
            // resolveQualifiedName is looked up, so the prefixed table entry can still match.
            switch (SVG_STRING_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    this.value = reader.getAttributeValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            switch (SVG_STRING_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    this.value = reader.getAttributeValue();
                    break;
            }
        }
        reader.moveToContent();
    }

    private static final NameTable SVG_STRING_NAMES = new NameTable("svg:string");

    public FontFaceFormatElement(XmlReader reader) {
        readFrom(reader);
    }

    public FontFaceFormatElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {}

    @Override
    protected void initDelegates() {}

    @Override
    protected void initCustom() {}

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        if (this.value != null)
            writer.writeAttributeString("svg:string", this.value);
        writer.writeEndElement();
    }

    public static abstract class AddDelegate extends Delegate {}

    public static abstract class AppendDelegate extends Delegate {}
}
