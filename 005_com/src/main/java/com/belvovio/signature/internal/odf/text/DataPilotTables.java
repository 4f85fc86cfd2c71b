/*
 * Holds the data-pilot-table children of a table:data-pilot-tables element as an ordered list,
 * reading them from an XmlReader and writing them with an XmlWriter. While reading, each
 * data-pilot-table start tag is handed to a new DataPilotTable that reads its own subtree, and
 * other children are skipped. Writing produces the wrapper element with each table inside, in list
 * order, under the table prefix. The element has no attributes of its own. The list is created by
 * initFields and must exist before readXml appends to it.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.formats.presentation.io.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.io.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * table:data-pilot-tables element.
 */
public class DataPilotTables extends ElementBase {

    /**
     * Append table:data-pilot-tables element.
     * 
     */
    public abstract static class AppendTablesDelegate extends Delegate {
    }

    /**
     * Add table:data-pilot-tables element.
     * 
     */
    public abstract static class AddTablesDelegate extends Delegate {
    }

    /**
     * table:data-pilot-table elements.
     */
    private GenericList<DataPilotTable> tables;

    /**
     * Collects the table children until the end tag whose local name matches this element's. The
     * reader must start on the element's start tag.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept before anything else moves the reader, so the closing tag can be matched by name.
        final String elementName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag to wait for, so returning here keeps the loop out of the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Marks that skip() has already advanced the reader. The next pass then skips read() so
        // the node it landed on is still examined.
        boolean isReaded = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((isReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            isReaded = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // DataPilotTable reads its attributes, source and fields and stops at its own
                    // end tag. The following read() then moves past that tag.
                    DataPilotTable table = new DataPilotTable(reader);
                    tables.addItem(table);
                    break;
                default:
                    // Other children, and anything nested in them, are discarded and do not
                    // reappear when writing.
                    reader.skip();
                    isReaded = true;
                }
            }
        }
    }

    /**
     * No attributes are recognised for this element, and the reader is left in place.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Initializes a new instance of the class and reads element's data from specified
     * XmlReader.
     * 
     * @param reader The XmlReader
     */
    public DataPilotTables(XmlReader reader) {

        // Loads this instance from the reader through readFrom. The reader should be on the start
        // tag.
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public DataPilotTables() {

        // Starts with an empty table list via resetState instead of XML input.
        resetState();
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void initFields() {
        // A fresh, empty, non-null list for every instance.
        tables = new GenericList<DataPilotTable>();
    }

    /**
     * Internal initialization.
     */
    @Override
    protected void initDelegates() {
        // These delegates return only fixed identifier strings from getDelegateId.
        addDelegate = new DataPilotTable.AddTableDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AddDataPilotTableInternal()";
            }
        };

        appendDelegate = new DataPilotTable.AppendTableDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AppendDataPilotTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData)";
            }
        };
    }

    /**
     * Post-initialization step.
     */
    @Override
    protected void postInit() {
    }

    /**
     * Writes properties to XmlWriter.
     * 
     * @param writer The XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Each table is written as table:data-pilot-table in list order, regardless of the
        // wrapper's prefix.
        Iterator<DataPilotTable> iterator = tables.getEnumerator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("table", writer, "data-pilot-table");
            }
        } finally {
            // In the finally block, the iterator is disposed, when Disposable, even if writing a
            // table throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private DataPilotTable.AddTableDelegate addDelegate;
    private DataPilotTable.AppendTableDelegate appendDelegate;

    private static final NameTable ELEMENT_INDEX;
    static {

        // A single entry at index 0, the only child name readXml keeps.
        ELEMENT_INDEX = new NameTable("data-pilot-table");
    }
}
