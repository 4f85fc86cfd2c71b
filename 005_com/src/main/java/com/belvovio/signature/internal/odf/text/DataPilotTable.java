/*
 * Models one table:data-pilot-table element: its attributes, at most one data source child of five
 * possible kinds, and a list of data-pilot-field children. readXml reads the attributes first and
 * then the children, building each known child from the reader and skipping the rest. writeXml
 * emits the attributes, leaving out several that still hold their defaults, followed by the source
 * and then the fields. A single NameTable serves both directions. Indexes 0 to 4 are the source
 * kinds, 5 is the field element, and 6 to 14 are the qualified attribute names. createSource
 * builds an empty source of a named kind and refuses to replace one already set.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.formats.presentation.io.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.io.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * table:data-pilot-table element.
 */
public class DataPilotTable extends ElementBase {
    /**
     * table:name attribute.
     */
    private String name;
    /**
     * table:application-data attribute.
     */
    private String applicationData;
    /**
     * Default value of table:grand-total.
     */
    public static final int GRAND_TOTAL_BOTH = RepeatMode.parse("both");

    /**
     * table:grand-total attribute.
     */
    private int grandTotal;
    /**
     * table:ignore-empty-rows attribute.
     */
    private boolean ignoreEmptyRows;
    /**
     * table:identify-categories attribute.
     */
    private boolean identifyCategories;
    /**
     * table:target-range-address attribute.
     */
    private String targetRangeAddress;
    /**
     * table:buttons attribute.
     */
    private String buttons;
    /**
     * table:show-filter-button attribute.
     */
    private boolean showFilterButton;
    /**
     * table:drill-down-on-double-click attribute.
     */
    private boolean drillDownOnDoubleClick;

    /*
     * Source: database-source-sql, database-source-query, database-source-table,
     * source-service, source-cell-range
     */
    private NamedChoice source;
    /**
     * table:data-pilot-field elements.
     */
    private GenericList<DataPilotFieldElementData> fields;

    /**
     * Add table:data-pilot-table element.
     * 
     */
    public abstract static class AddTableDelegate extends Delegate {

    }

    /**
     * Append table:data-pilot-table element.
     * 
     */
    public abstract static class AppendTableDelegate extends Delegate {

    }

    /**
     * Fills source and fields from the child elements, stopping at this element's end tag. It
     * expects the reader on the start tag.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attribute walk so the loop can spot this element's closing tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);

        // Self-closing elements keep only their attributes and default children, and reading must
        // stop here so the loop does not run into following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip() has already moved the reader forward. It stops the next pass from
        // calling read() and losing a node.
        boolean isReaded = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((isReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            isReaded = false;
            if (reader.getNodeType() == 1) {
                // Only indexes 0 to 5 can match here, because the attribute entries 6 to 14
                // contain a colon, which a local name does not.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // Each source case replaces any source read earlier, so when several source
                    // children are present, the last one is kept.
                    source = new NamedChoice("database-source-sql", new SqlDatabaseRange(reader));
                    break;
                case 1:
                    source = new NamedChoice("database-source-query", new DatabaseQueryRange(reader));
                    break;
                case 2:
                    source = new NamedChoice("database-source-table", new DatabaseTableRange(reader));
                    break;
                case 3:
                    source = new NamedChoice("source-service", new DatabaseRangeSourceElement(reader));
                    break;
                case 4:
                    source = new NamedChoice("source-cell-range", new SourceCellRangeElement(reader));
                    break;
                case 5:
                    // Fields accumulate in document order. Each constructor consumes its own field
                    // subtree before the loop reads on.
                    DataPilotFieldElementData field = new DataPilotFieldElementData(reader);
                    fields.addItem(field);
                    break;
                default:
                    // Unrecognised children are dropped with their content and will not be written
                    // back.
                    reader.skip();
                    isReaded = true;
                }
            }
        }
    }

    /**
     * Visits every attribute and stores the recognised ones. Unrecognised attributes are ignored
     * and leave their fields unchanged.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Maps any prefix other than xmlns to 2. Namespace declarations get 0, which has no
            // case, so they are passed over.
            switch (!"xmlns".equals(reader.getPrefix()) ? 2 : 0) {
            case 2:
                boolean isReaded = true;
                // First tries the attribute name as written. For example, table:grand-total gives
                // index 8 and is parsed into grandTotal.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    applicationData = reader.getValue();
                    break;
                case 8:
                    // The int comes from RepeatMode.parse, the same parser that yields
                    // GRAND_TOTAL_BOTH, so writeXml can compare the two directly.
                    grandTotal = RepeatMode.parse(reader.getValue());
                    break;
                case 9:
                    ignoreEmptyRows = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    identifyCategories = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    targetRangeAddress = reader.getValue();
                    break;
                case 12:
                    buttons = reader.getValue();
                    break;
                case 13:
                    showFilterButton = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    drillDownOnDoubleClick = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    isReaded = false;
                }
                // When the written name is not in the table, the name from resolveQualifiedName is
                // looked up with the same index-to-field mapping. A name matching neither lookup
                // is ignored.
                if (!isReaded) {
                    switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {
                    case 6:
                        name = reader.getValue();
                        break;
                    case 7:
                        applicationData = reader.getValue();
                        break;
                    case 8:
                        grandTotal = RepeatMode.parse(reader.getValue());
                        break;
                    case 9:
                        ignoreEmptyRows = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:
                        identifyCategories = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        targetRangeAddress = reader.getValue();
                        break;
                    case 12:
                        buttons = reader.getValue();
                        break;
                    case 13:
                        showFilterButton = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:
                        drillDownOnDoubleClick = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                }
                break;
            }
        }
        // Moves from the last attribute back to the element node, which readXml needs before it
        // tests isEmptyElement and reads children.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the class and reads element's data from specified
     * XmlReader.
     * 
     * @param reader The XmlReader
     */
    public DataPilotTable(XmlReader reader) {

        // Populates the table from the reader via readFrom. The reader must sit on the
        // data-pilot-table start tag.
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public DataPilotTable() {

        // Creates an empty table through resetState, with no source and no fields.
        resetState();
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void initFields() {
        // These defaults equal the values that writeXml leaves out: grand total both,
        // ignore-empty-rows and identify-categories false, and the filter button and drill-down
        // true. Changing one here without changing writeXml would alter the output.
        grandTotal = DataPilotTable.GRAND_TOTAL_BOTH;
        ignoreEmptyRows = false;
        identifyCategories = false;
        showFilterButton = true;
        drillDownOnDoubleClick = true;

        // Always a non-null list, so readXml and writeXml can use it without a null check.
        fields = new GenericList<DataPilotFieldElementData>();
    }

    /**
     * Internal initialization.
     */
    @Override
    protected void initDelegates() {
        // Wraps createSource for callers of the delegate. createPosition(name) forwards the name,
        // so it throws on an unknown kind or when a source already exists.
        addSourceDelegate = new NamedChoice.CreatorDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddSourceInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createSource(name);
            }
        };

        // The field delegates only supply fixed identifier strings through getDelegateId.
        addFieldDelegate = new DataPilotFieldElementData.DataPilotFieldDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddDataPilotFieldInternal()";
            }
        };

        appendFieldDelegate = new DataPilotFieldElementData.DataPilotFieldHandler() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AppendDataPilotFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData)";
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
        // The element name and prefix come from the caller. DataPilotTables passes table and
        // data-pilot-table.
        writer.writeStartElement(prefix, elementName, null);

        // table:name and table:target-range-address are written with no null or default check. The
        // remaining attributes depend on their values.
        writer.writeAttributeString("table:name", name);

        if (applicationData != null) {
            writer.writeAttributeString("table:application-data", applicationData);
        }
        // Left out when it equals the default, so a table read without this attribute is written
        // without it as well.
        if (grandTotal != DataPilotTable.GRAND_TOTAL_BOTH) {
            writer.writeAttributeString("table:grand-total", RepeatMode.format(grandTotal));
        }
        // Emitted only when true, so the value written here is always true. False is the default
        // from initFields.
        if (ignoreEmptyRows) {
            writer.writeAttributeString("table:ignore-empty-rows", ignoreEmptyRows ? "true" : "false");
        }
        // Same rule as ignore-empty-rows: only true is ever written.
        if (identifyCategories) {
            writer.writeAttributeString("table:identify-categories", identifyCategories ? "true" : "false");
        }

        writer.writeAttributeString("table:target-range-address", targetRangeAddress);

        if (buttons != null) {
            writer.writeAttributeString("table:buttons", buttons);
        }
        // Emitted only when false, the one value that differs from the true default, so the text
        // written is always false.
        if (showFilterButton != true) {
            writer.writeAttributeString("table:show-filter-button", showFilterButton ? "true" : "false");
        }
        if (drillDownOnDoubleClick != true) {
            writer.writeAttributeString("table:drill-down-on-double-click", drillDownOnDoubleClick ? "true" : "false");
        }
        // The stored choice name selects both the cast and the element name. Every name set by
        // readXml or createSource is one of entries 0 to 4.
        if (source != null) {
            switch (ATTRIBUTE_INDEX.indexOf(source.getName())) {
            case 0:
                ((SqlDatabaseRange) source.getValue()).writeXml("table", writer, source.getName());
                break;
            case 1:
                ((DatabaseQueryRange) source.getValue()).writeXml("table", writer, source.getName());
                break;
            case 2:
                ((DatabaseTableRange) source.getValue()).writeXml("table", writer, source.getName());
                break;
            case 3:
                ((DatabaseRangeSourceElement) source.getValue()).writeXml("table", writer, source.getName());
                break;
            case 4:
                ((SourceCellRangeElement) source.getValue()).writeXml("table", writer, source.getName());
                break;
            }
        }
        // The source, if any, comes before the fields, which follow in list order, each named
        // table:data-pilot-field.
        Iterator<DataPilotFieldElementData> iterator = fields.getEnumerator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("table", writer, "data-pilot-field");
            }
        } finally {
            // The finally block disposes the iterator, when it is Disposable, even if writing a
            // field fails.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty source of the named kind, stores it and returns it. It throws BaseException
     * when a source is already set, for example one read from XML. For example, source-cell-range
     * has index 4 and yields a SourceCellRangeElement. data-pilot-field has index 5 and reaches
     * the default, throwing with the message "Wrong element: data-pilot-field".
     */
    private NamedChoice createSource(String name) {
        if (source != null)
            throw new BaseException("Source already is initialized.");

        switch (ATTRIBUTE_INDEX.indexOf(name)) {
        case 0:
            source = new NamedChoice("database-source-sql", new SqlDatabaseRange());
            break;
        case 1:
            source = new NamedChoice("database-source-query", new DatabaseQueryRange());
            break;
        case 2:
            source = new NamedChoice("database-source-table", new DatabaseTableRange());
            break;
        case 3:
            source = new NamedChoice("source-service", new DatabaseRangeSourceElement());
            break;
        case 4:
            source = new NamedChoice("source-cell-range", new SourceCellRangeElement());
            break;
        default:
            throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return source;
    }

    /**
     * Created in initDelegates. addSourceDelegate is the only one here with behaviour beyond its
     * identifier.
     */
    private NamedChoice.CreatorDelegate addSourceDelegate;
    private DataPilotFieldElementData.DataPilotFieldDelegate addFieldDelegate;
    private DataPilotFieldElementData.DataPilotFieldHandler appendFieldDelegate;

    private static final NameTable ATTRIBUTE_INDEX;
    static {

        // Order matters: the case numbers in readXml, readAttributes, writeXml and createSource
        // are positions in this list, so inserting or moving an entry shifts all of them.
        ATTRIBUTE_INDEX = new NameTable("database-source-sql", "database-source-query", "database-source-table",
                "source-service", "source-cell-range", "data-pilot-field", "table:name", "table:application-data",
                "table:grand-total", "table:ignore-empty-rows", "table:identify-categories",
                "table:target-range-address", "table:buttons", "table:show-filter-button",
                "table:drill-down-on-double-click");
    }
}
