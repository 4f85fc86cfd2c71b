/*
 * Holds at most one color child, chosen from the six kinds named in colorNames, inside an element
 * with no attributes, and reads or writes it as XML. The color is kept in an ElementWrapper that
 * pairs the element name with the parsed object, and that name decides which concrete type the
 * object is cast to on write. It is filled either by readXml or, in code, through colorFactory,
 * which forwards to createColor and refuses a second color.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.helpers.NameTable;

public class ColorChoiceElement3 extends ElementBase
{

    /**
     * Null until a color is read or created; while it is null, writeXml emits only an empty
     * element.
     */
    private ElementWrapper color;
    private com.belvovio.signature.internal.odf.text.ElementWrapper.ElementFactory colorFactory;

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        colorFactory = new com.belvovio.signature.internal.odf.text.ElementWrapper.ElementFactory()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorReplaceEffectElementData.AddColorInternal(System.String)";
            }

            // The factory's entry point; the name passed must be one of the colorNames entries, or
            // createColor throws.
            @Override
            public ElementWrapper createPosition(final String name)
            {
                return createColor(name);
            }

        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName)
    {
        // The outer element takes the caller's prefix and no namespace, whereas the color child
        // below is always written with prefix a.
        writer.writeStartElement(prefix, localName, null);
        if (color != null)
        {
            // Only createColor and readXml set color, both with names from the table, so exactly
            // one case runs; for hslClr the index is 2 and the value is cast to HslColorElement2.
            switch (colorNames.indexOf(color.getName()))
            {
            case 0x0:
                ((ScRgbColor)color.getValue()).writeXml("a", writer, color.getName());
                break;

            case 0x1:
                ((ColorTransformList)color.getValue()).writeXml("a", writer, color.getName());
                break;

            case 0x2:
                ((HslColorElement2)color.getValue()).writeXml("a", writer, color.getName());
                break;

            case 0x3:
                ((SystemColorElement)color.getValue()).writeXml("a", writer, color.getName());
                break;

            case 0x4:
                ((ColorTransformList2)color.getValue()).writeXml("a", writer, color.getName());
                break;

            case 0x5:
                ((PresetColor)color.getValue()).writeXml("a", writer, color.getName());
                break;
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getColorFactory()
    {
        return colorFactory;
    }

    /**
     * Builds an empty object of the named kind and returns the wrapper for the caller to fill; for
     * example, prstClr gives index 5 and a new PresetColor. A second call, even after a color was
     * read, throws, as does a name not in the table.
     */
    private ElementWrapper createColor(String name)
    {
        if (color != null)
            throw new BaseException("Color already is initialized.");
        switch (colorNames.indexOf(name))
        {
        case 0x0:
            color = new ElementWrapper("scrgbClr", new ScRgbColor());
            break;

        case 0x1:
            color = new ElementWrapper("srgbClr", new ColorTransformList());
            break;

        case 0x2:
            color = new ElementWrapper("hslClr", new HslColorElement2());
            break;

        case 0x3:
            color = new ElementWrapper("sysClr", new SystemColorElement());
            break;

        case 0x4:
            color = new ElementWrapper("schemeClr", new ColorTransformList2());
            break;

        case 0x5:
            color = new ElementWrapper("prstClr", new PresetColor());
            break;

        default:
            throw new BaseException(StringUtils.concatAll(
                new String[] {
                    "Wrong element: ", name
                }));
        }
        return color;
    }

    public final ElementWrapper getColor()
    {
        return color;
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip keeps the loop from calling read() right after reader.skip() has already moved to
        // the next node.
        boolean skip = false;
        // Node type 15 is the end element, node type 1 a child element
        while ((skip && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == 1)
            {
                // Unlike createColor, a second color child here replaces the first without an
                // error, so only the last one read is kept.
                switch (colorNames.indexOf(reader.getLocalName()))
                {
                case 0x0:
                    color = new ElementWrapper("scrgbClr", new ScRgbColor(reader));
                    break;

                case 0x1:
                    color = new ElementWrapper("srgbClr", new ColorTransformList(reader));
                    break;

                case 0x2:
                    color = new ElementWrapper("hslClr", new HslColorElement2(reader));
                    break;

                case 0x3:
                    color = new ElementWrapper("sysClr", new SystemColorElement(reader));
                    break;

                case 0x4:
                    color = new ElementWrapper("schemeClr", new ColorTransformList2(reader));
                    break;

                case 0x5:
                    color = new ElementWrapper("prstClr", new PresetColor(reader));
                    break;

                default:
                    reader.skip();
                    skip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public ColorChoiceElement3(XmlReader reader)
    {
        readFrom(reader);
    }

    public ColorChoiceElement3()
    {
        resetState();
    }

    /**
     * Index order ties this table to the switch cases in createColor, readXml and writeXml;
     * reordering it changes which type each name maps to.
     */
    private static final NameTable colorNames = new NameTable(
        new String[] {
            "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr"
        });

}
