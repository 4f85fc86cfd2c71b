/*
 * Reads and writes an element whose only data is a chart:style-name attribute. readXml takes the
 * attribute through parseAttributes, then skips every child element up to the matching end tag.
 * writeXml writes the attribute back only when it was present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xml.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartStyleElement extends ElementBase {
    private String styleName;
    /**
     * A single-key table, so index 0 is the only case either switch handles.
     */
    private static final NameTable chartStyleKeys = new NameTable("chart:style-name");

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
                switch(chartStyleKeys.indexOf(reader.getLocalName())) {
                    default:
                        // Child elements carry nothing this class keeps, so each is skipped
                        // together with its subtree.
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
                switch(chartStyleKeys.indexOf(reader.getName())) {
                    case 0:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        matched = false;
                }

                if (!matched) {
                    // Fallback lookup on the name from resolveQualifiedName, for attributes whose
                    // written name did not match chart:style-name.
                    switch(chartStyleKeys.indexOf(this.resolveQualifiedName(reader))) {
                        case 0:
                            this.styleName = reader.getValue();
                    }
                }
            }
        }

        // Puts the reader back on the element so that readXml's following isEmptyElement check
        // concerns the element itself.
        reader.moveToElement();
    }

    public ChartStyleElement(XmlReader reader) {
        // Fills the field from the reader through the base readFrom; the no-argument form calls
        // resetState instead.
        this.readFrom(reader);
    }

    public ChartStyleElement() {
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
