/*
 * Holds a direction code and a pattern code for an element with "dir" and "pattern" attributes,
 * converted through DirectionMapper and GeometryTypeMapper. Reading takes both attributes from the
 * start tag and skips every child element up to the matching end tag. Writing compares each field
 * with its public default and writes only the attributes that differ, so a setting left at its
 * defaults becomes an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.converted.library.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlWriter;

public class PatternSetting extends ElementBase
{    
    private int direction;
    
    /**
     * Computed once when the class loads by parsing "l"; setDefaults uses it as the starting value
     * and writeXml leaves out any direction equal to it.
     */
    public static final int DEFAULT_DIRECTION = DirectionMapper.parse("l");    
    
    private int pattern;
    
    /**
     * Parsed from "diamond" when the class loads; like DEFAULT_DIRECTION, it is both the value
     * setDefaults assigns and the one writeXml omits.
     */
    public static final int DEFAULT_PATTERN = GeometryTypeMapper.parse("diamond");    
    
    @Override
    protected void initDelegates() 
    {
    }
    
    
    @Override
    protected void completeInitialization() 
    {
    }
    
    private static final NameTable attributeNames = new NameTable("dir", "pattern");
    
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
        while (skip || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == 1) // element
            {
                // Only a default branch exists, so each child element is skipped whole; setting
                // skip stops the loop from calling read() past the node that skip() landed on.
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
            
            // Each attribute is matched by its local name first; a miss is retried against the
            // same two entries with the name from resolveQualifiedName.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0: {
                    direction = DirectionMapper.parse(reader.getValue());
                    break; }
                
                case 1: {
                    pattern = GeometryTypeMapper.parse(reader.getValue());
                    break; }
                
                default: {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0: {
                            direction = DirectionMapper.parse(reader.getValue());
                            break; }
                        
                        case 1: {
                            pattern = GeometryTypeMapper.parse(reader.getValue());
                            break; }
                        
                    }
                    break; }            
            }            
        }
        
        // Puts the reader back on the element so readXml can test isEmptyElement.
        reader.moveToElement();
    }
        
    public PatternSetting(XmlReader reader)
    {
        readFrom(reader);
    }    
        
    public PatternSetting()         
    {
        resetState();        
    }    
    
    @Override
    protected void setDefaults() 
    {
        direction = DEFAULT_DIRECTION;
        pattern = DEFAULT_PATTERN;
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) 
    {
        writer.writeStartElement(prefix, localName, null);
        // Example: a direction equal to DEFAULT_DIRECTION writes no "dir" attribute, while any
        // other code is formatted by DirectionMapper and written.
        if (direction != DEFAULT_DIRECTION)
        {
            writer.writeAttributeString("dir", DirectionMapper.format(direction));            
        }        
        if (pattern != DEFAULT_PATTERN)
        {
            writer.writeAttributeString("pattern", GeometryTypeMapper.format(pattern));            
        }        
        writer.writeEndElement();
    }
    
    public final int getDirection()
    {
        return direction;
    }
    
    /**
     * Takes any int without a check; the value reaches DirectionMapper.format unchanged when
     * written.
     */
    public final void setDirection(int value)
    {
        direction = value;
    }
    
    public final int getPattern()
    {
        return pattern;
    }
    
    /**
     * Stored as given, for GeometryTypeMapper.format to turn into a name on write.
     */
    public final void setPattern(int value)
    {
        pattern = value;
    }
    
}
