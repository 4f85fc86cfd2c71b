/*
 * Holds one direction code for an element with a single "dir" attribute, which is read and written
 * through LeftRightMapper. Reading takes the attribute from the start tag, then steps past every
 * child element without keeping any of it, and stops at the matching end tag. Writing always emits
 * "dir", even when the code still equals the 1 that setDefaults assigns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.converted.library.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlWriter;

public class DirectionSetting extends ElementBase
{    
    private int direction;
    
    @Override
    protected void initDelegates() 
    {
    }
    
    
    @Override
    protected void completeInitialization() 
    {
    }
    
    private static final NameTable attributeNames = new NameTable("dir");
    
    @Override
    protected void readXml(XmlReader reader) 
    {
        // Read while the reader is still on the element, so the end-tag test below can recognize
        // this element's own end.
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading stops right after the
        // attributes.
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
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped together with its subtree.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default: {
                        reader.skip();
                        // skip() already leaves the reader on the node after the child, so this
                        // flag stops the loop condition from calling read() and passing over that
                        // node.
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
            // Namespace declarations are not settings and are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0: {
                    direction = LeftRightMapper.parse(reader.getValue());
                    break; }
                
                default: {
                    // When the local name does not match, the name from resolveQualifiedName is
                    // looked up in the same table.
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0: {
                            direction = LeftRightMapper.parse(reader.getValue());
                            break; }
                        
                    }
                    break; }            
            }            
        }
        
        // Returns the reader from the last attribute to the element node, so the empty-element
        // check and child reading in readXml start from the element.
        reader.moveToElement();
    }
        
    public DirectionSetting(XmlReader reader)
    {
        readFrom(reader);
    }    
        
    public DirectionSetting()         
    {
        resetState();        
    }    
    
    @Override
    protected void setDefaults() 
    {
        direction = 1;
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) 
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("dir", LeftRightMapper.format(direction));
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
    
}
