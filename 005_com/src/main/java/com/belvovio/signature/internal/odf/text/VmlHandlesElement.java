/*
 * Collects the h children of a VML handles element as VmlHandleElement objects and writes them
 * back as v:h elements. readXml reads no attributes, builds a handle from each child named h and
 * skips every other child. initFields creates the list that readXml, addHandle and writeXml depend
 * on. handleAdder exposes addHandle, so other code gets a new empty handle already placed in the
 * list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class VmlHandlesElement extends ElementBase
{
    /**
     * Null until initFields runs; every method that touches it needs initFields first.
     */
    private GenericList<VmlHandleElement> handles;
    private VmlHandleElement.HandleProvider handleAdder;
    private VmlHandleElement.HandleSetter handleAppender;
    private static final NameTable names;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startName = reader.getLocalName();
        // Does nothing, so the element's attributes are passed over and not kept.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean processed = false;
        // node type 1 is an element start, 15 an element end
        while ((processed && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), startName))) {
            processed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Any child not named h is skipped together with its content.
            switch (VmlHandlesElement.names.indexOf(reader.getLocalName())) {
                case 0: {
					// The handle constructor reads the child's attributes; processed stays false,
					// so the loop reads on from where that reading stopped.
					VmlHandleElement handle = new VmlHandleElement(reader);
                    handles.addItem(handle);
                    break;
                }
                default: {
                    reader.skip();
                    processed = true;
                    break;
                }
            }
        }
    }
    
    private void skipAttributes(final XmlReader reader) {
    }
    
    public VmlHandlesElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public VmlHandlesElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        handles = new GenericList<VmlHandleElement>();
    }
    
    @Override
    protected void initDelegates() {
        handleAdder = new VmlHandleElement.HandleProvider()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AddHInternal()";
            }
            
            @Override
            public VmlHandleElement createHandle() {
                // Goes through addHandle, so the returned handle is already in the list and will
                // be written by writeXml.
                return VmlHandlesElement.this.addHandle();
            }
        };
        handleAppender = new VmlHandleElement.HandleSetter()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AppendHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HElementData)";
            }
        };
    }
    
    @Override
    protected void postInit() {
    }
    
    /**
     * Writes each handle with prefix v and name h inside the element named by s and s2; an empty
     * list gives an element with no children.
     */
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
		VmlHandleElement h;
        writer.writeStartElement(s, s2, null);
        final Iterator iterator = handles.getEnumerator();
        try {
            while (iterator.hasNext()) {
                h = (VmlHandleElement) iterator.next();
                h.writeXml("v", writer, "h");
            }
        }
        finally {
            // The enumerator is disposed in finally, only when it is Disposable, so a failing
            // child write still releases it.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    public final VmlHandleElement.HandleProvider getHandleAdder() {
        return handleAdder;
    }
    
    /**
     * Adds a handle with no attributes set; the caller fills it afterwards through its setters.
     */
    private VmlHandleElement addHandle() {
        final VmlHandleElement h = new VmlHandleElement();
        handles.addItem(h);
        return h;
    }
    
    static {
        names = new NameTable("h");
    }
}
