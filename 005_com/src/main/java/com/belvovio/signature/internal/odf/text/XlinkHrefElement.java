/*
 * Reads and writes an element holding a single xlink:href attribute. readXml stores the attribute
 * through parseAttributes and skips every child element; writeXml writes the element with that
 * attribute and no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xml.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class XlinkHrefElement extends ElementBase {
    private String href;
    /**
     * Only index 0, xlink:href, is handled; child elements are never matched.
     */
    private static final NameTable hrefKeys = new NameTable(new String[]{"xlink:href"});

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
                switch(hrefKeys.indexOf(reader.getLocalName())) {
                    default:
                        // Each child element is skipped with its subtree, so nested content is
                        // dropped on read.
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
                switch(hrefKeys.indexOf(reader.getName())) {
                    case 0:
                        this.href = reader.getValue();
                        break;
                    default:
                        matched = false;
                }

                if (!matched) {
                    // Retries with the name from resolveQualifiedName; if that is not xlink:href
                    // either, href keeps its value.
                    switch(hrefKeys.indexOf(this.resolveQualifiedName(reader))) {
                        case 0:
                            this.href = reader.getValue();
                    }
                }
            }
        }

        // Moves the reader back to the element, so the isEmptyElement check in readXml applies to
        // the element itself.
        reader.moveToElement();
    }

    public XlinkHrefElement(XmlReader reader) {
        this.readFrom(reader);
    }

    public XlinkHrefElement() {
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
        // Written on every call with whatever href holds, whereas the other elements here write
        // attributes only when they are set.
        writer.writeAttributeString("xlink:href", this.href);
        writer.writeEndElement();
    }

    public abstract static class Builder extends Delegate {
    }

    public abstract static class Reader extends Delegate {
    }
}
