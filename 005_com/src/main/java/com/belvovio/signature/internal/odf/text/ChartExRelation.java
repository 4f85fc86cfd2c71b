/*
 * Reads and writes an element whose only data is a relationship id attribute. readXml takes that
 * attribute through readAttributes, then skips every child element until its own end tag. writeXml
 * emits the element in the chartex namespace with the id, and declares the relationships prefix
 * only when the writer has none in scope. No defaults, delegates or required children are set up,
 * because the three init overrides are empty.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ChartExRelation extends ElementBase
{
    /**
     * Abstract subtype of Delegate with no members of its own; nothing else in this class refers
     * to it.
     */
    public abstract static class Base extends Delegate
    {
    }

    private String relId;
    /**
     * Holds one entry, "r:id", at index 0. readAttributes matches attribute names against it, and
     * readXml also looks child names up in it.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r:id");

    @Override
    protected void readXml(XmlReader r)
    {
        final String end;
        end = r.getName();
        readAttributes(r);
        if (r.isEmptyElement())
            return;

        boolean skip = false;
        while (true)
        {
            // after skip() the reader already stands on the next node
            if ((!skip || r.isEof()) && !r.read())
                break;

            skip = false;
            // 1 = element, 15 = end element
            switch (r.getNodeType())
            {
                case 1:
                    // The table holds no element names and this switch has only a default branch,
                    // so every child element is skipped whole and its content is never read.
                    switch (ATTRIBUTE_NAMES.indexOf(r.getName()))
                    {
                        default
                        :
                            r.skip();
                            skip = true;
                            break;
                    }

                    break;
                case 15
                :
                    if (com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(r.getName(), end))
                        return;

                    break;
            }
        }
    }

    private void readAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            if ("xmlns".equals(r.getPrefix()))
                continue;
        
            // n stays 1 when the local name matched. Otherwise the attribute is looked up again by
            // the name resolveQualifiedName returns. For an attribute written r:id, the local name
            // "id" does not equal the table entry "r:id", so relId is set only if that second name
            // matches.
            int n = 1;
        
            switch (ATTRIBUTE_NAMES.indexOf(r.getLocalName()))
            {
                case 0
                :
                    relId = r.getValue();
                    break;
                default
                :
                    n = 0;
                    break;
            }

            if (n != 0)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(r)))
            {
                case 0
                :
                    relId = r.getValue();
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement and read() act on the element itself.
        r.moveToElement();
    }

    public ChartExRelation(XmlReader r)
    {
        readFrom(r);
    }

    public ChartExRelation()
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
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String def, XmlWriter w, String end)
    {
        w.writeStartElement("cx", end, "http://schemas.microsoft.com/office/drawing/2014/chartex");

        // The r prefix is declared only when it is not already in scope, so elements nested under
        // a parent that declared it do not repeat the declaration.
        if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            w.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        w.writeAttribute("r:id", relId);

        w.writeEndElement();
    }
}
