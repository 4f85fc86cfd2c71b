/*
 * Reads and writes the chart extension element, marked by a fixed uri, that holds data-label
 * leader-line settings, shape properties and a manual layout. The constructor looks up that
 * extension in a CameraStateBase container and parses each known child into a field. It also
 * collects every other extension of the container into the public extensions list. The save
 * methods rebuild the extension's XML from boolean flags, using an XmlTextWriter over a
 * MemoryStream, and load the result into the matching extension, which is created if missing. They
 * then re-add any removed extensions as new ones. Runtime exceptions while parsing or writing go
 * to ArrayHelper.ignoreException instead of propagating.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.chart.layout.Bounds;
import com.belvovio.signature.internal.chart.layout.ChartShape;
import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.vendor.office.slides.impl.io.StringReader;
import com.belvovio.signature.internal.vendor.office.slides.impl.parsing.NameTable;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlTextReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlTextWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * An instance keeps no reference to its container after construction, so each save method takes
 * the container again as an argument.
 */
public class DataLabelExtensions
{
    /**
     * A null container leaves every field at its default, with extensions an empty list.
     */
    public DataLabelExtensions(CameraStateBase container)
    {
        if (container == null)
            return;

        extElement = findExtElement(container);
        // Runs before the null check below, so the other extensions are collected even when no
        // matching extension exists.
        addNonMatchingExtensions(extensions, container);

        if (extElement == null)
            return;

        try
        {
            // Each child of the extension's document element is parsed on its own: its outer XML
            // is wrapped in a fresh StringReader and XmlTextReader, and both are disposed in
            // finally blocks.
            for (XmlNode node : (Iterable<XmlNode>) extElement.getXmlDocument().getDocumentElement())
            {
                // The switch has no default, so any child whose name is not one of the four
                // entries in elementNames is ignored.
                switch (elementNames.getIndex(node.getLocalName()))
                {
                    case 0:
                    {
                        // showLeaderLines child of extElement
                        StringReader str = new StringReader(node.getOuterXml());
                        try
                        {
                            XmlTextReader reader = new XmlTextReader(str);
                            try
                            {
                                // Skips to the first node of type 1, an element start in
                                // System.Xml numbering; if the reader reaches the end first, the
                                // child is ignored and its field stays unset.
                                while (!reader.isEof() && reader.getNodeType() != 1)
                                    reader.read();

                                if (!reader.isEof())
                                {
                                    setShowLeaderLines(new InvertIfNegativeParser(reader));
                                }
                            }
                            finally
                            {
                                if (reader != null) reader.dispose();
                            }
                        }
                        finally
                        {
                            if (str != null) str.dispose();
                        }
                    }
                    break;
                    case 1:
                    {
                        // spPr child of extElement
                        StringReader xmlReader = new StringReader(node.getOuterXml());
                        try
                        {
                            XmlTextReader reader = new XmlTextReader(xmlReader);
                            try
                            {
                                while (!reader.isEof() && reader.getNodeType() != 1)
                                    reader.read();

                                if (!reader.isEof())
                                {
                                    // The c15:spPr child is stored in the leaderLines field and is
                                    // read back through getLeaderLines.
                                    setLeaderLines(new ShapeProperties2(reader));
                                }
                            }
                            finally
                            {
                                if (reader != null) reader.dispose();
                            }
                        }
                        finally
                        {
                            if (xmlReader != null) xmlReader.dispose();
                        }
                    }
                    break;
                    case 2:
                    {
                        // leaderLines child of extElement
                        StringReader xmlReader = new StringReader(node.getOuterXml());
                        try
                        {
                            XmlTextReader reader = new XmlTextReader(xmlReader);
                            try
                            {
                                while (!reader.isEof() && reader.getNodeType() != 1)
                                    reader.read();

                                if (!reader.isEof())
                                {
                                    // Only the shape properties of the parsed c15:leaderLines
                                    // element are kept; they go to the spPr field, which
                                    // writeLeaderLines later writes back inside c15:leaderLines.
                                    ChartLinesElementData line = new ChartLinesElementData(reader);
                                    setSpPr(line.getSpPr());
                                }
                            }
                            finally
                            {
                                if (reader != null) reader.dispose();
                            }
                        }
                        finally
                        {
                            if (xmlReader != null) xmlReader.dispose();
                        }
                    }
                    break;
                    case 3:
                    {
                        // layout child of extElement
                        StringReader xmlReader = new StringReader(node.getOuterXml());
                        try
                        {
                            XmlTextReader reader = new XmlTextReader(xmlReader);
                            try
                            {
                                while (!reader.isEof() && reader.getNodeType() != 1)
                                    reader.read();

                                if (!reader.isEof())
                                {
                                    setLayout(new LayoutElementData(reader));
                                }
                            }
                            finally
                            {
                                if (reader != null) reader.dispose();
                            }
                        }
                        finally
                        {
                            if (xmlReader != null) xmlReader.dispose();
                        }
                    }
                    break;
                }
            }
        }
        catch (RuntimeException e)
        {
            // A runtime exception from any child ends the loop: fields set from earlier children
            // keep their values, and later children are not read.
            ArrayHelper.ignoreException(e);
        }
    }

    /**
     * Appends to items every extension of the container whose uri attribute is missing or differs
     * from this class's constant, so the list holds all extensions but the matching one; each is
     * cast to ExtElementData, which throws ClassCastException for any other subtype.
     */
    private void addNonMatchingExtensions(GenericList<ExtElementData> items, CameraStateBase container)
    {
        if (container == null)
            return;

        for (ExtensionBase extension : container.getExtensions())
        {
            XmlAttribute uri = extension.getXmlDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uri == null || !"{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uri.getValue()))
            {
                items.addItem((ExtElementData) extension);
            }
        }
    }

    /**
     * Filled only by the constructor; the save methods neither read nor update it.
     */
    public GenericList<ExtElementData> extensions = new GenericList<ExtElementData>();

    private InvertIfNegativeParser showLeaderLines;

    /**
     * The c15:showLeaderLines element of the extension.
     */
    public final InvertIfNegativeParser getShowLeaderLines()
    {
        return showLeaderLines;
    }

    public final void setShowLeaderLines(InvertIfNegativeParser value)
    {
        showLeaderLines = value;
    }

    private ShapeProperties2 spPr;

    /**
     * Shape properties read from the c15:leaderLines element; written back inside c15:leaderLines.
     */
    public final ShapeProperties2 getSpPr()
    {
        return spPr;
    }

    public final void setSpPr(ShapeProperties2 value)
    {
        spPr = value;
    }

    private ShapeProperties2 leaderLines;

    /**
     * Shape properties read from the c15:spPr element of the extension.
     */
    public final ShapeProperties2 getLeaderLines()
    {
        return leaderLines;
    }

    public final void setLeaderLines(ShapeProperties2 value)
    {
        leaderLines = value;
    }

    /**
     * Set only from a parsed c15:layout child; saveExtensionsWithLayout writes the layout from its
     * ChartShape argument, not from this field.
     */
    private LayoutElementData layout;

    public final LayoutElementData getLayout()
    {
        return layout;
    }

    public final void setLayout(LayoutElementData value)
    {
        layout = value;
    }

    /**
     * Positions 0 to 3 in this table select the cases of the constructor's switch, so reordering
     * the names changes which field each child fills.
     */
    private static final NameTable elementNames = new NameTable(new String[]
                                                                        {
                                                                                "showLeaderLines", "spPr", "leaderLines", "layout"
                                                                        });

    /**
     * Rewrites the matching extension with up to three c15 children chosen by the flags, then
     * re-adds removedExtensions to the container; removedExtensions must be non-null because its
     * length is read first.
     */
    public final void saveExtensions(boolean saveLeaderLines, boolean saveSpPr, boolean saveLayout,
                                     ExtElementData[] removedExtensions, CameraStateBase container)
    {
        if (!saveLeaderLines && !saveSpPr && !saveLayout && removedExtensions.length == 0)
            return;

        // Runs even when only removed extensions are given, so afterwards the container has a
        // matching extension, with an empty c:ext root if it was just created.
        ExtElementData extElement = getOrCreateExtElement(container,
                                                          "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

        if (saveLeaderLines || saveSpPr || saveLayout)
        {
            try
            {
                MemoryStream str = new MemoryStream();
                try
                {
                    XmlTextWriter writer = new XmlTextWriter(str, Encoding.getUTF8());

                    try
                    {
                        writer.writeStartElement("c",
                                          "ext",
                                          "http://schemas.openxmlformats.org/drawingml/2006/chart");
                        writer.writeAttributeString("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

                        // A namespace is declared only when the writer has no prefix in scope for
                        // its URI, and only c has been declared on this fresh writer so far.
                        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2012/chart") == null)
                        {
                            writer.writeAttributeString("xmlns",
                                                    "c15",
                                                    null,
                                                    "http://schemas.microsoft.com/office/drawing/2012/chart");
                        }

                        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
                        {
                            writer.writeAttributeString("xmlns",
                                                    "a",
                                                    null,
                                                    "http://schemas.openxmlformats.org/drawingml/2006/main");
                        }

                        // The flags map onto children like this: saveLeaderLines writes c15:spPr,
                        // saveLayout writes c15:showLeaderLines, and c15:leaderLines depends only
                        // on getSpPr() being non-null; saveSpPr only helps decide whether this
                        // block runs. Example: flags (true, false, false) with spPr set give
                        // c15:spPr followed by c15:leaderLines.
                        if (saveLeaderLines)
                            writeSpPr(writer);

                        if (saveLayout)
                            writeShowLeaderLines(writer);

                        if (getSpPr() != null)
                            writeLeaderLines(writer);

                        writer.writeEndElement();

                        // The flush must come before the rewind so that all buffered output is in
                        // the stream when load reads it from position 0.
                        writer.flush();

                        str.setPosition(0);
                        // Loading replaces the whole content of the extension's existing document,
                        // so any child not written above is dropped.
                        extElement.getXmlDocument().load(str);
                    }
                    finally
                    {
                        if (writer != null) writer.dispose();
                    }
                }
                finally
                {
                    if (str != null) str.dispose();
                }
            }
            catch (RuntimeException e)
            {
                // After a failure the extension's document keeps its previous content, and the
                // removed extensions below are still re-added.
                ArrayHelper.ignoreException(e);
            }
        }

        if (removedExtensions.length == 0)
            return;

        // Each removed extension comes back as a new extension created through the container and
        // given the removed one's XML string; the removed objects themselves are not attached.
        for (ExtElementData e : removedExtensions)
            container.getExtensionCreator().createExtension().setXml(e.getXml());
    }

    /**
     * Saves the extension, writing the layout element when saveLayout is set.
     */
    public final void saveExtensionsWithLayout(boolean saveLeaderLines, boolean saveSpPr,
                                               boolean saveLayout, ChartShape layout,
                                               ExtElementData[] removedExtensions,
                                               CameraStateBase container)
    {
        // Follows the same steps as saveExtensions, but declares only c15, writes uri after that
        // declaration, and writes at most c15:spPr and c15:layout; saveSpPr produces no child of
        // its own here.
        if (!saveLeaderLines && !saveSpPr && !saveLayout && removedExtensions.length == 0)
            return;

        ExtElementData extElement = getOrCreateExtElement(container,
                                                          "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

        if (saveLeaderLines || saveSpPr || saveLayout)
        {
            try
            {
                MemoryStream str = new MemoryStream();
                try
                {
                    XmlTextWriter writer = new XmlTextWriter(str, Encoding.getUTF8());

                    try
                    {
                        writer.writeStartElement("c",
                                          "ext",
                                          "http://schemas.openxmlformats.org/drawingml/2006/chart");

                        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2012/chart") == null)
                        {
                            writer.writeAttributeString("xmlns",
                                                    "c15",
                                                    null,
                                                    "http://schemas.microsoft.com/office/drawing/2012/chart");
                        }

                        writer.writeAttributeString("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

                        if (saveLeaderLines)
                            writeSpPr(writer);

                        // A null layout with saveLayout set throws inside writeLayout; the catch
                        // below swallows it, and the extension keeps its previous XML.
                        if (saveLayout)
                            writeLayout(writer, layout);

                        writer.writeEndElement();

                        writer.flush();

                        str.setPosition(0);
                        extElement.getXmlDocument().load(str);
                    }
                    finally
                    {
                        if (writer != null) writer.dispose();
                    }
                }
                finally
                {
                    if (str != null) str.dispose();
                }
            }
            catch (RuntimeException e)
            {
                ArrayHelper.ignoreException(e);
            }

        }

        if (removedExtensions.length == 0)
            return;

        for (ExtElementData e : removedExtensions)
            container.getExtensionCreator().createExtension().setXml(e.getXml());
    }

    /**
     * Always writes the same preset geometry, whatever the spPr and leaderLines fields hold.
     */
    private void writeSpPr(XmlWriter writer)
    {
        writer.writeStartElement("c15", "spPr", "http://schemas.microsoft.com/office/drawing/2012/chart");
        writer.writeStartElement("a",
                           "prstGeom",
                           "http://schemas.openxmlformats.org/drawingml/2006/main");
        writer.writeAttributeString("prst", "wedgeRectCallout");
        writer.writeEndElement();
        writer.writeEndElement();
    }

    /**
     * Always writes val 1; the parsed showLeaderLines value is not consulted.
     */
    private void writeShowLeaderLines(XmlWriter writer)
    {
        writer.writeStartElement("c15", "showLeaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
        writer.writeAttributeString("val", "1");
        writer.writeEndElement();
    }

    /**
     * Requires a non-null spPr, which saveExtensions checks before calling; the properties are
     * written as a c:spPr child.
     */
    private void writeLeaderLines(XmlWriter writer)
    {
        writer.writeStartElement("c15", "leaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
        getSpPr().writeXml("c", writer, "spPr");
        writer.writeEndElement();
    }

    /**
     * Writes only width and height, each formatted with the invariant culture so the decimal
     * separator does not follow the machine locale; a width of 0.25 is written as val="0.25".
     */
    private void writeLayout(XmlWriter writer, Bounds layout)
    {
        writer.writeStartElement("c15", "layout", "http://schemas.microsoft.com/office/drawing/2012/chart");
        writer.writeStartElement("c", "manualLayout", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        writer.writeStartElement("c", "w", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        writer.writeAttributeString("val", DoubleUtils.toString(layout.getWidth(), Culture.getInvariantCulture()));
        writer.writeEndElement();
        writer.writeStartElement("c", "h", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        writer.writeAttributeString("val", DoubleUtils.toString(layout.getHeight(), Culture.getInvariantCulture()));
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndElement();
    }

    /**
     * Returns the existing matching extension, or creates one through the container's extension
     * creator with a c:ext root carrying the given uri; the container must be non-null, since a
     * null one reaches getExtensionCreator.
     */
    private ExtElementData getOrCreateExtElement(CameraStateBase container, String uri)
    {
        ExtElementData extElement = findExtElement(container);

        if (extElement == null)
        {
            extElement = (ExtElementData) container.getExtensionCreator().createExtension();

            // empty c:ext element declaring the chart, c15 and drawingml namespaces
            extElement
                .setXml(
                            StringUtils
                                .format(
                                            "<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c15=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
                                            "http://schemas.openxmlformats.org/drawingml/2006/chart",
                                            uri,
                                            "http://schemas.microsoft.com/office/drawing/2012/chart",
                                            "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return extElement;
    }

    /**
     * Returns the first extension whose uri attribute equals this class's constant, cast to
     * ExtElementData, or null for a null container or no match.
     */
    private ExtElementData findExtElement(CameraStateBase container)
    {
        if (container == null)
            return null;

        for (ExtensionBase element : container.getExtensions())
        {
            XmlAttribute uri = element.getXmlDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uri != null && "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uri.getValue()))
                return (ExtElementData) element;
        }

        return null;
    }

    /**
     * This is the element found by the constructor, or null; the save methods use their own lookup
     * and never update this field, so it stays null even after a save creates the extension.
     */
    public final ExtElementData getExtElement()
    {
        return extElement;
    }

    private ExtElementData extElement;

    /**
     * Judges only its argument, not the stored extElement; any child node, text included, makes
     * the element non-empty.
     */
    public final boolean isEmpty(ExtElementData element)
    {
        return null == element || element.getXmlDocument().getDocumentElement().getChildNodes()
                                                                   .getCount() == 0;
    }
}
