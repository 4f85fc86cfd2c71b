/*
 * Pairs a color scheme with an optional color mapping and reads or writes both as clrScheme and
 * clrMap children of one element. initRequiredElements supplies an empty ColorSchemeParser,
 * readXml replaces it when a clrScheme child is found, and writeXml writes it unconditionally
 * before the mapping. The mapping can be parsed from XML or added once in code through
 * clrMapAdder.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.helpers.NameTable;

public class ColorSchemeAndMapping extends ElementBase
{
    public abstract static class ClrMapSetDelegate extends Delegate
    {
    }

    /**
     * Declares getOwner, which returns the ColorSchemeAndMapping the delegate belongs to.
     */
    public abstract static class ClrMapAddDelegate extends Delegate
    {

        public abstract ColorSchemeAndMapping getOwner();
    }


    private ColorSchemeParser colorScheme;
    private ColorMappingElement colorMap;
    /**
     * clrMapAdder hands out the single mapping through createClrMap; clrMapSetter overrides only
     * getDelegateId here.
     */
    private com.belvovio.signature.internal.odf.text.ColorMappingElement.ColorMappingProvider clrMapAdder;
    private com.belvovio.signature.internal.odf.text.ColorMappingElement.ColorMappingBase clrMapSetter;

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        clrMapAdder = new com.belvovio.signature.internal.odf.text.ColorMappingElement.ColorMappingProvider()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.AddClrMapInternal()";
            }

            @Override
            public ColorMappingElement addClrMap()
            {
                return createClrMap();
            }

        };
        clrMapSetter = new com.belvovio.signature.internal.odf.text.ColorMappingElement.ColorMappingBase()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.SetClrMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
            }

        };
    }

    @Override
    protected void initRequiredElements()
    {
        // Gives colorScheme a value before any clrScheme child is read; writeXml writes it without
        // a null check.
        colorScheme = new ColorSchemeParser();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        colorScheme.writeXml("a", writer, "clrScheme");
        // clrMap is written only when set, and always after clrScheme.
        if (colorMap != null)
            colorMap.writeXml("a", writer, "clrMap");
        writer.writeEndElement();
    }

    public final ColorMappingElement.ColorMappingProvider getClrMapAdder()
    {
        return clrMapAdder;
    }

    /**
     * Creates and stores the only mapping; a second call throws, and so does a call after a clrMap
     * child was read, since readXml fills the same field.
     */
    private ColorMappingElement createClrMap()
    {
        if (colorMap != null)
            throw new BaseException("Only one <clrMap> element can be added.");
        colorMap = new ColorMappingElement();
        return colorMap;
    }

    public final ColorSchemeParser getColorScheme()
    {
        return colorScheme;
    }

    public final ColorMappingElement getColorMap()
    {
        return colorMap;
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 15 is the end element, node type 1 a child element
        while ((skip && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == 1)
            {
                // Reading bypasses createClrMap, so a repeated clrMap or clrScheme child
                // overwrites the earlier one instead of throwing.
                switch (schemeNames.indexOf(reader.getLocalName()))
                {
                case 0x0:
                    colorScheme = new ColorSchemeParser(reader);
                    break;

                case 0x1:
                    colorMap = new ColorMappingElement(reader);
                    break;

                default:
                    // Other children are skipped whole, and skip keeps the loop from reading past
                    // the node that follows them.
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

    public ColorSchemeAndMapping(XmlReader reader)
    {
        readFrom(reader);
    }

    public ColorSchemeAndMapping()
    {
        resetState();
    }

    /**
     * Indexes 0 and 1 must stay in step with the two switch cases in readXml.
     */
    private static final NameTable schemeNames = new NameTable(
        new String[] {
            "clrScheme", "clrMap"
        });

}
