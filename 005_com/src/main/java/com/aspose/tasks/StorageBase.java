/*
 * Holds named storage lists, byte maps and a font table shared by subclasses that read a project
 * container. initialize must come first: it sets the owner that setFontTable writes through to,
 * and it registers this object as the project's table state if there is none. The font and
 * alignment storages are set through setters before loadStorages, which finds the remaining child
 * lists in those two by name.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.drawing2.FontEntry;
import com.aspose.tasks.private_.io.Stream;

abstract class StorageBase
{
	/**
	 * Names passed to find when loading child storages; loadStorages looks up twelve of them.
	 */
	protected static final String summaryKey = StringDecoder.decode(new byte[] {});
	protected static final String documentKey = StringDecoder.decode(new byte[] {});
	protected static final String settingsKey = StringDecoder.decode(new byte[] {});
	protected static final String streamKey = StringDecoder.decode(new byte[] {});
	protected static final String blockKey = StringDecoder.decode(new byte[] {});
	protected static final String sectionKey = StringDecoder.decode(new byte[] {});
	protected static final String recordKey = StringDecoder.decode(new byte[] {});
	protected static final String fillKey = StringDecoder.decode(new byte[] {});
	protected static final String numberFormatKey = StringDecoder.decode(new byte[] {});
	protected static final String nodeKey = StringDecoder.decode(new byte[] {});
	protected static final String protectionKey = StringDecoder.decode(new byte[] {});
	protected static final String workbookKey = StringDecoder.decode(new byte[] {});
	protected static final String sheetKey = StringDecoder.decode(new byte[] {});
	protected static final String namesKey = StringDecoder.decode(new byte[] {});
	protected static final String chartKey = StringDecoder.decode(new byte[] {});
	protected static final String pivotKey = StringDecoder.decode(new byte[] {});
	protected static final String partKey = StringDecoder.decode(new byte[] {});
	protected static final String entryKey = StringDecoder.decode(new byte[] {});
	protected static final String externalKey = StringDecoder.decode(new byte[] {});
	/**
	 * Kept in step with the owner's font table by setFontTable.
	 */
	private HashIntMap<Integer, FontEntry> fontTable;
	private NamedEntryList workbookStorage;
	private NamedEntryList summaryStorage;
	private NamedEntryList documentStorage;
	private SimpleCipher fileFormatInfo;
	/**
	 * False until a subclass calls setInitialized.
	 */
	private boolean initialized;
	private NamedEntryList settingsStorage;
	private NamedEntryList fillStorage;
	private NamedEntryList chartStorage;
	private NamedEntryList numberFormatStorage;
	private NamedEntryList fontStorage;
	private IndentedLog containerState;
	private IDictionaryBase<Integer, byte[]> firstByteMap;
	private IDictionaryBase<Integer, byte[]> secondByteMap;
	private NamedEntryList alignmentStorage;
	private NamedEntryList sheetStorage;
	private NamedEntryList namesStorage;
	private NamedEntryList externalStorage;
	private NamedEntryList pivotStorage;
	private NamedEntryList styleData;
	private NamedEntryList protectionStorage;
	/**
	 * Null until initialize runs; getOwner, setFontTable and the marker lookup depend on it.
	 */
	private Project owner;
	private ChildItem cache;
	/**
	 * Stored by initialize through setOptions; nothing in this class reads it back.
	 */
	private Stream options;

	public boolean isInitialized()
	{
		return initialized;
	}

	protected void setInitialized(boolean value)
	{
		initialized = value;
	}

	public HashIntMap<Integer, FontEntry> getFontTable()
	{
		return fontTable;
	}

	/**
	 * Also pushes the table to the owner, so it needs initialize to have run.
	 */
	protected void setFontTable(HashIntMap<Integer, FontEntry> value)
	{
		fontTable = value;
		owner.setFontTable(value);
	}

	NamedEntryList getWorkbookStorage()
	{
		return workbookStorage;
	}

	NamedEntryList getSummaryStorage()
	{
		return summaryStorage;
	}

	NamedEntryList getDocumentStorage()
	{
		return documentStorage;
	}

	SimpleCipher getFileFormatInfo()
	{
		return fileFormatInfo;
	}

	void setFileFormatInfo(SimpleCipher value)
	{
		fileFormatInfo = value;
	}

	NamedEntryList getSettingsStorage()
	{
		return settingsStorage;
	}

	NamedEntryList getFillStorage()
	{
		return fillStorage;
	}

	NamedEntryList getChartStorage()
	{
		return chartStorage;
	}

	NamedEntryList getNumberFormatStorage()
	{
		return numberFormatStorage;
	}

	Project getOwner()
	{
		return owner;
	}

	NamedEntryList getFontStorage()
	{
		return fontStorage;
	}

	/**
	 * Must be set before loadStorages, which looks up six child lists here.
	 */
	void setFontStorage(NamedEntryList value)
	{
		fontStorage = value;
	}

	IDictionaryBase<Integer, byte[]> getFirstByteMap()
	{
		return firstByteMap;
	}

	void setFirstByteMap(IDictionaryBase<Integer, byte[]> value)
	{
		firstByteMap = value;
	}

	IDictionaryBase<Integer, byte[]> getSecondByteMap()
	{
		return secondByteMap;
	}

	void setSecondByteMap(IDictionaryBase<Integer, byte[]> value)
	{
		secondByteMap = value;
	}

	NamedEntryList getStyleData()
	{
		return styleData;
	}

	NamedEntryList getProtectionStorage()
	{
		return protectionStorage;
	}

	NamedEntryList getAlignmentStorage()
	{
		return alignmentStorage;
	}

	/**
	 * Must be set before loadStorages, which looks up the other six child lists here.
	 */
	void setAlignmentStorage(NamedEntryList value)
	{
		alignmentStorage = value;
	}

	NamedEntryList getSheetStorage()
	{
		return sheetStorage;
	}

	NamedEntryList getNamesStorage()
	{
		return namesStorage;
	}

	NamedEntryList getExternalStorage()
	{
		return externalStorage;
	}

	protected IndentedLog getContainerState()
	{
		return containerState;
	}

	protected void setContainerState(IndentedLog value)
	{
		containerState = value;
	}

	protected void setOptions(Stream value)
	{
		options = value;
	}

	/**
	 * A child that is missing leaves its field null, since casting null succeeds; a child of
	 * another type fails with a ClassCastException.
	 */
	protected void loadStorages()
	{
		namesStorage = (NamedEntryList) getFontStorage().find(namesKey);
		chartStorage = (NamedEntryList) getFontStorage().find(chartKey);
		protectionStorage = (NamedEntryList) getFontStorage().find(protectionKey);
		summaryStorage = (NamedEntryList) getFontStorage().find(summaryKey);
		numberFormatStorage = (NamedEntryList) getFontStorage().find(numberFormatKey);
		documentStorage = (NamedEntryList) getFontStorage().find(documentKey);
		externalStorage = (NamedEntryList) getAlignmentStorage().find(externalKey);
		sheetStorage = (NamedEntryList) getAlignmentStorage().find(sheetKey);
		settingsStorage = (NamedEntryList) getAlignmentStorage().find(settingsKey);
		fillStorage = (NamedEntryList) getAlignmentStorage().find(fillKey);
		workbookStorage = (NamedEntryList) getAlignmentStorage().find(workbookKey);
		pivotStorage = (NamedEntryList) getAlignmentStorage().find(pivotKey);
	}

	protected void initialize(Project value, Stream settings)
	{
		// The owner must be set first, because the marker lookup goes through getOwner.
		owner = value;
		setOptions(settings);
		cache = getOwner().getMarker();
		styleData = cache.getDocument();
		// Only the first storage initialized on a project becomes its table state; later ones
		// leave it unchanged.
		if (value.getTableState() == null)
			value.setTableState(this);

	}
}
