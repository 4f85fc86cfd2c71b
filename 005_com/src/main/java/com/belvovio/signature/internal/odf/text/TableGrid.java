/*
 * Models a table grid as an ordered list of columns read from gridCol children and written back in
 * the same order. Columns can also be appended through the factory delegate, which creates an
 * empty column at the end of the list. The grid has no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableGrid extends ElementBase {
    /**
     * Keeps columns in document order, because readXml and addColumn both append at the end.
     * readXml relies on this list having already been created by initDefaults.
     */
    private GenericList<TableColumn3> columns;

    private TableColumn3.Factory addColumnFactory;

    private TableColumn3.Setter addColumnSetter;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String parentnodeHash = xmlReader.getLocalName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean writeStartElement = false;
        // As in the other elements, the flag set after skip() stops the loop from reading past the
        // node that skip() left current.
        while (writeStartElement && !xmlReader.isEof() || xmlReader.read()) {
            // 15 is the end element node type
            if (xmlReader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentnodeHash))
                break;
            writeStartElement = false;
            // 1 is the element node type
            if (xmlReader.getNodeType() == 1) {
                // Each gridCol child becomes a TableColumn3 appended in order. All other children
                // are skipped, so a grid with only unknown children ends with no columns.
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        TableColumn3 item = new TableColumn3(xmlReader);
                        columns.addItem(item);
                        break;
                    }
                    default: {
                        xmlReader.skip();
                        writeStartElement = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The grid element carries no attributes to read.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public TableGrid(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TableGrid() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Starts with an empty column list.
        columns = new GenericList<TableColumn3>();
    }

    @Override
    protected void initDelegates() {
        // create() appends a new empty column and returns it, so the caller can then set its
        // width.
        addColumnFactory = new TableColumn3.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AddGridColInternal()";
            }

            @Override
            public TableColumn3 create() {
                return addColumn();
            }
        };
        addColumnSetter = new TableColumn3.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AppendGridColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(namespace, name, null);
        {
            // Writes each column as gridCol in list order. The finally block disposes the
            // enumerator when it is Disposable, even if writing a column throws.
            Iterator<TableColumn3> enumerator = columns.getEnumerator();
            try {
                while (enumerator.hasNext())
                    enumerator.next().writeXml("a", xmlWriter, "gridCol");
            } finally {
                if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }
        xmlWriter.writeEndElement();
    }

    public final TableColumn3.Factory getAddColumnFactory() {
        return addColumnFactory;
    }

    private TableColumn3 addColumn() {
        TableColumn3 column = new TableColumn3();
        columns.addItem(column);
        return column;
    }

    /**
     * Returns the columns as an array in list order; an empty grid yields an empty array.
     */
    public final TableColumn3[] getColumns() {
        return columns.toArray(new TableColumn3[0]);
    }

    /**
     * gridCol is index 0, the only case readXml handles.
     */
    private static final NameTable childNames = new NameTable(
            "gridCol");
}
