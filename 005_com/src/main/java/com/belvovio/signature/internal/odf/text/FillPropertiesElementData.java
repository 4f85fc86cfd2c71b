/*
 * Reads and writes an element with no attributes of its own and at most one fill child, chosen
 * from six fill element names. readXml walks the children up to the element's end tag. It wraps
 * each recognised fill in an ElementWrapper named after its tag and keeps it in fillProperties.
 * writeXml emits that single fill under the "a" prefix. The factory from getFillPropertiesFactory
 * creates an empty fill through addFillProperties, which refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class FillPropertiesElementData extends ShapeElementBase
{
    private ElementWrapper fillProperties;
    private ElementWrapper.ElementFactory fillPropertiesFactory;
    private final static NameTable fillTypeNames = new NameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");
    
    @Override
    protected void readXml(XmlReader xmlReader)
    {
        // Captured so the loop ends at this element's own end tag rather than at the end tag of a
        // child.
        String name = xmlReader.getName();
        
        readAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
            return;
        
        boolean skip = false;
        
        // After a skip, read() is bypassed unless the reader is at its end, so the node left
        // behind by skip() is examined before reading on.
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
                // Each recognised child overwrites fillProperties, so for input such as solidFill
                // followed by gradFill only the gradient is kept. noFill is held as an
                // EmptyEffect.
                switch (fillTypeNames.indexOf(xmlReader.getName()))
                {
                    // noFill
                    case 0: fillProperties = new ElementWrapper("noFill", new EmptyEffect(xmlReader)); break;
                    
                    // solidFill
                    case 1: fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties(xmlReader)); break;
                    
                    // gradFill
                    case 2: fillProperties = new ElementWrapper("gradFill", new GradientFillProperties(xmlReader)); break;
                    
                    // blipFill
                    case 3: fillProperties = new ElementWrapper("blipFill", new BlipFillProperties(xmlReader)); break;
                    
                    // pattFill
                    case 4: fillProperties = new ElementWrapper("pattFill", new PatternFillElementData(xmlReader)); break;

                    //grpFill
                    case 5: fillProperties = new ElementWrapper("grpFill", new GroupFillElementData(xmlReader)); break;

                    // Unknown children are skipped whole; the flag makes the next loop test look
                    // at the current node instead of calling read().
                    default: xmlReader.skip(); skip = true; break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }
    
    public FillPropertiesElementData(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }
    
    public FillPropertiesElementData()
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
        // createPosition forwards to addFillProperties, so the one-fill rule also holds for fills
        // built through this factory; getDelegateId returns a fixed identifier string.
        this.fillPropertiesFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name)
            {
                return addFillProperties(name);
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
        
        // With no fill stored, the element is written empty.
        if (fillProperties !=  null)
        {
            // The wrapper's name selects both the cast and the child tag, which always takes the
            // "a" prefix. A name outside the six fill names writes nothing, and a value whose type
            // does not match its name makes the cast throw.
            switch (fillTypeNames.indexOf(fillProperties.getName()))
            {
                case 0: ((EmptyEffect)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
                    
                case 1: ((SolidColorFillProperties)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
                    
                case 2: ((GradientFillProperties)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
                    
                case 3: ((BlipFillProperties)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
                    
                case 4: ((PatternFillElementData)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
                    
                case 5: ((GroupFillElementData)fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                            break;
            }
        }
        
        xmlWriter.writeEndElement(); 
    }

    public final ElementWrapper.ElementFactory getFillPropertiesFactory()
    {
        return fillPropertiesFactory;
    }

    private ElementWrapper addFillProperties(String local)
    {
        // A fill already stored, whether read from XML or added earlier, makes this throw.
        if (fillProperties != null)
            throw new BaseException("FillProperties already is initialized.");
        
        switch (fillTypeNames.indexOf(local))
        {
            case 0: fillProperties = new ElementWrapper("noFill", new EmptyEffect()); break;
            case 1: fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties()); break;
            case 2: fillProperties = new ElementWrapper("gradFill", new GradientFillProperties()); break;
            case 3: fillProperties = new ElementWrapper("blipFill", new BlipFillProperties()); break;
            case 4: fillProperties = new ElementWrapper("pattFill", new PatternFillElementData()); break;
            case 5: fillProperties = new ElementWrapper("grpFill", new GroupFillElementData()); break;
            // Any name outside the six fill names throws before anything is stored.
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", local));
        }
        
        return fillProperties;
    }

    /**
     * Returns null when no fill was read or added.
     */
    public final ElementWrapper getFillProperties()
    {
        return fillProperties;
    }
}
