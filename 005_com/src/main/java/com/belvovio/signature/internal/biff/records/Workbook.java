/*
 * Keeps the ordered list of worksheets of a spreadsheet document together with the tables they
 * share: cell formats, a font table, number-format entries, range groups of names and a sheet
 * reference table, plus many parts built only on first request. Adding or removing a sheet updates
 * the reference table, the sheet names, the cached name-to-index map and the active and first
 * visible tab together, so they follow the list. Before writing, prepareAndSave checks visibility
 * rules, registers fonts and number formats through prepareCellStyles and, when the format table
 * needs a rebuild, runs the writer. Font indices above 4 are one more than their font table
 * position: lookups subtract one from them, and registration adds one.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.engine.model.common.util.FontMetrics;
import com.belvovio.signature.internal.cells.engine.model.common.util.NameComparer;
import com.belvovio.signature.internal.cells.engine.model.common.util.NameGenerator;
import com.belvovio.signature.internal.cells.engine.model.system.runtime.DisposeHelper;
import com.belvovio.signature.internal.cells.engine.model.system.runtime.StringHelper;
import com.belvovio.signature.internal.cells.engine.model.system.runtime.collections.ListHelper;
import com.belvovio.signature.internal.cells.engine.model.system.runtime.io.StreamEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/// <summary>
/// Holds the worksheets of a document together with the shared styles, fonts and names.
/// </summary>
public class Workbook extends Collection2<DocVariableCollection>
{
	boolean flag;
	int startValue = 0;
	int blockSize = 1024;
	int extraValue = 0;
	/**
	 * Set to 1 by the constructor and back to 0 by reset and clear.
	 */
	int revisionNumber;
	/**
	 * Built on demand by getProtection; while it is null, isLocked and isAnyLocked both report
	 * false.
	 */
	ProtectionState protection;
	HashMap sharedMap = new HashMap<>();

	//region Save

	Workbook(RenderContext2 facade)
	{
        // Fields are filled in dependency order, so the format table and font table exist before
        // anything that reads them.
        document = facade;

		sheetNames = new GeometryBuilderBase(this);

		revisionNumber = 1;

		calcEngine = new CalcEngine(this);
		settings = new WorkbookSettings(this);

		fonts = new ArrayList<>();
		definedNames = new ArrayList<>();
		cellFormats = new CellFormatTable(this);
		cellStyleList = new CellStyleList(this);
		secondaryCellStyleList = new CellStyleList(this);
		((CellFormatTable) cellFormats).addDefaults();
		recalculateDefaultWidth();
		calculationSettings = new CalculationInfo();
        formatRules = new ContainerHolder(this);
		rangeGroups = new RangeGroupCollection();
		// The range group list starts with this single group; add and removeAt scan the list for
		// the first local group.
		RangeGroup rangeGroup = new RangeGroup(1);
		rangeGroups.add(rangeGroup);
		protection = null;
	}

	/// <summary>
	/// Clears all resources used by the object
	/// </summary>
	void releaseResources()
	{
		// Sheets are taken off from the end so a removal never shifts an index still to be
		// visited; each one is disposed after it leaves the list.
		for (int i = getCount() - 1; i >= 0; i--)
		{
            DocVariableCollection worksheet = (DocVariableCollection) InnerList.get(i);
			InnerList.remove(i);
			worksheet.dispose();
        }

        // After this, getters that build their part on demand create a fresh one, while plain
        // getters such as getSettings return null.
        settings = null;
        protection = null;
		oleStorage = null;
		customProperties = null;
		hyperlinks = null;
		namedStyles = null;
		defaultCellFormat = null;
		cellStyleList = null;
        formatRules = null;

		// Pivot caches are released before the reference is dropped; the other parts are only
		// unreferenced.
		if (pivotCaches != null)
			pivotCaches.release();

		pivotCaches = null;
		sheetNames = null;
		userData = null;
		printSettings = null;
		revisionLog = null;
		sheetIndexMap = null;
		secondaryCellStyleList = null;
        webExtensions = null;
        tableParts = null;
        document = null;
        dataConnections = null;
        autoFilters = null;
        calculationSettings = null;
        cellFormats = null;
        calcEngine = null;
        rangeGroups = null;
        drawings = null;
        primaryPane = null;
        externalData = null;

        // Runs last, after every field has been cleared.
        DisposeHelper.afterDispose(this);
	}

	/// <summary>
	/// Gets or sets the document title.
	/// </summary>
	String getTitle()
	{
		return title;
	}
    void setTitle(String value)
	{
		title = value;
    }
    private String title = null;

    /// <summary>
    /// Indicates whether all connections in the workbook shall be refreshed when they are opened.
    /// </summary>
    public boolean isRefreshAllConnections()
    {
        return refreshAllConnections;
    }
    public void setRefreshAllConnections(boolean value)
    {
        refreshAllConnections = value;
    }
    private boolean refreshAllConnections = false;

    /// <summary>
    /// Object for user information storage.
    /// </summary>
    Object getUserData()
	{
		return userData;
	}
	void setUserData(Object value)
	{
		userData = value;
    }
    private Object userData = null;

    /// <summary>
    /// Gets the pivot caches, created on first use.
    /// </summary>
    PivotCacheCollection getPivotCaches()
	{
		if (pivotCaches == null)
			pivotCaches = new PivotCacheCollection(this);
		return pivotCaches;
    }
    private PivotCacheCollection pivotCaches;

    /// <summary>
    /// Gets print settings.
    /// </summary>
    PrintSettings getPrintSettings()
	{
		if (printSettings == null)
			printSettings = new PrintSettings(this);
		return printSettings;
    }
    private PrintSettings printSettings;
    private HashMap sheetIndexMap;

    /// <summary>
    /// Allows you to get the sheet index by sheet name.
    /// </summary>
    HashMap getSheetIndexMap()
	{
		// Built once and cached; add, removeAt, addNamedWorksheet, addSheetAndGetIndex and
		// clearSheetIndexMap drop it so the next call rebuilds it from the current list.
		if (sheetIndexMap == null)
		{
			sheetIndexMap = new HashMap<>();
			int[] info;
			for (int i = 0; i < getCount(); i++)
			{
				// Each value holds the list position and the reference index that sheetOffsets
				// gives for nextId and that position.
				info = new int[2];
				info[0] = i;
                info[1] = this.sheetOffsets.getReferenceIndex(this.nextId, i);
                // Keys are upper-cased names, so a lookup must upper-case its key; two sheets
                // whose names differ only by case leave only the later one in the map.
                sheetIndexMap.put(getWorksheet(i).getName().toUpperCase(), info);
			}
		}
		return sheetIndexMap;
	}
	void clearSheetIndexMap()
	{
		sheetIndexMap = null;
	}

	/// <summary>
	/// Worksheet names.
	/// </summary>
	public GeometryBuilderBase getSheetNames()
	{
		return sheetNames;
    }
    private GeometryBuilderBase sheetNames;

    /// <summary>
    /// Gets or sets the OLE storage the document was read from.
    /// </summary>
    OleStorage getOleStorage()
	{
		return oleStorage;
	}
    void setOleStorage(OleStorage value)
	{
		oleStorage = value;
    }
    private OleStorage oleStorage;
    private boolean saved;

    /// <summary>
    /// If <b>true</b>, indicates that the workbook has been saved.
    /// </summary>
    boolean isSaved()
	{
		return saved;
	}
    void setSaved(boolean value)
	{
		saved = value;
    }

    /// <summary>
    /// Custom name of document.
    /// </summary>
    String getCustomName()
	{
		return customName;
	}
    void setCustomName(String value)
	{
		customName = value;
    }
    String customName;

    boolean isShowFormulas()
	{
		// Bit 0 of displayFlags holds this setting; the 0xff mask keeps only the low byte after
		// the byte is widened to int.
		return (displayFlags & 0xff & 1) != 0;
	}
    void setShowFormulas(boolean value)
	{
		// Setting ORs in bit 0; clearing ANDs with 0xfe, which leaves bit 1 (gridlines) unchanged.
		if (value)
			displayFlags |= 1;
		else
			displayFlags &= 0xfe;
	}

	boolean isShowGridlines()
	{
		return (displayFlags & 0xff & 2) != 0;
	}
	void setShowGridlines(boolean value)
	{
		// Same scheme on bit 1: OR with 2 to set, AND with 0xfd to clear, leaving bit 0 untouched.
		if (value)
			displayFlags |= 2;
		else
			displayFlags &= 0xfd;
    }
    private byte displayFlags;

    /**
     * Unlike getOrCreateNamedStyles, this may return null.
     */
    NamedStyleCollection getNamedStyles()
	{
		return namedStyles;
	}

	NamedStyleCollection getOrCreateNamedStyles()
	{
		if (namedStyles == null)
			namedStyles = new NamedStyleCollection();

		return namedStyles;
    }
    private NamedStyleCollection namedStyles;

    /// <summary>
    /// Index of the active worksheet.
    /// </summary>
    private int activeSheetIndex;

    /**
     * Set back to 0 by reset.
     */
    private int sheetCounter;

    /// <summary>
    /// Sets the calculation settings and passes them to every worksheet.
    /// </summary>
    void setCalculationSettings(LinkedItemSource value)
	{
		calculationSettings = value;
		// Passes the same value on to the cell table of every sheet, walking from the last sheet
		// to the first.
		for (int i = getCount() - 1; i > -1; i--)
		{
            ((DocVariableCollection) InnerList.get(i)).getCells().setCalculationSettings(value);
        }
    }
    /**
     * refreshCalcChain replaces this with a CalculationInfo at its end.
     */
    LinkedItemSource calculationSettings;

    /// <summary>
    /// Workbook save options
    /// </summary>
    StoredSaveOptions getSaveOptions()
    {
        // Reads through the owning document, which releaseResources sets to null.
        return document.getSettings().getSaveOptions();
    }

    RenderContext2 getDocument()
    {
        return document;
    }

    private RenderContext2 document;

	/// <summary>
	/// Gets the worksheet at the index specified.
	/// </summary>
	public DocVariableCollection getWorksheet(int index)
	{
		// Reads InnerList directly, without a range check of its own.
		return InnerList.get(index);
	}

	/// <summary>
	/// Gets sheet by the tab id specified.
	/// </summary>
	DocVariableCollection findWorksheetByTabId(int tabId)
    {
        // Returns the first sheet in list order whose tab id matches, or null when none does.
        for (DocVariableCollection sheet : (Iterable<DocVariableCollection>) this)
        {
            if (sheet.getTabId() == tabId)
            {
                return sheet;
            }
        }
		return null;
    }

	//endregion


	//region Save Data

	/// <summary>
	/// Searches for sheet by the name specified.
	/// </summary>
	public DocVariableCollection findWorksheetByName(String name)
	{
        // Names are compared with NameComparer.matches, and the first match in list order wins.
        for (int i = 0; i < InnerList.size(); i++)
		{
            DocVariableCollection sheet = (DocVariableCollection) InnerList.get(i);
			if (NameComparer.matches(sheet.getName(), name))
				return sheet;
        }
        return null;
	}

	/// <summary>
	/// Counts the references of type 4 in all worksheets and remaps them to their new positions.
	/// </summary>
	void refreshCalcChain()
	{
		CalculationInfo calcOptions;
		// When the current settings are not a CalculationInfo, a fresh one receives the remapped
		// result and replaces them at the end.
		if (calculationSettings.isCalculationInfo())
		{
            calcOptions = (CalculationInfo) calculationSettings;
		}
		else
		{
			calcOptions = new CalculationInfo();
        }

		// One counter per calculation entry: each cell of value type 4 stores an entry index as
		// its value index, and the loop counts the cells pointing at each entry. For example, if
		// two cells on different sheets both hold entry 3, precedents[3] ends at 2.
		int[] precedents = new int[calculationSettings.getEntryCount()];

		for (int i = getCount() - 1; i > -1; i--)
		{
            DocVariableCollection sheet = getWorksheet(i);
			RowTable knownDeps = sheet.getCells().getRows();
			// Sheets without rows are skipped in this counting pass.
			if (knownDeps.count() < 1)
			{
				continue;
            }

            IndexIterator irRow = knownDeps.indexIterator();
			int rowIndex;
			while ((rowIndex = irRow.next()) >= 0)
			{
				RowData row = knownDeps.getRow(rowIndex);
				if (row.count() > 0)
				{
					IndexIterator iColumn = row.indexIterator();
					int index;
					while ((index = iColumn.next()) >= 0)
					{
						if (row.getValueType(index) == 4)
							precedents[row.getValueIndex(index)] = precedents[row.getValueIndex(index)] + 1;
                    }
				}
			}
		}

		int[] positions = new int[precedents.length];
		// The second pass reads positions[old] as the new entry index and the returned count as
		// the number of cells still to rewrite; a count of zero skips that pass.
		int remainingAffected = calcOptions.remap(precedents, positions, calculationSettings);
		if (remainingAffected > 0)
		{
			for (int i = getCount() - 1; i > -1; i--)
			{
                DocVariableCollection sheet = getWorksheet(i);
				RowTable knownDeps = sheet.getCells().getRows();
				IndexIterator irRow = knownDeps.indexIterator();
				int rowIndex;
			    loop:
				while ((rowIndex = irRow.next()) >= 0)
				{
					RowData row = knownDeps.getRow(rowIndex);
					if (row.count() > 0 && !row.isEmpty())
					{
						IndexIterator iColumn = row.indexIterator();
						int columnIndex;
						while ((columnIndex = iColumn.next()) >= 0)
						{
							if (row.getValueType(columnIndex) != 4)
								continue;

							int index = row.getValueIndex(columnIndex);
							// Cells whose entry keeps its position are left alone and not counted.
							if (index == positions[index])
								continue;

							row.setValueIndex(columnIndex, positions[index]);
							// The label sits on the row loop, so both breaks end the rows of the
							// current sheet; the outer loop then moves on to the next sheet.
							if (--remainingAffected == 0)
								break loop;
                        }
						if (remainingAffected == 0)
							break loop;
					}
                }
			}
        }

        // Installing the result also hands it to every sheet's cell table.
        setCalculationSettings(calcOptions);
	}


	/// <summary>
	/// Applies some changes to workbooks and worksheets prior to their saving.
	/// </summary>
	WriteResult prepareAndSave(SaveSettings saveOptions)
	{
		// This local shadows the field of the same name; it records the first visible sheet, or -1
		// when none is visible.
		int firstVisibleTab = -1;
		for (int i = 0; i < getCount(); i++)
		{
			if (getWorksheet(i).isVisible() && firstVisibleTab == -1)
				firstVisibleTab = i;

			// A sheet of type 2 with no charts stops the save with FillException code 10, as does
			// a workbook with no visible sheet.
			if (getWorksheet(i).getType() == 2 && getWorksheet(i).getCharts().getCount() == 0)
				throw new FillException(
					10, "A chart sheet must contain a chart.");
        }

        if (firstVisibleTab == -1)
            throw new FillException(
				10, ("A workbook must contain at least a visible worksheet"));

        // A hidden active sheet is replaced by the first visible one; setActiveSheetIndex also
        // updates selection and may move the field firstVisibleTab.
        if (!getWorksheet(getActiveSheetIndex()).isVisible())
            setActiveSheetIndex(firstVisibleTab);

        // The field firstVisibleTab is clamped to the last sheet, then moved to a visible sheet by
        // searching forward, then backward. Because the check above guarantees a visible sheet
        // exists, one search finds it: with 4 sheets, the field at 3 and hidden, and only sheet 1
        // visible, the forward search ends at 4 and the backward one stops at 1.
        if (this.firstVisibleTab >= getCount())
            this.firstVisibleTab = getCount() - 1;

        if (!getWorksheet(this.firstVisibleTab).isVisible())
		{
            int realFirst;

			for (realFirst = this.firstVisibleTab + 1; realFirst < getCount(); realFirst++)
                if (getWorksheet(realFirst).isVisible())
					break;

            if (realFirst >= getCount())
				for (realFirst = this.firstVisibleTab - 1; realFirst >= 0; realFirst--)
                    if (getWorksheet(realFirst).isVisible())
						break;

            this.firstVisibleTab = realFirst;
        }

        WriteResult oleContent = null;
		// Content is written only when the format table reports a rebuild is needed; otherwise the
		// method returns null. prepareCellStyles runs first, so fonts and number-format ids are
		// assigned before the writer is created.
		if (cellFormats.needsRebuild())
        {
			prepareCellStyles(saveOptions);
			WorkbookWriter oleConverter = new WorkbookWriter(document, saveOptions);
            oleContent = oleConverter.write();
        }

        // Sheet names are either sorted or put back in their stored order, as the options ask.
        if (saveOptions.getSortNames())
            sheetNames.sort();
		else
            sheetNames.restoreOrder();

        if (getDocument().getSettings().getShared())
		{
			// For a shared document with no revision entries, the revision log is initialized only
			// for the save format codes listed below.
			if (revisionLog == null || revisionLog.getCount() == 0)
			{
				switch (saveOptions.getSaveFormat())
                {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 16:
						getRevisionLog().initialize();
						break;
                    default:
                        break;
                }
            }
        }

        for (DocVariableCollection sheet : (Iterable<DocVariableCollection>) this)
        {

            // Each sheet then gets the optional merged-area checks and merges, table column name
            // updates, its autofilter refresh and merge-cell normalization, in that order.
            if (saveOptions.getValidateMergedAreas())
            {
			    sheet.getCells().validateMergedAreas();
            }

		    if (saveOptions.getMergeAreas())
            {
                Iterator iterator = sheet.getMergeCells().iterator();
                while (iterator.hasNext())
                {
					AreaMerger.merge(((TabStops) iterator.next()).getAreaList());
                }

                Iterator iterator1 = sheet.getMergedRanges().iterator();
                while (iterator1.hasNext())
                {
					AreaMerger.merge(((SeriesList) iterator1.next()).areas);
                }
            }

		    sheet.getTables().updateColumnName();

		    if (sheet.autoFilter != null)
		    {
			    sheet.autoFilter.refresh();
		    }

		    if (sheet.getMergeCells() != null)
		    {
                sheet.getMergeCells().normalize();
            }

        }

        // Null unless the writer ran above.
        return oleContent;
	}

	//endregion


	//region Worksheets

	/// <summary>
	/// Gets or sets the index of the active worksheet.
	/// </summary>
	public int getActiveSheetIndex()
	{
		return activeSheetIndex;
	}
	public void setActiveSheetIndex(int value)
	{
		//Checks the given parameter to be in a valid range.
		if (value >= 0 && value < getCount())
		{
			activeSheetIndex = value;

			int index = value;
			// From index 5 on, the tab bar starts five tabs back and then moves forward to the
			// first visible sheet; value 7 starts at 2 and, if sheet 2 is hidden and 3 visible,
			// settles on 3. Below 5, firstVisibleTab is not changed.
			if (index - 5 >= 0)
			{
				firstVisibleTab = index - 5;
				for (int i = firstVisibleTab; i < getCount(); i++)
				{
					if (getWorksheet(i).isVisible())
					{
						firstVisibleTab = i;
						break;
                    }
                }
            }
        }

        // Only the sheet at value ends up selected; every other sheet is cleared.
        for (int i = 0; i < getCount(); i++)
		{
			if (value != i)
                getWorksheet(i).setSelected(false);
			else
                getWorksheet(i).setSelected(true);
        }
    }

	void setActiveSheetIndexOnly(int value)
	{
        // Changes only the index: no range check, no selection change and no tab bar update.
        activeSheetIndex = value;
	}

	/// <summary>
	/// Adds new default worksheet
	/// </summary>
	void addDefaultSheet()
	{
		// Appends a selected sheet named Sheet1 and replaces sheetOffsets with a table holding
		// only the entry (0, 0, 0), whatever sheets were there before.
		DocVariableCollection sheet = new DocVariableCollection(this, "Sheet1");
		sheet.setSelected(true);
		ListHelper.add(InnerList, sheet);

        sheetOffsets = new SheetReferenceTable();
		sheetOffsets.add(0, 0, 0);

	}

	/// <summary>
	/// Removes all data from workbooks and worksheets and resets it to default state.
	/// </summary>
	void reset()
	{
		// Unlike clear, this also empties the format, font and number-format tables, resets the
		// calculation engine, empties the range groups and replaces the reference table and
		// external links.
		revisionNumber = 0;
		sheetCounter = 0;
		externalLinks = new ExternalLinkCollection();
		defaultCellFormat = null;

        InnerList.clear();

        sheetOffsets = new SheetReferenceTable();

        resetCollections();

		rangeGroups.clear();
		autoFilters = null;
	}

	/**
	 * Reference table kept in step with the sheet list by add, removeAt, addDefaultSheet and
	 * reset, and read by getSheetIndexMap and findOrCreateExternalName.
	 */
	private SheetReferenceTable sheetOffsets;

	SheetReferenceTable getSheetOffsets()
	{
		return sheetOffsets;
	}


	private CalcEngine calcEngine;

	CalcEngine getCalcEngine()
	{
		return calcEngine;
	}


	int getNextId()
	{
		return nextId;
	}

	void setNextId(int value)
	{
		nextId = value;
	}

	/**
	 * Used with a sheet position to look up reference indices in getSheetIndexMap.
	 */
	private int nextId;

	//endregion

	//region Create New

	/// <summary>
	/// Adds new default worksheet
	/// </summary>
	public int add()
	{
		// The list may grow to 65535 sheets; one more add throws FillException code 10.
		if (getCount() < 65535)
		{
			DocVariableCollection sheet = new DocVariableCollection(this);
			// The name comes from SheetNameGenerator before the sheet is appended.
			sheet.setNameInternal(SheetNameGenerator.nextName(this));
            ListHelper.add(InnerList, sheet);

			int index = InnerList.size() - 1;

            sheetIndexMap = null;

			// The reference entry points at the first local range group; when none is local it
			// uses the group count, one past the end, and with no groups at all it uses 0. Groups
			// [global, local] give 1, and [global] alone gives 1 as well.
			int line = 0;
			if (rangeGroups != null && rangeGroups.getCount() != 0)
			{
				boolean globFound = false;
				for (int i = 0; i < rangeGroups.getCount(); i++)
				{
					if (rangeGroups.get(i).isLocal())
					{
						line = i;
						globFound = true;
						break;
                    }
                }
				if (!globFound)
					line = rangeGroups.getCount();
            }
            // Both sheet arguments are the new position.
            sheetOffsets.add(line, index, index);

			return index;
		}
		else
		{
			throw new FillException(
				10, "Too much worksheet objects.");
        }
	}


	/// <summary>
	/// Adds new worksheet and assign it the name specified.
	/// </summary>
	public DocVariableCollection addNamedWorksheet(String name)
	{
		// setName is used here, while addSheetAndGetIndex uses setNameInternal; the map is dropped
		// again because the name changed after add.
		int index = add();
		getWorksheet(index).setName(name);
        sheetIndexMap = null;
		return getWorksheet(index);
	}

	/// <summary>
	/// Adds new worksheet and assign it the name specified. Returns the index of the newly added worksheet.
	/// </summary>
	/// <param name="name">Worksheet name.</param>
	/// <returns>Returns the index of the newly added worksheet.</returns>
	int addSheetAndGetIndex(String name)
	{
		int result = add();
		getWorksheet(result).setNameInternal(name);
        sheetIndexMap = null;
		return result;
	}

	//endregion

	//region Ranges & Names

	RangeGroupCollection getRangeGroups()
	{
		return rangeGroups;
	}

	void setRangeGroups(RangeGroupCollection value)
	{
        rangeGroups = value;
	}

	private RangeGroupCollection rangeGroups;

	/// <summary>
	/// Finds the name in the global range group, optionally adding it.
	/// Returns the reference index and the position of the name, or null if it is missing and not created.
	/// </summary>
	int[] findOrCreateExternalName(String name, boolean createIfNotExists)
	{
		int rangeGroupIndex = -1;
		int sheetIndex = -1;
		int indexInRow = -1;

		RangeGroupCollection groups = getRangeGroups();

		boolean globalNameExists = false;
		boolean foundNameExists = false;

		RangeGroup globalNames = null;
		// Only the first global group is used; the break leaves globalNames pointing at it.
		for (int i = 0; i < groups.getCount(); i++)
		{
			globalNames = groups.get(i);
			if (globalNames.isGlobal())
			{
				rangeGroupIndex = i;
				globalNameExists = true;
				break;
            }
        }

        if (globalNameExists)
		{
			// The group's list position is turned into a reference index by sheetOffsets, with
			// 65534 for both sheet fields.
			rangeGroupIndex = getSheetOffsets().findReference(rangeGroupIndex, 65534, 65534);
			for (int i = 0; i < globalNames.getNames().size(); i++)
			{
				ExternalName definedName = (ExternalName) globalNames.getNames().get(i);
				// Names are matched with NameComparer; the first match gives the position
				// returned.
				if (NameComparer.matches(definedName.getName(), name))
				{
					foundNameExists = true;
					indexInRow = i;
					break;
                }
            }
			if (!foundNameExists)
			{
				// Without createIfNotExists a missing name yields null; otherwise it is appended
				// and its position is the new last one.
				if (!createIfNotExists)
					return null;

				ExternalName xlName = new ExternalName(globalNames);
				xlName.setName(name, false);
                ListHelper.add(globalNames.getNames(), xlName);
				indexInRow = globalNames.getNames().size() - 1;
			}
        }
        else
		{
			if (!createIfNotExists)
				return null;

			// With no global group, a new group of type 2 holding only this name is appended, so
			// its position is 0, and a reference entry is added for the group's list position
			// masked to 16 bits.
			RangeGroup globals = new RangeGroup();
			globals.setType(2);
			ExternalName xlName = new ExternalName(globals);
			xlName.setName(name, false);
            ListHelper.add(globals.getNames(), xlName);
            indexInRow = 0;

			getRangeGroups().add(globals);
			rangeGroupIndex = getSheetOffsets().addReference(getRangeGroups().getCount() - 1 & 0xffff, 65534, 65534);
        }
		// A new name appended as the third entry of the global group yields {reference index, 2}.
		return new int[]{rangeGroupIndex, indexInRow};
	}

	//endregion

	//region Formats and Fonts

    private WorkbookSettings settings;

    WorkbookSettings getSettings()
    {
        return settings;
	}

	/// <summary>
	/// Removes the worksheet by the index specified.
	/// </summary>
	@Override
	public void removeAt(int index)
	{
        // The cached name map is dropped first because positions shift.
        sheetIndexMap = null;
		// Shapes are cleared only when index is in range; removing from the end keeps the
		// remaining positions valid.
		if (index < getCount())
		{
			ShapeCollection shapes = getWorksheet(index).getShapeList();
			for (int j = shapes.getCount() - 1; j >= 0; j--)
                shapes.removeAt(j);
        }

        // Drawing groups whose id is not found in the autofilter collection are removed; the
        // counter steps back after each removal so the entry that moves into this position is
        // checked too.
        for (int shapeNumber = 0; shapeNumber < getDrawings().getCount(); shapeNumber++)
		{
			DrawingGroup drawingGroup = getDrawings().get(shapeNumber);
			if (getAutoFilters().findById(drawingGroup.id) == null)
			{
                getDrawings().remove(drawingGroup);
                shapeNumber--;
            }
        }

        // rangeGroupDelta becomes the position of the first local range group, or stays 0 when
        // there is none.
        int rangeGroupDelta = 0;
		if (rangeGroups != null && rangeGroups.getCount() != 0)
		{
			for (int i = 0; i < rangeGroups.getCount(); i++)
			{
				if (rangeGroups.get(i).isLocal())
				{
					rangeGroupDelta = i;
					break;
                }
            }
        }


		// These steps run while the sheet is still at index: formula references, the reference
		// table and data connections all look it up there before InnerList removes it.
		FormulaAdjuster.removeSheetReferences(getWorksheet(index).getCells(), getWorksheet(index).getCells().getRows(), -1, -1);

        sheetOffsets.removeSheet(index, rangeGroupDelta);

		if (externalData != null)
		{
			// getRefreshedExternalData refreshes first and ignores refresh failures.
			getRefreshedExternalData().getConnections().removeSheet(getWorksheet(index));
        }
		InnerList.remove(index);

        sheetNames.removeSheet(index);

        // Sheets after the removed one have their stored index reduced to match their new
        // position.
        for (int i = index; i < getCount(); i++)
		{
            getWorksheet(i).index = i;
        }

        // Active and first visible indices are clamped to the new last sheet, or set to 0 when the
        // list is empty; removing the last of 3 sheets while sheet 2 is active makes sheet 1
        // active.
        if (getCount() == 0)
		{
            activeSheetIndex = 0;
        }
        else if (activeSheetIndex > getCount() - 1)
		{
            activeSheetIndex = getCount() - 1;
        }

        if (getCount() == 0)
		{
            firstVisibleTab = 0;
        }
        else if (firstVisibleTab > getCount() - 1)
		{
            firstVisibleTab = getCount() - 1;
        }
    }

	@Override
	public void clear()
	{
        // Only empties the list and the revision number; formats, fonts, the reference table and
        // the cached map stay as they were.
        InnerList.clear();
        revisionNumber = 0;
    }

	//endregion

	//region Styles and Fonts

	/// <summary>
	/// Gets the cell format at the index specified.
	/// </summary>
	CellStyle getCellFormatAt(int index)
	{
		return cellFormats.get(index);
	}

	CellStyle getCellFormatOrDefault(int index)
	{
		// Index 15, negative indices and indices past the table return the default cell format,
		// which getDefaultCellFormat builds on first use.
		if (index == 15 || index < 0 || index >= cellFormats.count())
			return getDefaultCellFormat();
		else
			return cellFormats.get(index);
	}

	String getDefinedNameById(int index)
	{
		// Searching from the end makes the latest entry win when ids repeat; a missing id yields
		// an empty string, where findDefinedNameById yields null.
		for (int i = definedNames.size() - 1; i >= 0; i--)
		{
            FormatEntry alias = (FormatEntry) definedNames.get(i);
			if (index == alias.getId())
				return alias.getFormat();
        }
        return "";
    }

    FormatEntry findDefinedNameById(int index)
	{
		for (int i = definedNames.size() - 1; i >= 0; i--)
		{
            FormatEntry alias = (FormatEntry) definedNames.get(i);
            if (index == alias.getId())
            {
                return alias;
            }
        }
        return null;
    }

    /// <summary>
    /// Gets the external links.
    /// </summary>
    ExternalLinkCollection getExternalLinks()
	{
		return externalLinks;
	}
    private ExternalLinkCollection externalLinks;

    /**
     * Font table read by position; getFontByIndex and findFontByIndex show how indices map to
     * positions.
     */
    private ArrayList fonts;

    /**
     * Holds FormatEntry objects pairing a format string with an id, added by
     * getOrAddDefinedNameIndex.
     */
    private ArrayList definedNames;

    /// <summary>
    /// Gets FontInfo objects - Fonts used in workbook.
    /// </summary>
    ArrayList getFonts()
	{
		return fonts;
    }

	FontInfo getFontByIndex(int index)
    {
        // Indices above 4 are one more than the table position, so 5 reads position 4 and 7 reads
        // position 6.
        if (index > fonts.size())
        {
            return null;
        }
		if (index > 4)
			index--;
		return (FontInfo) (getFonts().get(index));
    }

	/// <summary>
	/// Gets the font at the index specified, or null if there is none.
	/// </summary>
	FontInfo findFontByIndex(int index)
	{
		// Negative indices, and indices whose adjusted position is past the table, give null
		// instead of an exception.
		if (index < 0)
			return null;
		if (index > 4)
			index--;
        if (index >= fonts.size())
        {
            return null;
        }
        return (FontInfo) getFonts().get(index);
	}

	/// <summary>
	/// Gets defined names.
	/// </summary>
	ArrayList getDefinedNames()
	{
		return definedNames;
	}


	public CellStyleList getCellStyleList()
	{
		return cellStyleList;
	}

	private CellStyleList cellStyleList;

	PathSource getCellFormats()
	{
		return cellFormats;
	}
	void setCellFormats(PathSource value)
	{
		cellFormats = value;
	}

	private PathSource cellFormats;

	/// <summary>
	/// Get cell style index.
	/// </summary>
	int getCellFormatIndex(CellStyle style)
	{
		return cellFormats.indexOf(style);
	}

	/// <summary>
	/// Registers the fonts and number formats of all cell formats before saving.
	/// </summary>
	private void prepareCellStyles(SaveSettings saveOptions)
	{
		// The style list is reset, then the format table is walked from last to first; fonts are
		// registered in that order and non-empty custom formats get a number-format id.
		getCellStyleList().reset();
		for (int i = cellFormats.count() - 1; i > -1; i--)
		{
			CellStyle style = cellFormats.get(i);
			if (style != null)
			{
				registerCellFont(style);
				if (style.getCustomFormat() != null && (!"".equals(style.getCustomFormat())))
					style.setFormatIndex(getOrAddDefinedNameIndex(style.getCustomFormat()));
			}
		}

		boolean isRevision = false;
		// Only save format 5 sets isRevision; format 14 shares the branch but leaves it false.
		switch (saveOptions.getSaveFormat())
        {
            case 5:
            case 14:
			    if (saveOptions.getSaveFormat() == 5)
			    {
				    isRevision = true;
                }
                break;
            default:
                break;
        }
        // Fonts of hyperlinks, charts and shapes are registered after those of the cell formats,
        // so they come later in the font table; number formats of the style list and conditional
        // formats are resolved last.
        applyFontsToCells(isRevision);
		resolveNumberFormats();
	}

	/// <summary>
	/// Clears all collections, simply set 0 items.
	/// </summary>
	private void resetCollections()
	{
		((CellFormatTable) cellFormats).clear();
		// Empties the format table, the font table and the number-format entries, and resets the
		// calculation engine.
		fonts.clear();
		definedNames.clear();
        calcEngine.reset();
    }

	/// <summary>
	/// Registers the font of the style in the font table; index 4 is never assigned.
	/// </summary>
	private void registerCellFont(CellStyle style)
	{
		boolean fontFound = false;
		int index = 0;
		// Linear search with isSameAs; a match at position 4 or higher gets index position plus
		// one, so position 5 gets 6.
		while (index < fonts.size())
		{
			FontInfo descriptor = (FontInfo) fonts.get(index);
			if (style.getFont().isSameAs(descriptor))
			{
				if (index < 4)
					style.getFont().setIndex(index);
				else
					style.getFont().setIndex(index + 1);
				fontFound = true;
				break;
            }
            index++;
        }
		// A new font is appended and given the table size after the append as its index, which is
		// its position plus one.
		if (!fontFound)
		{
            ListHelper.add(fonts, style.getFont());
            style.getFont().setIndex(fonts.size());
        }

    }

	/// <summary>
	/// Registers the font in the font table and assigns its index; index 4 is never assigned.
	/// </summary>
	void registerFont(FontInfo font)
	{
		// Same lookup as registerCellFont, but for a font not tied to a style; a font matching no
		// entry is appended and takes the new table size as its index.
		boolean fontFound = false;
		int index = 0;
		while (index < fonts.size())
		{
			if (font.isSameAs((FontInfo) fonts.get(index)))
			{
				if (index < 4)
					font.setIndex(index);
				else
					font.setIndex(index + 1);
				fontFound = true;
				break;
            }
            index++;
        }
		if (!fontFound)
		{
            ListHelper.add(fonts, font);
            font.setIndex(fonts.size());
        }

    }

	void clearEventHandlers()
	{
        // Observers of sheet-name formulas, and of names in every non-local range group, are
        // detached by attaching null.
        for (int index = 0; index < sheetNames.getCount(); index++)
		{
            NoteData defName = sheetNames.getItem(index);
            if (defName.formula.observer != null)
                defName.formula.observer.attach((ReferenceOwner) null);
        }

        if (rangeGroups != null)
		{
			for (int groupIndex = rangeGroups.getCount() - 1; groupIndex > -1; groupIndex--)
			{
                RangeGroup list = rangeGroups.get(groupIndex);

				if (!list.isLocal())
				{
					ArrayList s = list.getNames();
					for (int i = s.size() - 1; i > -1; i--)
					{
						ExternalName finalReference = (ExternalName) s.get(i);
						if (finalReference.formula.observer != null)
							finalReference.formula.observer.attach((ReferenceOwner) null);
                    }
                }
            }
        }

    }

	/// <summary>
	/// Returns the id of the number format, adding it if needed; new ids start above 176.
	/// </summary>
	int getOrAddDefinedNameIndex(String name)
	{
		// Existing formats are found by exact string equality and keep their id.
		for (int i = 0; i < definedNames.size(); i++)
		{
			FormatEntry definedName = (FormatEntry) definedNames.get(i);
			if (StringHelper.areEqual(name, definedName.getFormat()))
				return definedName.getId();
        }

        // The counter is raised to 176 when lower, so the first new id is 177: a counter of 0
        // becomes 176, then 177, and the next new format gets 178. Only the low 16 bits take part
        // in the comparison.
        if ((nextExternalRef & 0xffff) < 176)
			nextExternalRef = 176;
		nextExternalRef++;

		FormatEntry definedName = new FormatEntry();
		definedName.set(name, nextExternalRef);
        ListHelper.add(definedNames, definedName);
		return nextExternalRef;
	}

	/**
	 * Last number-format id handed out; it can be stored and restored through the accessors below.
	 */
	private int nextExternalRef;

	int getNextExternalRef()
	{
		return nextExternalRef;
	}
	void setNextExternalRef(int value)
	{
		nextExternalRef = value;
	}

	ProtectionState getProtection()
	{
		// Only this getter creates the state; isLocked and isAnyLocked read the field and may find
		// null.
		if (protection == null)
			protection = new ProtectionState();
		return protection;
	}

	boolean isLocked()
	{
		// Only the primary and secondary locks count here; isAnyLocked adds the extra lock.
		if (protection != null)
			return protection.secondaryLock || protection.primaryLock;
		return false;
	}

	boolean isAnyLocked()
	{
		if (protection != null)
			return protection.secondaryLock || protection.primaryLock || protection.extraLock;
		return false;
	}

	ExternalDataSource externalData;

	ExternalDataSource getExternalData()
	{
		return externalData;
	}

	void setExternalData(ExternalDataSource value)
	{
		externalData = value;
	}

	ExternalDataSource getRefreshedExternalData()
	{
		if (externalData != null)
		{
			// Any exception from refresh is swallowed, so the caller gets the object whether the
			// refresh succeeded or not; a null field stays null.
			try
			{
				externalData.refresh();
			}
			catch (Exception e)
			{
				// Refresh failures are ignored.
			}
		}
		return externalData;
	}

	DrawingGroupCollection getDrawingsOrNull()
	{
		return drawings;
	}

	DrawingGroupCollection getDrawings()
	{
		// getDrawings builds the collection on demand; getDrawingsOrNull lets callers check
		// without creating it.
		if (null == drawings)
			drawings = new DrawingGroupCollection(this);
		return drawings;
	}

	PictureCollection getPictures()
	{
		if (null == pictures)
			pictures = new PictureCollection(this);
		return pictures;
	}

	PaneInfo getPrimaryPane()
	{
		// Primary and secondary panes are built on demand with 0 and 1 as the second constructor
		// argument.
		if (primaryPane == null)
			primaryPane = new PaneInfo(this, 0);
		return primaryPane;
	}

	PaneInfo getPrimaryPaneOrNull()
	{
		return primaryPane;
	}

	void setPrimaryPane(PaneInfo value)
	{
		primaryPane = value;
	}

	PaneInfo getSecondaryPane()
	{
		if (secondaryPane == null)
			secondaryPane = new PaneInfo(this, 1);
		return secondaryPane;
	}

	PaneInfo getSecondaryPaneOrNull()
	{
		return secondaryPane;
	}

	private PaneInfo primaryPane;

	private PaneInfo secondaryPane;

	/// <summary>
	/// Set default cell style.
	/// </summary>
	void setDefaultCellFormat(CellStyle style)
	{
		// Null is ignored and changes nothing.
		if (style == null)
			return;

		style.attach(this);

		// Format 0 takes a copy of the style's settings and position 0 of the font table takes its
		// font; format 0 is then marked non-named with parent flags -1 (all bits set) and apply
		// mask 4095.
		CellStyle defaultStyle = cellFormats.get(0);

		defaultStyle.copyFrom(style);
		fonts.set(0, defaultStyle.getFont());

		defaultStyle.setNamedStyle(false);
		defaultStyle.setParentFlags((byte) -1);
		defaultStyle.setApplyMask(4095);
		defaultCellFormat = style;

		// A style that is not a named style is not stored as is: a copy marked named with apply
		// mask 0 becomes the default instead.
		if (!style.isNamedStyle())
		{
			defaultCellFormat = new CellStyle(this);
			defaultCellFormat.copyFrom(style);

			defaultCellFormat.setApplyMask(0);
			defaultCellFormat.setNamedStyle(true);

        }
        // The default lands at slot 15, the slot getCellFormatOrDefault and getDefaultFont read;
        // the default width is then recomputed from font 0.
        cellFormats.set(15, defaultCellFormat);

		recalculateDefaultWidth();

	}

	/// <summary>
	/// Registers the fonts used by hyperlinks, charts and shapes of every worksheet.
	/// </summary>
	private void applyFontsToCells(boolean isRevision)
	{
        for (int i = 0; i < getCount(); i++)
		{
            DocVariableCollection sheet = (DocVariableCollection) InnerList.get(i);

			// For a revision save, each sheet with hyperlinks registers a bold 8 pt font, and
			// hyperlink runs without a font take its index; with no hyperlinks that index stays 0.
			if (isRevision)
			{
				AnchorCollection hyperlinks = sheet.getAnchors();
				int boldStyleIndex = 0;
				if (hyperlinks.getCount() != 0)
				{
					FontInfo boldFont = new FontInfo(this, null, true);
					boldFont.setSize(8);
					boldFont.setBold(true);
					registerFont(boldFont);
					boldStyleIndex = boldFont.getIndex();
				}
                for (int j = 0; j < hyperlinks.getCount(); j++)
				{
                    applyStyleIndex(this, hyperlinks.getItem(j).getFontRuns(), boldStyleIndex);
				}
				// Chart sheets hand the font table to their first chart; other sheets resolve
				// shape fonts only when they have a drawing, using the legacy variant for revision
				// saves.
				if (sheet.getType() == 2)
                {
                    sheet.getCharts().getItem(0).applyFonts(fonts);
                }
				else
				{
					if (sheet.getDrawing() != null)
                        sheet.getShapes().resolveLegacyFonts();
                }
            }
			else
			{
				if (sheet.getType() == 2)
				{
                    sheet.getCharts().getItem(0).applyFonts(fonts);
                }
				else
				{
					if (sheet.getDrawing() != null)
                        sheet.getShapes().resolveFonts();
                }
            }
        }
    }

	/// <summary>
	/// Gives every run its registered font index, or the style index when the run has no font.
	/// </summary>
	static void applyStyleIndex(Workbook workbook, FontRunList runs, int styleIndex)
	{
		if (runs == null)
			return;

		// Runs are compacted before their fonts are examined.
		runs.compact();
		for (FontRun run : (Iterable<FontRun>) runs)
		{
			if (run.getFont() != null)
			{
				FontInfo font = run.getFont();
				boolean register = true;
				// The range check uses getIndex, while the comparison reads fontIndex: a run whose
				// font equals the table entry for fontIndex keeps that index, and fontIndex 6 is
				// compared with position 5. Otherwise the font goes through registerFont.
				if (run.getIndex() >= 0 && run.getIndex() < workbook.fonts.size())
				{
					int fontPosition = run.fontIndex;
					if (fontPosition > 4)
						fontPosition--;
					if (font.isSameAs((FontInfo) workbook.fonts.get(fontPosition)))
					{
						register = false;
						font.setIndex(run.fontIndex);
					}
				}
				if (register)
					workbook.registerFont(font);
				continue;
			}
			// Runs without a font take styleIndex.
			run.fontIndex = styleIndex;
		}
	}

	/// <summary>
	/// Assigns format ids to the custom number formats of styles and conditional formats.
	/// </summary>
	private void resolveNumberFormats()
	{
        // Styles in the style list for which isModified(24) holds, and that have a non-empty
        // custom format, get their number-format id.
        for (int i = 0; i < getCellStyleList().getCount(); i++)
		{
            CellStyle format = getCellStyleList().getStyle(i);
            if (format.isModified(24))
            {
                String numberFormat = format.getCustomFormat();
                if (numberFormat != null && (!"".equals(numberFormat)))
                {
                    format.setFormatIndex(getOrAddDefinedNameIndex(numberFormat));
                }
            }
        }
		for (DocVariableCollection sheet : InnerList)
		{

			// For documents whose file format is not 6, each chart group is refreshed, along with
			// the handles of its shapes of drawing type 5.
			if (document.getFileFormat() != 6)
			{
				for (GroupContainer group : (Iterable<GroupContainer>) sheet.getCharts())
				{
					group.refresh();
					if (group.getShapesOrNull() != null && group.getShapes().getCount() > 0)
						for (Shape2 shape : (Iterable<Shape2>) group.getShapes())
						{
							if (shape.getMsoDrawingType() == 5)
								((HandleHolder) shape).getHandle().refresh();
                        }
                }
            }
			// Both the primary and the secondary formats of every conditional format entry get ids
			// for their non-empty number formats.
			if (sheet.conditionalFormats != null && sheet.conditionalFormats.getCount() > 0)
            {
                for (ConditionEntry wCf : (Iterable<ConditionEntry>) sheet.conditionalFormats)
				{
					if (wCf.getPrimaryFormats().getCount() > 0)
					{
						for (ConditionFormat wF : (ArrayList<ConditionFormat>) wCf.getPrimaryFormats().items)
						{
							String numberFormat = wF.getNumberFormat();
							if (numberFormat != null && (!"".equals(numberFormat)))
								wF.setNumberFormatIndex(getOrAddDefinedNameIndex(numberFormat));
                        }
                    }
					if (wCf.getSecondaryFormats().getCount() > 0)
					{
						for (ConditionFormat wF : (ArrayList<ConditionFormat>) wCf.getSecondaryFormats().items)
						{
							String numberFormat = wF.getNumberFormat();
							if (numberFormat != null && (!"".equals(numberFormat)))
                                wF.setNumberFormatIndex(getOrAddDefinedNameIndex(numberFormat));
                        }
                    }

                }
            }
        }

    }

	//endregion

	/// <summary>
	/// Finds the table whose display name matches the reference, optionally prefixed by a sheet name.
	/// </summary>
	Cell parseRangeReference(String rangeReference)
	{
		// A null or empty reference gives null.
		if (rangeReference == null || rangeReference.equals(""))
			return null;

		String sheetName = null;
		String range = rangeReference;
		// Quoted form: characters are copied to the front of cc while reading, a doubled
		// apostrophe becomes one, and the closing apostrophe must be followed by ! to split sheet
		// and range; 'A''B'!T1 gives sheet A'B and range T1.
		if (rangeReference.charAt(0) == '\'')
		{
			// Quoted sheet names escape an apostrophe by doubling it.
			char[] cc = rangeReference.toCharArray();
			int offset = 0;

			for (int i = 1; i < cc.length; i++)
			{
				if (cc[i] == '\'')
				{
					i++;
					// A quote at the very end, or one followed by anything but ! or another quote,
					// ends the scan with no sheet name and the whole reference as the range.
					if (i == cc.length)
						break;
					if (cc[i] == '\'')
					{
						cc[offset++] = '\'';
						continue;
					}

					if (cc[i] == '!')
					{
						// A ! with nothing after it gives null.
						if (i == cc.length - 1)
							return null;

						sheetName = new String(cc, 0, offset);

						range = rangeReference.substring(i + 1);
					}
					break;
				}
				else
				{
					cc[offset++] = cc[i];
                }
            }
		}
		else
		{
			// Unquoted form: the first ! splits sheet and range, as in Data!Sales; a leading or
			// trailing ! gives null, and no ! leaves the whole text as the range.
			int index = rangeReference.indexOf("!");
			if (index == 0)
			{
				return null;
			}
			if (index > 0)
			{
				if (index == rangeReference.length() - 1)
				{
					return null;
				}
				else
				{
					sheetName = rangeReference.substring(0, 0 + index);
					range = rangeReference.substring(index + 1);
				}
			}
        }


        // A given sheet name must equal an existing sheet name exactly by StringHelper.areEqual,
        // or the result is null; once it passes, it plays no further part and the tables of all
        // sheets are searched.
        if (sheetName != null)
		{
			int index = -1;
            for (int i = 0; i < getCount(); i++)
			{
                if (StringHelper.areEqual(sheetName, getWorksheet(i).getName()))
				{
					index = i;
					break;
                }
            }

            if (index >= 0)
			{
				sheetName = null;
            }
        }

        if (sheetName != null)
		{
			return null;
        }

        // Table display names are compared after lower-casing both sides, walking sheets and
        // tables from last to first, so the last match in list order is returned.
        String rangeLocalName = range.toLowerCase();

		for (int k = getCount() - 1; k > -1; k--)
		{
			TableList names = getWorksheet(k).getTables();
			if (names.getCount() <= 0)
				continue;

			for (int m = names.getCount() - 1; m > -1; m--)
			{
				TableEntry name = names.get(m);

                if (StringHelper.areEqual(name.getDisplayName().toLowerCase(), rangeLocalName))
                {
                    // The cell spans the table's extent: rows 2 to 5 and columns 1 to 3 give 4
                    // rows and 3 columns, anchored at (2, 1) in that sheet's cells.
                    Cell resultCell = new Cell(name.getStartRow(), name.getStartColumn(),
						name.getEndRow() - name.getStartRow() + 1,
						name.getEndColumn() - name.getStartColumn() + 1, getWorksheet(k).getCells());

                    resultCell.setName(name.getDisplayName());
                    resultCell.source = name;
                    return resultCell;
				}
            }
		}

        return null;
    }

	//region Worksheet Selection

	private int firstVisibleTab;

	/// <summary>
	/// Index of the first worksheet shown in the tab bar.
	/// </summary>
	int getFirstVisibleTab()
	{
		return firstVisibleTab;
	}


	void setFirstVisibleTab(int value)
	{
        firstVisibleTab = value;
	}

	//endregion

	//region Document Properties

	/// <summary>
	/// Default cell style.
	/// </summary>
	CellStyle getDefaultCellFormat()
	{
		// Built on demand with initialize(this, 15) unless setDefaultCellFormat has stored one;
		// reset sets it back to null.
		if (defaultCellFormat == null)
		{
			defaultCellFormat = new CellStyle(this);
			defaultCellFormat.initialize(this, 15);
        }
        return defaultCellFormat;
    }

	private DataConnectionCollection dataConnections;

	/// <summary>
	/// Gets the data connections, created on first use.
	/// </summary>
	public DataConnectionCollection getDataConnections()
	{
		if (dataConnections == null)
			dataConnections = new DataConnectionCollection(this);
		return dataConnections;
    }

	GraphicsCanvas getCustomPropertiesOrNull()
	{
		return customProperties;
	}

	public GraphicsCanvas getCustomProperties()
	{
		if (customProperties == null)
			customProperties = new GraphicsCanvas();
		return customProperties;
	}

	private GraphicsCanvas customProperties;

	CategoryProvider getHyperlinksOrNull()
	{
		return hyperlinks;
	}


	public CategoryProvider getHyperlinks()
	{
		if (hyperlinks == null)
			hyperlinks = new CategoryProvider(this);
		return hyperlinks;
    }
    private CategoryProvider hyperlinks;

	/// <summary>
	/// Font of the default cell format.
	/// </summary>
	FontInfo getDefaultFont()
	{
		// Reads slot 15 of the format table directly, not getDefaultCellFormat.
		return cellFormats.get(15).getFont();
	}


	/// <summary>
	/// Default font index
	/// </summary>
	int getDefaultFontIndex()
	{
		// Holds dim[1] from the last recalculateDefaultWidth.
		return defaultFontIndex;
	}

	private int defaultFontIndex;

	//endregion

	void recalculateDefaultWidth()
	{
		// Position 0 of the font table is the default font; a size of 0 throws FillException code
		// 6.
		FontInfo defaultFont = (FontInfo) getFonts().get(0);
		if (defaultFont.getDoubleSize() == 0.0)
            throw new FillException(
				6, "Default font size is 0.");

        int[] dim = FontMetrics.measure(defaultFont.getName(),
			defaultFont.getDoubleSize(), defaultFont.getStyleFlags());
		defaultFontIndex = dim[1];
		// The measured dim[0] is converted to points (times 72 over dpi), then to twentieths;
		// dim[0] 7 at 96 dpi gives 7 × 72 / 96 × 20 = 105.
		defaultColumnWidth = dim[0] * 72.0F / PointConverter.getDpi() * 20.0F;

        // Every sheet then updates its standard width from the new value.
        for (int i = 0; i < getCount(); i++)
		{
            getWorksheet(i).updateStandardWidth();
        }
    }

	/**
	 * 255.0 until the constructor's call to recalculateDefaultWidth replaces it.
	 */
	double defaultColumnWidth = 255.0;

	private CellStyleList secondaryCellStyleList;

	private ContainerHolder formatRules;

	/// <summary>
	/// Indicates that this section describes the properties of the Excel object when it is inserted in a document as an object.
	/// </summary>
	Object oleSize;
	/**
	 * oleSize holds either the value given to the one-argument setter or a DataLabels built by the
	 * four-int overload.
	 */
	public Object getOleSize()
	{
		return oleSize;
	}

	public void setOleSize(Object value)
	{
        oleSize = value;
    }

    public void setOleSize(int startRow, int endRow, int startColumn, int endColumn)
	{
		DataLabels dataLabels = new DataLabels();
		dataLabels.StartRow = startRow;
		dataLabels.EndRow = endRow;
		dataLabels.StartColumn = startColumn;
		dataLabels.EndColumn = endColumn;
		oleSize = dataLabels;
    }

    private AutoFilterCollection autoFilters;

    AutoFilterCollection getAutoFilters()
	{
		if (autoFilters == null)
		{
			autoFilters = new AutoFilterCollection(this);
		}
		return autoFilters;
	}
	AutoFilterCollection getAutoFiltersOrNull()
	{
		return autoFilters;
	}

	/**
	 * The constructor already creates this list; the check rebuilds it after releaseResources has
	 * cleared it.
	 */
	CellStyleList getSecondaryCellStyleList()
	{
		if (null == secondaryCellStyleList)
			secondaryCellStyleList = new CellStyleList(this);

		return secondaryCellStyleList;
    }

	TablePartCollection getTablePartsOrNull()
	{
		return tableParts;
	}

	public TablePartCollection getTableParts()
	{
		if (tableParts == null)
            tableParts = new TablePartCollection(this);
        return tableParts;
    }
	private TablePartCollection tableParts;

	WebExtensionCollection getWebExtensions()
	{
		if (webExtensions == null)
		{
            webExtensions = new WebExtensionCollection();
        }
        return webExtensions;
    }
	WebExtensionCollection getWebExtensionsOrNull()
	{
		return webExtensions;
    }
    private WebExtensionCollection webExtensions;

	/// <summary>
	/// Returns the code name of the Workbook, generated on first use.
	/// </summary>
	String getCodeName()
	{
		// Generated once by NameGenerator and kept afterwards.
		if (codeName == null)
            codeName = NameGenerator.generate();
        return codeName;
    }
	private String codeName;

	void setAllRowsOutlineLevel(byte value)
	{
        // Applies the same outline level to the row info of every sheet, from last to first.
        for (int i = getCount() - 1; i > -1; i--)
		{
            ((DocVariableCollection) InnerList.get(i)).getCells().rowInfo.setOutlineLevel(value);
        }
    }

	void clearAllRows()
	{
        for (int i = getCount() - 1; i > -1; i--)
		{
            ((DocVariableCollection) InnerList.get(i)).getCells().rowInfo.clear();
        }
    }

	void refreshSheetNames()
	{
        for (int i = 0; i < sheetNames.getCount(); i++)
		{
			sheetNames.getItem(i).refresh();
        }
    }

    private DrawingGroupCollection drawings;


    private CellStyle defaultCellFormat;

    private PictureCollection pictures;

    @Override
    public Object get(int index)
    {
        // Returns the worksheet typed as Object for the base collection's accessor.
        return getWorksheet(index);
    }

	/// <summary>
	/// Revision history data for the shared workbook.
	/// </summary>
	RevisionLog revisionLog;

	RevisionLog getRevisionLog()
	{
		// Built on demand without reading stored data; getRevisionLogOrLoad also reads the stored
		// log.
		if (revisionLog == null)
		{
			revisionLog = new RevisionLog(document);
        }
        return revisionLog;
    }

	public RevisionLog getRevisionLogOrLoad() throws Exception {

		// A document that is neither shared nor has revisions gets the current field, which may be
		// null, and nothing is created.
		if (!document.getSettings().getShared() && !document.hasRevisions()) return revisionLog;

		// Loading happens only in the call that creates the log; later calls return the cached
		// log.
		if (revisionLog == null) {
			revisionLog = new RevisionLog(document);

			if (oleStorage != null) {
				// When the stored Revision Log stream exists, it and the User Names stream are
				// removed from the storage before its content is read, and content of 2 bytes or
				// less is not parsed.
				StreamEntry item = oleStorage.getRootDirectory().findEntry("Revision Log");
				if (item != null) {
					oleStorage.getRootDirectory().removeEntry("Revision Log");
					oleStorage.getRootDirectory().removeEntry("User Names");
					if (item.getLength() > 2L)
						new RevisionLogReader(new EntryStream(item), this).read();
				}
				getOleStorage().getRootDirectory().findEntry("Revision Log");
			} else {
				// Without OLE storage the new log is initialized instead of read.
				revisionLog.initialize();
			}
		}
		return revisionLog;
	}

}
