/*
 * Reads and writes a list of geoPolygon children, each held as a GeoPolygonSerializer. readXml
 * walks the children, builds one GeoPolygonSerializer per geoPolygon element and appends it to
 * items, skipping other elements. writeXml writes the start tag, has every stored polygon write
 * itself under the name geoPolygon with the cx prefix, and closes the tag. The items list, created
 * in initFields, is the state both directions share.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/// <summary>
/// Represents the &lt;geoPolygons&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GeoPolygonsElementData class.
/// </summary>
public class GeoPolygonsSerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class AppendDelegate extends Delegate {

    }

    /**
     * Kept in document order and written in that same order; repeated polygons are all kept.
     */
    private GenericList<GeoPolygonSerializer> items;
    private GeoPolygonSerializer.AddDelegate addDelegate;
    private GeoPolygonSerializer.AppendDelegate appendDelegate;
    /**
     * Only "geoPolygon" gives index 0; any other child name falls to the default branch.
     */
    private static final NameTable elementNames = new NameTable("geoPolygon");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        // Name of the element being read; the loop ends on the closing node that carries this
        // name.
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element holds no polygons, so items stays as initFields left it.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the child nodes up to this element's end tag; after a skip the reader already stands on the next node.
        while (((isEmptyElement_1 && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(),
                endElement_1))) {
            isEmptyElement_1 = false;
            if (xmlReader.getNodeType() == 1) {
                switch (elementNames.get(xmlReader.getName())) {
                    case 0:
                        // Each polygon reads its own attributes from the reader at this position.
                        GeoPolygonSerializer geoPolygon = new GeoPolygonSerializer(xmlReader);
                        items.addItem(geoPolygon);
                        break;
                    default:
                        // Other children are dropped whole; the flag set next keeps the loop from
                        // reading past the node the skip landed on.
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public GeoPolygonsSerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GeoPolygonsSerializer()

    {
        resetState();
    }

    @Override
    protected void initFields()

    {
        items = new GenericList<GeoPolygonSerializer>();
    }

    @Override
    protected void initDelegates()

    {
        // Both handlers only supply a fixed identifier through getDelegateId and carry no other
        // behaviour.
        this.addDelegate = new GeoPolygonSerializer.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AddGeoPolygonInternal()";
            }
        };
        this.appendDelegate = new GeoPolygonSerializer.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AppendGeoPolygonInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        // An empty list gives an element with only a start tag and an end tag.
        Iterator<GeoPolygonSerializer> tempEnum = items.iterator();
        try {
            while (tempEnum.hasNext()) {
                tempEnum.next().writeXml("cx", writer, "geoPolygon");
            }
        } finally {
            // Sits in the finally block, so a disposable iterator is released even if a polygon's
            // writeXml throws.
            if (TypeHelper.isInstanceOf(tempEnum, Disposable.class)) {
                ((Disposable) tempEnum).dispose();
            }
        }
        writer.writeEndElement();
    }
}
