/*
 * Represents an element with two string attributes, lang and val, and no child content that is
 * kept. readXml reads the attributes, then skips every child element until the matching end tag.
 * writeXml always writes val and writes lang only when it is not the empty default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DiagramLang extends ElementBase
{
    private String lang;
    private String val;
    /**
     * Serves both as the attribute lookup (0 lang, 1 val) and as the child-name table in readXml,
     * where no index has a case, so every child is skipped.
     */
    private static final NameTable langAttributes = new NameTable("lang", "val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        readElements:
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // node type 15 ends an element, 1 starts one
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (langAttributes.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        continue readElements;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over. Each other attribute is matched first by the
        // name the reader reports, then, if that misses, by the name resolveQualifiedName returns.
        // An attribute matching neither is ignored, and a repeated attribute keeps its last value.
        attributes:
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue attributes;
            }

            boolean found = true;
            switch (langAttributes.indexOf(reader.getName()))
            {
                case 0:
                    lang = reader.getValue();
                    break;
                case 1:
                    val = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (langAttributes.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        lang = reader.getValue();
                        break;
                    case 1:
                        val = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so readXml can test
        // isEmptyElement and continue from the element.
        reader.moveToElement();
    }

    public DiagramLang(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public DiagramLang()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // An empty lang stands for absent, and writeXml then omits it. val gets no default here.
        lang = "";
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // For example, lang "" with val "x" writes only val, while lang "en" writes both
        // attributes.
        if (!"".equals(lang))
        {
            writer.writeAttributeString("lang", lang);
        }
        writer.writeAttributeString("val", val);

        writer.writeEndElement();
    }

    public static abstract class LangFactory extends Delegate
    {
    }

    public static abstract class LangSetter extends Delegate
    {
    }
}
