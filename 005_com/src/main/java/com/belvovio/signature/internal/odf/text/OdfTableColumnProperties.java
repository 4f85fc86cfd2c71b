/*
 * Holds the column properties of an ODF table style, keeping width, relative width, the
 * optimal-width flag and the two break settings as attributes, plus any child elements as
 * AnyElement. readXml lets parseAttributes fill the fields from the element's attributes, then
 * collects every child element unchanged. writeXml writes each attribute only when it differs from
 * its unset value from initializeFields (null, -1 or 0), then writes the children back in the
 * order they were read.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.port.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.port.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.port.impl.util.Operators;
import com.belvovio.signature.internal.core.office.port.ms.System.IDisposable;
import com.belvovio.signature.internal.core.office.port.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.port.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.port.ms.System.Xml.XmlWriter;

public class OdfTableColumnProperties extends ElementBase {
    // Attributes
    private String columnWidth;
    private String relColumnWidth;
    /**
     * Tri-state flag: -1 means absent, 1 is written as true and any other value as false.
     */
    private byte useOptimalColumnWidth;
    /**
     * Holds the code from BreakKind.parse, while breakAfter uses BreakMode; for both, 0 means
     * absent and is not written.
     */
    private int breakBefore;
    private int breakAfter;

    // Child elements
    private GenericList<AnyElement> anyElements;

    private AnyElementSource.AddDelegate addAnyElementDelegate;

    private AnyElement.AppendDelegate appendAnyElementDelegate;

    // Names of the known attributes
    private static final NameTable columnAttributeNames = new NameTable("style:column-width",
            "style:rel-column-width", "style:use-optimal-column-width", "fo:break-before", "fo:break-after");

    /**
     * Returns the raw width text as read or set, or null when none was given; setColumnWidth
     * stores any string, and null drops the attribute on write.
     */
    public final String getColumnWidth() {
        return columnWidth;
    }

    public final void setColumnWidth(String value) {
        columnWidth = value;
    }

    // Parsing methods
    @Override
    protected void readXml(XmlReader reader) {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNextElement = false;
        // Node type 15 is the end element, 1 is an element
        while ((needReadNextElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
            needReadNextElement = false;
            if (reader.getNodeType() == 1) {
                // Every name in the table has a prefix while the local name has none, so no child
                // matches a case and every element becomes an AnyElement.
                switch (columnAttributeNames.indexOf(reader.getLocalName())) {
                    // case -1: #any
                    default:
                        AnyElement any = new AnyElement(reader);

                        anyElements.addItem(any);
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declarations
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            // The first lookup uses the name as written; for example, style:column-width gives
            // index 0. Misses go on to the second lookup through resolveQualifiedName, and names
            // unknown to both are dropped.
            switch (columnAttributeNames.indexOf(reader.getName())) {
                case 0:
                    columnWidth = reader.getValue();
                    break;

                case 1:
                    relColumnWidth = reader.getValue();
                    break;

                case 2:
                    useOptimalColumnWidth = parseBooleanValue(reader.getValue());
                    break;

                case 3:
                    breakBefore = BreakKind.parse(reader.getValue());
                    break;

                case 4:
                    breakAfter = BreakMode.parse(reader.getValue());
                    break;

                default:
                    handled = false;
                    break;
            }

            // Skip if node is already handled
            if (handled) {
                continue;
            }

            // These cases mirror the first switch and must be kept in step with it.
            switch (columnAttributeNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    columnWidth = reader.getValue();
                    break;

                case 1:
                    relColumnWidth = reader.getValue();
                    break;

                case 2:
                    useOptimalColumnWidth = parseBooleanValue(reader.getValue());
                    break;

                case 3:
                    breakBefore = BreakKind.parse(reader.getValue());
                    break;

                case 4:
                    breakAfter = BreakMode.parse(reader.getValue());
                    break;

                // case -1: #any

                default:

                    break;
            }
        }

        // Puts the reader back on the element so readXml can test isEmptyElement and then read the
        // children.
        reader.moveToElement();
    }

    public OdfTableColumnProperties(XmlReader reader) {
        readFrom(reader);
    }

    public OdfTableColumnProperties() {
        resetState();
    }

    // Initialization
    @Override
    protected void initializeFields() {
        // -1 marks the flag as absent, the break codes use 0 for the same purpose, and the strings
        // are left null.
        useOptimalColumnWidth = -1;

        breakBefore = 0;

        breakAfter = 0;

        anyElements = new GenericList<AnyElement>();
    }

    @Override
    protected void initializeDelegates() {
        addAnyElementDelegate = new AnyElementSource.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableColumnPropertiesContentElementData" +
                        ".AddAnyElementInternal()";
            }

        };

        appendAnyElementDelegate = new AnyElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableColumnPropertiesContentElementData" +
                        ".AppendAnyElementInternal(Aspose.Slides.PptxSerialization." +
                        "PartParser.XmlParser.AnyElementData)";
            }

        };

    }

    @Override
    protected void afterInitialize() {
        // Post initialization logic
    }

    // Writing methods
    @Override
    public void writeXml(String parentNs, XmlWriter writer, String nodeName) {
        writer.writeStartElement(parentNs, nodeName, null);

        if (columnWidth != null) {
            writer.writeAttributeString("style:column-width", columnWidth);
        }

        if (relColumnWidth != null) {
            writer.writeAttributeString("style:rel-column-width", relColumnWidth);
        }

        if (useOptimalColumnWidth != -1) {
            writer.writeAttributeString("style:use-optimal-column-width",
                    useOptimalColumnWidth == 1 ? "true" : "false");
        }

        if (breakBefore != 0) {
            // Written through BreakKind.nameOf, the counterpart of the parse used when reading.
            writer.writeAttributeString("fo:break-before", BreakKind.nameOf(breakBefore));
        }

        if (breakAfter != 0) {
            writer.writeAttributeString("fo:break-after", BreakMode.nameOf(breakAfter));
        }

        // Children are written after all attributes, in the order they were read.
        Iterator iterator = anyElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                AnyElement anyElement = (AnyElement) iterator.next();

                anyElement.writeXml("", writer, "");
            }
        } finally {
            // Disposal sits in finally, so it also runs if writing a child throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

}
