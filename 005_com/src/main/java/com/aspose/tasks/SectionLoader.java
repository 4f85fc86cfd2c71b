/*
 * Loads a project's storages into the owner project by overriding the loading steps of
 * TableWriterBase. Most steps follow one pattern. They open a fixed metadata/data stream pair,
 * with the data side opened through openEncryptedStream, and a variable metadata/data pair. They
 * walk the keys of the fixed index's primary cache and hand each key's two byte records and block
 * dictionary to a reader. Each result is added to a collection on the owner. loadStorages fills
 * the header table read by createSymbolTable, setSymbolTableA, processShapes and processImages,
 * and the uid-to-task map from createSymbolTable is what setSymbolTableA, setSymbolTableB and
 * applyHandlers receive.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IEnumerator;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import java.util.Iterator;

/**
 * Each override reads one storage; format version 4 or 5 picks a different reader in
 * createSymbolTable, setSymbolTableA and processImages.
 */
class SectionLoader extends TableWriterBase {
    @Override
    protected BlockParser getRootNode() {
        // A fresh BlockParser bound to the owner project is returned on every call.
        return new BlockParser(getOwner());
    }

    @Override
    protected void applyHandlers(HashIntMap<Integer, ProjectTask> table) {
        // The base handlers run first, so the root's child task list is refreshed only after they
        // have changed the tasks.
        super.applyHandlers(table);
        getOwner().getRootTask().getChildTasks().refresh();
    }

    @Override
    protected RecordCollector2 createWorker(IDictionaryBase<Integer, ProjectTask> table) {
        // The worker gets both the owner and the uid-to-task table, so outline values are assigned
        // against the tasks built by createSymbolTable.
        return new SimpleOutlineAssigner(getOwner(), table);
    }

    @Override
    protected void initialize() {
        BaseTableLoader destination;
        try {
            destination = new BaseTableLoader(openStream(getStyleData(), ByteUtil.decode(new byte[]{})));
        } catch (ArgumentException2 ex) {
            // If opening the stream throws ArgumentException2, initialize returns without touching
            // the initialized flag or the key check.
            return;
        }

        if (!destination.getBlobs().containsKey(893386752)) {
            // Without this blob the file carries no protection data, so the method ends here as
            // well.
            return;
        }

        byte[] data = (byte[]) destination.getBlobs().get(Integer.valueOf(893386752));
        // bit 6 of the first byte sets the flag
        setInitialized((NumericConverter.ArrayConverter.shiftRight(Byte.valueOf(ByteReader.readByte(data)), 6) & 1) != 0);
        // For a first byte of 0x41 (65), 65 >> 6 is 1 and 1 & 1 is 1, so the flag is true; for
        // 0x3F (63) the shift gives 0 and the flag is false.
        if (isInitialized()) {
            // The key check is built only for initialized files, from one byte of one blob, the
            // bytes of another, and the owner's password.
            byte code = ByteReader.readByte((byte[]) destination.getBlobs().get(893386759));
            byte[] decoyKey = (byte[]) destination.getBlobs().get(893386756);
            setKeyCheck(new ShuffledKeyCheck(getOwner().getPassword(), code, decoyKey));
            // This check runs after the key check is set, and only for initialized files; an
            // uninitialized file never reaches it.
            if (!getFileFormatInfo().isReversible()) {
                throw new ValidationException(ByteUtil.decode(new byte[]{}));
            }
        }
    }

    @Override
    protected void loadStorages() {
        // Both named entries are looked up and cast before super.loadStorages runs, so the base
        // step already sees them.
        setFontStorage((NamedEntryList) getStyleData().find(ByteUtil.decode(new byte[]{})));
        setAlignmentStorage((NamedEntryList) getStyleData().find(ByteUtil.decode(new byte[]{})));
        super.loadStorages();
        // Header and footer tables come from the same propsName stream of the two storages just
        // found.
        setHeaderTable(new BaseTableLoader(openEncryptedStream(getFontStorage(), propsName)));
        setFooterTable(new BaseTableLoader(openEncryptedStream(getAlignmentStorage(), propsName)));
        // The blob maps are cached separately so later steps can read them without going back
        // through the tables.
        setHeaderBlobs(getHeaderTable().getBlobs());
        setFooterBlobs(getFooterTable().getBlobs());
    }

    @Override
    protected void setSymbolTableA(HashIntMap<Integer, ProjectTask> table) {
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})),
                openStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})));
        // The two integer arguments are passed to SimpleIndexLoader unchanged; their meaning lies
        // in that class.
        SimpleIndexLoader reference = new SimpleIndexLoader(openStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getSummaryStorage(), ByteUtil.decode(new byte[]{})), 34, 142);
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        // The encoder wraps the header table and is registered on the owner before any assignment
        // is read, so readers that consult the owner can already reach it.
        SecondPassEncoder assigner = new SecondPassEncoder(getHeaderTable());
        getOwner().setCalendar(assigner);

        ObjectList<ProjectValueContext> encoded = new ObjectList<ProjectValueContext>();
        // Version 4 files pick per record between the second-pass encoder and
        // ResourceAssignmentReader; other versions all go through ShapeRecordWriter.
        if (getOwner().getFormatInfo().getFormatVersion() == 4) {
            ResourceAssignmentReader reader = new ResourceAssignmentReader(getOwner());
            while (e.hasNext()) {
                int key = (Integer) ((Pair) e.next()).getKey();
                ProjectValueContext current = new ProjectValueContext();
                current.setCalendar(getOwner());
                // The names are crossed: primary holds the secondary cache's bytes and secondary
                // the primary cache's.
                byte[] primary = (byte[]) reference.getSecondaryCache().get(key);
                byte[] secondary = (byte[]) reference.getPrimaryCache().get(key);
                // A key with no variable blocks gets an empty map, so neither reader is handed
                // null here.
                IDictionaryBase payload0 = blocks.getBlocks().containsKey(Integer.valueOf(key))
                        ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(key))
                        : new HashIntMap<>();
                if (assigner.isEnabled()) {
                    // readAssignment takes the bytes as (secondary-cache, primary-cache), while
                    // reader.read below takes them the other way round.
                    assigner.readAssignment(key, current, primary, secondary, null, payload0, getOwner(), table);
                } else {
                    reader.read(current, payload0, secondary, primary, null, table);
                }

                encoded.append(current);
            }
        } else {
            ShapeRecordWriter adapter = new ShapeRecordWriter(getOwner());
            while (e.hasNext()) {
                int key = (Integer) ((Pair) e.next()).getKey();
                ProjectValueContext current = new ProjectValueContext();
                current.setCalendar(getOwner());
                // Unlike the version 4 branch, the block dictionary is passed as looked up, so a
                // key with no blocks gives null.
                adapter.readRecord(current, (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(key)),
                        (byte[]) reference.getPrimaryCache().get(Integer.valueOf(key)),
                        (byte[]) reference.getSecondaryCache().get(Integer.valueOf(key)), null, table);
                encoded.append(current);
            }
        }

        // The list is sorted by OrderComparator first, so the collection's order does not depend
        // on how the cache enumerates its keys.
        encoded.sort(new OrderComparator());
        getOwner().setAssignmentCollection(new AssignmentCollection(encoded, getOwner()));
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void prepareStyles() {
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})),
                openStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})));
        TableIndexLoader reference = new TableIndexLoader(openStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getDocumentStorage(), ByteUtil.decode(new byte[]{})), 10);
        AlternateRecordReader adapter = new AlternateRecordReader();
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        ObjectList<ProjectCalendar> calendars = new ObjectList<ProjectCalendar>();
        while (e.hasNext()) {
            int key = (Integer) ((Pair) e.next()).getKey();
            // Negative keys are skipped and produce no calendar.
            if (key < 0) {
                continue;
            }

            ProjectCalendar current = new ProjectCalendar();
            // Each calendar is read with the project's calendar defaults, and with an empty map
            // when its key has no blocks.
            adapter.read(current, blocks.getBlocks().containsKey(Integer.valueOf(key))
                    ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(key))
                    : new HashIntMap(), (byte[]) reference.getPrimaryCache().get(Integer.valueOf(key)),
                    (byte[]) reference.getSecondaryCache().get(Integer.valueOf(key)),
                    getOwner().getProjectSettings().getCalendarDefaults());
            if (current.getBaseCalendar() != null) {
                // A base calendar reporting the calendar's own uid is renumbered to 1; a calendar
                // with uid 5 whose base also says 5 ends with a base uid of 1.
                if (current.getBaseCalendar().getUid() == current.getUid()) {
                    current.getBaseCalendar().setUid(1);
                }
            }

            calendars.append(current);
            // Progress is reported once per calendar read, with its uid.
            getContainerState().reportProgress(StringsProvider.calendarRead,
                    new Object[]{NumericConverter.ArrayConverter.box(Integer.valueOf(current.getUid()))});
        }

        // Sorting by uid happens before the list is wrapped, so the collection is in uid order.
        calendars.sort(new UidComparator());
        getOwner().setResourceCollection(new ResourceCollection(calendars, getOwner()));
    }

    @Override
    protected void processSheets() {
        // This index gets the boolean form of the TableIndexLoader constructor rather than a
        // count.
        TableIndexLoader reference = new TableIndexLoader(openStream(getBorderStorage(), fixedMetaName),
                openEncryptedStream(getBorderStorage(), fixedDataName), true);
        StreamBlockIndex extensions = new StreamBlockIndex(openStream(getBorderStorage(), varMetaName),
                openStream(getBorderStorage(), SectionLoader.varDataName));
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        ParserFactory factory = new ParserFactory(getOwner());
        while (e.hasNext()) {
            int uid = (Integer) ((Pair) e.next()).getKey();
            // parseFilter takes the secondary-cache bytes first, then the primary-cache bytes,
            // then the blocks or an empty map.
            FilterItem filter = factory.parseFilter((byte[]) reference.getSecondaryCache().get(uid),
                    (byte[]) reference.getPrimaryCache().get(uid),
                    extensions.getBlocks().containsKey(Integer.valueOf(uid))
                    ? (IDictionaryBase) extensions.getBlocks().get(Integer.valueOf(uid))
                    : new HashIntMap<>());
            // Only filter type 1 goes to task filters; every other type, 0 included, is added to
            // resource filters.
            if (filter.getFilterType() == 1) {
                getOwner().getTaskFilters().add(filter);
            } else {
                getOwner().getResourceFilters().add(filter);
            }
        }
    }

    @Override
    protected void processCharts() {
        TableIndexLoader reference = new TableIndexLoader(openStream(getChartStorage(), fixedMetaName),
                openEncryptedStream(getChartStorage(), fixedDataName), true);
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getChartStorage(), varMetaName),
                openStream(getChartStorage(), SectionLoader.varDataName));
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        UnitRecordReader translator = new UnitRecordReader();
        while (e.hasNext()) {
            int key = (Integer) ((Pair) e.next()).getKey();
            IDictionaryBase payload = blocks.getBlocks().containsKey(Integer.valueOf(key))
                    ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(key))
                    : new HashIntMap<>();
            // The unit is read with the base table from getTable as well as its bytes and blocks.
            FormatException2 schedule = translator.readUnit((byte[]) reference.getSecondaryCache().get(Integer.valueOf(key)),
                    (byte[]) reference.getPrimaryCache().get(Integer.valueOf(key)), payload, getTable());
            // Kind 0 goes to task tables and any other kind to resource tables.
            if (schedule.getKind() == 0) {
                getOwner().getTaskTables().add(schedule);
            } else {
                getOwner().getResourceTables().add(schedule);
            }
        }
    }

    @Override
    protected void processShapes() {
        // Stage 10 covers everything up to endStage at the end of the method, with progress 15
        // reported in between.
        getContainerState().beginStage(10);
        TaskFieldLoader helper = new TaskFieldLoader();
        // The two blobs are loaded with index 1 and 2; a missing blob is passed as null.
        helper.loadFromBlob(getOwner(), (byte[]) getHeaderTable().getBlobs().get(Integer.valueOf(1048577)), 1048577, 1);
        helper.loadFromBlob(getOwner(), (byte[]) getHeaderTable().getBlobs().get(Integer.valueOf(1048578)), 1048578, 2);
        // The table-based loads and defaults run after both blob loads, so they see the fields
        // those loads created.
        helper.loadFromTable(getOwner(), getHeaderTable(), 393217, 1);
        helper.loadFromTable(getOwner(), getHeaderTable(), 393218, 2);
        helper.loadDefaults(getOwner(), getHeaderTable());
        getContainerState().reportProgress(15, new Object[0]);
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getFontTable(), ByteUtil.decode(new byte[]{})),
                openStream(getFontTable(), ByteUtil.decode(new byte[]{})));
        TableIndexLoader reference = new TableIndexLoader(openStream(getFontTable(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getFontTable(), ByteUtil.decode(new byte[]{})), 10);
        TableReader builder = new TableReader(getOwner());
        // Field definitions are built from the header blobs, the variable blocks and the primary
        // cache only.
        getOwner().setFieldDefinitions(new FieldDefList(builder.buildTasks(getHeaderTable().getBlobs(), blocks.getBlocks(), reference.getPrimaryCache())));
        getContainerState().endStage();
    }

    @Override
    protected void processImages() {
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})));
        // The 37 is passed unchanged to TableIndexLoader.
        TableIndexLoader reference = new TableIndexLoader(openStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getProtectionStorage(), ByteUtil.decode(new byte[]{})), 37);
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        // Version 5 files use ExtendedLayoutTable, a MetadataWriter subtype; every other version
        // uses the plain MetadataWriter.
        MetadataWriter manager = getOwner().getFormatInfo().getFormatVersion() == 5 ? new ExtendedLayoutTable(getOwner()) : new MetadataWriter(getOwner());
        // The record table is set on the owner before any row is read.
        RecordTable table = new RecordTable(getHeaderTable());
        getOwner().setRecordTable(table);
        ObjectList<ResourceRecord> rows = new ObjectList<ResourceRecord>();
        while (e.hasNext()) {
            int key = (Integer) ((Pair) e.next()).getKey();
            ResourceRecord row = new ResourceRecord();
            IDictionaryBase payload = blocks.getBlocks().containsKey(Integer.valueOf(key))
                    ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(key))
                    : new HashIntMap<>();
            byte[] secondary = (byte[]) reference.getSecondaryCache().get(key);
            // writeMetadata fills the new row from its blocks, then its primary-cache bytes, then
            // its secondary-cache bytes.
            manager.writeMetadata(row, payload, (byte[]) reference.getPrimaryCache().get(Integer.valueOf(key)), secondary);
            rows.append(row);
            // The progress argument is the row's value under ResourceCalendarKey.
            getContainerState().reportProgress(StringsProvider.resourceRead,
                    new Object[]{NumericConverter.ArrayConverter.box(row.get(PropertyKeys.ResourceCalendarKey.getId()))});
        }

        getOwner().setAttributeLinker(new AttributeLinker(rows, getOwner()));
    }

    @Override
    protected void processLinks() {
    }

    @Override
    protected void processNames() {
        StreamBlockIndex reference = new StreamBlockIndex(openStream(getWorkbookStorage(), varMetaName),
                openStream(getWorkbookStorage(), SectionLoader.varDataName));
        // Entry 1 of block 1 becomes the group header when that block exists; block 1 is still
        // decoded below like every other block.
        if (reference.getBlocks().containsKey(1)) {
            setGroupHeader((byte[]) ((IDictionaryBase) reference.getBlocks().get(Integer.valueOf(1))).get(Integer.valueOf(1)));
        }

        Iterator iterator = reference.getBlocks().keys().iterator();
        while (iterator.hasNext()) {
            int blockId = (Integer) iterator.next();
            IDictionaryBase blocks = reference.getBlocks().containsKey(Integer.valueOf(blockId))
                    ? (IDictionaryBase) reference.getBlocks().get(Integer.valueOf(blockId)) : null;
            if (blocks != null) {
                PreviewDecoder translator = new PreviewDecoder();
                GroupInfo code = translator.decode(blocks);
                // The block id is stored as the group's count after decoding.
                code.setCount(blockId);
                getOwner().getGroupList().add(code);
            }
        }
    }

    @Override
    protected void processComments() {
        KeyedDataLoader headers = new KeyedDataLoader(openStream(getCommentStorage(), fixedMetaName),
                openEncryptedStream(getCommentStorage(), fixedDataName));
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getCommentStorage(), varMetaName),
                openStream(getCommentStorage(), SectionLoader.varDataName));
        IEnumerator e = headers.getEntries().getGenericEnumerator();
        FixedLengthCodec reader = new FixedLengthCodec();
        while (e.hasNext()) {
            int uid = (Integer) ((Pair) e.next()).getKey();
            byte[] publisher = (byte[]) headers.getEntries().get(uid);
            // Unlike most steps, uids without variable blocks get null here and are skipped, so
            // they produce no row.
            IDictionaryBase extensions = blocks.getBlocks().containsKey(Integer.valueOf(uid))
                    ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(uid)) : null;
            if (extensions != null) {
                // decodeRow is given null as its first argument and the fixed entry bytes from the
                // keyed loader.
                Row code = reader.decodeRow(null, publisher, extensions);
                getOwner().getRowList().add(code);
            }
        }
    }

    @Override
    protected void processProtection() {
    }

    @Override
    protected void setSymbolTableB(HashIntMap<Integer, ProjectTask> table) {
        TableIndexLoader reference = new TableIndexLoader(openStream(getLinkStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getLinkStorage(), ByteUtil.decode(new byte[]{})), 10);
        LinkRecordReader reader = new LinkRecordReader();
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        while (e.hasNext()) {
            int uid = (Integer) ((Pair) e.next()).getKey();
            byte[] records = (byte[]) reference.getPrimaryCache().get(uid);
            // shorter records carry no link
            if (records == null || records.length < 18) {
                // A null record or one of length 17 or less is skipped; length 18 is the shortest
                // one read.
                continue;
            }

            // The link starts with no endpoints and type 2; reader.read fills it using the
            // uid-to-task table.
            LinkRecord link = new LinkRecord(null, null, 2);
            reader.read(link, null, records, (byte[]) reference.getSecondaryCache().get(uid), table);
            // A link is kept only when its source task resolved and has a uid above 0; a link from
            // uid 0 is dropped.
            if (link.getFrom() != null && link.getFrom().getValue(TaskKeys.UidKey).intValue() > 0) {
                getOwner().getTaskLinks().add(link);
            }
        }
    }

    @Override
    protected HashIntMap<Integer, ProjectTask> createSymbolTable() {
        HashIntMap<Integer, ProjectTask> result = new HashIntMap<Integer, ProjectTask>();
        // Stage 26 covers only opening the two indexes; each task then gets its own item stage 27
        // keyed by its uid.
        getContainerState().beginStage(26);
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getNamesStorage(), ByteUtil.decode(new byte[]{})),
                openStream(getNamesStorage(), ByteUtil.decode(new byte[]{})));
        getContainerState().reportProgress(23, new Object[0]);
        TableIndexLoader reference = new TableIndexLoader(openStream(getNamesStorage(), ByteUtil.decode(new byte[]{})),
                openEncryptedStream(getNamesStorage(), ByteUtil.decode(new byte[]{})), 47);
        getContainerState().endStage();

        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        if (getOwner().getFormatInfo().getFormatVersion() == 4) {
            // The decoder is built from the header table and set on the owner before any task is
            // read.
            TaskSecondPassDecoder reader = new TaskSecondPassDecoder(getHeaderTable());
            getOwner().setTaskDecoder(reader);
            while (e.hasNext()) {
                int uid = (Integer) ((Pair) e.next()).getKey();
                getContainerState().beginItemStage(27, NumericConverter.ArrayConverter.box(Integer.valueOf(uid)));
                ProjectTask task = new ProjectTask();
                IDictionaryBase payload = blocks.getBlocks().containsKey(Integer.valueOf(uid))
                        ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(uid))
                        : new HashIntMap<>();
                // When the decoder is enabled it reads the task from its uid, blocks and both byte
                // records; otherwise a new ProjectStateReader reads it from a StreamBlocks of the
                // same data.
                if (reader.isEnabled()) {
                    reader.readTask(uid, task, payload, (byte[]) reference.getPrimaryCache().get(Integer.valueOf(uid)),
                            (byte[]) reference.getSecondaryCache().get(Integer.valueOf(uid)), null, null, getOwner(), null);
                } else {
                    new ProjectStateReader(getOwner()).read(task,
                            new StreamBlocks((byte[]) reference.getSecondaryCache().get(Integer.valueOf(uid)),
                            (byte[]) reference.getPrimaryCache().get(Integer.valueOf(uid)), payload), getHeaderTable().getTable());
                }

                // Tasks are keyed by uid, the keys that setSymbolTableB and applyHandlers resolve
                // against; each key comes once from the enumeration.
                result.put(Integer.valueOf(uid), task);
                // Each item stage is closed right after its task is stored, keeping begin and end
                // calls paired.
                getContainerState().endStage();
            }
        } else {
            // Non-version-4 files use a single ResourceAssignmentReader2 for every task, with no
            // decoder set on the owner.
            ResourceAssignmentReader2 reader = new ResourceAssignmentReader2(getOwner());
            while (e.hasNext()) {
                int uid = (Integer) ((Pair) e.next()).getKey();
                getContainerState().beginItemStage(27, NumericConverter.ArrayConverter.box(Integer.valueOf(uid)));
                ProjectTask task = new ProjectTask();
                IDictionaryBase payload = blocks.getBlocks().containsKey(Integer.valueOf(uid))
                        ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(uid))
                        : new HashIntMap<>();
                reader.read(task, new StreamBlocks((byte[]) reference.getSecondaryCache().get(Integer.valueOf(uid)),
                        (byte[]) reference.getPrimaryCache().get(Integer.valueOf(uid)), payload), getHeaderTable().getTable());
                result.put(Integer.valueOf(uid), task);
                getContainerState().endStage();
            }
        }

        return result;
    }

    @Override
    protected void buildContent() {
        TableIndexLoader reference = new TableIndexLoader(openStream(getExternalStorage(), fixedMetaName),
                openEncryptedStream(getExternalStorage(), fixedDataName), 10);
        StreamBlockIndex blocks = new StreamBlockIndex(openStream(getExternalStorage(), varMetaName),
                openStream(getExternalStorage(), SectionLoader.varDataName));
        IEnumerator e = reference.getPrimaryCache().getGenericEnumerator();
        ContextInitializer reader = new ContextInitializer();
        while (e.hasNext()) {
            int uid = (Integer) ((Pair) e.next()).getKey();
            byte[] header = (byte[]) reference.getSecondaryCache().get(uid);
            byte[] body = (byte[]) reference.getPrimaryCache().get(uid);
            // The body is read with an empty map when the uid has no blocks, together with the
            // base table.
            ExtendedRecord task = reader.readBody(header, body, blocks.getBlocks().containsKey(Integer.valueOf(uid))
                    ? (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(uid))
                    : new HashIntMap(), getTable());
            // The uid from the index overwrites whatever uid readBody produced.
            task.setUid(uid);
            // The extension keeps the raw header, body and block dictionary; here a missing block
            // dictionary is stored as null, not as an empty map.
            task.setExtension(new StreamBlocks(header, body, (IDictionaryBase) blocks.getBlocks().get(Integer.valueOf(uid))));
            getOwner().getExtendedRecords().add(task);
        }
    }
}
