/*
 * Wraps a style element whose only recognised content is one header-footer-properties child.
 * readXml reads that child into headerFooterProperties and skips any other child along with its
 * subtree, and readAttributes reads nothing. writeXml writes the start tag, then the properties
 * under the style namespace when present, then the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.shared.parser.util.NameTable;

public class HeaderStyleElement extends ElementBase
{

    private HeaderFooterProperties headerFooterProperties;

    private HeaderFooterProperties.ContentHandler addHeaderFooterPropertiesHandler;
    private HeaderFooterProperties.ElementHandler setHeaderFooterPropertiesHandler;

    /**
     * A single-entry table, so index 0 is the only case readXml handles.
     */
    private static final NameTable elementNames = new NameTable(
            "header-footer-properties"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        // Used to stop the loop at this element's own end tag.
        String sElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so no read is needed
        Boolean eof = false;
        while ((eof && !reader.isEof()) || reader.read())
        {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && StringExtensions.equalsNullSafe(reader.getLocalName(), sElementName))
                break;
            // Cleared each pass so only a skip in the same pass prevents the next read.
            eof = false;
            // node type 1: element
            if (reader.getNodeType() == 1)
            {
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A second header-footer-properties child replaces the first, so only the
                        // last one is kept.
                        headerFooterProperties = new HeaderFooterProperties(reader);
                        continue;
                    default:
                        reader.skip();
                        eof = true;
                }
            }
        }
    }

    /**
     * No attributes are read and the reader is not moved, so readXml's isEmptyElement check still
     * sees the element node.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public HeaderStyleElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public HeaderStyleElement()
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
        // Both handlers only report a fixed identifier string through getDelegateId.
        addHeaderFooterPropertiesHandler = new HeaderFooterProperties.ContentHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.AddHeaderFooterPropertiesInternal()";
            }
        };
        setHeaderFooterPropertiesHandler = new HeaderFooterProperties.ElementHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String uri, XmlWriter writer, String elementName)
    {

        writer.writeStartElement(uri, elementName, null);
        // When no properties were read, only the start and end tags are written.
        if (headerFooterProperties != null)
            headerFooterProperties.writeXml("style", writer, "header-footer-properties");

        writer.writeEndElement();
    }

    public static abstract class HeaderStyleSetHandle extends Delegate
    {
    }

    public static abstract class HeaderStyleAddHandle extends Delegate
    {
    }
}
