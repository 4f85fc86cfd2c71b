/*
 * Models a container element holding an ordered list of "ignoredError" children and at most one
 * "extLst" child. readXml ignores the container's attributes and walks its children until the
 * matching end tag. It appends each ignoredError as an IgnoredErrorElement, keeps the last extLst
 * read, and skips any other child. writeXml emits the ignoredErrors first and the extension list
 * after them, both with the "ssml" prefix, whatever order they had in the input. The list is
 * created in initDefaults; extLst stays null until it is read or set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class IgnoredErrorsElement extends ElementBase {
    
    /**
     * Children in document order; created only in initDefaults.
     */
    private GenericList<IgnoredErrorElement> ignoredErrors;
    /**
     * Null when absent; writeXml then leaves out the extLst child.
     */
    private ExtensionList3 extLst;
    private IgnoredErrorElement.AddIgnoredErrorHandler addIgnoredErrorHandler;
    private IgnoredErrorElement.AppendIgnoredErrorHandler appendIgnoredErrorHandler;
    private ExtensionList3.AddHandler addExtLstHandler;
    /**
     * The only handler here with behavior beyond its identifier: its invoke stores the argument
     * through setExtLst.
     */
    private ExtensionList3.AppendHandler setExtLstHandler;
    
    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        skipAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // Set after skip(), which leaves the reader on the next node; the loop then tests that
        // node rather than calling read() past it.
        boolean audit = false;
        // node type 1 is an element start, 15 an element end
        while ((audit && !reader.isEof()) || reader.read()) {
            audit = false;
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // Reads the child from the current position; audit stays false, so
                            // read() advances afterwards.
                            IgnoredErrorElement ignoredError = new IgnoredErrorElement(reader);
                            ignoredErrors.addItem(ignoredError);
                            break;
                        }
                    
                    case 1:
                        // A second extLst child replaces the first, so only the last one read is
                        // kept.
                        extLst = new ExtensionList3(reader);
                        break;
                    
                    default:
                        reader.skip();
                        audit = true;
                        break;
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
        }
    }
    
    private static final NameTable childNames = new NameTable(
            "ignoredError",
            "extLst"
    );
    
    /**
     * Does nothing, so attributes of the container are not kept and writeXml writes none.
     */
    private void skipAttributes(XmlReader reader) {
    }
    
    public abstract static class AddIgnoredErrorsHandler extends Delegate {
        
    }
    
    /**
     * Abstract delegate type; subclasses implement invoke to receive an IgnoredErrorsElement.
     */
    public abstract static class AppendIgnoredErrorsHandler extends Delegate {
        
        public abstract void invoke(IgnoredErrorsElement value);
        
    }
    
    public IgnoredErrorsElement(XmlReader reader) {
        readFrom(reader);
    }
    
    public IgnoredErrorsElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        ignoredErrors = new GenericList<>();
    }
    
    @Override
    protected void initDelegates() {
        addIgnoredErrorHandler = new IgnoredErrorElement.AddIgnoredErrorHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddIgnoredErrorInternal()";
            }
            
        };
        appendIgnoredErrorHandler = new IgnoredErrorElement.AppendIgnoredErrorHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AppendIgnoredErrorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorElementData)";
            }
            
        };
        addExtLstHandler = new ExtensionList3.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddExtLstInternal()";
            }
            
        };
        setExtLstHandler = new ExtensionList3.AppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
            
            @Override
            public void invoke(ExtensionList3 value) {
                // Writes through the private setter to the same field that readXml fills.
                IgnoredErrorsElement.this.setExtLst(value);
            }
            
        };
    }
    
    @Override
    protected void initCustom() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(nsPrefix, tagName, null);
        
        // The finally block disposes the iterator if it implements IDisposable, even when a
        // child's writeXml throws.
        Iterator iterator = ignoredErrors.iterator();
        try {
            while (iterator.hasNext()) {
                ((IgnoredErrorElement) iterator.next()).writeXml("ssml", writer, "ignoredError");
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        // Written after all ignoredError children, so it is always the last child.
        if (extLst != null)
            extLst.writeXml("ssml", writer, "extLst");
        
        writer.writeEndElement();
    }
    
    /**
     * Private; in the shown code only setExtLstHandler calls it.
     */
    private void setExtLst(ExtensionList3 value) {
        extLst = value;
    }
}
