/*
 * Reads and writes an element whose only data is one name attribute. readXml stores that
 * attribute, then skips every child element until this element's end tag. writeXml emits the
 * element under the caller's prefix and local name, including the attribute only when a name is
 * present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FontFaceNameElement extends ElementBase { 
    private String name;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop ends at this element's closing tag rather than at a nested one.
        String endLocalName = reader.getName();

        readAttributes(reader);

        if(reader.isEmptyElement())
            return;

        boolean executeReadNext = false;
        while((executeReadNext && !reader.isEof()) || reader.read())
        {
            executeReadNext = false;

            if(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;

            if(reader.getNodeType() != 1) // System.Xml.XmlNodeType.Element
                continue;

            // The table holds no child names, so every child element is skipped and dropped.
            switch(SVG_NAME_NAMES.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    // skip() leaves the reader on the following node, so the flag makes the loop
                    // examine that node instead of reading past it.
                    executeReadNext = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean processed = true;
            switch(SVG_NAME_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 0: // svg:name
                    name = reader.getAttributeValue();
                    break;

                default:
                    processed = false;
                    break;
            }

            if(processed)
                continue;

            // Reached only when the bare local name matched nothing; the qualified name from
            // resolveQualifiedName is tried against the same table.
            switch(SVG_NAME_NAMES.indexOf(resolveQualifiedName(reader)))
            {
                case 0: // svg:name
                    name = reader.getAttributeValue();
                    break;
            }
        }

        reader.moveToContent();
    }

    private static final NameTable SVG_NAME_NAMES = new NameTable(new String[] {
        "svg:name"});

    public FontFaceNameElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public FontFaceNameElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initCustom()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // An element read without the attribute is written back without it.
        if (name != null) {
            writer.writeAttributeString("svg:name", name);
        }
        writer.writeEndElement();
    }
}
