/*
 * Drives the loading of a Project from its storage streams. visit initializes state and runs
 * writeAll, which calls a fixed sequence of steps: some are implemented here and many are left
 * abstract for subclasses. Progress is recorded in an IndentedLog through nested pushFrame,
 * startFrame and closeFrame calls, and that log goes into the ProjectValidationException raised
 * when a step fails. Data moves from the header and footer table loaders and the byte maps into
 * the owning Project, and then calendars, tasks, views and styles are post-processed. The symbol
 * table from createSymbolTable is passed, in order, to the handlers, setSymbolTableB and
 * setSymbolTableA.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.drawing2.DrawingItem;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import java.util.Iterator;

/**
 * Base class for reading a project from its storage streams.
 */
abstract class TableWriterBase extends StorageBase implements RecordVisitor {
    /**
     * Header and footer loaders must be set before writeHeader, applyRelations and applyDrawings
     * run, because those steps call methods on them directly.
     */
    private BaseTableLoader headerTable;
    private BaseTableLoader footerTable;

    protected BaseTableLoader getHeaderTable() {
        return headerTable;
    }

    protected void setHeaderTable(BaseTableLoader value) {
        headerTable = value;
    }

    protected BaseTableLoader getFooterTable() {
        return footerTable;
    }

    protected void setFooterTable(BaseTableLoader value) {
        footerTable = value;
    }

    /**
     * Wraps a named entry's bytes in a MemoryStream without decrypting them. The entry must be a
     * ByteRowBuffer, or the cast throws.
     */
    static Stream openStream(NamedEntryList entries, String memberName) {
        byte[] entry = ((ByteRowBuffer) entries.find(memberName)).getData();
        MemoryStream memoryStream = new MemoryStream(entry, false);
        return memoryStream;
    }

    /**
     * Sets up the document and reader first, then runs the whole load sequence inside one error
     * boundary.
     */
    @Override
    public void visit(Project document, Stream reader) {
        initialize(document, reader);
        try {
            writeAll();
        } catch (RuntimeException ex) {
            // A ValidationException is rethrown as a new ValidationException carrying only the
            // message. Any other runtime failure is wrapped together with the log gathered so far,
            // so the log shows which frame was active when the failure happened.
            if (com.aspose.tasks.private_.NumericConverter.ArrayConverter
                    .isInstanceOf(ex, ValidationException.class)) {
                throw new ValidationException(ex.getMessage());
            }
            throw new ProjectValidationException(Strings.loadFailed, new ManagedException(ex),
                    getContainerState());
        }
    }

    /**
     * For each task-list item whose scope value has a null or empty name, copies the item's name
     * string into it. Items with no scope value, or with a named one, are left unchanged.
     */
    void normalizeFileNames() {
        for (Resource resource : getOwner().getTaskList()) {
            if (resource.get(FieldKeys2.ScopeKey) != null) {
                if (com.aspose.tasks.private_.decimal.StringHelper
                        .isNullOrEmpty(resource.get(FieldKeys2.ScopeKey).getName())) {
                    resource.get(FieldKeys2.ScopeKey).setName(resource.readString(FieldKeys2.NameKey));
                }
            }
        }
    }

    /**
     * Builds the subclass-specific collector over the given symbol table and runs it immediately.
     */
    protected void applyHandlers(HashIntMap<Integer, ProjectTask> symbols) {
        RecordCollector2 collector = createWorker(symbols);
        collector.execute();
    }

    /**
     * Decrypts only when the storage is initialized and format info exists. The alignment entry
     * uses the first key, the table entry uses the second key, and any other entry uses the
     * general decrypt. Names are compared ordinally, so a name differing only in case takes the
     * general path. Without format info, the raw bytes are returned unchanged.
     */
    protected Stream openEncryptedStream(NamedEntryList entries, String memberName) {
        byte[] data = ((ByteRowBuffer) entries.find(memberName)).getData();
        if (isInitialized() && getFileFormatInfo() != null) {
            if (com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(memberName, alignmentKey)) {
                return new MemoryStream(getFileFormatInfo().decryptWithFirstKey(data));
            } else if (com.aspose.tasks.private_.decimal.StringHelper
                    .equalsOrdinal(memberName, tableKey)) {
                return new MemoryStream(getFileFormatInfo().decryptWithSecondKey(data));
            } else {
                return new MemoryStream(getFileFormatInfo().decrypt(data), false);
            }
        } else {
            return new MemoryStream(data, false);
        }

    }

    protected abstract RecordCollector2 createWorker(
            IDictionaryBase<Integer, ProjectTask> symbols);

    protected abstract void prepareStreams();

    protected abstract void setSymbolTableA(HashIntMap<Integer, ProjectTask> value);

    protected abstract void prepareData();

    protected abstract void prepareStyles();

    protected abstract BlockParser getRootNode();

    /**
     * Loads the header table's blobs into the root node; the header table must already be set.
     */
    protected void writeHeader() {
        getRootNode().loadEntries(getHeaderTable().getBlobs());
    }

    /**
     * The owner's value map is cleared first, so protection, link and data preparation all start
     * from an empty map.
     */
    protected void reset() {
        getOwner().getValueMapA().clear();
        processProtection();
        processLinks();
        prepareData();
    }

    /**
     * The handler runs only when the loader holds the blob keyed 71303169. Without it, the owner
     * is left untouched.
     */
    protected void applyAttribute(ExtendedTableLoader loader, int blocksPerStripe, ValueHandler codeHolder) {
        if (loader.getBlobs().containsKey(71303169)) {
            codeHolder.handle(getOwner(), (byte[]) loader.getBlobs().get(71303169), blocksPerStripe);
        }
    }

    protected abstract void processSheets();

    /**
     * Parses the font list from footer blob 54525952 into the font table and reports progress
     * through the container log. The footer table must be set.
     */
    protected void applyDrawings() {
        new FontListParser((byte[]) getFooterTable().getBlobs().get(54525952), getFontTable(),
                getContainerState()).parse();
    }

    protected abstract void processCharts();

    protected abstract void processShapes();

    /**
     * Both metadata readers parse the same style-data entry, one after the other, inside frame 17.
     */
    protected void writeSettings() {
        getContainerState().pushFrame(17);
        PropertyMapper docPropertiesReader = new PropertyMapper();
        docPropertiesReader.applyMetadata(getOwner(),
                ((ByteRowBuffer) getStyleData().find("")).getData());


        MetadataReader docPropertiesReader2 = new MetadataReader();
        docPropertiesReader2.readMetadata(getOwner(),
                ((ByteRowBuffer) getStyleData().find("")).getData());
        getContainerState().closeFrame();
    }

    protected abstract void processImages();

    protected abstract void processLinks();

    protected abstract void processNames();

    protected abstract void processComments();

    protected abstract void processProtection();

    protected abstract void setSymbolTableB(HashIntMap<Integer, ProjectTask> symbolTableB);

    protected abstract HashIntMap<Integer, ProjectTask> createSymbolTable();

    /**
     * A null header or one shorter than 12 bytes is ignored. Two optional blocks, keyed 641728554
     * and 641728555, each provide a date read at offset 0 that becomes the first or second header
     * date. A missing block leaves its property unset.
     */
    protected void readHeaderRecords(byte[] header) {
        if (header == null || header.length < 12) {
            return;
        }
        BlockTableLoader headerReader = new BlockTableLoader(new MemoryStream(header));
        TaggedBytes headerInfo = null;

        if (headerReader.getBlocks().containsKey(641728554)) {
            headerInfo = ((TaggedBytes) headerReader.getBlocks().get(641728554));
        }

        if (headerInfo != null) {
            getOwner().setProperty(FieldKeys.firstHeaderDateKey,
                    BinaryConverter.readDateOffset(headerInfo.getData(), 0).copy());
        }
        // Cleared so that, when the second key is absent, the first block's date is not stored
        // again as the second header date.
        headerInfo = null;
        if (headerReader.getBlocks().containsKey(641728555)) {
            headerInfo = ((TaggedBytes) headerReader.getBlocks().get(641728555));
        }

        if (headerInfo != null) {
            getOwner().setProperty(FieldKeys.secondHeaderDateKey,
                    BinaryConverter.readDateOffset(headerInfo.getData(), 0).copy());
        }

    }

    /**
     * Runs only when the pivot entry list exists. Any runtime failure inside is swallowed, so
     * loading still finishes without the chart data.
     */
    protected void applyExtensionsSafe() {
        NamedEntryList entries = (NamedEntryList) getEntryStorage().find(pivotKey);
        if (entries != null) {
            try {
                ChartContext exrr = new ChartContext(entries, getOwner().getDuration());
                exrr.execute();
            } catch (RuntimeException e) {
                // failures here are ignored
            }
        }
    }

    protected abstract void buildContent();

    /**
     * Task views are applied before the task list is sorted with PriorityComparator. Names are
     * then normalized and views applied. Style application and phase five run inside frame 2,
     * style links are resolved after that, and locks are applied only when extra data exists.
     */
    private void buildWorkbook() {
        getContainerState().pushFrame(4);
        getOwner().applyTaskViews();

        getOwner().getTaskList().sort(new PriorityComparator());
        normalizeFileNames();
        getOwner().applyViews();

        getContainerState().startFrame(2);
        applyStyles();

        getOwner().runPhaseFive();
        getContainerState().closeFrame();

        resolveStyleLinks();
        if (getOwner().getExtraData() != null) {
            applyLocks();
        }
    }

    /**
     * Only root calendars with level 0 and a positive uid are renamed. A calendar with a non-empty
     * name is skipped unless that name equals the decoded string and the calendar is not the
     * project's calendar-key calendar. Each renamed calendar gets the decoded string followed by a
     * counter starting at 1, so the first match gets suffix 1 and the next gets 2.
     */
    private void assignDefaultNames() {
        Counter counter = new Counter(1);
        for (ProjectCalendar calendar : getOwner().getIndexer()) {
            if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(calendar.getName())
                    && (!StringDecoder
                    .decode(new byte[]{})
                    .equals(calendar.getName())
                    || calendar.equals(getOwner().getProperty(FieldKeys.calendarKey)))) {
                continue;
            }
            if (calendar.getLevel() > 0) {
                continue;
            }
            if (!calendar.isRoot()) {
                continue;
            }
            if (calendar.getUid() <= 0) {
                continue;
            }
            calendar.setName(com.aspose.tasks.private_.decimal.StringHelper.concatStrings(
                    StringDecoder.decode(new byte[]{}),
                    com.aspose.tasks.private_.decimal.IntParser.formatInt(counter.next())));
        }
    }

    /**
     * Each run creates a fresh log and drawing map, and logs the assembly version and the file's
     * major and minor format version first. prepareStreams and loadStorages must run before
     * writeHeader reads the header table. Properties are applied before parents are resolved and
     * before default names are assigned.
     */
    private void writeAll() {
        setContainerState(new IndentedLog());
        setDrawingMap(new HashIntMap<Integer, DrawingItem>(16));

        getContainerState().addFormattedLine(Strings.versionFormat, new Object[]{VersionInfo.ASSEMBLY_VERSION});
        getContainerState().pushFrame(12, com.aspose.tasks.private_.NumericConverter.ArrayConverter.toNumber(Integer.valueOf(getOwner().getFormatVersion().getMajor())),
                com.aspose.tasks.private_.NumericConverter.ArrayConverter.toNumber(Integer.valueOf(getOwner().getFormatVersion().getMinor())));

        prepareStreams();
        loadStorages();
        writeHeader();
        getContainerState().pushFrame(8);
        prepareStyles();

        getContainerState().startFrame(16);
        applyProperties();
        getContainerState().closeFrame();

        resolveParents();

        assignDefaultNames();
        getContainerState().pushFrame(29);
        applyRelations();
        getContainerState().closeFrame();
        processShapes();
        applyExtensions();

        getContainerState().pushFrame(22);
        // One symbol table is built and passed, in order, to the handlers, setSymbolTableB and
        // setSymbolTableA.
        HashIntMap<Integer, ProjectTask> symbolB = createSymbolTable();

        getContainerState().startFrame(1);
        applyHandlers(symbolB);

        getContainerState().startFrame(24);
        setSymbolTableB(symbolB);

        getContainerState().startFrame(19);
        processImages();

        getContainerState().startFrame(7);
        setSymbolTableA(symbolB);
        getContainerState().closeFrame();

        writeParts();
        processNames();
        writeSettings();
        buildWorkbook();
        applyExtensionsSafe();

        getContainerState().closeFrame();
    }

    /**
     * Loads up to two index blobs from the first byte map, keyed 37753744 and 37753768, passing
     * false for the first and true for the second. A missing key skips that load.
     */
    private void applyExtensions() {
        DataIndexLoader dataIndex = new DataIndexLoader();

        if (getFirstByteMap().containsKey(37753744)) {
            dataIndex.load(getOwner(), (byte[]) getFirstByteMap().get(37753744), false);
        }
        if (getFirstByteMap().containsKey(37753768)) {
            dataIndex.load(getOwner(), (byte[]) getFirstByteMap().get(37753768), true);
        }
    }

    private void applyRules() {
        StreamEntryLoader storageBlockLoader = new StreamEntryLoader();
        storageBlockLoader.setStorage(this);
    }

    /**
     * The first byte map feeds the property decoder, and the second byte map then feeds the
     * property applier.
     */
    private void applyProperties() {
        PropertyDecoder docPropertiesReader = new PropertyDecoder();
        docPropertiesReader.applyProperties(getOwner(), getFirstByteMap());

        PropertyApplier docPropertiesReader2 = new PropertyApplier();
        docPropertiesReader2.applyProperties(getOwner(), getSecondByteMap());
    }

    /**
     * Runs drawings, content, sheets, comments and charts in that order, each under its own frame.
     */
    private void writeParts() {
        getContainerState().pushFrame(9);
        applyRules();
        getContainerState().startFrame(13);
        applyDrawings();
        getContainerState().startFrame(28);
        buildContent();
        getContainerState().startFrame(11);
        processSheets();

        getContainerState().startFrame(20);
        processComments();
        getContainerState().startFrame(14);
        processCharts();
        getContainerState().closeFrame();
    }

    /**
     * When header blob 37753739 exists, it is parsed into one paragraph that is added to the
     * owner.
     */
    private void applyRelations() {
        ChartSeries reader = new ChartSeries();
        if (getHeaderTable().getBlobs().containsKey(37753739)) {
            getOwner().addParagraph(reader.parseParagraph(
                    (byte[]) getHeaderTable().getBlobs().get(Integer.valueOf(37753739))));
        }
    }

    /**
     * Collects the owner into the default accumulator and applies it in one pass.
     */
    private void applyStyles() {
        Accumulator setter = ResolverFactory.createDefault();
        setter.add(getOwner());
        setter.apply();
    }

    /**
     * A calendar with no parent is given the project's calendar-key calendar only when it has no
     * working days. A parent uid of at least -1 is looked up again by uid. If it is not found and
     * the uid is not -1, the project calendar is used instead, unless that is the calendar itself.
     * For example, a parent uid of 7 that is missing, on calendar 3 whose project calendar is also
     * 3, leaves the parent null. Uids below -1 keep their parent.
     */
    private void resolveParents() {
        for (ProjectCalendar calendar : getOwner().getIndexer()) {
            if (calendar.getParent() == null) {
                if (calendar.hasNoWorkingDays()) {
                    calendar.setParent(getOwner().getProperty(FieldKeys.calendarKey));
                    if (!calendar.getWorkingDays().isEmpty()) {
                        calendar.setWorkingDays(calendar.getParent().getWorkingDays());
                    }
                }
                continue;
            }

            if (calendar.getParent().getUid() >= -1) {
                ProjectCalendar pcf = getOwner().getIndexer().findResourceByUid(calendar.getParent().getUid());
                if (pcf == null && calendar.getParent().getUid() != -1) {
                    pcf = getOwner().getPropertyByKey(FieldKeys.calendarKey
                            .getKey());
                    if (pcf != null && calendar.getUid() == pcf.getUid()) // avoid circular references
                    {
                        pcf = null;
                    }
                }
                calendar.setParent(pcf);
            }
        }
    }

    /**
     * Each attachment's parent is found by passing its count to the export helper's resolveById.
     */
    private void resolveStyleLinks() {
        for (Attachment rowReference : getOwner().getUtilityHelper()) {
            rowReference.setParent(getOwner().getExportHelper().resolveById(rowReference.getCount()));
        }
    }

    /**
     * Each entry's order indexes a direct child of the root task. Entries with no matching child
     * are skipped, and each match gets its enabled flag set from the entry.
     */
    private void applyLocks() {
        for (Iterator<ExportOptions.Entry> it = getOwner().getExtraData().copyItems().getEnumerator(); it
                .hasNext(); ) {
            ExportOptions.Entry e = it.next();
            ProjectTask task = getOwner().getRootTask().getChildTasks().getTaskAt(e.getOrder());
            if (task != null) {
                task.setProperty(TypeCodeTable2.enabledKey, Boolean.valueOf(e.getEnabled()));
            }
        }
    }
}
