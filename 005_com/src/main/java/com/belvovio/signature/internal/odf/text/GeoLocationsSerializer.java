/*
 * Reads and writes a wrapper element that holds at most one geoLocation child. readXml walks the
 * children, builds a GeoLocation from the reader for a geoLocation child and skips any other
 * element. writeXml writes the start tag, then the stored GeoLocation if there is one, then the
 * end tag. The single geoLocation field is the only state both directions share.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Represents the &lt;geoLocations&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GeoLocationsElementData class.
/// </summary>
public class GeoLocationsSerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class SetDelegate extends Delegate {

    }

    /**
     * Null until a geoLocation child is read; when the input holds several, each new one replaces
     * the last, so only the final one is kept and written.
     */
    private GeoLocation geoLocation;
    private GeoLocation.AddGeoLocationHandler addDelegate;
    private GeoLocation.SetGeoLocationHandler setDelegate;
    /**
     * Only "geoLocation" maps to index 0; every other child name takes the default branch.
     */
    private static final NameTable elementNames = new NameTable("geoLocation");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        // Name of this element, kept so the loop can match its closing node.
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        // Self-closing form: there are no children to read, so geoLocation stays as it was.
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
                        geoLocation = new GeoLocation(xmlReader);
                        break;
                    default:
                        // Skipped children leave no trace in the object, so they are not written
                        // back.
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public GeoLocationsSerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GeoLocationsSerializer()

    {
        resetState();
    }

    /**
     * Nothing to set up here: geoLocation starts as null, which writeXml treats as absent.
     */
    @Override
    protected void initFields()

    {
    }

    @Override
    protected void initDelegates()

    {
        this.addDelegate = new GeoLocation.AddGeoLocationHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.AddGeoLocationInternal()";
            }
        };
        this.setDelegate = new GeoLocation.SetGeoLocationHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.SetGeoLocationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        // A missing location gives an empty wrapper element rather than an error.
        if (geoLocation != null) {
            geoLocation.writeXml("cx", writer, "geoLocation");
        }
        writer.writeEndElement();
    }
}
