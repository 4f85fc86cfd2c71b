/*
 * Wraps a footer style element whose only recognised content is a header-footer-properties child.
 * readXml parses that child from an XmlReader and skips every other child, and writeXml writes it
 * back under the style prefix when it is present. The element's attributes are neither read nor
 * written. The two delegates only report identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.office.odf.util.NameTable;
import com.belvovio.signature.internal.core.engine.office.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlWriter;

public class FooterStyle extends ShapeElementBase
{
    /**
     * Null until a header-footer-properties child is read. A later child of the same name replaces
     * an earlier one, and null means writeXml emits no child.
     */
    private HeaderFooterProperties headerFooterProperties;
    private HeaderFooterProperties.ContentHandler headerFooterPropertiesAddDelegate;
    private HeaderFooterProperties.ElementHandler headerFooterPropertiesSetDelegate;
    private static final NameTable elementNames =
        new NameTable("header-footer-properties");

    @Override
    protected void readXml(XmlReader __r)
    {
        // Kept so the loop ends at this element's own end tag rather than at a nested one.
        String localName = __r.getLocalName();
        readAttributes(__r);
        // A self-closing footer has nothing to read, and headerFooterProperties stays null.
        if (__r.isEmptyElement())
        {
            return;
        }
        boolean contentRead = false;
        // Reads child nodes until the end tag of this element; a skipped element already advanced the reader
        while (((contentRead && !__r.isEof()) || __r.read())
            && (__r.getNodeType() != 15 || !StringUtils.areEqual(__r.getLocalName(), localName)))
        {
            contentRead = false;
            // Only type-1 nodes are dispatched; other nodes just advance the loop.
            if (__r.getNodeType() == 1)
            {
                String name = __r.getLocalName();
                // Matched by local name, so the child's prefix is ignored.
                switch (elementNames.indexOf(name))
                {
                    case 0:
                    {
                        headerFooterProperties = new HeaderFooterProperties(__r); 
                        break;
                    }
                    default:
                    {
                        // skip moves past the whole child, and contentRead stops the loop test
                        // from calling read and losing the node that follows it.
                        __r.skip();
                        contentRead = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no body, so no attribute is kept. The reader is never moved here, so readXml's
     * isEmptyElement check still sees the element.
     */
    private void readAttributes(XmlReader __r)
    {
    }

    public FooterStyle(XmlReader __r)
    {
        readFrom(__r);
    }

    public FooterStyle()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates only override getDelegateId with fixed strings and do not touch
        // headerFooterProperties.
        headerFooterPropertiesAddDelegate = new HeaderFooterProperties.ContentHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.AddHeaderFooterPropertiesInternal()";
            }

        };
        headerFooterPropertiesSetDelegate = new HeaderFooterProperties.ElementHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
            }

        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String xmlnsPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        // With no child stored, the output is an empty element without attributes.
        if (headerFooterProperties != null)
        {
            headerFooterProperties.writeXml("style", writer, "header-footer-properties"); 
        }
        writer.writeEndElement();
    }

    public abstract static class ReadHandler extends Delegate
    {
    }

    public abstract static class WriteHandler extends Delegate
    {
    }

}
