/*
 * Reads an XML element but keeps none of its content, and writes it back as a bare start and end
 * tag. readXml calls the empty readAttributes, so attributes are left unread. Unless the element
 * is self-closing, it then skips each child element until the matching end tag. No fields are
 * held, so output depends only on the prefix and local name the caller passes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.lib.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlWriter;

public class EmptyElement6 extends ElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Skip every child element up to the matching end tag (node type 15: end element, 1: element).
        boolean flag = false;
        // A true flag makes the loop examine the node skip() moved to instead of calling read()
        // again, unless at end of file.
        while (flag && !reader.isEof() || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
                break;
            if (reader.getNodeType() == 1)
            {
                String s = reader.getName();
                // With only a default branch, every child element is skipped whatever its name.
                switch(emptyKey.indexOf(s))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private static final NameTable emptyKey = new NameTable("");

    private void readAttributes(XmlReader reader)
    {
    }

    public EmptyElement6(XmlReader readerc)
    {
    	super();
        this.load(readerc);
    }

    public EmptyElement6()
    {
        this.resetState();
    }

    @Override
    protected void initAttributeDefaults()
    {
    }

    @Override
    protected void initElementDefaults()
    {
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, (String)null);
        writer.writeEndElement();
    }
}
