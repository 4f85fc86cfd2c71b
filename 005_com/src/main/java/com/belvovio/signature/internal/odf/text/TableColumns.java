/*
 * Reads and writes a table's list of columns. readXml takes the count attribute and builds one
 * TableColumn2 for each tableColumn child, in document order. writeXml emits the count, when set,
 * and then every column in list order. The factory delegate appends new columns to the same list
 * that parsing fills. The count is kept apart from that list, so adding columns never changes it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.ported.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.ported.slides.internals.util.NameTable;
import com.belvovio.signature.internal.engine.ported.slides.internals.util.TypeHelper;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Disposable;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class TableColumns extends ElementBase {
    /**
     * Declared column count, an unsigned 32-bit value held in a long; the 0xFFFFFFFF that
     * initDefaults sets means writeXml leaves the count attribute out.
     */
    private long columnCount;
    private GenericList<TableColumn2> columns;
    private TableColumn2.ColumnFactory addColumnDelegate;
    private TableColumn2.ColumnHandle appendColumnDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Taken before readAttributes moves the reader, because the loop stops at the end node
        // whose local name equals this one.
        final String expectedEndName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // The loop ends at the type-15 node whose local name matches expectedEndName, or at EOF
        // right after a skip.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), expectedEndName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // tableColumn
                        final TableColumn2 column = new TableColumn2(reader);
                        // Each tableColumn child is appended, so repeated columns are all kept, in
                        // document order.
                        columns.addItem(column);
                        break;

                    default:
                        // Skip known/unknown tag:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean read = true;
            // Child and attribute names share one table, so only index 1 is an attribute here; an
            // attribute named tableColumn gets 0 and falls to default.
            switch (attributeNames.indexOf(reader.getName())) {

                case 1:
                    // The mask keeps the low 32 bits, so if the conversion yields a negative int
                    // such as -1, the field gets 4294967295.
                    columnCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    read = false;
                    break;
            }
            if (read) continue;
            // Fallback for attributes whose raw name did not match: the lookup is repeated with
            // the name resolveQualifiedName returns.
            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    columnCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readXml's isEmptyElement
        // check and read loop start there.
        reader.moveToElement();
    }

    public TableColumns(XmlReader reader) {
        super();
        readFrom(reader);
    }

    public TableColumns() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        columnCount = 0xFFFFFFFFL;
        columns = new GenericList<TableColumn2>();
    }

    @Override
    protected void initDelegates() {
        addColumnDelegate = new TableColumn2.ColumnFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AddTableColumnInternal()";
            }

            @Override
            public TableColumn2 createColumn() {
                return addColumnInternal();
            }
        };
        appendColumnDelegate = new TableColumn2.ColumnHandle() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String name) {
        writer.writeStartElement(xmlns, name, null);

        // Example: after setColumnCount(3) the writer emits count="3". With the default, nothing
        // is written even when columns exist. Because only the low 32 bits are compared,
        // 0x1FFFFFFFFL is also omitted.
        if ((columnCount & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("count", XmlConvert.toString(columnCount));
        }

        {
            Iterator<TableColumn2> j = columns.getEnumerator();
            try {
                // Each column is written with "ssml" as the first argument, the same value
                // TableElement3 pairs with the spreadsheetml namespace URI.
                while (j.hasNext()) {
                    (j.next()).writeXml("ssml", writer, "tableColumn");
                }
            } finally {
                // Runs even if a column write throws, disposing the iterator when it implements
                // Disposable.
                if (TypeHelper.isInstanceOf(j, Disposable.class))
                    ((Disposable) j).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final TableColumn2.ColumnFactory getAddColumnDelegate() {
        return addColumnDelegate;
    }

    /**
     * Backs addColumnDelegate: the new column, built with no reader, joins the list that writeXml
     * emits.
     */
    private TableColumn2 addColumnInternal() {
        TableColumn2 item = new TableColumn2();
        columns.addItem(item);
        return item;
    }

    /**
     * The positions in this table are the case labels in readXml and readAttributes, so reordering
     * the names breaks parsing.
     */
    private static final NameTable attributeNames = new NameTable("tableColumn", "count");

    public final void setColumnCount(long value) {
        columnCount = value;
    }


}
