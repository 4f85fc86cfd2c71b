/*
 * Carries the three link attributes of an element: a reference, a type code and an actuate code.
 * readXml reads them, converting the two codes through SimpleMode and LoadMode, and skips any
 * child elements. writeXml writes the reference every time and the codes only when they differ
 * from their defaults, SIMPLE for type and 0 for actuate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class XlinkElement extends ElementBase { 
    private String href;

    private int type;

    private int actuate;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String endLocalName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean executeReadNext = false;
        while ((executeReadNext && !reader.isEof()) || reader.read()) {
            executeReadNext = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;
            if (reader.getNodeType() != 1)
                continue;
            // The table lists attribute names only, so every child element falls to default and is
            // skipped.
            switch (XLINK_NAMES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    executeReadNext = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = true;
            // First lookup uses the bare local name; when nothing matches, the qualified name from
            // resolveQualifiedName is tried against the same table.
            switch (XLINK_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    this.href = reader.getAttributeValue();
                    break;
                case 1:
                    this.type = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 2:
                    this.actuate = LoadMode.parse(reader.getAttributeValue());
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            switch (XLINK_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    this.href = reader.getAttributeValue();
                    break;
                case 1:
                    this.type = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 2:
                    this.actuate = LoadMode.parse(reader.getAttributeValue());
                    break;
            }
        }
        reader.moveToContent();
    }

    private static final NameTable XLINK_NAMES = new NameTable("xlink:href", "xlink:type", "xlink:actuate");

    /**
     * Fixed when the class loads by parsing the name; initDefaults assigns it and writeXml omits a
     * type equal to it.
     */
    public static final int SIMPLE = SimpleMode.parse("simple");

    public XlinkElement(XmlReader reader) {
        readFrom(reader);
    }

    public XlinkElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Defaults here are the values writeXml leaves out, so an element read without xlink:type
        // or xlink:actuate is written back without them.
        this.type = SIMPLE;
        this.actuate = 0;
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void initCustom() {}

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        writer.writeAttributeString("xlink:href", this.href);
        // Example: after reading xlink:type="simple", type equals SIMPLE and the attribute is not
        // written; any other parsed value is written through SimpleMode.format.
        if (this.type != SIMPLE)
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        if (this.actuate != 0)
            writer.writeAttributeString("xlink:actuate", LoadMode.format(this.actuate));
        writer.writeEndElement();
    }

    public static abstract class AddDelegate extends Delegate {}

    public static abstract class AppendDelegate extends Delegate {}
}
