/*
 * Holds an ordered list of line-properties entries read from "ln" child elements. Entries are kept
 * in document order, or in the order addLine is called, and writeXml emits each as an "a:ln"
 * child. New entries can be created through the factory delegate, and there is no limit on how
 * many are added.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class LineStyleList extends ElementBase {
    /**
     * Filled by readXml and by addLine, and read by writeXml and getLines.
     */
    private GenericList<LineProperties> lines;
    private LineProperties.LinePropertiesFactory lineFactory;
    private LineProperties.LinePropertiesAppender lineAppender;
    private static final NameTable lnNames = new NameTable("ln");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean needReadNext = false;
        while ((needReadNext && !reader.isEof()) || reader.read()) {
            needReadNext = false;

            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), parentName)) {
                    break;
                }
            } else if (reader.getNodeType() == 1) {
                // The only known child is "ln". Every matching element becomes a new
                // LineProperties that parses its own subtree, and duplicates are all kept.
                switch (lnNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        LineProperties item = new LineProperties(reader);
                        lines.addItem(item);
                        break;
                    }
                    default: {
                        // After skip() the reader already stands on the next node, so needReadNext
                        // stops the loop from calling read() and losing that node.
                        reader.skip();
                        needReadNext = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    /**
     * Initializes instance from xml.
     *
     * @param reader Xml reader.
     */
    public LineStyleList(XmlReader reader) {
        readFrom(reader);
    }

    public LineStyleList() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Starts each instance with an empty list, so writeXml on a new default instance writes an
        // element with no children.
        lines = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // createLine forwards to addLine, which appends an empty LineProperties and returns it for
        // the caller to fill in.
        lineFactory = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AddLnInternal()";
            }

            @Override
            public LineProperties createLine() {
                return addLine();
            }
        };
        // Only the id is supplied, and no method of this class is called through this object.
        lineAppender = new LineProperties.LinePropertiesAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AppendLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    /**
     * Writes data to xml.
     *
     * @param prefix     Prefix of namespace.
     * @param xmlWriter  Xml writer.
     * @param overridden Overridden element name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String overridden) {
        xmlWriter.writeStartElement(prefix, overridden, null);

        // The child element name is fixed to "ln" with prefix "a", whatever prefix and name were
        // passed for the list element itself.
        Iterator dispose = lines.iterator();
        try {
            while (dispose.hasNext()) {
                LineProperties item = (LineProperties) dispose.next();
                item.writeXml("a", xmlWriter, "ln");
            }
        } finally {
            // The iterator is disposed only if it implements Disposable, and the finally block
            // runs this even when writing an item throws.
            if (TypeHelper.isInstanceOf(dispose, Disposable.class)) {
                ((Disposable) dispose).dispose();
            }
        }

        xmlWriter.writeEndElement();
    }

    public final LineProperties.LinePropertiesFactory getLineFactory() {
        return lineFactory;
    }

    /**
     * The new item is appended at the end, so it is written after all existing entries.
     */
    private LineProperties addLine() {
        LineProperties item = new LineProperties();
        lines.addItem(item);
        return item;
    }

    /**
     * Returns the entries as an array in list order. The array is empty when there are no entries.
     */
    public final LineProperties[] getLines() {
        return lines.toArray(new LineProperties[0]);
    }
}
