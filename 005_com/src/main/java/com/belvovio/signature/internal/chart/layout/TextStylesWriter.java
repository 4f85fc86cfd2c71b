/*
 * Writes a p:txStyles element for a master's text styles into the part prepared by
 * ResourceCacheItemBase. It declares the a, r and p namespaces on that element, then writes the
 * title, body and other styles and the extension list, each only when present. The element is
 * written between startWriting and finishWriting.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.odf.text.MasterTextStyles;

class TextStylesWriter extends ResourceCacheItemBase
{
    public TextStylesWriter(PackagePart part, PresentationExportContext context)
    {
        super(part, context);
    }

    void writeTextStyles(MasterTextStyles textStyles)
    {
        startWriting();
        getXmlWriter().writeStartElement("p:txStyles");
        getXmlWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        getXmlWriter().writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        getXmlWriter().writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Absent parts are skipped rather than written as empty elements. Children always appear
        // in this fixed order, and each is given the p prefix and its own element name.
        if (textStyles.getTitleStyle() != null)
        {
            textStyles.getTitleStyle().writeXml("p", getXmlWriter(), "titleStyle");
        }

        if (textStyles.getBodyStyle() != null)
        {
            textStyles.getBodyStyle().writeXml("p", getXmlWriter(), "bodyStyle");
        }

        if (textStyles.getOtherStyle() != null)
        {
            textStyles.getOtherStyle().writeXml("p", getXmlWriter(), "otherStyle");
        }

        if (textStyles.getExtLst() != null)
        {
            textStyles.getExtLst().writeXml("p", getXmlWriter(), "extLst");
        }

        getXmlWriter().writeEndElement();
        finishWriting();
    }
}
