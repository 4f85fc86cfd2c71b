/*
 * Holds a number format string, a three-state letter-sync flag and the text content of one element
 * whose two attributes carry the "style:" prefix. readXml reads the attributes, skips every child
 * element with its subtree, and joins all text and whitespace nodes into one string until its own
 * end tag. writeXml writes each attribute, and the text, only when it has been set, so unset parts
 * leave nothing in the output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.converted.library.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlWriter;

public class NumberFormatElement4 extends ElementBase 
{    
    private String numFormat;
    
    @Override
    protected void initDelegates() 
    {
    }
    
    /**
     * -1 means not set and 1 means true; writeXml writes "false" for any other value.
     */
    private byte letterSync;
    
    @Override
    protected void completeInitialization() 
    {
    }
    
    /**
     * Accumulates across text nodes, so text broken by a skipped child is joined without it:
     * "ab<x/>cd" gives "abcd".
     */
    private String text;
    private static final NameTable attributeNames = new NameTable("style:num-format", "style:num-letter-sync");
    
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
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default: {
                        reader.skip();
                        // skip() already moved onto the next node, so the flag keeps the loop from
                        // reading past a text node that may follow.
                        skip = true;
                        continue;
                    }
                }
            }
            
            // text, whitespace or significant whitespace
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14)
            {
                text = StringUtils.concat(text, reader.getValue());                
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
            
            // The table holds prefixed names; the local-name lookup is tried first, and the result
            // of resolveQualifiedName is the fallback for the same two entries.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0: {
                    numFormat = reader.getValue();
                    break; }
                
                case 1: {
                    // Stores the byte that parseBooleanValue returns; only 1 is later written as
                    // "true".
                    letterSync = parseBooleanValue(reader.getValue());
                    break; }
                
                default: {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0: {
                            numFormat = reader.getValue();
                            break; }
                        
                        case 1: {
                            letterSync = parseBooleanValue(reader.getValue());
                            break; }
                        
                    }
                    break; }            
            }            
        }
        
        reader.moveToElement();
    }
        
    public NumberFormatElement4(XmlReader reader)
    {
        readFrom(reader);
    }    
        
    public NumberFormatElement4()         
    {
        resetState();        
    }    
    
    @Override
    protected void setDefaults() 
    {
        // Only letterSync gets a default here; numFormat and text are left untouched.
        letterSync = -1;
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) 
    {
        writer.writeStartElement(prefix, localName, null);
        if (numFormat != null)
        {
            writer.writeAttributeString("style:num-format", numFormat);            
        }        
        // Example: after setDefaults letterSync is -1 and no "style:num-letter-sync" is written,
        // while a stored 1 writes "true".
        if (letterSync != -1)
        {
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");            
        }        
        if (text != null)
        {
            // Written as content after all attributes, because an XML writer needs attributes
            // before content.
            writer.writeString(text);            
        }        
        writer.writeEndElement();
    }
    
}
