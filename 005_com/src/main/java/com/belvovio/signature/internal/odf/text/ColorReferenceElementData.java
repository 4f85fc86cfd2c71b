/*
 * Reads and writes an XML element that carries an idx attribute and at most one color child,
 * chosen from six color element names. readXml first reads the attributes through readAttributes.
 * It then walks the child nodes up to the element's own end tag and stores each recognised color
 * object in colorChoice, paired with its tag name. writeXml emits idx and then that single choice.
 * The factory from getColorFactory builds an empty choice through addColor, which refuses to add a
 * second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class ColorReferenceElementData extends ShapeElementBase
{
    private byte index;
    private ElementWrapper colorChoice;
    private ElementWrapper.ElementFactory colorFactory;
    /**
     * Positions 0 to 5 are the color child names used by readXml, writeXml and addColor. Position
     * 6, "idx", is matched only against attribute names, so a child element named idx falls to the
     * default branch and is skipped.
     */
    private final static NameTable colorNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

    @Override
    protected void readXml(XmlReader xmlReader)
    {
        // The name is captured before the attributes are visited, so the loop below stops at this
        // element's own end tag and not at a child's.
        String name = xmlReader.getName();
        
        readAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
            return;
        
        boolean skip = false;
        
        // When the previous pass called skip(), the condition short-circuits past read() unless
        // the reader is at its end, so the node the reader was left on is examined rather than
        // read past.
        while ((skip && !xmlReader.isAtEnd()) || xmlReader.read())
        {
            skip = false;
            
            // 15 = EndElement
            if (xmlReader.getNodeType() == 15)
            {
                if (StringUtils.equalsNullSafe(xmlReader.getName(), name))
                    break;
            }
            // 1 = Element
            else if (xmlReader.getNodeType() == 1)
            {
                // Each recognised child overwrites colorChoice, so with two color children only
                // the last one is kept; addColor, by contrast, throws on a second choice. srgbClr
                // is held as a ColorTransformList.
                switch (colorNames.indexOf(xmlReader.getName()))
                {
                    // scrgbClr
                    case 0: colorChoice = new ElementWrapper("scrgbClr", new ScRgbColor(xmlReader)); break;
                    
                    // srgbClr
                    case 1: colorChoice = new ElementWrapper("srgbClr", new ColorTransformList(xmlReader)); break;
                    
                    // hslClr
                    case 2: colorChoice = new ElementWrapper("hslClr", new HslColorElementData(xmlReader)); break;
                    
                    // sysClr
                    case 3: colorChoice = new ElementWrapper("sysClr", new SystemColorElement(xmlReader)); break;
                    
                    // schemeClr
                    case 4: colorChoice = new ElementWrapper("schemeClr", new SchemeColorElementData(xmlReader)); break;

                    // prstClr
                    case 5: colorChoice = new ElementWrapper("prstClr", new PresetColor(xmlReader)); break;

                    default: xmlReader.skip(); skip = true; break;
                }
            }
        }
    }
    
    /**
     * Each attribute is matched first by its local name and, failing that, by the name from
     * resolveQualifiedName. Only idx is stored, and namespace declarations with the xmlns prefix
     * are passed over.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getAttributePrefix()))
                continue;
            
            boolean read = true;
            
            switch (colorNames.indexOf(xmlReader.getAttributeLocalName()))
            {
                // A later idx attribute would overwrite an earlier one; the text goes through
                // TickMarkTypeMapper.parse to become the byte index.
                case 6: this.index = TickMarkTypeMapper.parse(xmlReader.getAttributeValue()); break;
                default: read = false; break;
            }
            
            if (!read)
            {
                switch (colorNames.indexOf(resolveQualifiedName(xmlReader)))
                {
                    case 6: this.index = TickMarkTypeMapper.parse(xmlReader.getAttributeValue()); break;
                    default: break;
                }
            }
        }
        
        // Puts the reader back on the element after the last attribute, so the isEmptyElement
        // check and the child loop in readXml start from the element itself.
        xmlReader.moveToElement();
    }

    public ColorReferenceElementData(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }

    public ColorReferenceElementData()
    {
        resetState();
    }

    @Override
    protected void initializeFields()
    {
    }

    @Override
    protected void initializeDelegates()
    {
        // createPosition forwards to addColor, so callers filling the element through this factory
        // get the same one-choice check; getDelegateId only returns a fixed identifier string.
        this.colorFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name)
            {
                return addColor(name);
            }
        };
    }

    @Override
    protected void initializeRequiredChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);
        // idx is written every time, even when index was never set, by mapping the byte back
        // through TickMarkTypeMapper.toName.
        xmlWriter.writeAttributeString("idx", TickMarkTypeMapper.toName(index));
        
        if (colorChoice !=  null)
        {
            // The wrapper's name selects the cast and becomes the child's tag, always with the "a"
            // prefix. A name outside the six color names writes no child, and a value whose type
            // does not match its name makes the cast throw.
            switch (colorNames.indexOf(colorChoice.getName()))
            {
                case 0: ((ScRgbColor)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;
                    
                case 1: ((ColorTransformList)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;
                    
                case 2: ((HslColorElementData)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;
                    
                case 3: ((SystemColorElement)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;
                    
                case 4: ((SchemeColorElementData)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;

                case 5: ((PresetColor)colorChoice.getValue()).writeXml("a", xmlWriter, colorChoice.getName());
                            break;
            }
        }
        
        xmlWriter.writeEndElement(); 
    }

    public final ElementWrapper.ElementFactory getColorFactory()
    {
        return colorFactory;
    }

    private ElementWrapper addColor(String local)
    {
        // A choice stored earlier by readXml or by a previous call makes this throw.
        if (colorChoice != null)
            throw new BaseException("Color already is initialized.");

        switch (colorNames.indexOf(local))
        {
            case 0: colorChoice = new ElementWrapper("scrgbClr", new ScRgbColor()); break;
            case 1: colorChoice = new ElementWrapper("srgbClr", new ColorTransformList()); break;
            case 2: colorChoice = new ElementWrapper("hslClr", new HslColorElementData()); break;
            case 3: colorChoice = new ElementWrapper("sysClr", new SystemColorElement()); break;
            case 4: colorChoice = new ElementWrapper("schemeClr", new SchemeColorElementData()); break;
            case 5: colorChoice = new ElementWrapper("prstClr", new PresetColor()); break;
            // Any other name, including "idx", throws with the offending name in the message.
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", local));
        }
        
        return colorChoice;
    }
    
    public final byte getIndex()
    {
        return index;
    }
    
    public final void setIndex(byte index)
    {
        this.index = index;
    }
    
    public final ElementWrapper getColorChoice()
    {
        return colorChoice;
    }
    
    /**
     * No check is made here; writeXml outputs the wrapper only if its name is one of the six color
     * names.
     */
    public final void setColorChoice(ElementWrapper colorChoice)
    {
        this.colorChoice = colorChoice;
    }
}
