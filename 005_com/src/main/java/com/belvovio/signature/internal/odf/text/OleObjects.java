/*
 * Holds the list of oleObject children of a container element. The container has no attributes of
 * its own, so parseAttributes does nothing. readXml builds an OleObject2 from the shared reader
 * for each oleObject child and appends it, skipping any other child. writeXml writes the container
 * element, then each entry in list order with the "ssml" prefix and the name oleObject.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Ole Objects
 * 
 */
public class OleObjects extends ElementBase 
{
    
    /**
     * Ole Object
     * 
     */
    private GenericList<OleObject2> oleObjects;
    
    /**
     * Delegates
     * 
     */
    private OleObject2.OleObjectCreator addDelegate;
    private OleObject2.OleObjectBase appendDelegate;
    
    /**
     * Index 0, the only name, is the child element matched in readXml.
     */
    private static final NameTable attributeNames = new NameTable("oleObject");
    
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
                                    // The new entry reads its element from the shared reader
                                    // before being appended, so list order follows document order.
                                    OleObject2 oleObjectItem = new OleObject2(reader);
                                    this.oleObjects.addItem(oleObjectItem);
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
    
    /**
     * There are no attributes to read, and the reader is left where it stands.
     */
    private void parseAttributes(XmlReader reader) {
    }
    
    public abstract static class AddOleObjectsDelegate extends Delegate  
    {
    
    }
    
    public abstract static class AppendOleObjectsDelegate extends Delegate  
    {
    
        public abstract void apply(OleObjects oleObjects);
    }
    
    public OleObjects(XmlReader reader) {
        readFrom(reader);
    }
    
    public OleObjects() {
        resetState();
    }
    
    @Override
    protected void setDefaults() {
        // The list is created here so readXml has somewhere to append entries.
        this.oleObjects = new GenericList<OleObject2>();
    }
    
    @Override
    protected void initDelegates() {
        // Creates two delegates that are identified only by the fixed id strings they return.
        this.addDelegate = new OleObject2.OleObjectCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AddOleObjectInternal()";
            }
        };
        this.appendDelegate = new OleObject2.OleObjectBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AppendOleObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectElementData)";
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String rootName) {
        writer.writeStartElement(nsPrefix, rootName, null);
        // The iterator is disposed in finally whenever it implements Disposable, even if writing
        // an entry throws.
        Iterator<OleObject2> iterator = this.oleObjects.getEnumerator();
        try {
            while (iterator.hasNext()) {
                OleObject2 oleObjectsItem = iterator.next();
                oleObjectsItem.writeXml("ssml", writer, "oleObject");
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
