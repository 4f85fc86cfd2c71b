/*
 * Stands for an element whose content is not modelled: reading keeps nothing, and writing produces
 * an empty element with the requested name. readXml walks to the matching end tag and skips every
 * child, while parseAttributes does nothing. Any attributes and child content in the input are
 * therefore dropped when the element is written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class OpaqueElement extends ShapeElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean skipped = false;
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // default is the only case, so every child element is skipped, whatever the table
                // holds.
                switch(EMPTY_KEYS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private static final NameTable EMPTY_KEYS = new NameTable("");

    /**
     * Reads no attributes. As the reader never moves onto an attribute, no moveToElement call is
     * needed before readXml checks isEmptyElement.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public OpaqueElement(XmlReader reader){
        readFrom(reader);
    }

    public OpaqueElement() {
        resetState();
    }
    @Override
    protected void initFields()
    {
    }
    @Override
    protected void initDelegates()
    {
    }
    @Override
    protected void initChildElements()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        // Writes only a start and end tag, so an element read with attributes or children comes
        // back out empty.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
