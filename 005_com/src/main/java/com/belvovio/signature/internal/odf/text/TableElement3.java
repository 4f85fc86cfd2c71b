/*
 * Models a spreadsheet table definition element. readAttributes fills 22 scalar attributes,
 * readXml builds the autoFilter, sortState, tableColumns, tableStyleInfo and extLst children, and
 * writeXml writes both back. initDefaults gives each optional attribute the value writeXml treats
 * as absent, so output carries only attributes that differ from their defaults. Children may
 * arrive in any order when read but are always written in one fixed order. The set delegates
 * replace a child through private setters; the add delegates here only supply an identifier.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.ported.slides.internals.util.NameTable;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ported.slides.ms.System.Xml.XmlWriter;

public class TableElement3 extends ElementBase {
    /**
     * Bound to the id attribute; initDefaults does not touch it, and writeXml always writes it in
     * full without masking.
     */
    private long sheetId;
    private String name;
    private String displayName;
    private String comment;
    private String ref;
    /**
     * Holds a code from ExternalDataType.parse; when it equals worksheetTypeId, the default,
     * writeXml leaves tableType out.
     */
    private int tableType;
    /**
     * This field, totalsRowCount, the Dxf ids and connectionId hold unsigned 32-bit values in
     * longs.
     */
    private long headerRowCount;
    private boolean insertRow;
    private boolean insertRowShift;
    private long totalsRowCount;
    private boolean totalsRowShown;
    private boolean published;
    /**
     * Each Dxf id defaults to 0xFFFFFFFF, which writeXml treats as not set.
     */
    private long headerRowDxfId;
    private long dataDxfId;
    private long totalsRowDxfId;
    private long headerRowBorderDxfId;
    private long tableBorderDxfId;
    private long totalsRowBorderDxfId;
    private String headerRowCellStyle;
    private String dataCellStyle;
    private String totalsRowCellStyle;
    private long connectionId;
    private AutoFilter autoFilter;
    private SortState sortState;
    /**
     * Required child: initRequiredElements creates it, and writeXml uses it without a null check.
     */
    private TableColumns tableColumns;
    private TableStyleInfo tableStyleInfo;
    private ExtensionList3 extLst;
    /**
     * Of the delegate pairs below, only the set delegates forward to setters, and only they have
     * public getters.
     */
    private AutoFilter.AutoFilterFactory addAutoFilterDelegate;
    private AutoFilter.AutoFilterVisitor setAutoFilterDelegate;
    private SortState.AddSortConditionDelegate addSortStateDelegate;
    private SortState.AppendSortConditionDelegate setSortStateDelegate;
    private TableStyleInfo.TableStyleInfoCreator addTableStyleInfoDelegate;
    private TableStyleInfo.TableStyleInfoVisitor setTableStyleInfoDelegate;
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;
    /**
     * Computed once when the class loads; it serves both as the tableType default and as the test
     * for omitting tableType on write.
     */
    public static final int worksheetTypeId = ExternalDataType.parse("worksheet");

    @Override
    protected void readXml(XmlReader reader) {
        // Read before readAttributes moves the reader, because the loop stops at the end node
        // carrying this local name.
        final String expectedEndName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // A skipped subtree leaves the reader already on the next node, so read is only called
        // when no skip happened; EOF after a skip ends the loop.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), expectedEndName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Child names take indexes 0 to 4 of the shared table. A child element named like
                // an attribute, such as id, gets 5 or more and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // autoFilter
                        autoFilter = new AutoFilter(reader);
                        break;

                    case 1:
                        // sortState
                        sortState = new SortState(reader);
                        break;

                    case 2:
                        // tableColumns
                        tableColumns = new TableColumns(reader);
                        break;

                    case 3:
                        // tableStyleInfo
                        tableStyleInfo = new TableStyleInfo(reader);
                        break;

                    case 4:
                        // extLst
                        extLst = new ExtensionList3(reader);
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
            // Namespace declarations are not table attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean read = true;
            // The first lookup uses the attribute's raw name. Indexes 0 to 4 are child names, so
            // an attribute with such a name reaches default and then the fallback.
            switch (attributeNames.indexOf(reader.getName())) {

                case 5:
                    // Masking keeps the low 32 bits; if the conversion yields a negative int, e.g.
                    // -1, the field gets 4294967295.
                    sheetId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    displayName = reader.getValue();
                    break;
                case 8:
                    comment = reader.getValue();
                    break;
                case 9:
                    ref = reader.getValue();
                    break;
                case 10:
                    // Stored as the parsed code; writeXml turns it back into text with
                    // ExternalDataType.toName.
                    tableType = ExternalDataType.parse(reader.getValue());
                    break;
                case 11:
                    headerRowCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    // insertRow, insertRowShift, totalsRowShown and published all go through
                    // XmlConvert.toBoolean.
                    insertRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    insertRowShift = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    totalsRowCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    totalsRowShown = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    headerRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 18:
                    dataDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 19:
                    totalsRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 20:
                    headerRowBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 21:
                    tableBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 22:
                    totalsRowBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 23:
                    headerRowCellStyle = reader.getValue();
                    break;
                case 24:
                    dataCellStyle = reader.getValue();
                    break;
                case 25:
                    totalsRowCellStyle = reader.getValue();
                    break;
                case 26:
                    connectionId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    read = false;
                    break;
            }
            // Only attributes that the raw name did not match reach the lookup by the name
            // resolveQualifiedName returns. Keep these cases in step with the first switch, or an
            // attribute would be read differently depending on which name matched.
            if (read) continue;
            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 5:
                    sheetId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    displayName = reader.getValue();
                    break;
                case 8:
                    comment = reader.getValue();
                    break;
                case 9:
                    ref = reader.getValue();
                    break;
                case 10:
                    tableType = ExternalDataType.parse(reader.getValue());
                    break;
                case 11:
                    headerRowCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    insertRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    insertRowShift = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    totalsRowCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    totalsRowShown = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    headerRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 18:
                    dataDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 19:
                    totalsRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 20:
                    headerRowBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 21:
                    tableBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 22:
                    totalsRowBorderDxfId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 23:
                    headerRowCellStyle = reader.getValue();
                    break;
                case 24:
                    dataCellStyle = reader.getValue();
                    break;
                case 25:
                    totalsRowCellStyle = reader.getValue();
                    break;
                case 26:
                    connectionId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }
        // Puts the reader back on the element, so readXml's isEmptyElement check applies to the
        // element rather than to the last attribute.
        reader.moveToElement();
    }

    public TableElement3(XmlReader reader) {
        super();
        readFrom(reader);
    }

    public TableElement3() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Each default matches a condition in writeXml that omits the attribute. For example,
        // headerRowCount 1 and totalsRowCount 0 are never written.
        tableType = worksheetTypeId;
        headerRowCount = 1;
        insertRow = false;
        insertRowShift = false;
        totalsRowCount = 0;
        // Defaults to true, so writeXml writes totalsRowShown only when it is false.
        totalsRowShown = true;
        published = false;
        headerRowDxfId = 0xFFFFFFFFL;
        dataDxfId = 0xFFFFFFFFL;
        totalsRowDxfId = 0xFFFFFFFFL;
        headerRowBorderDxfId = 0xFFFFFFFFL;
        tableBorderDxfId = 0xFFFFFFFFL;
        totalsRowBorderDxfId = 0xFFFFFFFFL;
        connectionId = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate returns a fixed identifying string; the add delegates here
        // override nothing else.
        addAutoFilterDelegate = new AutoFilter.AutoFilterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddAutoFilterInternal()";
            }
        };
        setAutoFilterDelegate = new AutoFilter.AutoFilterVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetAutoFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData)";
            }

            @Override
            public void apply(AutoFilter subj) {
                setAutoFilter(subj);
            }
        };
        addSortStateDelegate = new SortState.AddSortConditionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddSortStateInternal()";
            }
        };
        setSortStateDelegate = new SortState.AppendSortConditionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
            }

            @Override
            public void bindTo(SortState element) {
                setSortState(element);
            }
        };
        addTableStyleInfoDelegate = new TableStyleInfo.TableStyleInfoCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddTableStyleInfoInternal()";
            }
        };
        setTableStyleInfoDelegate = new TableStyleInfo.TableStyleInfoVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetTableStyleInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleInfoElementData)";
            }

            @Override
            public void applyTo(TableStyleInfo tableStyleInfo) {
                setTableStyleInfo(tableStyleInfo);
            }
        };
        addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList3 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        // Ensures writeXml can always write tableColumns; the other children stay null until read
        // or set.
        tableColumns = new TableColumns();
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String name) {
        // The xmlns argument is not used here: the element always gets "ssml" with the
        // spreadsheetml namespace URI, and the children below pass "ssml" too.
        writer.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // id, displayName and ref are written unconditionally, whether or not they were read or
        // set.
        writer.writeAttributeString("id", XmlConvert.toString(sheetId));
        if (this.name != null) {
            writer.writeAttributeString("name", this.name);
        }
        writer.writeAttributeString("displayName", displayName);
        if (comment != null) {
            writer.writeAttributeString("comment", comment);
        }
        writer.writeAttributeString("ref", ref);
        // Example: reading tableType="worksheet" stores worksheetTypeId, so the table is written
        // back without the attribute.
        if (tableType != worksheetTypeId) {
            writer.writeAttributeString("tableType", ExternalDataType.toName(tableType));
        }

        // Only the low 32 bits are compared, so setHeaderRowCount(0x100000001L) counts as 1 and
        // the attribute is omitted.
        if ((headerRowCount & 0xFFFFFFFFL) != 1L) {
            writer.writeAttributeString("headerRowCount", XmlConvert.toString(headerRowCount));
        }

        if (insertRow) {
            // Inside this branch insertRow is true, so "1" is always written; insertRowShift and
            // published follow the same pattern.
            writer.writeAttributeString("insertRow", insertRow ? "1" : "0");
        }

        if (insertRowShift) {
            writer.writeAttributeString("insertRowShift", insertRowShift ? "1" : "0");
        }

        if ((totalsRowCount & 0xFFFFFFFFL) != 0L) {
            writer.writeAttributeString("totalsRowCount", XmlConvert.toString(totalsRowCount));
        }

        // Reached only when the flag is false, so "0" is always written.
        if (!totalsRowShown) {
            writer.writeAttributeString("totalsRowShown", totalsRowShown ? "1" : "0");
        }

        if (published) {
            writer.writeAttributeString("published", published ? "1" : "0");
        }

        // Example: setHeaderRowDxfId(0x1FFFFFFFFL) masks to 0xFFFFFFFF and is omitted, like the
        // default.
        if ((headerRowDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("headerRowDxfId", XmlConvert.toString(headerRowDxfId));
        }

        if ((dataDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("dataDxfId", XmlConvert.toString(dataDxfId));
        }

        if ((totalsRowDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("totalsRowDxfId", XmlConvert.toString(totalsRowDxfId));
        }

        if ((headerRowBorderDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("headerRowBorderDxfId", XmlConvert.toString(headerRowBorderDxfId));
        }

        if ((tableBorderDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("tableBorderDxfId", XmlConvert.toString(tableBorderDxfId));
        }

        if ((totalsRowBorderDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("totalsRowBorderDxfId", XmlConvert.toString(totalsRowBorderDxfId));
        }

        // The three cell style names have no default and are written only when non-null.
        if (headerRowCellStyle != null) {
            writer.writeAttributeString("headerRowCellStyle", headerRowCellStyle);
        }
        if (dataCellStyle != null) {
            writer.writeAttributeString("dataCellStyle", dataCellStyle);
        }
        if (totalsRowCellStyle != null) {
            writer.writeAttributeString("totalsRowCellStyle", totalsRowCellStyle);
        }

        if ((connectionId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("connectionId", XmlConvert.toString(connectionId));
        }


        // Children are written in this fixed order, whatever order they were read in.
        if (autoFilter != null) {
            autoFilter.writeXml("ssml", writer, "autoFilter");
        }

        if (sortState != null) {
            sortState.writeXml("ssml", writer, "sortState");
        }

        // No null check: this relies on tableColumns having been set by initRequiredElements or by
        // parsing.
        tableColumns.writeXml("ssml", writer, "tableColumns");

        if (tableStyleInfo != null) {
            tableStyleInfo.writeXml("ssml", writer, "tableStyleInfo");
        }

        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Exposes the delegate that replaces autoFilter; the sortState, tableStyleInfo and extLst
     * getters below work the same way for their children.
     */
    public final AutoFilter.AutoFilterVisitor getSetAutoFilterDelegate() {
        return setAutoFilterDelegate;
    }

    /**
     * Accepts null, in which case writeXml leaves autoFilter out.
     */
    private void setAutoFilter(AutoFilter value) {
        autoFilter = value;
    }

    public final SortState.AppendSortConditionDelegate getSetSortStateDelegate() {
        return setSortStateDelegate;
    }

    private void setSortState(SortState value) {
        sortState = value;
    }

    public final TableStyleInfo.TableStyleInfoVisitor getSetTableStyleInfoDelegate() {
        return setTableStyleInfoDelegate;
    }

    private void setTableStyleInfo(TableStyleInfo value) {
        tableStyleInfo = value;
    }

    public final ExtensionList3.ExtensionListAppendHandler getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private void setExtLst(ExtensionList3 value) {
        extLst = value;
    }

    /**
     * One table serves children (0 to 4) and attributes (5 to 26); the switch cases in readXml and
     * readAttributes depend on this order.
     */
    private static final NameTable attributeNames = new NameTable("autoFilter", "sortState", "tableColumns", "tableStyleInfo", "extLst", "id", "name", "displayName", "comment", "ref", "tableType", "headerRowCount", "insertRow", "insertRowShift", "totalsRowCount", "totalsRowShown", "published", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowBorderDxfId", "tableBorderDxfId", "totalsRowBorderDxfId", "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle", "connectionId");

    public final long getSheetId() {
        return sheetId;
    }

    /**
     * No range check; writeXml writes the whole long through XmlConvert.toString.
     */
    public final void setSheetId(long value) {
        sheetId = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String value) {
        displayName = value;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String value) {
        comment = value;
    }

    public final String getRef() {
        return ref;
    }

    public final void setRef(String value) {
        ref = value;
    }

    /**
     * Returns the ExternalDataType code, not the attribute text.
     */
    public final int getTableType() {
        return tableType;
    }

    /**
     * Setting worksheetTypeId makes writeXml omit tableType.
     */
    public final void setTableType(int value) {
        tableType = value;
    }

    public final long getHeaderRowCount() {
        return headerRowCount;
    }

    /**
     * Only the low 32 bits decide whether writeXml omits the attribute; 1 is the omitted value.
     */
    public final void setHeaderRowCount(long value) {
        headerRowCount = value;
    }

    public final boolean isInsertRow() {
        return insertRow;
    }

    public final void setInsertRow(boolean value) {
        insertRow = value;
    }

    public final boolean isInsertRowShift() {
        return insertRowShift;
    }

    public final void setInsertRowShift(boolean value) {
        insertRowShift = value;
    }

    public final long getTotalsRowCount() {
        return totalsRowCount;
    }

    /**
     * Written only when its low 32 bits are nonzero.
     */
    public final void setTotalsRowCount(long value) {
        totalsRowCount = value;
    }

    public final boolean isTotalsRowShown() {
        return totalsRowShown;
    }

    /**
     * Setting false adds totalsRowShown="0" to the output.
     */
    public final void setTotalsRowShown(boolean value) {
        totalsRowShown = value;
    }

    public final boolean isPublished() {
        return published;
    }

    public final void setPublished(boolean value) {
        published = value;
    }

    public final long getHeaderRowDxfId() {
        return headerRowDxfId;
    }

    public final void setHeaderRowDxfId(long value) {
        headerRowDxfId = value;
    }

    public final long getDataDxfId() {
        return dataDxfId;
    }

    public final void setDataDxfId(long value) {
        dataDxfId = value;
    }

    public final long getTotalsRowDxfId() {
        return totalsRowDxfId;
    }

    public final void setTotalsRowDxfId(long value) {
        totalsRowDxfId = value;
    }

    public final long getHeaderRowBorderDxfId() {
        return headerRowBorderDxfId;
    }

    public final void setHeaderRowBorderDxfId(long value) {
        headerRowBorderDxfId = value;
    }

    public final long getTableBorderDxfId() {
        return tableBorderDxfId;
    }

    public final void setTableBorderDxfId(long value) {
        tableBorderDxfId = value;
    }

    public final long getTotalsRowBorderDxfId() {
        return totalsRowBorderDxfId;
    }

    public final void setTotalsRowBorderDxfId(long value) {
        totalsRowBorderDxfId = value;
    }

    public final String getHeaderRowCellStyle() {
        return headerRowCellStyle;
    }

    /**
     * Null leaves headerRowCellStyle out of the output.
     */
    public final void setHeaderRowCellStyle(String value) {
        headerRowCellStyle = value;
    }

    public final String getDataCellStyle() {
        return dataCellStyle;
    }

    public final void setDataCellStyle(String value) {
        dataCellStyle = value;
    }

    public final String getTotalsRowCellStyle() {
        return totalsRowCellStyle;
    }

    public final void setTotalsRowCellStyle(String value) {
        totalsRowCellStyle = value;
    }

    public final long getConnectionId() {
        return connectionId;
    }

    /**
     * 0xFFFFFFFF, or any value with those low 32 bits, drops the attribute on write.
     */
    public final void setConnectionId(long value) {
        connectionId = value;
    }

    /**
     * Null until read from XML or set through the set delegate.
     */
    public final AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public final SortState getSortState() {
        return sortState;
    }

    /**
     * The returned instance is the one writeXml writes, so changes to its columns appear in the
     * output.
     */
    public final TableColumns getTableColumns() {
        return tableColumns;
    }

    public final TableStyleInfo getTableStyleInfo() {
        return tableStyleInfo;
    }

    public final ExtensionList3 getExtLst() {
        return extLst;
    }


}
