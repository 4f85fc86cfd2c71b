/*
 * Collects the row children of an element into an ordered list of RowElement objects and writes
 * them back in the same order. readXml builds a RowElement from the reader for each child named
 * row and skips any other child; the element's own attributes are not read. createRow, reached
 * through the RowProvider from getRowFactory, appends an empty row to the same list, so parsed and
 * created rows share one sequence. The list is created only in setDefaults, which readXml,
 * createRow and writeXml all need to have run first.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class SheetData extends ElementBase {
    /**
     * Kept in order: parsed rows in the order they appear, rows from createRow appended at the
     * end.
     */
    private com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.GenericList<RowElement> rows;
    /**
     * Returned by getRowFactory; each getRow call on it adds a new empty row to rows.
     */
    private RowElement.RowProvider rowFactory;
    private RowElement.RowTemplate rowAppender;

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // After a RowElement is built the flag stays false and the loop calls read(). After skip()
        // it is true, since skip() has already advanced the reader.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); "row" elements (node type 1) are collected
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0:
 {
                        RowElement row = new RowElement(xmlReader);
                        rows.addItem(row);
                        break;
                    }
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Here the table names child elements rather than attributes: index 0, "row", is the only
     * child kept.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("row");

    /**
     * Empty, so attributes on the element are ignored and the reader is not moved; readXml's
     * isEmptyElement check therefore sees the element itself.
     */
    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
    }

    public SheetData(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public SheetData() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
        rows = new com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.GenericList<RowElement>();
    }

    @Override
    protected void initDelegates() {
        // Each getRow call goes through createRow, so callers receive a row that is already part
        // of this element's list.
        rowFactory = new RowElement.RowProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AddRowInternal()";
            }
            @Override
            public RowElement getRow() {
                return SheetData.this.createRow();
            }
        };
        rowAppender = new RowElement.RowTemplate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AppendRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData)";
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        // Every row is written with the prefix argument "ssml" and the element name "row",
        // whatever prefix and name the source used.
        Iterator iterator = rows.getEnumerator();
        try {
            while (iterator.hasNext()) {
                RowElement row = (RowElement) iterator.next();
                row.writeXml("ssml", writer, "row");
            }
        }
        finally {
            // Disposal sits in finally, so a disposable iterator is released even if a row's
            // writeXml throws.
            if (com.belvovio.signature.internal.vendor.office.presentation.serialization.util.TypeHelper.isInstanceOf(iterator, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.vendor.office.presentation.ms.System.Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final RowElement.RowProvider getRowFactory() {
        return rowFactory;
    }

    private RowElement createRow() {
        RowElement row = new RowElement();
        rows.addItem(row);
        return row;
    }

    public final RowElement[] getRows() {
        // Returns the rows as an array in list order; an element with no rows gives an empty
        // array.
        return rows.toArray(new RowElement[0]);
    }
}
