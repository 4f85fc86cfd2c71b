package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.converted.library.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the dir and hasBounce attributes. Child elements are skipped.
 */
public class MotionSetting extends ElementBase
{    
    private int direction;
    
    /**
     * The default is whatever code Direction2 gives "in". writeXml omits dir while direction
     * equals it.
     */
    public static final int DEFAULT_DIRECTION = Direction2.parse("in");
    
    @Override
    protected void initDelegates() 
    {
    }
    
    private boolean hasBounce;
    
    @Override
    protected void completeInitialization() 
    {
    }
    
    private static final NameTable attributeNames = new NameTable("dir", "hasBounce");
    
    @Override
    protected void readXml(XmlReader reader) 
    {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {            
            return;
        }
        
        boolean skip = false;
        // After reader.skip() the reader already sits on the next node, so it is examined without
        // another read().
        while (skip || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == 1) // element
            {
                // No name has a case here, so every child element is skipped.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default: {
                        reader.skip();
                        skip = true;
                        continue; }                                  
                }                
            }
            
            // end of the element this reading started on
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), startName))
                break;
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            
            // The local name is tried first. If it is not in the table, the name from
            // resolveQualifiedName is looked up instead.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0: {
                    direction = Direction2.parse(reader.getValue());
                    break; }
                
                case 1: {
                    hasBounce = XmlConvert.toBoolean(reader.getValue());
                    break; }
                
                default: {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0: {
                            direction = Direction2.parse(reader.getValue());
                            break; }
                        
                        case 1: {
                            hasBounce = XmlConvert.toBoolean(reader.getValue());
                            break; }
                        
                    }
                    break; }            
            }            
        }
        
        // Returns to the element node, so readXml's isEmptyElement check applies to the element
        // itself.
        reader.moveToElement();
    }
        
    public MotionSetting(XmlReader reader)
    {
        readFrom(reader);
    }    
        
    public MotionSetting()         
    {
        resetState();        
    }    
    
    @Override
    protected void setDefaults() 
    {
        // These values must stay in step with the omission checks in writeXml, or defaults will
        // start being written out.
        direction = DEFAULT_DIRECTION;
        hasBounce = false;
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) 
    {
        writer.writeStartElement(prefix, localName, null);
        if (direction != DEFAULT_DIRECTION)
        {
            writer.writeAttributeString("dir", Direction2.format(direction));            
        }        
        // false is the default and is never written, so only "1" is ever emitted here.
        if (hasBounce)
        {
            writer.writeAttributeString("hasBounce", hasBounce ? "1" : "0");            
        }        
        writer.writeEndElement();
    }
    
    public final int getDirection()
    {
        return direction;
    }
    
    public final void setDirection(int value)
    {
        direction = value;
    }
    
    public final boolean getHasBounce()
    {
        return hasBounce;
    }
    
    public final void setHasBounce(boolean value)
    {
        hasBounce = value;
    }
    
}
