/*
 * Reads and writes a date-group item element whose data is held entirely in attributes. year
 * through second are read as unsigned 16-bit numbers, and dateTimeGrouping is read as a code from
 * DateTimePart. readXml parses the attributes, then skips every child element, because the name
 * table lists no child names. writeXml always writes year and dateTimeGrouping and writes month
 * through second only when they are non-zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Date Group Item
 * 
 */
public class DateGroupItem extends ElementBase 
{
    
    /**
     * Year
     * 
     */
    private int year;
    
    /**
     * Month
     * 
     */
    private int month;
    
    /**
     * Day
     * 
     */
    private int day;
    
    /**
     * Hour
     * 
     */
    private int hour;
    
    /**
     * Minute
     * 
     */
    private int minute;
    
    /**
     * Second
     * 
     */
    private int second;
    
    /**
     * Date Time Grouping
     * 
     */
    private int dateTimeGrouping;
    
    /**
     * Indexes 0 to 6 are all attribute names, matched in parseAttributes; none of them names a
     * child element.
     */
    private static final NameTable attributeNames = new NameTable("year", "month", "day", "hour", "minute", "second", "dateTimeGrouping");
    
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        
        if (reader.isEmptyElement()) {
            return;
        }
        
        boolean skip = false;
        // After reader.skip() the reader already stands on the next node, so skip suppresses the
        // next read() call for one pass.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            // node type 15 marks the end tag of an element
            if (reader.getNodeType() == 15 && StringUtils.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            
            switch (reader.getNodeType()) 
            {
                case 1:
                    {
                        // Only the default branch exists, so each child element is skipped
                        // together with its subtree.
                        switch (attributeNames.indexOf(reader.getLocalName())) 
                        {
                            default:
                                {
                                    reader.skip();
                                    skip = true;
                                    break;
                                }
                            
                        }
                        
                        break;
                    }
                
            }
        }
    }
    
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            
            boolean found = true;
            // The full attribute name is tried first. On a miss, the name from
            // getLocalAttributeName gets a second lookup with the same assignments; xmlns
            // declarations were already passed over.
            switch (attributeNames.indexOf(reader.getName())) 
            {
                case 0:
                {
                    // The unsigned 16-bit value is stored in an int field.
                    this.year = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 1:
                {
                    this.month = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 2:
                {
                    this.day = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 3:
                {
                    this.hour = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 4:
                {
                    this.minute = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 5:
                {
                    this.second = XmlConvert.toUInt16(reader.getValue());
                    break;
                }
                
                case 6:
                {
                    // DateTimePart.parse turns the name into a code, which writeXml turns back
                    // into a name with nameOf.
                    this.dateTimeGrouping = DateTimePart.parse(reader.getValue());
                    break;
                }
                
                default:
                {
                    found = false;
                    break;
                }
                
            }
            
            if (!found) {
                switch (attributeNames.indexOf(getLocalAttributeName(reader))) 
                {
                    case 0:
                    {
                        this.year = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 1:
                    {
                        this.month = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 2:
                    {
                        this.day = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 3:
                    {
                        this.hour = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 4:
                    {
                        this.minute = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 5:
                    {
                        this.second = XmlConvert.toUInt16(reader.getValue());
                        break;
                    }
                    
                    case 6:
                    {
                        this.dateTimeGrouping = DateTimePart.parse(reader.getValue());
                        break;
                    }
                    
                    default:
                        break;
                }
            }
        }
        
        // The reader is returned to the element node, so that readXml's isEmptyElement check
        // refers to the element and not to an attribute.
        reader.moveToElement();
    }
    
    public abstract static class AddDateGroupItemDelegate extends Delegate  
    {
    
    }
    
    public abstract static class AppendDateGroupItemDelegate extends Delegate  
    {
    
    }
    
    public DateGroupItem(XmlReader reader) {
        readFrom(reader);
    }
    
    public DateGroupItem() {
        resetState();
    }
    
    /**
     * month through second and the grouping are reset to 0, the value writeXml treats as absent
     * for month through second. year is not assigned here.
     */
    @Override
    protected void setDefaults() {
        this.month = 0;
        this.day = 0;
        this.hour = 0;
        this.minute = 0;
        this.second = 0;
        this.dateTimeGrouping = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String rootName) {
        writer.writeStartElement(nsPrefix, rootName, null);
        // year is written on every call, whatever its value.
        writer.writeAttributeString("year", XmlConvert.fromUInt16(this.year));
        // Only the low 16 bits are tested: month 3 writes month="3", while month 0 writes nothing.
        // The same rule applies to day, hour, minute and second.
        if ((this.month & 0xFFFF) != 0) {
            writer.writeAttributeString("month", XmlConvert.fromUInt16(this.month));
        }
        
        if ((this.day & 0xFFFF) != 0) {
            writer.writeAttributeString("day", XmlConvert.fromUInt16(this.day));
        }
        
        if ((this.hour & 0xFFFF) != 0) {
            writer.writeAttributeString("hour", XmlConvert.fromUInt16(this.hour));
        }
        
        if ((this.minute & 0xFFFF) != 0) {
            writer.writeAttributeString("minute", XmlConvert.fromUInt16(this.minute));
        }
        
        if ((this.second & 0xFFFF) != 0) {
            writer.writeAttributeString("second", XmlConvert.fromUInt16(this.second));
        }
        
        // dateTimeGrouping is written on every call, including when it holds code 0.
        writer.writeAttributeString("dateTimeGrouping", DateTimePart.nameOf(this.dateTimeGrouping));
        writer.writeEndElement();
    }
    
}
