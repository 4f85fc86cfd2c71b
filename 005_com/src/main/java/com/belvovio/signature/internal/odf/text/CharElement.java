/*
 * Holds one string taken from the char attribute of an XML element and writes it back as that same
 * attribute. readXml first hands the attributes to readAttributes. Unless the element is
 * self-closing, it then walks forward and skips child elements until the matching end tag, so no
 * child reaches the object. writeXml emits the start tag, the char attribute and the end tag,
 * using the prefix and local name the caller gives.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.lib.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlWriter;

public class CharElement extends ElementBase
{
    /**
     * Value of the char attribute; reading assigns it only when an attribute matches, and a later
     * matching attribute overwrites an earlier one.
     */
    private String text;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Skip every child element up to the matching end tag (node type 15: end element, 1: element).
        boolean flag = false;
        // Since && binds tighter than ||, a true flag lets the body inspect the node where skip()
        // left the reader without calling read() first, unless at end of file; otherwise read()
        // advances and a false return ends the loop.
        while (flag && !reader.isEof() || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
                break;
            if (reader.getNodeType() == 1)
            {
                String s = reader.getName();
                // The lookup has only a default branch, so any child element is skipped whatever
                // its name.
                switch(attributeKey.indexOf(s))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private static final NameTable attributeKey = new NameTable("char");

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched first by local name and, failing that, by the name
        // resolveQualifiedName returns; either way index 0 of attributeKey, "char", sets text.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String s = reader.getLocalName();
            boolean flag = true;
            switch(attributeKey.indexOf(s))
            {
                case 0:
                    this.text = reader.getValue();
                    break;
                    
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                String s2 = this.resolveQualifiedName(reader);
                switch(attributeKey.indexOf(s2))
                {
                    case 0:
                        this.text = reader.getValue();
                        break;
                        
                    default:
                        break;
                }
            }
        }
        // Returns the reader from its last attribute to the element, so readXml's isEmptyElement
        // check and the reads after it start from the element.
        reader.moveToElement();
    }

    public CharElement(XmlReader readerc)
    {
    	super();
        this.load(readerc);
    }

    public CharElement()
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
        // char is written with no check on text.
        writer.writeAttributeString("char", this.text);
        writer.writeEndElement();
    }

    public final String getText()
    {
        return this.text;
    }

    public final void setText(String stringValue)
    {
        this.text = stringValue;
    }
}
