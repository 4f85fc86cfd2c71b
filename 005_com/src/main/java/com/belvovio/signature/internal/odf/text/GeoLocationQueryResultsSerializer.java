/*
 * Reads and writes a list element whose children are geoLocationQueryResult entries. On reading,
 * readXml saves the element's name, walks its children, builds a GeoLocationQueryResult from the
 * reader for each geoLocationQueryResult child and appends it to items, skipping any other child
 * element. On writing, writeXml emits the start tag, lets each stored result write itself in list
 * order, and closes the tag. The items list is the only state the two directions share; it is
 * created in initFields, so it has to exist before readXml appends to it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/// <summary>
/// Represents the &lt;geoLocationQueryResults&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GeoLocationQueryResultsElementData class.
/// </summary>
public class GeoLocationQueryResultsSerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class AppendDelegate extends Delegate {

    }

    /**
     * Results are kept in document order: reading appends and writing walks the list front to
     * back, so the order read in is the order written out. An empty list still yields an empty
     * element.
     */
    private GenericList<GeoLocationQueryResult> items;
    private GeoLocationQueryResult.AddQueryResultHandler addDelegate;
    private GeoLocationQueryResult.SetQueryResultHandler appendDelegate;
    /**
     * Maps a child name to its index: "geoLocationQueryResult" gives 0, the only case readXml
     * handles; any other name falls to the default branch and is skipped.
     */
    private static final NameTable elementNames = new NameTable("geoLocationQueryResult");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        // Saved so the loop stops on the closing node of this same element rather than on one
        // belonging to a nested child.
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to look for, so reading stops
        // after the attributes.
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
                        // Each matching child becomes its own object, built directly from the
                        // reader; repeated children are all kept and none replaces another.
                        GeoLocationQueryResult geoLocationQueryResult = new GeoLocationQueryResult(xmlReader);
                        items.addItem(geoLocationQueryResult);
                        break;
                    default:
                        // Unknown children are dropped whole, so they are not written back; the
                        // flag set next keeps the loop from calling read() again on its next pass.
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public GeoLocationQueryResultsSerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GeoLocationQueryResultsSerializer()

    {
        resetState();
    }

    @Override
    protected void initFields()  {
        items = new GenericList<GeoLocationQueryResult>();
    }

    @Override
    protected void initDelegates()

    {
        // Each handler only reports a fixed identifier through getDelegateId and carries no other
        // behaviour.
        this.addDelegate = new GeoLocationQueryResult.AddQueryResultHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AddGeoLocationQueryResultInternal()";
            }
        };
        this.appendDelegate = new GeoLocationQueryResult.SetQueryResultHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AppendGeoLocationQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        // The element's prefix and name come from the caller, while every child below is always
        // written with the cx prefix and the name geoLocationQueryResult.
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        Iterator<GeoLocationQueryResult> tempEnum = items.iterator();
        try {
            while (tempEnum.hasNext()) {
                tempEnum.next().writeXml("cx", writer, "geoLocationQueryResult");
            }
        } finally {
            // Runs even when a child write throws, so an iterator that implements Disposable is
            // always released; plain iterators are left alone.
            if (TypeHelper.isInstanceOf(tempEnum, Disposable.class)) {
                ((Disposable) tempEnum).dispose();
            }
        }
        writer.writeEndElement();
    }
}
