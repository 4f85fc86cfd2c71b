/*
 * Keeps a workbook's ordered list of worksheets and creates new ones. sheetCounter tracks the next
 * free sheet index: addSheet raises it past each added sheet's index, and createSheet uses and
 * then increments it for both the index and the default "Sheet" name. When WorkbookLoader.ready is
 * set, createSheet also registers a new worksheet part and its relationships part in the
 * workbook's package; otherwise it builds an in-memory Worksheet. Sheets are found by list
 * position or by name, and every enumeration method returns the list's generic enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import java.util.Iterator;

final class SheetCollection implements IChartElement, GenericSource<Worksheet>
{
	SheetCollection(WorkbookPackage workbook)
	{
		this.workbook = workbook;
		this.sheets = new GenericList<Worksheet>();
	}

	//region Properties
	WorkbookPackage workbook;

	private GenericList<Worksheet> sheets;

	public final int getCount()
	{
		return sheets.size();
	}

	public final Worksheet getSheet(int index)
	{
		return sheets.get_Item(index);
	}

	/**
	 * Next index to hand out, for example adding sheets with indexes 0 and 4 leaves it at 5.
	 */
	int sheetCounter = 0;
	//endregion

	//region Methods
	final int addSheet(Worksheet sheet)
	{
		// Only raises the counter, so adding a sheet with a lower index keeps it unchanged.
		if (sheetCounter <= sheet.getIndex())
		{
			sheetCounter = sheet.getIndex() + 1;
		}

		sheets.addItem(sheet);
		// The result is the position in the list, which may differ from the sheet's own index.
		return sheets.indexOf(sheet);
	}

	public final Worksheet createSheetNamed(String name)
	{
		// The name is set after createSheet has already assigned a default name and index;
		// uniqueness is not checked.
		Worksheet worksheet = createSheet();
		worksheet.setName(name);
		return worksheet;
	}

	public final Worksheet createSheet()
	{
		Worksheet worksheet;
		if (WorkbookLoader.ready)
		{
			// Add a worksheet part
			CachedResource part = new CachedResource(StringUtils.concatAll("*newSheet_", Int32Helper.intToString(this.workbook.opcPackage.nextId()), ".xml"));
			OpcPackageReader opc = this.workbook.opcPackage;
			part.sourceInfo = new WorksheetElement(opc);
			// The element and its part refer to each other, and the element gets an empty set of
			// relationships.
			part.sourceInfo.part = part;
			part.sourceInfo.relatedPart = new Relationships();

			// Add default content
			OpcPackageReader.loadEmptySheet(part.sourceInfo);

			// Add new part to opc dictionary
			opc.parts.addItem(part.path, part);

			// Marks the part with the spreadsheet worksheet content type.
			part.name = "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";

			// Create part relationship
			CachedResource partRels = new CachedResource(OpcPackageReader.getRelsPath(part.path));
			// The relationships part, at the path derived from the worksheet part's path, holds
			// the element's related part.
			partRels.holder = part.sourceInfo.getRelatedPart();
			partRels.name = "application/vnd.openxmlformats-package.relationships+xml";
			opc.parts.addItem(partRels.path, partRels);
			worksheet = new Worksheet(this, (WorksheetNode) part.sourceInfo.getSelfNode(), this.workbook.sharedStrings);
			if ("*".equals(worksheet.getName()))
			{
				// A sheet whose name is "*" gets "Sheet" plus the counter before the counter is
				// incremented, so the name and index match; for example counter 3 gives "Sheet3",
				// index 3, and leaves the counter at 4.
				worksheet.setName(StringUtils.concatAll("Sheet", Int32Helper.intToString(this.sheetCounter)));
			}

			worksheet.setIndex(sheetCounter++);

			// Actually add it to the worksheets list
			sheets.addItem(worksheet);
		}
		else
		{
			// Without a loaded package the sheet exists only in this list, with no package parts.
			worksheet = new Worksheet(this);
			if ("*".equals(worksheet.getName()))
			{
				worksheet.setName(StringUtils.concatAll("Sheet", Int32Helper.intToString(this.sheetCounter)));
			}

			worksheet.setIndex(sheetCounter++);

			// Actually add it to the worksheets list
			sheets.addItem(worksheet);
		}

		return worksheet;
	}

	final WorkbookPackage getWorkbook()
	{
		return workbook;
	}
	//endregion

	//region Interfaces Implementation

	@Override
	public final IEnumerator<Worksheet> getCategoryIterator()
	{
		return sheets.getGenericEnumerator();
	}

	//endregion

	public final Worksheet getSheetByName(String name)
	{
		// Scans in list order and returns the first sheet whose name matches under the null-safe
		// comparison, or null if none does.
		Iterator iterator = sheets.getGenericEnumerator();
		try
		{
			Worksheet sheet;
			do
			{
				if (!iterator.hasNext())
				{
					return null;
				}
				sheet = (Worksheet) iterator.next();
			}
			while (!StringUtils.equalsNullSafe(sheet.getName(), name));
			return sheet;
		}
		finally
		{
			// The iterator is disposed on both the found and the not-found paths.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	@Override
	public final IChartElement getOwner()
	{
		return workbook;
	}

	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator()
	{
		// Both enumeration entry points share the same list enumerator as getCategoryIterator.
		return getCategoryIterator();
	}

	@Override
	public Iterator iterator()
	{
		return getCategoryIterator();
	}
}
