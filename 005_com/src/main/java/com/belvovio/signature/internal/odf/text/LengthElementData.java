/*
 * Holds one length, read from and written to the z attribute of an element. readAttributes divides
 * the attribute by 12700 to get value, and writeXml multiplies value back before formatting it.
 * Child elements are always skipped, since no child name is matched. A value of zero is left out
 * when writing, so an element without z and one with z="0" are written the same way.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class LengthElementData extends ShapeElementBase
{
    private double value;
    /**
     * The only name, z, is used for attribute matching; the child switch in readXml has only its
     * default branch.
     */
    private final static NameTable attributeNames = new NameTable("z");

    @Override
    protected void readXml(XmlReader xmlReader)
    {
        String name = xmlReader.getName();
        
        readAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
            return;
        
        boolean skip = false;
        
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
                // Every child element reaches the default branch and is skipped whole.
                switch (attributeNames.indexOf(xmlReader.getName()))
                {
                    default: xmlReader.skip(); skip = true; break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getAttributePrefix()))
                continue;
            
            boolean read = true;
            
            // the value is kept in points and stored in EMUs (12700 per point)
            switch (attributeNames.indexOf(xmlReader.getAttributeLocalName()))
            {
                // For example, z="25400" gives a value of 2.0 and z="6350" gives 0.5.
                case 0: this.value = (XmlConvert.toDouble(xmlReader.getAttributeValue()) / 12700); break;
                default: read = false; break;
            }
            
            if (!read)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(xmlReader)))
                {
                    case 0: this.value = (XmlConvert.toDouble(xmlReader.getAttributeValue()) / 12700); break;
                    default: break;
                }
            }
        }
        
        // Puts the reader back on the element, so readXml's isEmptyElement check and child loop
        // start there and not on the last attribute.
        xmlReader.moveToElement();
    }
    
    public LengthElementData(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }
    
    public LengthElementData()
    {
        resetState();
    }
    
    @Override
    protected void initializeFields()
    {
        // Zero also serves as "no z attribute", since writeXml omits z for it.
        this.value = 0D;
    }
    
    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void initializeRequiredChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);
        
        // For example, a value of 0.5 becomes 0.5 * 12700 = 6350, which is passed through
        // MathUtils.round and roundToDigits with 14 digits before formatting.
        if (value != 0D)
            xmlWriter.writeAttributeString("z", XmlConvert.formatDouble(TypeHelper.roundToDigits(MathUtils.round(value * 12700), 14)));

        xmlWriter.writeEndElement();
    }

    public final double getValue()
    {
        return value;
    }
    public final void setValue(double value)
    {
        this.value = value;
    }

    /**
     * Delegate type whose createElement returns a LengthElementData; no implementation of it is
     * given here.
     */
    public abstract static class Factory extends Delegate {
        public abstract LengthElementData createElement();
    }
}
