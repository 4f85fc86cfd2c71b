/*
 * Holds a database range: ten attributes, at most one of three kinds of data source, and optional
 * filter, sort and subtotal-rules children. readXml reads the attributes through readAttributes,
 * then builds each known child from the reader by its local name. writeXml emits the attributes
 * and then the children in the fixed order source, filter, sort, subtotal-rules. One static
 * childKeys table serves both directions, with indexes 0 to 5 for child elements and 6 to 15 for
 * attributes. initDelegates builds one delegate object per child operation, and only the
 * data-source one does work, by calling createDatabaseSource.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class DatabaseRangeElement extends ElementBase
{
    private java.lang.String tableName;
    private boolean isSelection;
    private boolean keepStylesOnUpdate;
    private boolean keepSizeOnUpdate;
    private boolean hasPersistentData;
    private int orientation;
    private boolean containsHeader;
    private boolean displayFilterButtons;
    private java.lang.String targetRangeAddress;
    /**
     * Not set by initDefaults, and writeXml writes it in every case as true or false.
     */
    private boolean refreshDelay;
    
    /**
     * Pairs the chosen source object with its element name; that name selects both the cast and
     * the element name on write.
     */
    private NamedChoice databaseSource;
    private Filter filter;
    private SortElement sort;
    private SubtotalRules subtotalRules;
    
    /**
     * Delegate fields built in initDelegates; apart from databaseSourceAdder, each one only
     * supplies an identifier string from getDelegateId.
     */
    private NamedChoice.CreatorDelegate databaseSourceAdder;
    private Filter.ExpressionNodeAdder filterAdder;
    private Filter.ExpressionNodeAppender filterSetter;
    private SortElement.SortElementAddDelegate sortAdder;
    private SortElement.SortElementAppendDelegate sortSetter;
    private SubtotalRules.AddSubtotalRuleDelegate subtotalRulesAdder;
    private SubtotalRules.AppendSubtotalRuleDelegate subtotalRulesSetter;
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean useSwitch = false;
        // after a skip the reader already stands on the next node
        while ( (useSwitch && !reader.isEof()) || reader.read() )
        {
            useSwitch = false;
            if (reader.getNodeType() == 1)
            {
                // Children match on local name alone, so the namespace prefix of a child is not
                // checked.
                switch (childKeys.indexOf(reader.getLocalName()))
                {
                    // A second source child replaces the first here, unlike createDatabaseSource,
                    // which throws.
                    case 0: databaseSource = new NamedChoice("database-source-sql", new SqlDatabaseRange(reader)); break;
                    case 1: databaseSource = new NamedChoice("database-source-query", new DatabaseQueryRange(reader)); break;
                    case 2: databaseSource = new NamedChoice("database-source-table", new DatabaseTableRange(reader)); break;
                    // filter, sort and subtotal-rules each keep only their last occurrence,
                    // because each new one is assigned over the field.
                    case 3: filter = new Filter(reader); break;
                    case 4: sort = new SortElement(reader); break;
                    case 5: subtotalRules = new SubtotalRules(reader); break;
                    // Unknown children are skipped whole; useSwitch keeps the loop from calling
                    // read past the node the skip moved to.
                    default: reader.skip(); useSwitch = true; break;
                }
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elemName)) break;
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            
            boolean found = true;
            // Only indexes 6 to 15 have cases, so a qualified name that matches a child-element
            // key, such as filter, also falls through to the retry.
            switch (childKeys.indexOf(reader.getName()))
            {
                case 6: tableName = reader.getValue(); break;
                case 7: isSelection = XmlConvert.toBoolean(reader.getValue()); break;
                case 8: keepStylesOnUpdate = XmlConvert.toBoolean(reader.getValue()); break;
                case 9: keepSizeOnUpdate = XmlConvert.toBoolean(reader.getValue()); break;
                case 10: hasPersistentData = XmlConvert.toBoolean(reader.getValue()); break;
                // OrientationMapper turns the orientation name into the int code kept in
                // orientation.
                case 11: orientation = OrientationMapper.parse(reader.getValue()); break;
                case 12: containsHeader = XmlConvert.toBoolean(reader.getValue()); break;
                case 13: displayFilterButtons = XmlConvert.toBoolean(reader.getValue()); break;
                case 14: targetRangeAddress = reader.getValue(); break;
                case 15: refreshDelay = XmlConvert.toBoolean(reader.getValue()); break;
                default:
                    found = false;
                    break;
            }
            // The retry runs only when the qualified-name lookup hit no attribute case.
            if (!found) {
            // retry with the prefix resolved through its namespace
            switch (childKeys.indexOf(resolveQualifiedName(reader)))
            {
                case 6: tableName = reader.getValue(); break;
                case 7: isSelection = XmlConvert.toBoolean(reader.getValue()); break;
                case 8: keepStylesOnUpdate = XmlConvert.toBoolean(reader.getValue()); break;
                case 9: keepSizeOnUpdate = XmlConvert.toBoolean(reader.getValue()); break;
                case 10: hasPersistentData = XmlConvert.toBoolean(reader.getValue()); break;
                case 11: orientation = OrientationMapper.parse(reader.getValue()); break;
                case 12: containsHeader = XmlConvert.toBoolean(reader.getValue()); break;
                case 13: displayFilterButtons = XmlConvert.toBoolean(reader.getValue()); break;
                case 14: targetRangeAddress = reader.getValue(); break;
                case 15: refreshDelay = XmlConvert.toBoolean(reader.getValue()); break;
            }
            }
        }
        // Back on the element node, so the isEmptyElement check in readXml sees the element and
        // not the last attribute.
        reader.moveToElement();
    }

    public DatabaseRangeElement(XmlReader reader)
    {
        // Parsing is left to the inherited readFrom.
        this.readFrom(reader);
    }
    
    public DatabaseRangeElement()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        // These defaults match the values writeXml leaves out: keep-size, persistent data and
        // contains-header default to true, and the other flags to false.
        this.isSelection = false;
        this.keepStylesOnUpdate = false;
        this.keepSizeOnUpdate = true;
        this.hasPersistentData = true;
        this.orientation = 0;
        this.containsHeader = true;
        this.displayFilterButtons = false;
    }

    @Override
    protected void initDelegates()
    {
        // The only delegate with behaviour: createPosition forwards to createDatabaseSource, so a
        // source added through it is stored in databaseSource.
        databaseSourceAdder = new NamedChoice.CreatorDelegate()
        {

            @Override
            public java.lang.String getDelegateId()
            {
                // Fixed identifier of the add-source operation, returned as is.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddDatabaseSourceInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(java.lang.String name)
            {
                return createDatabaseSource(name);
            }
        
        };
        
        // The filter, sort and subtotal delegates override only getDelegateId, each returning its
        // own fixed identifier string.
        filterAdder = new Filter.ExpressionNodeAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddFilterInternal()";
            }
        };
        
        filterSetter = new Filter.ExpressionNodeAppender()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        };
        
        sortAdder = new SortElement.SortElementAddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSortInternal()";
            }
        };
        
        sortSetter = new SortElement.SortElementAppendDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSortInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData)";
            }
        };
        
        subtotalRulesAdder = new SubtotalRules.AddSubtotalRuleDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSubtotalRulesInternal()";
            }
        };
        
        subtotalRulesSetter = new SubtotalRules.AppendSubtotalRuleDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSubtotalRulesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData)";
            }
        };
    }

    @Override
    protected void afterInit()
    {
        
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // name, orientation, target-range-address and refresh-delay are written in every case; for
        // name and target address even a null field is passed to the writer.
        writer.writeAttributeString("table:name", tableName);
        // Each flag below is written only when it differs from its initDefaults value, for example
        // keepSizeOnUpdate only when false.
        if (isSelection != false) writer.writeAttributeString("table:is-selection", isSelection ? "true" : "false");
        if (keepStylesOnUpdate != false) writer.writeAttributeString("table:on-update-keep-styles", keepStylesOnUpdate ? "true" : "false");
        if (keepSizeOnUpdate != true) writer.writeAttributeString("table:on-update-keep-size", keepSizeOnUpdate ? "true" : "false");
        if (hasPersistentData != true) writer.writeAttributeString("table:has-persistent-data", hasPersistentData ? "true" : "false");
        // Orientation 0, the default, still goes through OrientationMapper.format and is written.
        writer.writeAttributeString("table:orientation", OrientationMapper.format(orientation));
        if (containsHeader != true) writer.writeAttributeString("table:contains-header", containsHeader ? "true" : "false");
        if (displayFilterButtons != false) writer.writeAttributeString("table:display-filter-buttons", displayFilterButtons ? "true" : "false");
        writer.writeAttributeString("table:target-range-address", targetRangeAddress);
        writer.writeAttributeString("table:refresh-delay", refreshDelay ? "true" : "false");
        
        
        if (databaseSource != null)
        {
            // The stored name, such as database-source-table, maps to index 2 and picks the
            // DatabaseTableRange cast; the same name becomes the element's local name under the
            // table prefix.
            switch (childKeys.indexOf(databaseSource.getName()))
            {
                case 0: ((SqlDatabaseRange)databaseSource.getValue()).writeXml("table", writer, databaseSource.getName()); break;
                case 1: ((DatabaseQueryRange)databaseSource.getValue()).writeXml("table", writer, databaseSource.getName()); break;
                case 2: ((DatabaseTableRange)databaseSource.getValue()).writeXml("table", writer, databaseSource.getName()); break;
            }
        }
        // Children are written after all the attributes, in the fixed order source, filter, sort,
        // subtotal-rules, each only when present.
        if (filter != null) filter.writeXml("table", writer, "filter");
        if (sort != null) sort.writeXml("table", writer, "sort");
        if (subtotalRules != null) subtotalRules.writeXml("table", writer, "subtotal-rules");
        writer.writeEndElement();
    }
    
    private NamedChoice createDatabaseSource(java.lang.String elemName)
    {
        // At most one source can be created this way; a second call, or a call after readXml has
        // set a source, throws.
        if (databaseSource != null) throw new BaseException("DatabaseSource already is initialized.");
        
        // Example: database-source-query gives index 1, and a new empty DatabaseQueryRange is
        // stored and returned; a name outside indexes 0 to 2, such as filter, throws Wrong
        // element.
        switch (childKeys.indexOf(elemName))
        {
            case 0: 
                databaseSource = new NamedChoice("database-source-sql", new SqlDatabaseRange());
                return databaseSource;
            case 1:
                databaseSource = new NamedChoice("database-source-query", new DatabaseQueryRange());
                return databaseSource;
            case 2:
                databaseSource = new NamedChoice("database-source-table", new DatabaseTableRange());
                return databaseSource;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elemName));
        }
    }
    
    /**
     * Indexes 0 to 5 are child element names matched by local name; 6 to 15 are attribute names
     * with their table prefix; the case numbers in every switch depend on this order.
     */
    private static final NameTable childKeys = new NameTable(
            "database-source-sql",
            "database-source-query",
            "database-source-table",
            "filter",
            "sort",
            "subtotal-rules",
            "table:name",
            "table:is-selection",
            "table:on-update-keep-styles",
            "table:on-update-keep-size",
            "table:has-persistent-data",
            "table:orientation",
            "table:contains-header",
            "table:display-filter-buttons",
            "table:target-range-address",
            "table:refresh-delay");
    
    /**
     * Empty abstract Delegate subtypes with no members of their own.
     */
    public static abstract class AddDelegate extends Delegate
    {
    }
    
    public static abstract class SetDelegate extends Delegate
    {
    }
}
