/*
 * Reads and writes, as static helpers, the data-labels range chart extension, which is found in a
 * container by a second fixed uri. Reading parses the extension's inner XML into a
 * DataLabelsRange. Writing first blanks any existing matching extension. Then, when labels take
 * their values from cells, it builds a new extension holding the formula and a per-point cache of
 * label text. Both paths find the extension with findExtElementByUri and swallow runtime
 * exceptions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.chart.layout.ChartShapeCollection;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.vendor.office.slides.impl.io.StringReader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlTextReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlTextWriter;

public class DataLabelsRangeHelper
{
    /**
     * Returns null when the container is null, no extension matches, the inner XML holds no
     * element, or parsing throws.
     */
    public static DataLabelsRange readDataLabelsRange(CameraStateBase container)
    {
        ExtElementData element = findExtElementByUri(container, "{02D57815-91ED-43cb-92C2-25804820EDAC}");

        if (element == null)
            return null;

        try
        {
            // Inner XML leaves out the c:ext wrapper, so the first element the reader reaches is
            // the range element itself.
            StringReader reader = new StringReader(element.getXmlDocument().getDocumentElement().getInnerXml());
            try
            {
                XmlTextReader xmlReader = new XmlTextReader(reader);
                try
                {
                    while (!xmlReader.isEof() && xmlReader.getNodeType() != 1)
                        xmlReader.read();

                    if (!xmlReader.isEof())
                        return new DataLabelsRange(xmlReader);
                }
                finally
                {
                    if (xmlReader != null) xmlReader.dispose();
                }
            }
            finally
            {
                if (reader != null) reader.dispose();
            }
        }
        catch (RuntimeException e)
        {
            ArrayHelper.ignoreException(e);
        }
        return null;
    }

    /**
     * listRef becomes the text of c15:f; dataLabels supplies both the show-from-cell switch and
     * the cached values.
     */
    public static void writeDataLabelsRange(CameraStateBase container, ChartShapeCollection dataLabels,
                                            String listRef)
    {
        // Clearing happens before the switch check, so with the switch off a previously saved
        // range is still blanked.
        clearExtElement(container, "{02D57815-91ED-43cb-92C2-25804820EDAC}");

        if (!dataLabels.getDataLabels().getShowLabelValueFromCell())
            return;

        try
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(stream, Encoding.getUTF8());

                try
                {
                    // A new extension is created on every call rather than reusing the one just
                    // cleared.
                    ExtElementData extElement = (ExtElementData) container.getExtensionCreator().createExtension();

                    writer.writeStartElement("c",
                                      "ext",
                                      "http://schemas.openxmlformats.org/drawingml/2006/chart");
                    // The c15 declaration is written as an attribute under its full name
                    // xmlns:c15.
                    writer.writeAttributeString("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeAttributeString("uri", "{02D57815-91ED-43cb-92C2-25804820EDAC}");
                    writer.writeStartElement("c15",
                                      "datalabelsRange",
                                      "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeStartElement("c15", "f", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeString(listRef);
                    writer.writeEndElement();

                    writeRangeCache(writer, dataLabels);

                    writer.writeEndElement();
                    writer.writeEndElement();

                    writer.flush();

                    stream.setPosition(0);

                    // The extension gets a fresh XmlDocument before loading, so it holds only the
                    // XML built here.
                    extElement.setXmlDocument(new XmlDocument());

                    extElement.getXmlDocument().load(stream);

                }
                finally
                {
                    if (writer != null) writer.dispose();
                }
            }
            finally
            {
                if (stream != null) stream.dispose();
            }
        }
        catch (RuntimeException e)
        {
            ArrayHelper.ignoreException(e);
        }
    }

    /**
     * ptCount counts every label, but a c:pt is written only for a label whose fill and fill value
     * are both non-null, and idx keeps the label's position. Example: with three labels where only
     * the second lacks a value, ptCount is 3 and points idx 0 and 2 are written.
     */
    private static void writeRangeCache(XmlTextWriter writer, ChartShapeCollection dataLabels)
    {
        writer.writeStartElement("c15",
                          "dlblRangeCache",
                          "http://schemas.microsoft.com/office/drawing/2012/chart");
        writer.writeStartElement("c", "ptCount", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        writer.writeAttributeString("val", null, Int32Helper.intToString(dataLabels.getCount()));
        writer.writeEndElement();

        for (int i = 0; i < dataLabels.getCount(); i++)
        {
            if (dataLabels.getShape(i).getFill() != null && dataLabels.getShape(i).getFill().getValue() != null)
            {
                writer.writeStartElement("c", "pt", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                writer.writeAttributeString("idx", null, Int32Helper.intToString(i));
                writer.writeStartElement("c", "v", "http://schemas.openxmlformats.org/drawingml/2006/chart");

                // The cached text is the fill value's toString().
                writer.writeString(dataLabels.getShape(i).getFill().getValue().toString());

                writer.writeEndElement();
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
    }

    /**
     * A matching extension stays in the container with its XML blanked; it is not removed.
     */
    private static void clearExtElement(CameraStateBase container, String uri)
    {
        ExtElementData element = findExtElementByUri(container, uri);

        if (element != null)
            element.setXml("");
    }

    /**
     * Skips extensions without a document element; the first one whose uri attribute equals uri is
     * returned, cast to ExtElementData.
     */
    private static ExtElementData findExtElementByUri(CameraStateBase container, String uri)
    {
        if (container == null)
            return null;

        for (ExtensionBase element : container.getExtensions())
        {
            if (element.getXmlDocument().getDocumentElement() != null)
            {
                XmlAttribute uriAttr = element.getXmlDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uriAttr != null && StringUtils.equalsNullSafe(uriAttr.getValue(), uri))
                    return (ExtElementData) element;
            }
        }
        return null;
    }
}
