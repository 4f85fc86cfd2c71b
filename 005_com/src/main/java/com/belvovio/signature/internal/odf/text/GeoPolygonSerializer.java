/*
 * Holds one polygon entry whose data lives entirely in three attributes: polygonId, numPoints and
 * pcaRings. readXml first reads those attributes through readAttributes, then walks the children
 * and skips every child element, since its switch has no case. writeXml writes the three
 * attributes back on an otherwise empty element. The same name table serves the attribute lookup,
 * so the attribute names map to indexes 0, 1 and 2.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Represents the &lt;geoPolygon&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GeoPolygonElementData class.
/// </summary>
public class GeoPolygonSerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class AppendDelegate extends Delegate {

    }

    private String polygonId;
    /**
     * Stays 0 when the attribute is missing, and writeXml still writes it, so an input without
     * numPoints comes out carrying the text for 0.
     */
    private int numPoints;
    private String pcaRings;
    /**
     * Indexes follow argument order: polygonId is 0, numPoints is 1 and pcaRings is 2; any other
     * name falls to a default branch.
     */
    private static final NameTable elementNames = new NameTable("polygonId", "numPoints", "pcaRings");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the child nodes up to this element's end tag; after a skip the reader already stands on the next node.
        while (((isEmptyElement_1 && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(),
                endElement_1))) {
            isEmptyElement_1 = false;
            if (xmlReader.getNodeType() == 1) {
                // No case matches here, so every child element is skipped and only the attributes
                // carry data.
                switch (elementNames.get(xmlReader.getName())) {

                    default:
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is passed over rather than looked up.
            if (!("xmlns".equals(xmlReader.getAttributeName()))) {
                boolean matched = true;
                // First try by local name; a hit stores the value and leaves the attribute marked
                // as handled.
                switch (elementNames.get(xmlReader.getLocalName())) {
                    case 0:
                        polygonId = xmlReader.getValue();
                        break;
                    case 1:
                        numPoints = XmlConvert.toInt32(xmlReader.getValue());
                        break;
                    case 2:
                        pcaRings = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Only when the local name matched nothing is the name from resolveQualifiedName
                // tried, with the same three cases; a miss there is silently ignored.
                if (!matched) {
                    switch (elementNames.get(resolveQualifiedName(xmlReader))) {
                        case 0:
                            polygonId = xmlReader.getValue();
                            break;
                        case 1:
                            numPoints = XmlConvert.toInt32(xmlReader.getValue());
                            break;
                        case 2:
                            pcaRings = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml's
        // empty-element check and child loop then start from.
        xmlReader.moveToElement();
    }

    public GeoPolygonSerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GeoPolygonSerializer()

    {
        resetState();
    }

    @Override
    protected void initFields()

    {
    }

    @Override
    protected void initDelegates()

    {

    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        // Attributes go out in the fixed order polygonId, numPoints, pcaRings, whatever order the
        // input had.
        writer.writeAttributeString("polygonId", polygonId);
        writer.writeAttributeString("numPoints", XmlConvert.toStringValue(numPoints));
        writer.writeAttributeString("pcaRings", pcaRings);
        writer.writeEndElement();
    }
}
