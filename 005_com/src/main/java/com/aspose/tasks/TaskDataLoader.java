/*
 * Loads a project from structured storage by overriding the stage hooks of TableWriterBase. Most
 * hooks open an index entry and a data entry from one storage, walk the keys of a primary cache,
 * decode each record with a dedicated reader and add the result to the owning Project. initialize
 * reads the protection blob and, when the protection bit is set, installs a SegmentedCipher that
 * writeSettings later uses. openStreams loads the header and footer tables and then creates the
 * readers, loaders and sharedState through initializeSources. The hooks that use those fields read
 * null until openStreams has run.
 */
package com.aspose.tasks;

import java.util.Iterator;
import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections.generic.IDictionaryStub;
import com.aspose.tasks.private_.collections2.IEnumerator;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.decimal.StringHelper;

class TaskDataLoader extends TableWriterBase {
	/**
	 * Field mapping table shared by the TableParser and FieldTableParser.applyResolvedValues in
	 * processShapes; initializeSources creates a fresh one and setSharedState can replace it.
	 */
	private FieldMappingTable sharedState;

	void setSharedState(FieldMappingTable value) {
		sharedState = value;
	}

	/**
	 * Fills one assignment context per summary record in setSymbolTableA.
	 */
	private RecordAttributeReader attributeReader;

	protected RecordAttributeReader getAttributeReader() {
		return attributeReader;
	}

	protected void setAttributeReader(RecordAttributeReader value) {
		attributeReader = value;
	}

	/**
	 * Index loader over the document storage whose primary and secondary caches supply the two
	 * records of each calendar in prepareStyles.
	 */
	private IndexedStreamBase blockSource;

	protected IndexedStreamBase getBlockSource() {
		return blockSource;
	}

	protected void setBlockSource(IndexedStreamBase value) {
		blockSource = value;
	}

	/**
	 * Decodes each ProjectCalendar in prepareStyles.
	 */
	private ExtendedRecordReader itemBuilder;

	protected ExtendedRecordReader getItemBuilder() {
		return itemBuilder;
	}

	protected void setItemBuilder(ExtendedRecordReader value) {
		itemBuilder = value;
	}

	@Override
	protected BlockParser getRootNode() {
		// Each call creates a new FixedRowLayout bound to the owner.
		return new FixedRowLayout(getOwner());
	}

	/**
	 * Decodes each LinkRecord in setSymbolTableB.
	 */
	private CellFormatReader cellParser;

	protected CellFormatReader getCellParser() {
		return cellParser;
	}

	protected void setCellParser(CellFormatReader value) {
		cellParser = value;
	}

	/**
	 * Four-cache loader over the protection storage; processImages reads all four caches for each
	 * resource.
	 */
	private IndexedBlockLoader rowSource;

	protected IndexedBlockLoader getRowSource() {
		return rowSource;
	}

	protected void setRowSource(IndexedBlockLoader value) {
		rowSource = value;
	}

	/**
	 * Fills each Resource in processImages.
	 */
	private EncryptionRecordWriter rowDecoder;

	protected EncryptionRecordWriter getRowDecoder() {
		return rowDecoder;
	}

	protected void setRowDecoder(EncryptionRecordWriter value) {
		rowDecoder = value;
	}

	/**
	 * Four-cache loader over the names storage; its caches and offset map feed each task in
	 * createSymbolTable.
	 */
	private IndexedBlockLoader valueSource;

	protected IndexedBlockLoader getValueSource() {
		return valueSource;
	}

	protected void setValueSource(IndexedBlockLoader value) {
		valueSource = value;
	}

	/**
	 * Decodes each ProjectTask in createSymbolTable.
	 */
	private TaskBlockParser valueDecoder;

	protected TaskBlockParser getValueDecoder() {
		return valueDecoder;
	}

	protected void setValueDecoder(TaskBlockParser value) {
		valueDecoder = value;
	}

	@Override
	protected RecordCollector2 createWorker(
			IDictionaryStub<Integer, ProjectTask> symbolTable) {
		// Wraps the given key-to-task table in an OutlineAssigner for the owner.
		return new OutlineAssigner(getOwner(), symbolTable);
	}

	/** 
	 Reads the protection flags and sets up the cipher for protected files.
	*/
	@Override
	protected void initialize() {
		TableBuilder table = new StreamTableBuilder(openEntry(getStyleData(), yp.a(new byte[]{})));
		// The header info is set from its blob when the blob is present and to null otherwise;
		// this happens before the protection check, so unprotected files get it too.
		getOwner().setHeaderInfo((table.getBlobs().containsKey((Integer) 893386760)) ? ByteHelper.decodeValue(
				(byte[]) table.getBlobs().get((Integer) 893386760)) : null);
		// Without the protection blob the file is treated as unprotected and no cipher is created.
		if (!table.getBlobs().containsKey(893386752)) {
			return;
		}

		// The lowest bit of the value derived from the protection blob's first byte decides
		// whether the file is protected.
		setInitialized((NumericConverter.ArrayConverter.toInt(ByteHelper.readByte((byte[]) table.getBlobs().get(893386752)), 6) & 1)
				!= 0);
		if (isInitialized()) {
			byte[] pwdData;
			byte keyCode;

			pwdData = (table.getBlobs().containsKey(893386759)) ? ((byte[]) table.getBlobs()
					.get(893386759)) : null;
			// Without the password blob a fixed key code is used; otherwise the blob's first byte
			// is the key code.
			keyCode = (pwdData == null) ? NumericConverter.ArrayConverter
					.toByte((Integer) 1, 9) : ByteHelper.readByte(pwdData);

			byte[] rgbKey = (byte[]) table.getBlobs().get(893386756);

			// The cipher is keyed by the source name, so a protected file with no source name
			// raises ProjectValidationException.
			if (getOwner().getSourceName() == null) {
				throw new ProjectValidationException(yp.a(new byte[]{}));
			}

			setFileFormatInfo(new SegmentedCipher(getOwner().getSourceName(), keyCode, rgbKey));
			// A cipher that reports itself as not reversible ends loading with a
			// ValidationException.
			if (!getFileFormatInfo().isReversible()) {
				throw new ValidationException(yp.a(new byte[]{}));
			}
		}
	}

	@Override
	protected void openStreams() {
		setPrimaryNames((NamedEntryList) getStyleData().find(yp.a(new byte[]{})));
		setSecondaryNames((NamedEntryList) getStyleData().find(yp.a(new byte[]{})));
		super.openStreams();
		setHeaderTable(new TableBuilder(
				readEntry(getFontStorage(), tableName)));
		setFooterTable(new TableBuilder(
				readEntry(getAlignmentStorage(), tableName)));
		// The blob maps of both tables are exposed as the first and second byte maps;
		// processShapes looks up its optional entries in the first one.
		setFirstByteMap(getHeaderTable().getBlobs());
		setSecondByteMap(getFooterTable().getBlobs());
		getOwner().set(FieldKeys.fieldKey1, (Integer) 14);
		// Readers and loaders are created last, after the tables and the field key are set.
		initializeSources();
	}

	/**
	 * Creates every reader and loader that the later hooks use; the trailing integer pairs are
	 * passed to the loader constructors as given. Calling it again discards the earlier readers
	 * and resets sharedState to an empty table.
	 */
	protected void initializeSources() {
		setCellParser(new CellFormatReader());
		setRowDecoder(new EncryptionRecordWriter(getOwner()));
		setAttributeReader(new RecordAttributeReader(getOwner()));
		setValueDecoder(new TaskBlockParser(getOwner()));
		setItemBuilder(new ExtendedRecordReader());
		setValueSource(new IndexedBlockLoader(
				openEntry(getNamesStorage(), yp.a(new byte[]{})),
				readEntry(getNamesStorage(), yp.a(new byte[]{})),
				openEntry(getNamesStorage(), yp.a(new byte[]{})),
				readEntry(getNamesStorage(), yp.a(new byte[]{})), 47, 92));
		setBlockSource(new SimpleIndexLoader(
				openEntry(getDocumentStorage(), yp.a(new byte[]{})),
				readEntry(getDocumentStorage(), yp.a(new byte[]{})), 10, 12));
		setRowSource(new IndexedBlockLoader(
				openEntry(getProtectionStorage(), yp.a(new byte[]{})),
				readEntry(getProtectionStorage(), yp.a(new byte[]{})),
				openEntry(getProtectionStorage(), yp.a(new byte[]{})),
				readEntry(getProtectionStorage(), yp.a(new byte[]{})), 37, 50));
		sharedState = new FieldMappingTable();
	}

	@Override
	protected void setSymbolTableA(
			HashIntMap<Integer, ProjectTask> symbolTable) {
		// Builds the owner's assignment collection from the summary storage: a property block
		// index, a two-cache index loader and a flagged record collector.
		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getSummaryStorage(), yp.a(new byte[]{})),
				readEntry(getSummaryStorage(), yp.a(new byte[]{})));
		SimpleIndexLoader indexLoader = new SimpleIndexLoader(
				openEntry(getSummaryStorage(), yp.a(new byte[]{})),
				readEntry(getSummaryStorage(), yp.a(new byte[]{})), 34, 110);
		FlaggedRecordCollector collector = new FlaggedRecordCollector(
				openEntry(getSummaryStorage(), yp.a(new byte[]{})), 53);
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();
		ObjectList entries = new ObjectList<>();
		int index = 0;

		while (enumerator.hasNext()) {
			int key = (Integer) ((Pair) enumerator.next()).getKey();
			// Negative keys and keys without a property block are skipped before index is
			// advanced, so the collector index counts only accepted keys; for keys 5, -1 and 7
			// with blocks for 5 and 7, the collector records 0 and 1 are read.
			if (key < 0 || !blockIndex.getBlocks().containsKey(key)) {
				continue;
			}

			byte[] tableBlob = collector.getRecord(index);
			ProjectValueContext ctx = new ProjectValueContext();
			ctx.setCalendar(getOwner());

			// The context is filled from the key's property block, both cached records, the
			// collector record at the running index and the task table.
			getAttributeReader().readAssignment(ctx,
					(IDictionaryStub) blockIndex.getBlocks().get((Integer) key),
					(byte[]) indexLoader.getPrimaryCache().get((Integer) key),
					(byte[]) indexLoader.getSecondaryCache().get((Integer) key), tableBlob,
					symbolTable);
			// Only contexts that resolved a task are kept.
			if (ctx.getByKey(TypeTokens.taskType2.getKey()) != null) {
				entries.add(ctx);
			}

			index++;
		}

		// Kept contexts are sorted with OrderComparator before being wrapped in the owner's
		// AssignmentCollection.
		entries.sort(new OrderComparator());

		getOwner().setAssignments(new AssignmentCollection(entries, getOwner()));
	}

	@Override
	protected void prepareData() {
		getProgress().startStep(6);
		// The summary-storage table goes to loadTable with 4 and a fresh FieldTableParser inside
		// progress step 6; processLinks and processProtection follow the same pattern with other
		// storages and values.
		loadTable(new StreamTableBuilder(
				readEntry(getSummaryStorage(), yp.a(new byte[]{}))), 4, new FieldTableParser());
		getProgress().endStep();
	}

	@Override
	protected void prepareStyles() {
		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getDocumentStorage(), yp.a(new byte[]{})),
				readEntry(getDocumentStorage(), yp.a(new byte[]{})));
		IEnumerator
				enumerator = getBlockSource().getPrimaryCache().getGenericEnumerator();
		ObjectList entries = new ObjectList<>();
		int key;
		ProjectCalendar calendar;
		IDictionaryStub mapping;

		// Each non-negative key becomes a ProjectCalendar decoded from the block source's two
		// caches, its property block (an empty map when there is none) and the owner's style
		// defaults.
		while (enumerator.hasNext()) {
			key = (Integer) ((Pair) enumerator.next()).getKey();
			if (key < 0) {
				continue;
			}
			calendar = new ProjectCalendar();

			mapping = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: new HashIntMap<>();

			getItemBuilder().readCalendar(calendar, mapping,
					(byte[]) getBlockSource().getPrimaryCache().get((Integer) key),
					(byte[]) getBlockSource().getSecondaryCache().get((Integer) key),
					getOwner().getStyleTable().getDefaults());
			// The uid is set from the key after decoding, so it overrides any uid the reader
			// assigned.
			calendar.setUid(key);

			// A parent carrying the same uid is moved to uid 1.
			if (calendar.getParent() != null
					&& calendar.getParent().getUid() == calendar.getUid()) {

				calendar.getParent().setUid(1);
			}

			// Primary calendars are left out of the collection, but their progress is still
			// logged.
			if (!calendar.isPrimary()) {
				entries.add(calendar);
			}

			getProgress().log(StringHelper
					.format(LoadMessages.calendarProgress, new Object[]{NumericConverter.ArrayConverter.toObject(
									(Integer) calendar.getUid())}));
		}

		// The kept calendars are sorted by uid and handed to the owner as a ResourceCollection.
		entries.sort(new UidComparator());
		getOwner().setResources(new ResourceCollection(entries, getOwner()));
	}

	@Override
	protected void processSheets() {
		// For each key in the settings index, a filter item is read from the secondary record, the
		// primary record and the property block, or from an empty map when the key has no block.
		TableIndexLoader indexLoader = new TableIndexLoader(openEntry(
				getSettingsStorage(), indexName),
				readEntry(getSettingsStorage(), dataName), 10);

		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getSettingsStorage(), TaskDataLoader.propsIndexName),
				readEntry(getSettingsStorage(), propsDataName));
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();
		EntryReader subTableReader = new RecordReaderFactory(getOwner());
		int key;
		FilterItem filterDef;

		while (enumerator.hasNext()) {
			key = (Integer) ((Pair) enumerator.next()).getKey();

			filterDef = subTableReader.readFilter((byte[]) indexLoader.getSecondaryCache().get(key),
					(byte[]) indexLoader.getPrimaryCache().get(key),
					(blockIndex.getBlocks().containsKey((Integer) key))
							? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
							: new HashIntMap<>());

			// Filter type 1 goes to the calendar view; any other type goes to the resource view.
			if (filterDef.getFilterType() == 1) {
				getOwner().getCalendarView().add(filterDef);
			} else {
				getOwner().getResourceView().add(filterDef);
			}
		}
	}

	@Override
	protected void processCharts() {
		TableIndexLoader indexLoader = new TableIndexLoader(openEntry(
				getChartStorage(), indexName),
				readEntry(getChartStorage(), dataName), 10);

		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getChartStorage(), TaskDataLoader.propsIndexName),
				readEntry(getChartStorage(), propsDataName));
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();
		BinaryRecordReader viewReader = new RowRecordReader();

		while (enumerator.hasNext()) {
			int key = (Integer) ((Pair) enumerator.next()).getKey();
			IDictionaryStub subTable = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: new HashIntMap<>();

			// The reader takes the secondary record first, then the primary record, the property
			// block and the font table.
			FormatException2 entry = viewReader.readEntry(
					(byte[]) indexLoader.getSecondaryCache().get((Integer) key),
					(byte[]) indexLoader.getPrimaryCache().get((Integer) key), subTable,
					getFontTable());
			// Kind 0 entries go to the filter definitions; every other kind goes to the view
			// definitions.
			if (entry.getKind() == 0) {
				getOwner().getFilterDefinition().add(entry);
			} else {
				getOwner().getViewDefinition().add(entry);
			}
		}
	}

	@Override
	protected void processShapes() {
		LoggingBlockIndex blockIndex;
		IndexedBlockLoader entries;
		TableParser tableEntryReader;

		// Field definitions are parsed inside progress step 15; resolved values and the optional
		// entries are applied after the step ends and reset has run.
		getProgress().startStep(
				15);

		blockIndex = new LoggingBlockIndex(
				openEntry(getFormatMapStorage(), yp.a(new byte[]{})),
				readEntry(getFormatMapStorage(), yp.a(new byte[]{})));
		entries = new IndexedBlockLoader(
				openEntry(getFormatMapStorage(), yp.a(new byte[]{})),
				readEntry(getFormatMapStorage(), yp.a(new byte[]{})),
				openEntry(getFormatMapStorage(), yp.a(new byte[]{})),
				readEntry(getFormatMapStorage(), yp.a(new byte[]{})), 10, 10);
		tableEntryReader = new TableParser(sharedState);

		// The header table's blob under 37753740 is parsed together with the format-map block
		// index and three of the loader's caches.
		getOwner().setFieldDefinitions(new FieldDefList(tableEntryReader.readEntries(
				(byte[]) getHeaderTable().getBlobs().get(Integer.valueOf(37753740)), blockIndex.getBlocks(),
				entries.getPrimaryCache(), entries.getPrimaryCache2(),
				entries.getSecondaryCache())));

		getProgress().endStep();

		reset();

		// Resolved values are applied with the same blocks, caches and sharedState that the
		// TableParser received, so sharedState must not be replaced between the two calls.
		FieldTableParser.applyResolvedValues(getOwner(), blockIndex.getBlocks(),
				entries.getPrimaryCache(), entries.getPrimaryCache2(),
				entries.getSecondaryCache(), sharedState);

		// Each of the two optional first-byte-map blobs is passed to EntryLoader only when its key
		// is present.
		if (getFirstByteMap().containsKey(37753744)) {
			EntryLoader.loadEntries(getOwner(),
					(byte[]) getFirstByteMap().get(37753744));

		}

		if (getFirstByteMap().containsKey(37753768)) {
			EntryLoader.loadEntries(getOwner(),
					(byte[]) getFirstByteMap().get(37753768));

		}
	}

	@Override
	protected void writeSettings() {
		// Protected files have their two style-data streams run through the cipher from
		// initialize; unprotected files use the base implementation.
		if (isInitialized()) {
			getProgress().startStep(17);

			// The cast expects the SegmentedCipher that initialize installs when the protection
			// bit is set.
			SegmentedCipher pds = NumericConverter.ArrayConverter.castTo(getFileFormatInfo(),
					SegmentedCipher.class);

			String appName = "";
			String versionText = "";
			byte[] projData = ((ByteRowBuffer) getStyleData().find("")).getData();
			byte[] wspData = ((ByteRowBuffer) getStyleData().find("")).getData();

			// PropertyMapper and MetadataReader parse the output of pds.encode, not the stored
			// bytes.
			new PropertyMapper().applyMetadata(getOwner(), pds.encode(projData));
			new MetadataReader().readMetadata(getOwner(), pds.encode(wspData));
			getProgress().endStep();
		} else {
			super.writeSettings();
		}
	}

	@Override
	protected void processImages() {
		// Unlike prepareStyles, this loop has no key filter: every row-source key, negative ones
		// included, yields a Resource, with an empty map standing in for a missing property block.
		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getProtectionStorage(), yp.a(new byte[]{})),
				readEntry(getProtectionStorage(), yp.a(new byte[]{})));
		IEnumerator
				enumerator = getRowSource().getPrimaryCache().getGenericEnumerator();
		ObjectList entries = new ObjectList<>();
		Resource resource;
		int key;
		IDictionaryStub mapping;
		while (enumerator.hasNext()) {
			key = (Integer) ((Pair) enumerator.next()).getKey();
			resource = new Resource();

			mapping = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: new HashIntMap<>();

			// The row decoder takes the caches in the order primary, secondary, secondary2,
			// primary2.
			getRowDecoder().readResource(resource, mapping,
					(byte[]) getRowSource().getPrimaryCache().get((Integer) key),
					(byte[]) getRowSource().getSecondaryCache().get((Integer) key),
					(byte[]) getRowSource().getSecondaryCache2().get((Integer) key),
					(byte[]) getRowSource().getPrimaryCache2().get((Integer) key));
			entries.add(resource);

			getProgress().log(
					StringHelper.format(LoadMessages.resourceProgress,
							new Object[]{NumericConverter.ArrayConverter.toObject(resource.getByKey(
									FieldKeys2.ResourceCalendarKey.getKey()))}));
		}

		// All decoded resources, in enumeration order, are handed to an AttributeLinker.
		getOwner().setAttributeLinker(new AttributeLinker(entries, getOwner()));
	}

	@Override
	protected void processLinks() {
		getProgress().startStep(18);
		// The protection-storage table goes to loadTable with 2 and a fresh FieldTableParser
		// inside progress step 18.
		loadTable(new StreamTableBuilder(
				readEntry(getProtectionStorage(), yp.a(new byte[]{}))), 2, new FieldTableParser());
		getProgress().endStep();
	}

	@Override
	protected void processNames() {
		Iterator indices;
		int key;
		IDictionaryStub dic;
		GroupInfo info;
		LoggingBlockIndex blockIndex = new LoggingBlockIndex(
				openEntry(getWorkbookStorage(), TaskDataLoader.propsIndexName),
				readEntry(getWorkbookStorage(), propsDataName));
		// When block 1 exists, its entry under key 6 is stored as raw data before the groups are
		// read.
		if (blockIndex.getBlocks().containsKey(1)) {
			setRawData((byte[]) ((IDictionaryStub) blockIndex.getBlocks()
					.get(Integer.valueOf(1))).get(Integer.valueOf(6)));

		}

		// Every key of the block map yields a GroupInfo read from its block, with the key stored
		// as its count; key 1 is included even though its entry 6 was taken above.
		indices = blockIndex.getBlocks().getKeys().getGenericEnumerator();
		while (indices.hasNext()) {
			key = (Integer) indices.next();

			dic = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: null;

			if (dic != null) {
				info = new SubtableReader().readGroup(dic);
				info.setCount(key);
				getOwner().getListeners().add(info);
			}
		}

	}

	@Override
	protected void processComments() {
		TableIndexLoader indexLoader = new TableIndexLoader(openEntry(
				getExternalStorage(), indexName),
				readEntry(getExternalStorage(), dataName), 10);

		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getExternalStorage(), TaskDataLoader.propsIndexName),
				readEntry(getExternalStorage(), propsDataName));
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();
		ColumnInfoRecordReader taskReaderB = new ColumnInfoRecordReader();
		byte[] rec1;
		byte[] rec2;
		Row row;

		// Only keys with a property block produce a Row; the reader takes the secondary record
		// first, then the primary record.
		while (enumerator.hasNext()) {
			int key = (Integer) ((Pair) enumerator.next()).getKey();

			rec1 = (byte[]) indexLoader.getPrimaryCache().get(key);
			rec2 = (byte[]) indexLoader.getSecondaryCache().get(key);

			IDictionaryStub subTable = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: null;

			if (subTable != null) {
				row = taskReaderB.readRow(rec2, rec1, subTable);

				getOwner().getTaskView().add(row);
			}
		}

	}

	@Override
	protected void processProtection() {
		getProgress().startStep(21);
		// The names-storage table goes to loadTable with 1 and a fresh FieldTableParser inside
		// progress step 21.
		loadTable(new StreamTableBuilder(
				readEntry(getNamesStorage(), yp.a(new byte[]{}))), 1, new FieldTableParser());
		getProgress().endStep();
	}

	@Override
	protected void setSymbolTableB(
			HashIntMap<Integer, ProjectTask> symbolTable) {
		LinkRecord rec;
		// Reads link records from the fill storage and adds to the owner's calendar settings those
		// whose from-side is set and holds a value above 0 under intCode0.
		TableIndexLoader indexLoader = new TableIndexLoader(
				openEntry(getFillStorage(), yp.a(new byte[]{})),
				readEntry(getFillStorage(), yp.a(new byte[]{})), 10);
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();

		byte[] rec1;
		int key;

		while (enumerator.hasNext()) {
			key = (Integer) ((Pair) enumerator.next()).getKey();

			rec1 = (byte[]) indexLoader.getPrimaryCache().get(key);
			// Records shorter than 18 bytes are skipped.
			if (rec1 == null || rec1.length < 18) {
				continue;
			}

			// Each link starts with null ends and 2, and the cell parser fills it from both cached
			// records and the task table; links failing the check below are dropped.
			rec = new LinkRecord(null, null, 2);
			getCellParser()
					.readCellFormat(rec, null, rec1, (byte[]) indexLoader.getSecondaryCache().get(key),
							symbolTable);
			if (rec.getFrom() != null
					&& rec.getFrom().get(TypeCodeTable2.intCode0).intValue() > 0) {

				getOwner().getCalendarSettings().add(rec);
			}
		}

	}

	/** 
	 Creates symbol table for tasks.
	*/
	@Override
	protected HashIntMap<Integer, ProjectTask> createSymbolTable() {
		getProgress().startStep(26);

		LoggingBlockIndex blockIndex = new LoggingBlockIndex(
				openEntry(getNamesStorage(), yp.a(new byte[]{})),
				readEntry(getNamesStorage(), yp.a(new byte[]{})));
		IEnumerator
				enumerator = getValueSource().getPrimaryCache().getGenericEnumerator();
		HashIntMap dic = new HashIntMap<>();

		int key;
		byte[] sparkData, rowIndex, pageIndex, mapBytes;
		ProjectTask item;
		IDictionaryStub mapping, offsetMap;
		StreamBlocks buffer;

		// Every key of the value source yields one task, negative keys included, each inside its
		// own progress sub-step 27 tagged with the key.
		while (enumerator.hasNext()) {
			key = (Integer) ((Pair) enumerator.next()).getKey();

			getProgress().startStepFor(27,
					NumericConverter.ArrayConverter.toObject((Integer) key));

			item = new ProjectTask();

			// Load the task properties.
			mapping = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: new HashIntMap<>();

			sparkData = (byte[]) getValueSource().getPrimaryCache().get(key);
			rowIndex = (byte[]) getValueSource().getPrimaryCache2().get(key);
			pageIndex = (byte[]) getValueSource().getSecondaryCache().get(key);
			mapBytes = (byte[]) getValueSource().getSecondaryCache2().get(key);
			offsetMap = getValueSource().getOffsetMap();

			// StreamBlocks takes the cached records in the order secondary, primary, secondary2,
			// primary2, followed by the property block and the loader's shared offset map.
			buffer = new StreamBlocks(pageIndex, sparkData, mapBytes, rowIndex,
					mapping,
					offsetMap);

			// The header table options are passed to every decode call, so the header table set in
			// openStreams must exist by now.
			getValueDecoder().decode(item, buffer,
					getHeaderTable().getOptions());

			dic.add((Integer) key, item);
			getProgress().endStep();
		}

		return dic;
	}

	@Override
	protected void buildContent() {
		// Each content-storage key produces a Task read by ProjectDataReader, given the key as its
		// uid and a StreamBlocks holding its two records and property block, then added to the
		// owner's export helper.
		TableIndexLoader indexLoader = new TableIndexLoader(openEntry(
				getContentStorage(), indexName),
				readEntry(getContentStorage(), dataName), 10);

		LoggingBlockIndex blockIndex = new LoggingBlockIndex(openEntry(
				getContentStorage(), TaskDataLoader.propsIndexName),
				readEntry(getContentStorage(), propsDataName));
		IEnumerator
				enumerator = indexLoader.getPrimaryCache().getGenericEnumerator();
		ProjectDataReader tpd = new ProjectDataReader();
		byte[] recTask;
		byte[] recData;
		Task item;

		while (enumerator.hasNext()) {
			int key = (Integer) ((Pair) enumerator.next()).getKey();

			recTask = (byte[]) indexLoader.getSecondaryCache().get(key);
			recData = (byte[]) indexLoader.getPrimaryCache().get(key);
			IDictionaryStub subTable = (blockIndex.getBlocks().containsKey((Integer) key))
					? (IDictionaryStub) blockIndex.getBlocks().get((Integer) key)
					: new HashIntMap<>();

			item = tpd.readTask(recTask, recData, subTable,
					getFontTable());

			item.setUid(key);

			item.setExtension(new StreamBlocks(recTask, recData,
					subTable));

			getOwner().getExportHelper().add(item);
			// Export options are set from the task only while the owner's extra data is null;
			// castTo converts the task to ExportOptions.
			if (getOwner().getExtraData() == null) {
				getOwner().setExportOptions(
						NumericConverter.ArrayConverter.castTo(item, ExportOptions.class));
			}
		}
	}

}
