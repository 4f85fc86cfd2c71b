/*
 * Reads and writes an element that carries a width and a style-name attribute. readXml first
 * collects the attributes through parseAttributes, then walks any children. The key table has no
 * case for children, so every child element is skipped. writeXml emits only the attributes that
 * were set, so an element read without them is written back without them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xml.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartSizeElement extends ElementBase {
    private String width;
    private String styleName;
    /**
     * Key order sets the switch indexes: 0 for svg:width and 1 for chart:style-name.
     */
    private static final NameTable sizeKeys = new NameTable(new String[]{"svg:width", "chart:style-name"});

    @Override
    protected void readXml(XmlReader reader) {
        boolean skipped = false;
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // walk the child nodes up to the closing tag of this element
        while(skipped && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                return;
            }

            skipped = false;
            if (reader.getNodeType() == 1) {
                switch(sizeKeys.indexOf(reader.getLocalName())) {
                    default:
                        // No child element is recognised here, so each one is skipped whole and
                        // its content is discarded.
                        reader.skip();
                        skipped = true;
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                // The first lookup uses the attribute's name as written; for example,
                // svg:width="3cm" hits index 0 and sets width to "3cm".
                switch(sizeKeys.indexOf(reader.getName())) {
                    case 0:
                        this.width = reader.getValue();
                        break;
                    case 1:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        matched = false;
                }

                if (!matched) {
                    // A name not found as written is retried in the form returned by
                    // resolveQualifiedName; a name still unknown leaves both fields unchanged.
                    switch(sizeKeys.indexOf(this.resolveQualifiedName(reader))) {
                        case 0:
                            this.width = reader.getValue();
                            break;
                        case 1:
                            this.styleName = reader.getValue();
                    }
                }
            }
        }

        // Returns the reader to the element, so the isEmptyElement check that readXml makes next
        // applies to the element and not to the last attribute.
        reader.moveToElement();
    }

    public ChartSizeElement(XmlReader reader) {
        this.readFrom(reader);
    }

    public ChartSizeElement() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.width != null) {
            writer.writeAttributeString("svg:width", this.width);
        }

        if (this.styleName != null) {
            writer.writeAttributeString("chart:style-name", this.styleName);
        }

        writer.writeEndElement();
    }

    public abstract static class Builder extends Delegate {
    }

    public abstract static class Reader extends Delegate {
    }
}
