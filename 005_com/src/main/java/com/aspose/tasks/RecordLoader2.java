/*
 * Loads the sections of one project file format as overrides of a table-writer base. Most
 * overrides open index and block streams from one storage, walk an index loader's primary cache
 * key by key, decode each entry with a section-specific reader and add the result to the owning
 * Project. Some sections branch on the duration version: version 4 installs alternate encoders,
 * and version 5 picks a different record encoder. createSymbolTable builds tasks into a map keyed
 * by index code, and setSymbolTableA and setSymbolTableB take such a map to resolve task
 * references. processShapes, setSymbolTableA and createSymbolTable read the header table or font
 * storage that loadStorages sets here.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IEnumerator;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.runtime.NumericConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

class RecordLoader2 extends TableWriterBase {
    @Override
    protected BlockParser getRootNode() {
        return new PropertyMap2(getOwner());
    }

    @Override
    protected RecordCollector2 createWorker(IDictionaryBase<Integer, ProjectTask> records) {
        return new OutlineAssigner(getOwner(), records);
    }

    @Override
    protected void initialize() {
        // Without a blob under key 893386752 in the style-data table, the method returns and the
        // initialized state is not changed.
        BaseTableLoader table = new ExtendedTableLoader(openStream(getStyleData(), ByteUtil.decode(new byte[]{})));
        if (table.getBlobs().get(893386752) == null) {
            return;
        }
        // bit 6 of the flag byte
        setInitialized((NumericConverter.shiftRight(Byte.valueOf(ByteReader.readByte((byte[]) table.getBlobs().get(Integer.valueOf(893386752)))), 6)
                & 1) != 0);
        // When the bit is set, loading is aborted by throwing ProjectValidationException; for
        // example a flag byte of 0x40 shifts to 1 and throws, while 0x3F shifts to 0 and passes.
        if (isInitialized()) {
            throw new ProjectValidationException(ByteUtil.decode(new byte[]{}));
        }
    }

    @Override
    protected void loadStorages() {
        // Both storages are looked up first because the header and footer tables opened below read
        // their streams from them.
        setFontStorage((NamedEntryList) getStyleData().find(ByteUtil.decode(new byte[]{})));
        setAlignmentStorage((NamedEntryList) getStyleData().find(ByteUtil.decode(new byte[]{})));
        super.loadStorages();
        // Header and footer tables read the streamNameJ stream, each from its own storage, and
        // only after the base storages have loaded.
        setHeaderTable(new BaseTableLoader(openEncryptedStream(getFontStorage(), streamNameJ)));
        setFooterTable(new BaseTableLoader(openEncryptedStream(getAlignmentStorage(), streamNameJ)));
        setHeaderBlobs(getHeaderTable().getBlobs());
        setFooterBlobs(getFooterTable().getBlobs());
        getOwner().setProperty(ContextKeys.fieldKey1, Integer.valueOf(12));
    }

    /**
     * Decodes one ProjectValueContext per key of the name list's primary cache, passing the task
     * map so references can resolve. It then sorts the contexts with OrderComparator and installs
     * them as the owner's assignments.
     */
    @Override
    protected void setSymbolTableA(HashIntMap<Integer, ProjectTask> table) {
        LoggingBlockIndex idxIndex = new LoggingBlockIndex(openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})));
        SimpleIndexLoader idxNameList =
                new SimpleIndexLoader(openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})), 34, 142);
        IEnumerator iter = idxNameList.getPrimaryCache().getGenericEnumerator();
        TaskBlockReader tblLtreeCodeData = new TaskBlockReader(openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})), 53);
        AttributeWriter dataUpdate = new AttributeWriter(getOwner());
        ObjectList refListSlotIndex = new ObjectList();
        // When the duration version is 4, a first-pass encoder built on the header table is
        // installed on the owner and used for every entry while it reports itself enabled; all
        // other versions go through the attribute writer.
        if (getOwner().getDuration().getVersion() == 4) {
            FirstPassEncoder tblHandleLink = new FirstPassEncoder(getHeaderTable());
            getOwner().setEncoder(tblHandleLink);
            // The position i, not the key, selects the code entry through readEntry(i), so the
            // n-th key enumerated gets the n-th entry; for example the third key reads entry 2.
            for (int i = 0; iter.hasNext(); ++i) {
                int taskId = (Integer) ((Pair) iter.next()).getKey();
                ProjectValueContext taskData = new ProjectValueContext();
                // Only this path binds the context to the owner through setCalendar before it is
                // decoded.
                taskData.setCalendar(getOwner());
                // A key with no block dictionary gets an empty map, so the writer still runs with
                // no field blobs.
                IDictionaryBase valueTable = idxIndex.getBlocks().containsKey(Integer.valueOf(taskId)) ? (IDictionaryBase) idxIndex.getBlocks().get(Integer.valueOf(taskId)) : new HashIntMap();
                byte[] arrCharCode = (byte[]) idxNameList.getSecondaryCache().get(taskId);
                byte[] arrByteCode = (byte[]) idxNameList.getPrimaryCache().get(taskId);
                byte[] arrCodeBase = tblLtreeCodeData.readEntry(i);
                if (tblHandleLink.isEnabled()) {
                    tblHandleLink.encode(taskId, taskData, arrCharCode,
                            arrByteCode, arrCodeBase,
                            valueTable, getOwner(),
                            table);
                } else {
                    dataUpdate.writeProperties(taskData, valueTable, arrByteCode,
                            arrCharCode, arrCodeBase,
                            table);
                }
                refListSlotIndex.append(taskData);
            }
        } else {
            // The same position-based pairing of enumeration order and code entries applies here.
            for (int i = 0; iter.hasNext(); ++i) {
                int taskId = (Integer) ((Pair) iter.next()).getKey();
                byte[] arrCodeBase = tblLtreeCodeData.readEntry(i);
                ProjectValueContext taskData = new ProjectValueContext();
                dataUpdate.writeProperties(taskData, (IDictionaryBase) idxIndex.getBlocks().get(Integer.valueOf(taskId)),
                        (byte[]) idxNameList.getPrimaryCache().get(Integer.valueOf(taskId)),
                        (byte[]) idxNameList.getSecondaryCache().get(Integer.valueOf(taskId)),
                        arrCodeBase, table);
                refListSlotIndex.append(taskData);
            }
        }
        // Sorting runs after every context is built, so the assignment collection is in comparator
        // order rather than file order.
        refListSlotIndex.sort(new OrderComparator());
        getOwner().setAssignments(new AssignmentCollection(refListSlotIndex, getOwner()));
    }

    /**
     * Runs one attribute pass over the summary storage's table with code 4 and a task loader,
     * bracketed by begin(6) and end() on the container state.
     */
    @Override
    protected void prepareData() {
        getContainerState().begin(6);
        applyAttribute(new ExtendedTableLoader(openEncryptedStream(getSummaryStorage(), streamNameJ)), 4, new ProjectTaskLoader());
        getContainerState().end();
    }

    /**
     * Builds the owner's resource collection from the document storage. Each non-negative key of
     * the link table yields a ProjectCalendar read from its index bytes and block dictionary.
     * Non-primary records are kept and then sorted by uid.
     */
    @Override
    protected void prepareStyles() {
        LoggingBlockIndex idxKey = new LoggingBlockIndex(openEncryptedStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})));
        TableIndexLoader idxLinkTable =
                new TableIndexLoader(openEncryptedStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})), 10);
        BaseRecordReader src = new BaseRecordReader();
        IEnumerator iter = idxLinkTable.getPrimaryCache().getGenericEnumerator();
        ObjectList linkItems = new ObjectList();
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            // Negative keys are skipped entirely: they are neither read nor logged.
            if (indexCode < 0) {
                continue;
            }
            ProjectCalendar r = new ProjectCalendar();
            src.readRecord(r,
                    idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : new HashIntMap(),
                    (byte[]) idxLinkTable.getPrimaryCache().get(Integer.valueOf(indexCode)),
                    (byte[]) idxLinkTable.getPrimaryCache().get(Integer.valueOf(indexCode)),
                    getOwner().getStyleTable().getResolvedRefs());
            // When a record and its parent share a uid, the parent's uid is rewritten to 1; for
            // example if both are 7, the record stays 7 and its parent becomes 1.
            if (r.getParent() != null && r.getParent().getUid() == r.getUid()) {
                r.getParent().setUid(1);
            }
            // Primary records are read and logged but not added to the collection.
            if (!r.isPrimary()) {
                linkItems.append(r);
            }
            // Every non-negative key is logged with its uid, whether or not the record was kept.
            getContainerState()
                    .log(StringHelper.format(Strings.stringB,
                            new Object[]{NumericConverter.convert(Integer.valueOf(r.getUid()))}));
        }
        linkItems.sort(new UidComparator());
        getOwner().setResources(new ResourceCollection(linkItems, getOwner()));
    }

    /**
     * Reads filter items from the settings storage and routes each by filter type: type 1 goes to
     * the calendar view, and every other type goes to the resource view.
     */
    @Override
    protected void prepareStyles2() {
        TableIndexLoader dummySet = new TableIndexLoader(openStream(getSettingsStorage(), streamNameG),
                openEncryptedStream(getSettingsStorage(), streamNameF), 10);
        LoggingBlockIndex idxKey = new LoggingBlockIndex(openStream(getSettingsStorage(), streamNameR),
                openStream(getSettingsStorage(), streamNameQ));
        IEnumerator iter = dummySet.getPrimaryCache().getGenericEnumerator();
        TaskViewFactory eq = new TaskViewFactory(getOwner());
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            // A key without a block dictionary gets an empty map rather than null.
            FilterItem currentFrame = eq.createFilter((byte[]) dummySet.getSecondaryCache().get(indexCode),
                    (byte[]) dummySet.getPrimaryCache().get(indexCode),
                    idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ?
                            (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) :
                            new HashIntMap());
            if (currentFrame.getFilterType() == 1) {
                getOwner().getCalendarView().add(currentFrame);
            } else {
                getOwner().getResourceView().add(currentFrame);
            }
        }
    }

    /**
     * Parses each entry of the chart storage into a Context using the base format map. Kind 0 goes
     * into the filter definitions, and any other kind goes into the view definitions.
     */
    @Override
    protected void processCharts() {
        TableIndexLoader dummySet = new TableIndexLoader(openStream(getChartStorage(), streamNameG),
                openEncryptedStream(getChartStorage(), streamNameF), 10);
        LoggingBlockIndex idxKey = new LoggingBlockIndex(openStream(getChartStorage(), streamNameR),
                openStream(getChartStorage(), streamNameQ));
        IEnumerator iter = dummySet.getPrimaryCache().getGenericEnumerator();
        FixedSizeRecordParser tblRefLtreCodecol = new FixedSizeRecordParser();
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            Context r = tblRefLtreCodecol
                    .parse((byte[]) dummySet.getSecondaryCache().get(Integer.valueOf(indexCode)),
                            (byte[]) dummySet.getPrimaryCache().get(Integer.valueOf(indexCode)),
                            (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)), getFormatMap());
            if (r.getKind() == 0) {
                getOwner().getFilterDefinition().add(r);
            } else {
                getOwner().getViewDefinition().add(r);
            }
        }
    }

    /**
     * Loads field definitions and entry lists. The sources are the header table's blobs and a
     * named sub-storage of the font storage, so loadStorages must already have set both.
     */
    @Override
    protected void processShapes() {
        // Only the field-definition read is bracketed by begin(15) and end(); reset() then runs
        // before task fields are applied.
        getContainerState().begin(15);
        NamedEntryList dummyStorage = (NamedEntryList) getFontStorage().find(streamNameI);
        LoggingBlockIndex idxKey = new LoggingBlockIndex(
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})),
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})));
        IndexedBlockLoader tblOrgLtreCodelist = new IndexedBlockLoader(
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})),
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})),
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})),
                openEncryptedStream(dummyStorage, ByteUtil.decode(new byte[]{})),
                10, 10);
        BinaryMetadataReader itemList = new BinaryMetadataReader();
        // Field definitions combine the header blob under 37753740 with the sub-storage's block
        // dictionaries and both primary caches.
        getOwner().setFieldDefList(new FieldDefList(itemList
                .readEntries((byte[]) getHeaderTable().getBlobs().get(Integer.valueOf(37753740)), idxKey.getBlocks(),
                        tblOrgLtreCodelist.getPrimaryCache(),
                        tblOrgLtreCodelist.getPrimaryCache2())));
        getContainerState().end();
        reset();
        // Task fields are applied from the same block dictionaries and caches that produced the
        // field definitions.
        ProjectTaskLoader.applyTaskFields(getOwner(), idxKey.getBlocks(),
                tblOrgLtreCodelist.getPrimaryCache(),
                tblOrgLtreCodelist.getPrimaryCache2());
        // The entry blob under 37753744 is always loaded, and the one under 37753768 only when the
        // map holds it.
        EntryLoader.loadEntries(getOwner(), (byte[]) getFirstByteMap().get(37753744));
        if (getFirstByteMap().containsKey(37753768)) {
            EntryLoader.loadEntries(getOwner(), (byte[]) getFirstByteMap().get(37753768));
        }
    }

    /**
     * Builds one Resource per key of the protection storage's indexed block loader. Each Resource
     * is encoded, logged with its calendar key value and collected. The collected list is handed
     * to a new AttributeLinker on the owner.
     */
    @Override
    protected void processImages() {
        LoggingBlockIndex idxKey = new LoggingBlockIndex(
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})));
        IndexedBlockLoader tblOrgLtreCodelist = new IndexedBlockLoader(
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                37, 49);
        // Version 5 selects the ExtendedTagTable subclass; the choice is made once and shared by
        // every record.
        RecordEncoder base = getOwner().getDuration().getVersion() == 5 ? new ExtendedTagTable(getOwner()) : new RecordEncoder(getOwner());
        IEnumerator iter = tblOrgLtreCodelist.getPrimaryCache().getGenericEnumerator();
        ObjectList refListRefData = new ObjectList();
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            Resource taskData = new Resource();
            // Arguments map to encodeRecord's parameters as follows: primary cache to index code,
            // secondary to link index code, second secondary to code base, and second primary to
            // char link data. A key without blocks gets an empty map.
            base.encodeRecord(taskData,
                    idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ?
                            (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) :
                            new HashIntMap(),
                    (byte[]) tblOrgLtreCodelist.getPrimaryCache().get(Integer.valueOf(indexCode)),
                    (byte[]) tblOrgLtreCodelist.getSecondaryCache().get(Integer.valueOf(indexCode)),
                    (byte[]) tblOrgLtreCodelist.getSecondaryCache2().get(Integer.valueOf(indexCode)),
                    (byte[]) tblOrgLtreCodelist.getPrimaryCache2().get(Integer.valueOf(indexCode)));
            refListRefData.append(taskData);
            // The log entry is written after encoding, so it shows the calendar key value the
            // encoder stored on the resource.
            getContainerState().log(StringHelper.format(Strings.stringC,
                    new Object[]{NumericConverter.convert(taskData.get(PropertyKeys.ResourceCalendarKey.toKey()))}));
        }
        getOwner().setAttributeLinker(new AttributeLinker(refListRefData, getOwner()));
    }

    /**
     * Runs the same kind of attribute pass as prepareData, but over the protection storage with
     * code 2, bracketed by begin(18) and end().
     */
    @Override
    protected void processLinks() {
        getContainerState().begin(18);
        applyAttribute(new ExtendedTableLoader(openEncryptedStream(getProtectionStorage(), streamNameJ)), 2, new ProjectTaskLoader());
        getContainerState().end();
    }

    /**
     * Reads header records from block 1 when present, then turns every block dictionary of the
     * workbook storage into a GroupInfo. Each GroupInfo is added to the owner's listeners.
     */
    @Override
    protected void processNames() {
        LoggingBlockIndex idxKey = new LoggingBlockIndex(openStream(getWorkbookStorage(), streamNameR), openStream(getWorkbookStorage(), streamNameQ));
        // Field 6 of block 1 supplies the header bytes, and block 1 is still turned into a
        // listener by the loop below.
        if (idxKey.getBlocks().containsKey(1)) {
            readHeaderRecords((byte[]) ((IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(1))).get(Integer.valueOf(6)));
        }
        Iterator iterator = idxKey.getBlocks().keys().getGenericEnumerator();
        while (true) {
            while (iterator.hasNext()) {
                int indexCode = (Integer) iterator.next();
                IDictionaryBase taskData = idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : null;
                if (taskData != null) {
                    // SubtableReader's transformRecord expands the block's field 6 into its own
                    // blob table; a fresh reader is made for each block.
                    GroupInfo g = (new SubtableReader()).loadColumnIds(taskData);
                    // The count is set to the block key; for example block 3 yields a GroupInfo
                    // with count 3.
                    g.setCount(indexCode);
                    getOwner().getListeners().add(g);
                }
            }

            return;
        }
    }

    /**
     * Reads row entries from the fill storage into the owner's task view.
     */
    @Override
    protected void processComments() {
        TableIndexLoader rowTable = new TableIndexLoader(openStream(getFillStorage(), streamNameG),
                openEncryptedStream(getFillStorage(), streamNameF), 10);
        LoggingBlockIndex idxKey = new LoggingBlockIndex(
                openStream(getFillStorage(), streamNameR),
                openStream(getFillStorage(), streamNameQ));
        IEnumerator iter = rowTable.getPrimaryCache().getGenericEnumerator();
        EncryptionFlagReader rowReader = new EncryptionFlagReader();
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            byte[] arrTaskIndex = (byte[]) rowTable.getPrimaryCache().get(indexCode);
            byte[] arrRefLinkRowdata = (byte[]) rowTable.getSecondaryCache().get(indexCode);
            IDictionaryBase cacheTaskData = idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : null;
            // Only keys with a block dictionary produce a row; a key in the row table but absent
            // from the block index adds nothing, unlike sections that substitute an empty map.
            if (cacheTaskData != null) {
                Row r = rowReader.read(arrRefLinkRowdata, arrTaskIndex, cacheTaskData);
                getOwner().getTaskView().add(r);
            }
        }
    }

    /**
     * Runs an attribute pass over the names storage with code 1, bracketed by begin(21) and end().
     */
    @Override
    protected void processProtection() {
        getContainerState().begin(21);
        applyAttribute(new ExtendedTableLoader(openEncryptedStream(getNamesStorage(), streamNameJ)), 1, new ProjectTaskLoader());
        getContainerState().end();
    }

    /**
     * Reads task links from the link storage into the owner's calendar settings, resolving their
     * endpoints through the task map.
     */
    @Override
    protected void setSymbolTableB(HashIntMap<Integer, ProjectTask> table) {
        TableIndexLoader idxNameList = new TableIndexLoader(openEncryptedStream(getLinkStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getLinkStorage(), ByteUtil.decode(new byte[]{})), 10);
        IEnumerator iter = idxNameList.getPrimaryCache().getGenericEnumerator();
        CellFormatReader conEntryTables = new CellFormatReader();
        while (iter.hasNext()) {
            int taskId = (Integer) ((Pair) iter.next()).getKey();
            byte[] bytTypeCode = (byte[]) idxNameList.getPrimaryCache().get(taskId);
            // Missing entries and entries shorter than 18 bytes are skipped before any TaskLink is
            // built; for example a 17-byte entry yields nothing.
            if (bytTypeCode != null && bytTypeCode.length >= 18) {
                // The link starts with null endpoints and code 2, and readCellFormat fills it from
                // the entry bytes and the task map.
                TaskLink taskLink = new TaskLink(null, null, 2);
                conEntryTables.readCellFormat(taskLink, null, bytTypeCode, (byte[]) idxNameList.getSecondaryCache().get(taskId), table);
                // Only links whose source resolved and whose intCode0 value is positive are kept;
                // a value of 0 drops the link.
                if (taskLink.getFrom() != null && taskLink.getFrom().get(TypeCodeTable2.intCode0).intValue() > 0) {
                    getOwner().getCalendarSettings().add(taskLink);
                }
            }
        }
    }

    /**
     * Builds the task map keyed by index code from the names storage. Version 4 installs a
     * FieldTableSerializer on the owner and uses it while enabled, falling back to a
     * TaskFieldReader otherwise. Other versions load through a ChartSeriesLoader.
     */
    @Override
    protected HashIntMap<Integer, ProjectTask> createSymbolTable() {
        HashIntMap tblWrapper = new HashIntMap();
        // begin(26) and end() cover only opening the index streams, with logStep(23) between the
        // two loaders.
        getContainerState().begin(26);
        LoggingBlockIndex idxKey =
                new LoggingBlockIndex(openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})), openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})));
        getContainerState().logStep(23, new Object[0]);
        IndexedBlockLoader tblOrgLtreCodelist = new IndexedBlockLoader(
                openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})), 47, 86);
        getContainerState().end();
        IEnumerator iter = tblOrgLtreCodelist.getPrimaryCache().getGenericEnumerator();
        if (getOwner().getDuration().getVersion() == 4) {
            FieldTableSerializer tblData = new FieldTableSerializer(getHeaderTable());
            getOwner().setSerializer(tblData);
            while (iter.hasNext()) {
                int indexCode = (Integer) ((Pair) iter.next()).getKey();
                // Each task's decoding is bracketed by beginItem(27) with its index code and a
                // matching end().
                getContainerState().beginItem(27, NumericConverter.convert(Integer.valueOf(indexCode)));
                ProjectTask taskItem = new ProjectTask();
                TaskFieldReader dictSetBase = new TaskFieldReader(getOwner());
                IDictionaryBase taskData = idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : new HashIntMap();
                byte[] arrCharCode = (byte[]) tblOrgLtreCodelist.getPrimaryCache().get(indexCode);
                byte[] arrByteCode = (byte[]) tblOrgLtreCodelist.getSecondaryCache().get(indexCode);
                byte[] arrLinkindexCode = (byte[]) tblOrgLtreCodelist.getPrimaryCache2().get(indexCode);
                byte[] arrBaseLinkdata = (byte[]) tblOrgLtreCodelist.getSecondaryCache2().get(indexCode);
                IDictionaryBase extendedData = tblOrgLtreCodelist.getOffsetMap();
                if (tblData.isEnabled()) {
                    tblData.writeStructure(indexCode, taskItem, taskData, arrCharCode, arrByteCode,
                            arrLinkindexCode, arrBaseLinkdata, getOwner(), extendedData);
                } else {
                    // StreamBlocks takes the caches in the order secondary, primary, second
                    // secondary, second primary, then the block dictionary and the offset map.
                    dictSetBase.readRecord(taskItem, new StreamBlocks(arrByteCode, arrCharCode, arrBaseLinkdata, arrLinkindexCode, taskData, extendedData), getHeaderTable().getTable());
                }
                // Every key gets a map entry even without a block dictionary, because an empty map
                // stands in for it.
                tblWrapper.put(Integer.valueOf(indexCode), taskItem);
                getContainerState().end();
            }
        } else {
            ChartSeriesLoader table = new ChartSeriesLoader(getOwner());
            while (iter.hasNext()) {
                int indexCode = (Integer) ((Pair) iter.next()).getKey();
                getContainerState().beginItem(27, NumericConverter.convert(Integer.valueOf(indexCode)));
                ProjectTask taskItem = new ProjectTask();
                IDictionaryBase taskData = idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : new HashIntMap();
                // This path passes the secondary cache first and null in the third StreamBlocks
                // slot where the version 4 path passes the second secondary cache.
                table.loadSeries(taskItem,
                        new StreamBlocks((byte[]) tblOrgLtreCodelist.getSecondaryCache().get(Integer.valueOf(indexCode)),
                        (byte[]) tblOrgLtreCodelist.getPrimaryCache().get(Integer.valueOf(indexCode)), null,
                        (byte[]) tblOrgLtreCodelist.getPrimaryCache2().get(Integer.valueOf(indexCode)), taskData,
                        tblOrgLtreCodelist.getOffsetMap()), getHeaderTable().getTable());
                tblWrapper.put(Integer.valueOf(indexCode), taskItem);
                getContainerState().end();
            }
        }
        return tblWrapper;
    }

    /**
     * Reads each content entry into a Task through DocumentLoader and the base format map. Each
     * Task is added to the owner's export helper.
     */
    @Override
    protected void buildContent() {
        TableIndexLoader contentTable = new TableIndexLoader(openStream(getContentStorage(), streamNameG),
                openEncryptedStream(getContentStorage(), streamNameF), 10);
        LoggingBlockIndex idxKey = new LoggingBlockIndex(openStream(getContentStorage(), streamNameR), openStream(getContentStorage(), streamNameQ));
        IEnumerator iter = contentTable.getPrimaryCache().getGenericEnumerator();
        DocumentLoader tbExportlHelper = new DocumentLoader();
        while (iter.hasNext()) {
            int indexCode = (Integer) ((Pair) iter.next()).getKey();
            byte[] arrByteCode = (byte[]) contentTable.getSecondaryCache().get(indexCode);
            byte[] arrCharCode = (byte[]) contentTable.getPrimaryCache().get(indexCode);
            IDictionaryBase taskData = idxKey.getBlocks().containsKey(Integer.valueOf(indexCode)) ? (IDictionaryBase) idxKey.getBlocks().get(Integer.valueOf(indexCode)) : new HashIntMap();
            Task taskItem = tbExportlHelper.readBody(arrByteCode, arrCharCode, taskData, getFormatMap());
            // setIndex runs before readAll, so the key-based index is in place when the task reads
            // its blocks.
            taskItem.setIndex(indexCode);
            // As with readBody, the secondary bytes come first, then the primary bytes, then the
            // block dictionary.
            taskItem.readAll(new StreamBlocks(arrByteCode, arrCharCode, taskData));
            getOwner().getExportHelper().add(taskItem);
        }
    }
}
