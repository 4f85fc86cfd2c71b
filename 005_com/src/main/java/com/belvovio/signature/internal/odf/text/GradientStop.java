/*
 * Holds one gradient stop that is read from an XmlReader element and written back as XML.
 * readAttributes fills in the offset, stop color and opacity from the element's attributes.
 * readElement then skips every child element, because its switch has only a default branch. NaN in
 * stopOpacity and null in stopColor mark those values as absent, and writeXml leaves such
 * attributes out, but it always writes svg:offset.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;

public class GradientStop extends ElementBase
{
    private String offset;
    private String stopColor;
    private double stopOpacity;
    /**
     * Indexes 0 to 2 pick offset, stop color and opacity in both attribute switches. readElement
     * looks up child local names, and none of them ever reaches a case.
     */
    private static final NameTable attributeNames = new NameTable("svg:offset", "svg:stop-color", "svg:stop-opacity");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved because the reader moves on inside the loop; the loop ends at a node of type 15
        // whose local name matches this one.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content and no closing node, so reading on would run into the
        // nodes that follow it.
        if (reader.isEmptyElement())
            return;
        boolean cancelRead = false;
        // after a skip the reader already stands on the next node
        while ((cancelRead && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            // Reset before each node is examined, so that only a skip in this pass avoids the next
            // read().
            cancelRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                    {
                        reader.skip();
                        cancelRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no stop data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isMatch = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0: // "svg:offset"
                {
                    offset = reader.getValue();
                    break;
                }
                case 1: // "svg:stop-color"
                {
                    stopColor = reader.getValue();
                    break;
                }
                case 2: // "svg:stop-opacity"
                {
                    stopOpacity = parseDoubleValue(reader.getValue());
                    break;
                }
                default:
                {
                    isMatch = false;
                    break;
                }
            }
            // The raw name matched nothing, so a second lookup tries the name that
            // resolveQualifiedName gives for the same attribute. Attributes that fail both lookups
            // are ignored.
            if (!isMatch)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0: // "svg:offset"
                    {
                        offset = reader.getValue();
                        break;
                    }
                    case 1: // "svg:stop-color"
                    {
                        stopColor = reader.getValue();
                        break;
                    }
                    case 2: // "svg:stop-opacity"
                    {
                        stopOpacity = parseDoubleValue(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which isEmptyElement
        // and read() in readElement expect.
        reader.moveToElement();
    }

    public GradientStop(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public GradientStop()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // NaN is used rather than 0 so that an explicit opacity of 0 is still written. For
        // example, a parsed 0.0 produces svg:stop-opacity, while NaN produces nothing.
        stopOpacity = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Written even when offset is null, unlike the two optional attributes below.
        writer.writeAttributeString("svg:offset", offset);
        if (stopColor != null)
            writer.writeAttributeString("svg:stop-color", stopColor);
        if (!DoubleUtil.isNaN(stopOpacity))
            writer.writeAttributeString("svg:stop-opacity", XmlConvert.formatDouble(stopOpacity));
        writer.writeEndElement();
    }

    /**
     * Marker delegate types that the gradient elements subclass anonymously to supply identifier
     * strings.
     */
    public abstract static class AddStopDelegate extends Delegate
    {
    }

    public abstract static class AppendStopDelegate extends Delegate
    {
    }
}
