/*
 * Models the element that ListStyle reads and writes as list-level-style-image. readXml first
 * reads the element's attributes, then its binary-data and list-level-properties children, and
 * writeXml emits the same element again. resetState sets the defaults for type, show and actuate,
 * and writeXml leaves out any of these that still holds its default, so reading and then writing
 * drops attributes that only restated a default. Properties can also be created through the
 * delegate from getListLevelPropertiesDelegate, which allows only one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class EffectFormat extends ElementBase {
    /**
     * Holds an unsigned 32-bit value in a long, from 0 to 4294967295, and writeXml writes it every
     * time, even when it is 0.
     */
    private long textLevel;
    private String href;
    /**
     * type, show and actuate hold int codes from SimpleMode, EmbedMode and LoadTrigger;
     * DEFAULT_TYPE for type, and 0 for the other two, mean the attribute is not written.
     */
    private int type;
    private int show;
    private int actuate;
    /**
     * Text gathered from the binary-data child; null means writeXml writes no such child.
     */
    private String binaryData;
    private ListLevelProperties listLevelProperties;
    
    private ListLevelProperties.Creator addPropertiesDelegate;
    private ListLevelProperties.Setter setPropertiesDelegate;
    
    public EffectFormat(XmlReader reader) {
        readFrom(reader);
    }
    
    public EffectFormat() {
        initialize(); 
    }
    
    @Override
    protected void readXml(XmlReader reader) {
        // The name is saved before attributes are read so that the loop can tell this element's
        // own end tag from the end tags of nested children.
        final String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element has no children and no end tag to wait for, so reading stops
        // here.
        if (reader.isEmptyElement())
            return;
        
        // After a skip the reader already stands on the next node.
        boolean readDone = false;
        
        // When readDone is set and data remains, the body runs on the node that skip already moved
        // to, because calling read would pass over it; otherwise read advances one node, and the
        // loop ends when read returns false.
        while (readDone && !reader.isEndOfData() || reader.read()) {
            readDone = false;
            
            // Node type 15 is an end element.
            if (reader.getNodeType() == 15 
                && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            
            // Node type 1 is an element.
            if (reader.getNodeType() != 1)
                continue;
                
            // Only indices 0 and 1 are element names, so any other child, including one named like
            // an attribute entry, is skipped along with its subtree.
            switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
            case 0:
                // The first content read is kept, and unless the element is empty, each further
                // read is appended to binaryData.
                this.binaryData = reader.readContentAsString();
                
                if (reader.isEmptyElement())
                    continue;
                
                // The loop stops at the first end element of any name, and the outer loop goes on
                // from that node.
                while (reader.getNodeType() != 15) {
                    reader.read();
                    this.binaryData = StringUtils.concat(this.binaryData, 
                            reader.readContentAsString());
                }
                continue;
            case 1:
                // A second list-level-properties child replaces the first one here; the one-only
                // rule applies only on the delegate path.
                this.listLevelProperties = new ListLevelProperties(reader);
                continue;
            default:
                // skip consumes the whole unknown subtree, so readDone tells the loop not to read
                // again.
                reader.skip();
                readDone = true;
                continue;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data and are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            
            boolean readDone = true;
            
            // The table's attribute keys are prefixed names such as text:level, so a match on the
            // bare local name is the exception; on a miss, readDone is cleared and the name from
            // resolveQualifiedName is tried against the same cases.
            switch (ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
            case 2:  
                // The mask keeps the low 32 bits, so a parsed value that comes back as -1 is
                // stored as 4294967295.
                this.textLevel = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 3: 
                this.href = reader.getAttributeValue();
                break;
            case 4:  
                this.type = SimpleMode.parse(reader.getAttributeValue());
                break;
            case 5:
                this.show = EmbedMode.parse(reader.getAttributeValue());
                break;
            case 6:
                this.actuate = LoadTrigger.parse(reader.getAttributeValue());
                break;
            default:
                readDone = false;
                break;
            }
            
            if (readDone)
                continue;
            
            // Entries 0 and 1 are element names and have no case here, so an attribute that
            // resolves to them is ignored, as is any unknown attribute.
            switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
            case 2:  
                this.textLevel = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 3: 
                this.href = reader.getAttributeValue();
                break;
            case 4:  
                this.type = SimpleMode.parse(reader.getAttributeValue());
                break;
            case 5:
                this.show = EmbedMode.parse(reader.getAttributeValue());
                break;
            case 6:
                this.actuate = LoadTrigger.parse(reader.getAttributeValue());
                break;
            }
        }
        
        // Moves the reader from the last attribute back to the element node; the empty-element
        // check and the child loop in readXml depend on that position.
        reader.moveToElement();
    }
    
    @Override
    protected void resetState() {
        // DEFAULT_TYPE is the code that SimpleMode gives for "simple", so a type attribute of
        // "simple" is not written back.
        this.type = DEFAULT_TYPE;
        this.show = 0;
        this.actuate = 0;
    }
    
    @Override
    protected void resetDelegates() {
        // The creator delegate sends create to createListLevelProperties, so callers that add
        // properties through it get the one-only check.
        this.addPropertiesDelegate = new ListLevelProperties.Creator() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string; no code shown here looks it up.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListLevelStyleImageElementData"
                            + ".AddListLevelPropertiesInternal()";
            }
            
            @Override
            public ListLevelProperties create() {
                return createListLevelProperties();
            }
        };
        
        // This setter delegate overrides only getDelegateId.
        this.setPropertiesDelegate = new ListLevelProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListLevelStyleImageElementData"
                            + ".SetListLevelPropertiesInternal"
                            + "("
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_StyleListLevelPropertiesContentElementData"
                            + ")";
            }
        };
    }
    
    @Override
    protected void resetSubelements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // All attributes are written before the first child, because an XML writer can add
        // attributes only while the start tag is still open.
        writer.writeStartElement(prefix, name, null);
        
        writer.writeAttributeString("text:level", XmlConvert.toString(this.textLevel));
        
        if (this.href != null)
            writer.writeAttributeString("xlink:href", this.href);
        
        if (this.type != DEFAULT_TYPE)
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        
        if (this.show != 0)
            writer.writeAttributeString("xlink:show", EmbedMode.format(this.show));
        
        if (this.actuate != 0)
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(this.actuate));
        
        // The text is passed to writeText with the office prefix and the binary-data name.
        if (this.binaryData != null)
            writeText("office", writer, "binary-data", this.binaryData, false);
        
        // The properties are written as a style:list-level-properties child after the binary data,
        // which sets the order of the children in the output.
        if (this.listLevelProperties != null)
            this.listLevelProperties.writeXml("style", writer, "list-level-properties");
        
        writer.writeEndElement();
    }
    
    /**
     * Returns the creator delegate; its first create call builds the properties, and any later
     * call throws.
     */
    public final ListLevelProperties.Creator getListLevelPropertiesDelegate() {
        return this.addPropertiesDelegate;
    }
    
    private ListLevelProperties createListLevelProperties() {
        // A second request throws BaseException instead of replacing the existing properties,
        // unlike readXml, which replaces them.
        if (this.listLevelProperties != null)
            throw new BaseException("Only one <list_level_properties> element can be added.");
        
        this.listLevelProperties = new ListLevelProperties();
        return this.listLevelProperties;
    }
    
    public final long getTextLevel() { return this.textLevel; }
    
    public final void setTextLevel(long value) {
        this.textLevel = value;
    }
    
    public final String getHref() { return this.href; }
    
    public final void setHref(String value) {
        this.href = value;
    }
    
    public final void setType(int value) {
        this.type = value;
    }
    
    public final void setShow(int value) {
        this.show = value;
    }
    
    public final void setActuate(int value) {
        this.actuate = value;
    }
    
    /**
     * Class initialisation sets this value before any constructor runs, so resetState always sees
     * the parsed code.
     */
    public static final int DEFAULT_TYPE = SimpleMode.parse("simple");
    
    /**
     * The switch cases in this class use positions in this table: 0 and 1 are child element names
     * and 2 to 6 are attribute names, so adding or reordering an entry shifts every case.
     */
    private static final NameTable ATTRIBUTES = new NameTable(
            "binary-data",                          
            "list-level-properties",                
            "text:level",                           
            "xlink:href",                           
            "xlink:type",                           
            "xlink:show",                           
            "xlink:actuate");                       
}
