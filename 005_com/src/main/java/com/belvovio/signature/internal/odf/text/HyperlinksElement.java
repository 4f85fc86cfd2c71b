/*
 * Reads and writes an XML element whose only recognised children are "hyperlink" elements, keeping
 * each one as a Hyperlink in document order. readXml ignores the element's own attributes, walks
 * the child nodes until the matching end tag, and skips any child it does not recognise. writeXml
 * emits the element under the caller's prefix and tag, then each collected Hyperlink as a
 * "hyperlink" child with the "ssml" prefix. The list is created only in initDefaults, so that must
 * have run before readXml adds to it.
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

public class HyperlinksElement extends ElementBase {
    
    /**
     * Child hyperlinks in document order; null until initDefaults runs.
     */
    private GenericList<Hyperlink> hyperlinks;
    private Hyperlink.AddHandler addHyperlinkHandler;
    private Hyperlink.AppendHandler appendHyperlinkHandler;
    
    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        skipAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // element. While it is set, the loop condition tests that node without calling read(), so
        // the node is not passed over. For <a><x/><hyperlink/></a>, skipping x lands on hyperlink,
        // and the next pass handles it directly.
        boolean audit = false;
        // node type 1 is an element start, 15 an element end
        while ((audit && !reader.isEof()) || reader.read()) {
            audit = false;
            if (reader.getNodeType() == 1) {
                // Index 0 is "hyperlink"; any other name gives a different index and falls to
                // default.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // The Hyperlink constructor reads from the reader's current position;
                            // audit stays false, so the loop then advances with read().
                            Hyperlink hyperlink = new Hyperlink(reader);
                            hyperlinks.addItem(hyperlink);
                            break;
                        }
                    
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
            "hyperlink"
    );
    
    /**
     * Does nothing, so attributes on this element are not kept and writeXml writes none.
     */
    private void skipAttributes(XmlReader reader) {
    }
    
    public abstract static class AddHandler extends Delegate {
        
    }
    
    /**
     * Abstract delegate type; subclasses implement invoke to receive a HyperlinksElement.
     */
    public abstract static class AppendHandler extends Delegate {
        
        public abstract void invoke(HyperlinksElement value);
        
    }
    
    public HyperlinksElement(XmlReader reader) {
        readFrom(reader);
    }
    
    public HyperlinksElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        hyperlinks = new GenericList<>();
    }
    
    @Override
    protected void initDelegates() {
        // Both handlers only override getDelegateId, each returning a fixed identifier string.
        addHyperlinkHandler = new Hyperlink.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AddHyperlinkInternal()";
            }
            
        };
        appendHyperlinkHandler = new Hyperlink.AppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AppendHyperlinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinkElementData)";
            }
            
        };
    }
    
    @Override
    protected void initCustom() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName) {
        // Child elements are always written with the "ssml" prefix, whatever nsPrefix the caller
        // gave for this element.
        writer.writeStartElement(nsPrefix, tagName, null);
        
        Iterator iterator = hyperlinks.iterator();
        try {
            while (iterator.hasNext()) {
                ((Hyperlink) iterator.next()).writeXml("ssml", writer, "hyperlink");
            }
        } finally {
            // Runs in finally, so the iterator is disposed if it implements IDisposable, even when
            // a child's writeXml throws.
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
}
