/*
 * Reads and writes one border side: a style attribute and an optional color child. style holds the
 * code that BorderStyleConverter gives for the attribute text. NONE serves both as the default and
 * as the marker for "not written". Parsing follows the same attributes-then-children loop as
 * BorderElement, which builds these objects for each side.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class BorderPrElement extends ElementBase
{
    /**
     * Holds a BorderStyleConverter code; NONE is the default, and with that value the attribute is
     * left out of writeXml.
     */
    private int style;
    private Color2 color;
    private Color2.AddColorCallback addColorDelegate;
    private Color2.ColorCallback setColorDelegate;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int skipRead = 0;
        // Uses the same loop rule as in BorderElement: after skip() the current node is reused
        // without read().
        while (skipRead != 0 && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element, node type 1 a start element
            if (reader.getNodeType() == 15 && StringUtils
                    .equalsNullSafe(reader.getLocalName(), elementName))
                break;

            skipRead = 0;
            if (reader.getNodeType() == 1)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        color = new Color2(reader);
                        break;
                    default:
                        reader.skip();
                        skipRead = 1;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            // Only style (index 1) is taken as an attribute; an attribute named color is ignored.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    style = BorderStyleConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // Fallback lookup through the inherited resolveQualifiedName, used when the plain name
            // did not match.
            if (!handled)
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        style = BorderStyleConverter.parse(reader.getValue());
                        break;
                }
        }

        reader.moveToElement();
    }

    public BorderPrElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BorderPrElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // A freshly reset instance therefore writes no style attribute.
        style = NONE;
    }

    @Override
    protected void initDelegates()
    {
        addColorDelegate = new Color2.AddColorCallback()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.AddColorInternal()";
            }
        };
        setColorDelegate = new Color2.ColorCallback()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.SetColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // For example, a style parsed from "none" equals NONE and so produces no attribute on
        // output.
        if (style != NONE)
            writer.writeAttributeString("style", BorderStyleConverter.format(style));

        if (color != null)
            color.writeXml("ssml", writer, "color");
        writer.writeEndElement();
    }

    /**
     * Computed once when the class loads, so it matches what parse gives for the same text during
     * reading.
     */
    public static final int NONE = BorderStyleConverter.parse("none");
    private static final NameTable attributeNames = new NameTable("color",
            "style");

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }
}
