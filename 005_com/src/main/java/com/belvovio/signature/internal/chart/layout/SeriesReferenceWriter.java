/*
 * Converts category data between a chart's CategoryCollection2 and its axis data source element,
 * in both directions. When reading, populateSeries takes the cell-backed path if the source has no
 * spans and the literal path otherwise. Element names are mapped through refKindIndex, and any
 * element kind a branch cannot handle raises BaseException. The cell-backed path resolves the
 * reference formula against the workbook, then copies cached numbers or strings onto the
 * categories as tags. When writing, writeSeries picks a reference or a literal element from the
 * collection's useCells flag, and a numeric or string form from whether the values parse as
 * numbers.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.AxisDataSource;
import com.belvovio.signature.internal.odf.text.IndexedText;
import com.belvovio.signature.internal.odf.text.MultiLevelStringDataSerializer;
import com.belvovio.signature.internal.odf.text.MultiLevelStringRefSerializer;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NumDataSerializer;
import com.belvovio.signature.internal.odf.text.NumPoint;
import com.belvovio.signature.internal.odf.text.NumRef;
import com.belvovio.signature.internal.odf.text.StrData;
import com.belvovio.signature.internal.odf.text.StrRef;
import com.belvovio.signature.internal.odf.text.StringCacheElement;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/**
*
* Utility class that reads and writes data source references.
*
*/
class SeriesReferenceWriter {
	
	public static void populateSeries(CategoryCollection2 cats, AxisDataSource axs, WorkbookPackage tbl, boolean removeTrailingEmpty)
	{
		// With no data source the collection is left untouched.
		if (axs == null) return;
	
		if (axs.getSpanCount() == 0)
			populateCellSeries(cats, axs, tbl, removeTrailingEmpty);
		else
			applyStringLiterals(cats, axs);
	}
	
	private static void populateCellSeries(CategoryCollection2 cats, AxisDataSource axs, WorkbookPackage tbl, boolean removeTrailingEmpty)
	{
		// Marks the collection as cell-backed, so that writeSeries later writes a reference
		// element rather than a literal.
		cats.setUseCells(true);
	
		String refName = axs.getName();
		NamedChoice data = axs.getAxisDataSource();
		
		// Case labels follow the order of names in refKindIndex; the literal kinds 3 and 4 are
		// rejected on this path.
		switch (refKindIndex.indexOf(data.getName()))
		{
			case 0:
				MultiLevelStringRefSerializer mlsr = (MultiLevelStringRefSerializer) data.asElement();
				// The number of cached levels is passed on as the level count; without a cache the
				// collection is left unchanged.
				if (mlsr.getCache() != null)
					fillGroupedCells(cats, refName, tbl, mlsr.getCache().getLvls().length);
				break;
			
			case 1:
				NumRef nr = (NumRef) data.asElement();
				// The numeric cache's format code is copied onto the collection's flags so that
				// writeGroupedRef can write it back out.
				if (nr.getNumCache() != null)
					((CategoryCollection)cats).getCategoryFlagsRef().setFormatCode(nr.getNumCache().getFormatCode());
				// Trailing cells without a value are dropped only when removeTrailingEmpty is set;
				// applyTextValues then attaches the cached numbers as tags.
				fillFromColumns(cats, refName, tbl, removeTrailingEmpty);
				applyTextValues(cats, data);
				break;
			
			case 2:
				// String references keep every referenced cell, including empty cells at the end.
				fillFromColumns(cats, refName, tbl, false);
				applyTextValues(cats, data);
				break;
			
			case 3:
			case 4:
				throw new BaseException();
				
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", data.getName(), "\""));
		}
	}
	
	/**
	 * Only sets tags on categories that already exist, matched by each cached point's index; this
	 * method never creates categories. Other element kinds, such as multiLvlStrRef and numLit,
	 * match no case and have no effect.
	 */
	public static void applyTextValues(CategoryCollection2 cats, NamedChoice data)
	{
		switch (refKindIndex.indexOf(data.getName()))
		{
			case 1:
				NumRef nr = (NumRef) data.asElement();
				
				if (nr == null) return;
				if (nr.getNumCache() == null || nr.getNumCache().getPts() == null) return;
	
				for (final NumPoint sc : nr.getNumCache().getPts())
				{
					int i = (int) sc.getIndex();
					
					// An index fits when i + 1 <= size; with 3 categories, indexes 0 to 2 are
					// applied and index 3 is skipped. Values listed in ERROR_VALUES are left
					// untagged, and all other values are parsed with the invariant culture.
					if (i + 1 <= cats.size())
						if (SystemArray.indexOf(SeriesDataPopulator.ERROR_VALUES, sc.getValue()) < 0) 
							TypeHelper.cast(cats.getCategoryAt(i), ChartCategory.class).setTag(Convert.toDoubleFromString(sc.getValue(), Culture.getInvariantCulture()));
				}
				break;
				
			case 2:
				StrRef sr = (StrRef) data.asElement();
				
				if (sr == null) return;
				if(sr.getStrCache() == null || sr.getStrCache().getPts() == null) return;
	
				for (final IndexedText sc: sr.getStrCache().getPts())
				{
					int i = (int) sc.getIndex();
					
					if (i + 1 <= cats.size())
						TypeHelper.cast(cats.getCategoryAt(i), ChartCategory.class).setTag(StringUtils.replaceString(sc.getText(), "_x000d_", ""));
				}
				break;
				
			case 4:
				StrData strData = (StrData)data.asElement();
				if (strData == null) return;
				
				if (strData.getPts() == null) return;
	
				for (final IndexedText sc: strData.getPts())
				{
					int i = (int)sc.getIndex();
					if (i + 1 <= cats.size())
						TypeHelper.cast(cats.getCategoryAt(i), ChartCategory.class).setTag(sc.getText());
				}
				break;
		}
	}
	
	/**
	 * Rebuilds the collection from a multi-level reference. numTrailingEmpty carries the level
	 * count, which decides which ranges qualify and how many rows or columns each range
	 * contributes.
	 */
	public static void fillGroupedCells(CategoryCollection2 cats, String refName, WorkbookPackage tbl, int numTrailingEmpty)
	{
		cats.clear();
	
		GenericList<CellRange2> ranges = tbl.parseRanges(refName);
	
		int offset = 0;
		
		Iterator<CellRange2> iterator = ranges.getEnumerator();
		try {
			while (iterator.hasNext()) {
				CellRange2 r = iterator.next();
		
				// A range qualifies only when one of its two dimensions equals the level count; a
				// qualifying range whose sheet cannot be found is skipped.
				if (r.getSpan() == numTrailingEmpty || r.getLength() == numTrailingEmpty) {
					Worksheet ws = tbl.getSheets().findSheet(r.getName());
					
					if (ws != null) {
						// When getLength matches, the first cell coordinate runs from getOffset to
						// getLimit while the second is fixed at getEnd; otherwise the second runs
						// from getStart to getEnd while the first is fixed at getLimit.
						boolean useRows = r.getLength() == numTrailingEmpty;
						int start = useRows ? r.getOffset() : r.getStart();
						int end = useRows ? r.getLimit() : r.getEnd();
		
						for (int i = start; i <= end; i++) {
							XCells xc = useRows ? ws.getColumns().getCell(i, r.getEnd()) : ws.getColumns().getCell(r.getLimit(), i);
							
							// Hidden cells add no category.
							if (!xc.isHidden()) {
								cats.addCategory(xc);
							}
						}
						
						// the outer grouping levels lie in the rows or columns before the innermost one
						for (int level = 1; level < numTrailingEmpty; level++) {
							// pi starts at the first category added from this range and advances
							// only on visible cells, so each outer-level cell attaches to a
							// category from the same range.
							int pi = offset;
							for (int i = start; i <= end; i++) {
								XCells xc = useRows ? ws.getColumns().getCell(i, r.getEnd() - level) : ws.getColumns().getCell(r.getLimit() - level, i);
								
								if (!xc.isHidden()) {
									cats.getCategoryAt(pi).getGroupingLevel().setGroupingItem(level, xc);
									pi += 1;
								}
							}
						}
						// Records where the next range's categories begin in the collection.
						offset = cats.size();
					}
				}
			}
		} 
		finally {
			// The enumerator is disposed when it supports disposal, even if filling throws.
			if(TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable)iterator).dispose();
		}
	}
	
	/**
	 * Clears the collection, then adds one category per cell of the named reference, in cell
	 * order. When numericOnly is set, cnt shrinks to one past the last cell whose value is not
	 * null. For example, the values [1, null, 2, null] add three cells. If every value is null,
	 * cnt keeps the full count.
	 */
	public static void fillFromColumns(CategoryCollection2 cats, String refName, NameLookup nameLookup, boolean numericOnly)
	{
		cats.clear();
	
		CellsReference xcs = nameLookup.findByName(refName, true);
		int cnt = xcs.getCount();
	
		if (numericOnly)
			for (int i = xcs.getCount() - 1; i >= 0; i--)
				if (xcs.getCellAt(i).getValue() != null)
				{
					cnt = i + 1;
					break;
				}
	
		for (int i = 0; i < cnt; i++)
			cats.addCategory(xcs.getCellAt(i));
	}
	
	private static void applyStringLiterals(CategoryCollection2 cats, AxisDataSource dataSource)
	{
		// Marks the collection as literal-backed, so that writeSeries writes literals back out.
		cats.setUseCells(false);
		NamedChoice nc = dataSource.getAxisDataSource();
		NumDataSerializer nds;
		StrData strData;
	
		switch (refKindIndex.indexOf(nc.getName()))
		{
			case 0:
			case 1:
			case 2:
				throw new BaseException();
			case 3:
				nds = (NumDataSerializer) nc.asElement();
				
				// Each numeric point is parsed and passed to findCategory in the order the points
				// are listed.
				for (final NumPoint sc: nds.getPts())
					cats.findCategory(DoubleUtil.parseDouble(sc.getValue()));
	
				break;
			case 4:
				strData = (StrData) nc.asElement();
	
				// The mask reads ptCount as an unsigned 32-bit number. Each position from 0 to
				// count - 1 looks up the point with that index, and positions without a point call
				// findCategory with null, so the call order still follows the positions.
				long numPt = strData.getPtCount().getValue();
				for (int i = 0; i < (numPt & 0xffffffffL); i++)
				{
					String val = null;
					for (final IndexedText sc: strData.getPts())
					{
						if ((int) sc.getIndex() == i)
						{
							val = sc.getText();
							break;
						}
					}
					cats.findCategory(val);
				}
				// Tags are then set from the same string points.
				applyTextValues(cats, nc);
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", nc.getName(), "\""));
		}
	}
	
	/**
	 * Element names whose positions, 0 to 4, are the case labels used by every switch in this
	 * class.
	 */
	private static final NameTable refKindIndex = new NameTable("multiLvlStrRef", "numRef", "strRef", "numLit", "strLit");

	public static void writeSeries(CategoryCollection2 cats, AxisDataSource.AxisDataSourceAdder adder)
	{
		// Nothing is written when there is no adder or the collection is empty.
		if (adder == null || cats.size() == 0) return;
		
		AxisDataSource axs = adder.createAxisDataSource();
		
		if (cats.getUseCells())
			writeGroupedRef(cats, axs);
		else
			writeLiteralSeries(cats, axs);
	}

	private static void writeGroupedRef(CategoryCollection2 cats, AxisDataSource axs)
	{
		// The formula comes from the collection's grouping range for both the single-level and the
		// multi-level form.
		String formula = ((CategoryCollection)cats).buildGroupingRange();
	
		if (cats.getGroupingLevelCount() == 1)
		{
			boolean useValue = true;
	
			String[] sv = new String[(int) cats.size()];
			for (int i = 0; i < cats.size(); i++)
			{
				sv[i] = cats.getCategoryAt(i).getValue() != null ? Convert.toStringValue(cats.getCategoryAt(i).getValue(), Culture.getInvariantCulture()) : null;
	
				double[] vb = {0};
				// Null values do not block the numeric form here; any non-null value that fails to
				// parse with the given style flags switches to a string reference.
				useValue &= cats.getCategoryAt(i).getValue() == null || DoubleUtil.tryParseStyle(sv[i], 503, Culture.getInvariantCulture(), vb);
			}
	
			long cnt = 0;
	
			if (useValue)
			{
				NumRef nr = (NumRef) axs.axisDataSourceAdder.addAxisDataSource("numRef").asElement();
				nr.setFormula(formula);
	
				NumDataSerializer nds = nr.getNumCacheAdder().addNumCache();
				nds.setFormatCode(((CategoryCollection)cats).getCategoryFlagsRef().getFormatCode());
		
				for (int i = 0; i < cats.size(); i++)
				{
					if (sv[i] != null)
					{
						NumPoint pd = nds.getPtFactory().add();
						pd.setIndex(i & 0xffffffffL);
						pd.setValue(sv[i]);
	
						// ptCount becomes one past the highest index written. For example, with
						// four categories where only index 3 is null, cnt is 3. The masks keep the
						// arithmetic unsigned.
						if ((((pd.getIndex() & 0xffffffffL) + 1) & 0xffffffffL) > (cnt & 0xffffffffL))
							cnt = ((pd.getIndex() & 0xffffffffL) + 1) & 0xffffffffL;
					}
				}
				nds.getPtCountFactory().add().setValue(cnt);
			}
			else
			{
				StrRef sr = (StrRef) axs.axisDataSourceAdder.addAxisDataSource("strRef").asElement();
				sr.setFormula(formula);
	
				StrData sd = sr.getAddStrCacheDelegate().add();
	
				for (int i = 0; i < cats.size(); i++)
				{
					// The string cache skips empty strings as well as nulls.
					if (sv[i] != null && !StringUtils.isNullOrEmpty(sv[i]))
					{
						IndexedText xs = sd.getAddPtDelegate().add();
						xs.setIndex(i & 0xffffffffL);
						xs.setText(sv[i]);
	
						if ((((xs.getIndex() & 0xffffffffL) + 1) & 0xffffffffL) > (cnt & 0xffffffffL))
							cnt = ((xs.getIndex() & 0xffffffffL) + 1) & 0xffffffffL;
					}
				}
				sd.getPtCountFactory().add().setValue(cnt);
			}
		}
		else
		{
			MultiLevelStringRefSerializer ms = (MultiLevelStringRefSerializer) axs.axisDataSourceAdder.addAxisDataSource("multiLvlStrRef").asElement();
			ms.setFormula(formula);
		
			MultiLevelStringDataSerializer mld = ms.getCacheFactory().add();
			
			// The multi-level cache records the full category count. Each grouping level gets its
			// own level element, with points only for cells that have a value.
			mld.getPtCountFactory().add().setValue(cats.size() & 0xffffffffL);
	
			for (int i = 0; i < (int) cats.getGroupingLevelCount(); i++)
			{
				StringCacheElement dc = mld.getLvlFactory().add();
		
				for (int j = 0; j < (int) cats.size(); j++)
				{
					XCells xc = cats.getCategoryAt(j).getGroupingLevel().getCellAt(i);
					
					if (xc != null && xc.getValue() != null)
					{
						IndexedText sc = dc.getPtAdder().add();
						sc.setIndex(j & 0xffffffffL);
						sc.setText(Convert.toStringValue(xc.getValue(), Culture.getInvariantCulture()));
					}
				}
			}
		}
	}

	private static void writeLiteralSeries(CategoryCollection2 cats, AxisDataSource axs)
	{
		// Unlike writeGroupedRef, null values are not exempted from the parse check that chooses
		// the numeric form.
		boolean useValue = true;
	
		String[] sv = new String[(int) cats.size()];
		for (int i = 0; i < (int) cats.size(); i++)
		{
			sv[i] = cats.getCategoryAt(i).getValue() != null ? Convert.toStringValue(cats.getCategoryAt(i).getValue(), Culture.getInvariantCulture()) : null;
			double[] vb = {0};
			useValue &= DoubleUtil.tryParseStyle(sv[i], 503, Culture.getInvariantCulture(), vb);
		}
	
		if (useValue)
		{
			NumDataSerializer l = ((NumDataSerializer) axs.axisDataSourceAdder.addAxisDataSource("numLit").asElement());
			l.setFormatCode("General");
	
			// Numeric literals write one point for every category, with a count equal to the
			// collection size.
			l.getPtCountFactory().add().setValue(cats.size() & 0xffffffffL);
	
			for (int i = 0; i < cats.size(); i++)
			{
				NumPoint d = l.getPtFactory().add();
				d.setIndex(i & 0xffffffffL);
				d.setValue(sv[i]);
			}
	
		}
		else
		{
			StrData sd = (StrData) axs.axisDataSourceAdder.addAxisDataSource("strLit").asElement();
	
			// String literals record the full size as their count but write no point for null
			// values.
			sd.getPtCountFactory().add().setValue(cats.size() & 0xffffffffL);
	
			for (int i = 0; i < cats.size(); i++)
			{
				if (sv[i] != null)
				{
					IndexedText pd = sd.getAddPtDelegate().add();
					pd.setIndex(i & 0xffffffffL);
					pd.setText(sv[i]);
				}
			}
		}
	}

}
