/*
 * Holds a list of data-validation entries, together with the disable-prompts, window position and
 * count attributes of their container element. readXml reads the attributes through
 * parseAttributes. It then builds a DataValidation from the same reader for each dataValidation
 * child and appends it to the list, skipping all other children. writeXml writes the attributes
 * that differ from their defaults, then each list entry in order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Data Validations
 * 
 */
public class DataValidations extends ElementBase 
{
    
    /**
     * Disable Prompts
     * 
     */
    private boolean disablePrompts;
    
    /**
     * X Window
     * 
     */
    private long xWindow;
    
    /**
     * Y Window
     * 
     */
    private long yWindow;
    
    /**
     * Count
     * 
     */
    private long count;
    
    /**
     * Data Validation
     * 
     */
    private GenericList<DataValidation> dataValidations;
    
    /**
     * Delegates
     * 
     */
    private DataValidation.AddDataValidationDelegate addDelegate;
    private DataValidation.AppendDataValidationDelegate appendDelegate;
    
    /**
     * Index 0 is the child element name matched in readXml. Indexes 1 to 4 are the attributes
     * handled in parseAttributes.
     */
    private static final NameTable attributeNames = new NameTable("dataValidation", "disablePrompts", "xWindow", "yWindow", "count");
    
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
                        switch (attributeNames.indexOf(reader.getLocalName())) 
                        {
                            case 0:
                                {
                                    // The entry reads its own attributes and children from the
                                    // shared reader and stops on the child's end tag, so the next
                                    // read() here continues after that child.
                                    DataValidation dataValidationItem = new DataValidation(reader);
                                    this.dataValidations.addItem(dataValidationItem);
                                    break;
                                }
                            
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
            // The full name is tried first. On a miss, found becomes false and the name from
            // getLocalAttributeName gets a second lookup with the same assignments.
            switch (attributeNames.indexOf(reader.getName())) 
            {
                case 1:
                {
                    this.disablePrompts = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                
                case 2:
                {
                    // The converted value is masked with 0xFFFFFFFF to keep it as an unsigned
                    // number in the long; a bit pattern of -1 becomes 4294967295.
                    this.xWindow = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                }
                
                case 3:
                {
                    this.yWindow = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                }
                
                case 4:
                {
                    this.count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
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
                    case 1:
                    {
                        this.disablePrompts = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    
                    case 2:
                    {
                        this.xWindow = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    
                    case 3:
                    {
                        this.yWindow = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    
                    case 4:
                    {
                        this.count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    
                    default:
                        break;
                }
            }
        }
        
        reader.moveToElement();
    }
    
    public abstract static class AddDataValidationsDelegate extends Delegate  
    {
    
    }
    
    public abstract static class AppendDataValidationsDelegate extends Delegate  
    {
    
        public abstract void apply(DataValidations dataValidations);
    }
    
    public DataValidations(XmlReader reader) {
        readFrom(reader);
    }
    
    public DataValidations() {
        resetState();
    }
    
    @Override
    protected void setDefaults() {
        // 4294967295, the largest unsigned 32-bit value, marks xWindow, yWindow and count as
        // absent, and writeXml omits any of them that still holds it. The list is created here so
        // readXml has somewhere to append entries.
        this.disablePrompts = false;
        this.xWindow = 4294967295l;
        this.yWindow = 4294967295l;
        this.count = 4294967295l;
        this.dataValidations = new GenericList<DataValidation>();
    }
    
    @Override
    protected void initDelegates() {
        // Creates two delegates that are identified only by the fixed id strings they return.
        this.addDelegate = new DataValidation.AddDataValidationDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AddDataValidationInternal()";
            }
        };
        this.appendDelegate = new DataValidation.AppendDataValidationDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AppendDataValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationElementData)";
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String rootName) {
        writer.writeStartElement(nsPrefix, rootName, null);
        // Only true is written, as "1"; false is the implied default.
        if (this.disablePrompts) {
            writer.writeAttributeString("disablePrompts", this.disablePrompts ? "1" : "0");
        }
        
        // The value is masked before the comparison. xWindow 4294967295 writes nothing; xWindow
        // 120 writes xWindow="120".
        if ((this.xWindow & 0xFFFFFFFFl) != 4294967295l) {
            writer.writeAttributeString("xWindow", XmlConvert.fromUInt32(this.xWindow));
        }
        
        if ((this.yWindow & 0xFFFFFFFFl) != 4294967295l) {
            writer.writeAttributeString("yWindow", XmlConvert.fromUInt32(this.yWindow));
        }
        
        if ((this.count & 0xFFFFFFFFl) != 4294967295l) {
            writer.writeAttributeString("count", XmlConvert.fromUInt32(this.count));
        }
        
        // The iterator is disposed in finally whenever it implements Disposable, even if writing
        // an entry throws.
        Iterator<DataValidation> iterator = this.dataValidations.getEnumerator();
        try {
            while (iterator.hasNext()) {
                DataValidation dataValidationsItem = iterator.next();
                // Entries are written in list order with the "ssml" prefix and the element name
                // dataValidation.
                dataValidationsItem.writeXml("ssml", writer, "dataValidation");
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator ).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
}
