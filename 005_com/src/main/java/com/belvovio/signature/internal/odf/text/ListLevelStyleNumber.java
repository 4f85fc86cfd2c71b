/*
 * Models the element that ListStyle reads and writes as list-level-style-number. readXml takes the
 * level, style name, number format, letter-sync flag, prefix, suffix, display levels and start
 * value from attributes, then reads the list-level-properties and text-properties children.
 * resetState sets letterSync to -1 to mark it unset and sets displayLevels and startValue to 1,
 * and writeXml leaves out each of these while it holds that default. Each child can also be
 * created through its delegate, and a second creation throws.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

// <p>Used for numbered lists.</p>
public class ListLevelStyleNumber extends ElementBase {
    /**
     * An unsigned 32-bit level stored in a long; it is written even when it is 0.
     */
    private long textLevel;
    private String styleName;
    private String numFormat;
    /**
     * A three-way byte: -1 means not set, 1 is written as "true", and any other value is written
     * as "false".
     */
    private byte letterSync;
    /**
     * This field has the same name as writeXml's prefix parameter: inside writeXml the bare name
     * is the element prefix and this.prefix is the num-prefix text.
     */
    private String prefix;
    private String suffix;
    /**
     * displayLevels and startValue hold unsigned 32-bit values in longs, and both default to 1.
     */
    private long displayLevels;
    private long startValue;
    private ListLevelProperties listLevelProperties;
    private TextPropertiesElement textProperties;
    
    private ListLevelProperties.Creator addPropertiesDelegate;
    private ListLevelProperties.Setter setPropertiesDelegate;
    private TextPropertiesElement.TextPropertiesFactory addTextPropertiesDelegate;
    private TextPropertiesElement.TextPropertiesBase setTextPropertiesDelegate;
    
    public ListLevelStyleNumber(XmlReader reader) {
        readFrom(reader);
    }
    
    public ListLevelStyleNumber() {
        initialize(); 
    }
    
    @Override
    protected void readXml(XmlReader reader) {
        // Saved before attributes are read so that the loop stops only at this element's own end
        // tag, not at a child's.
        final String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        // An empty element has no children and no end tag to find, so the method returns at once.
        if (reader.isEmptyElement())
            return;
        
        // After a skip the reader already stands on the next node.
        boolean readDone = false;
        
        // After a skip, a set readDone lets the body handle the current node without calling read;
        // otherwise read advances, and a false result ends the loop.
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
                
            // Only indices 0 and 1 are child names here; any other element goes to default and is
            // skipped whole.
            switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
            case 0:  
                // A repeated list-level-properties child replaces the earlier one, and
                // text-properties below does the same; the one-only check belongs only to the
                // delegates.
                this.listLevelProperties = new ListLevelProperties(reader);
                continue;
            case 1:   
                this.textProperties = new TextPropertiesElement(reader);
                continue;
            default:
                // skip leaves the reader on the node after the subtree, so readDone stops the next
                // iteration from reading past it.
                reader.skip();
                readDone = true;
                continue;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the style and are ignored.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            
            boolean readDone = true;
            
            // The table keys are prefixed names, so the local name seldom matches; on a miss,
            // readDone becomes false and the name from resolveQualifiedName is tried against the
            // same cases.
            switch (ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
            case 2:  
                this.textLevel = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 3:  
                this.styleName = reader.getAttributeValue();
                break;
            case 4:  
                this.numFormat = reader.getAttributeValue();
                break;
            case 5:  
                // parseBooleanValue returns a byte, which is stored in the same three-way field
                // that writeXml tests against -1 and 1.
                this.letterSync = parseBooleanValue(reader.getAttributeValue());
                break;
            case 6:   
                this.prefix = reader.getAttributeValue();
                break;
            case 7:  
                this.suffix = reader.getAttributeValue();
                break;
            case 8:  
                // Masked to the low 32 bits like textLevel; for example, a parsed -1 becomes
                // 4294967295, which is not 1 and so is written back.
                this.displayLevels = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 9:  
                this.startValue = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            default:
                readDone = false;
                break;
            }
            
            if (readDone)
                continue;
            
            // Indices 0 and 1 have no case here, so an attribute that resolves to a child name is
            // ignored, as is any unknown attribute.
            switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
            case 2:  
                this.textLevel = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 3:  
                this.styleName = reader.getAttributeValue();
                break;
            case 4:  
                this.numFormat = reader.getAttributeValue();
                break;
            case 5:  
                this.letterSync = parseBooleanValue(reader.getAttributeValue());
                break;
            case 6:   
                this.prefix = reader.getAttributeValue();
                break;
            case 7:  
                this.suffix = reader.getAttributeValue();
                break;
            case 8:  
                this.displayLevels = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            case 9:  
                this.startValue = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                break;
            }
        }
        
        // Puts the reader back on the element node so that isEmptyElement and the child loop in
        // readXml test the element, not its last attribute.
        reader.moveToElement();
    }
    
    @Override
    protected void resetState() {
        // -1 marks letterSync as absent, so no num-letter-sync attribute is written until one is
        // read.
        this.letterSync = (byte) -1;
        // Both defaults are 1, matching the tests in writeXml that leave these attributes out when
        // they equal 1.
        this.displayLevels = 1L;
        this.startValue = 1L;
    }
    
    @Override
    protected void resetDelegates() {
        // The creator delegate sends create to createListLevelProperties, which allows only one
        // instance.
        this.addPropertiesDelegate = new ListLevelProperties.Creator() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string; no code shown here reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListLevelStyleNumberElementData"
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
                            + ".odftext_CT_ListLevelStyleNumberElementData"
                            + ".SetListLevelPropertiesInternal"
                            + "("
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_StyleListLevelPropertiesContentElementData"
                            + ")";
            }
        };
        
        // The factory delegate builds text properties through the outer createTextProperties,
        // which allows only one instance.
        this.addTextPropertiesDelegate = new TextPropertiesElement.TextPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListLevelStyleNumberElementData"
                            + ".AddTextPropertiesInternal()";
            }
            
            @Override
            public TextPropertiesElement createTextProperties() {
                // The call is qualified because the anonymous method has the same name; an
                // unqualified call would call that method itself and recurse without end.
                return ListLevelStyleNumber.this.createTextProperties();
            }
        };
        
        // This delegate also overrides only getDelegateId.
        this.setTextPropertiesDelegate = new TextPropertiesElement.TextPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListLevelStyleNumberElementData"
                            + ".SetTextPropertiesInternal"
                            + "("
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_StyleTextPropertiesContentElementData"
                            + ")";
            }
        };
    }
    
    @Override
    protected void resetSubelements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Here prefix is the parameter for the element's own namespace prefix, not the num-prefix
        // field.
        writer.writeStartElement(prefix, name, null);
        
        // text:level is written on every call, unlike the optional attributes below.
        writer.writeAttributeString("text:level", XmlConvert.toString(this.textLevel));
        
        if (this.styleName != null)
            writer.writeAttributeString("text:style-name", this.styleName);
        
        if (this.numFormat != null)
            writer.writeAttributeString("style:num-format", this.numFormat);
        
        // With letterSync at -1 nothing is written; 1 writes "true", and 0, or any other value,
        // writes "false".
        if (this.letterSync != (byte) -1)
            writer.writeAttributeString("style:num-letter-sync", this.letterSync == 1 
                    ? "true" : "false");
        
        if (this.prefix != null)
            writer.writeAttributeString("style:num-prefix", this.prefix);
        
        if (this.suffix != null)
            writer.writeAttributeString("style:num-suffix", this.suffix);
        
        // For example, a display-levels value of 3 is written as "3", and the default 1 is left
        // out.
        if ((this.displayLevels & 0xFFFFFFFFL) != 1L)
            writer.writeAttributeString("text:display-levels", 
                    XmlConvert.toString(this.displayLevels));
        
        // The default start value of 1 is left out in the same way, so a list starting at 1 writes
        // no start-value attribute.
        if ((this.startValue & 0xFFFFFFFFL) != 1L)
            writer.writeAttributeString("text:start-value", 
                    XmlConvert.toString(this.startValue));
        
        // All attributes come before the first child, and list-level-properties is written before
        // text-properties, which sets their order in the output.
        if (this.listLevelProperties != null)
            this.listLevelProperties.writeXml("style", writer, "list-level-properties");
        
        if (this.textProperties != null)
            this.textProperties.writeXml("style", writer, "text-properties");
        
        writer.writeEndElement();
    }
    
    /**
     * Returns the creator delegate; only its first create call succeeds.
     */
    public final ListLevelProperties.Creator getListLevelPropertiesDelegate() {
        return this.addPropertiesDelegate;
    }
    
    private ListLevelProperties createListLevelProperties() {
        // A second request throws BaseException rather than replacing what readXml or an earlier
        // call stored.
        if (this.listLevelProperties != null)
            throw new BaseException("Only one <list_level_properties> element can be added.");
        
        this.listLevelProperties = new ListLevelProperties();
        return this.listLevelProperties;
    }
    
    /**
     * Returns the factory delegate; only its first createTextProperties call succeeds.
     */
    public final TextPropertiesElement.TextPropertiesFactory getTextPropertiesDelegate() {
        return this.addTextPropertiesDelegate;
    }
    
    private TextPropertiesElement createTextProperties() {
        // The same one-only rule as for list-level-properties; readXml bypasses this check.
        if (this.textProperties != null)
            throw new BaseException("Only one <text_properties> element can be added.");
        
        this.textProperties = new TextPropertiesElement();
        return this.textProperties;
    }
    
    public final long getTextLevel() { return this.textLevel; }
    
    public final void setTextLevel(long value) {
        this.textLevel = value;
    }
    
    public final String getNumFormat() { return this.numFormat; }
    
    public final void setNumFormat(String value) {
        this.numFormat = value;
    }
    
    public final String getPrefix() { return this.prefix; }
    
    public final void setPrefix(String value) {
        this.prefix = value;
    }
    
    public final String getSuffix() { return this.suffix; }
    
    public final void setSuffix(String value) {
        this.suffix = value;
    }
    
    /**
     * Returns null when no text-properties child was read or created.
     */
    public final TextPropertiesElement getTextProperties() { return this.textProperties; }
    
    /**
     * The switch cases use positions in this table: 0 and 1 are child element names and 2 to 9 are
     * attribute names, so adding or reordering an entry shifts every case.
     */
    private static final NameTable ATTRIBUTES = new NameTable(
            "list-level-properties",                
            "text-properties",                      
            "text:level",                           
            "text:style-name",                      
            "style:num-format",                     
            "style:num-letter-sync",                
            "style:num-prefix",                     
            "style:num-suffix",                     
            "text:display-levels",                  
            "text:start-value");                    
}
