/*
 * Moves a slide's color-map override between the slide's stored XML text and the ClrMap of its
 * theme context. load parses the XML and hands the element to ClrMapSerializer. save goes the
 * other way: it serializes the map to "a:clrMap" XML and attaches the result to the slide as a new
 * ClrMapRecord.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.records.ClrMapRecord;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlStreamReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlStreamWriter;

class ClrMapIo {
    public static void load(Slide slide) {
        // Without an override on the container nothing is touched, so the state and the theme
        // context keep their current override flags.
        if (slide.getSlideContainer().getClrMapOverride() != null) {
            ThemeContext context = slide.getLayoutCache();
            ((NodeBase) context.getSlideBase()).getState().setOverride(true);
            context.setThemeOverridden(true);
            ClrMap colorMap = context.getColorMap();
            String xml = slide.getSlideContainer().getClrMapOverride().getXml();
            MemoryStream stream = new MemoryStream(Encoding.getUTF8().getBytes(xml));
            XmlStreamReader reader = new XmlStreamReader(stream);
            // The choice of element type depends only on whether the raw text contains
            // "clrMapOvr"; any other XML is parsed as a plain color-map element.
            if (StringUtils.contains(xml, "clrMapOvr")) {
                ClrMapSerializer.load(colorMap, (new ClrMapOverrideElement(reader)));
            } else {
                ClrMapSerializer.load(colorMap, new ClrMapElement(reader));
            }
        }

    }

    public static void save(SlideWrapper wrapper) {
        ClrMap colorMap = wrapper.getThemeContext().getColorMap();
        MemoryStream stream = new MemoryStream();
        XmlStreamWriter writer = new XmlStreamWriter(stream, Encoding.getUTF8());
        // Indentation, formatting and namespaces must be set before any element is written.
        writer.setIndentation(4);
        writer.setFormatting(1);
        writer.setNamespaces(true);
        ClrMapElement element = new ClrMapElement();
        ClrMapSerializer.save(colorMap, element);
        element.writeXml(null, writer, "a:clrMap");
        // The writer is flushed, ended and closed before the stream is read, so all written output
        // is in the bytes.
        writer.flush();
        writer.endDocument();
        writer.close();
        // The bytes are decoded as UTF-8, the same encoding the writer used.
        String xml = Encoding.getUTF8().getString(stream.toArray());
        ClrMapRecord record = new ClrMapRecord();
        record.setContent(xml);
        wrapper.getSlide().addRecord(record);
    }
}
