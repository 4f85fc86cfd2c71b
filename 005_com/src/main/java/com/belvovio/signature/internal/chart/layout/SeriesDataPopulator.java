/*
 * Copies cached chart point values into the worksheet cells of a WorkbookPackage.
 * applyPlotAreaData looks at the first related part of
 * PackageRelationshipPartBase.relationshipType. When that part has a target, it lets the category
 * axis load categories from the part's bytes, using a sorted, de-duplicated list of label formulas
 * gathered from every series. Only when that load returns false, or no target part exists, does it
 * walk the plot area instead. The walk dispatches each series sub-element by the position of its
 * element name in elementKinds to a filler for string, number or multi-level string references,
 * which resolve the reference to cell ranges and write the points by index. Literal kinds are
 * skipped, and a name outside the set accepted for its slot throws ArgumentOutOfRangeException2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.sheets.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelationshipPartBase;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.chart.layout.sheets.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.sheets.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.sheets.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.sheets.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.sheets.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Holds only static members; its sole shared state is the two fixed tables ERROR_VALUES and
 * elementKinds.
 */
class SeriesDataPopulator {
	public static void applyPlotAreaData(
			ListItemFormat listItemFormat,
			com.belvovio.signature.internal.odf.text.PlotArea2 plotAreaElementData, ResourceCache context) 
	{
		// A null plot area is rejected up front because both the label collection and the fallback
		// iterate its charts.
		if (plotAreaElementData == null)
			throw new DocumentRuntimeException("plotAreaElementData must not be null.");

		// refs stays null when the context has no related part, which sends control to the
		// fallback branch below.
		Relationship[] refs = null;
		if (context.getRelatedPart() != null)
			refs = context.getRelatedPart().getRelationshipsFor(PackageRelationshipPartBase.relationshipType);

		// Only the first relationship of the type is used. When one exists but its target part is
		// null, the cached-value fallback runs.
		if (refs != null && refs.length > 0) {
			PackagePart excelPart = refs[0].getTargetPart();
			if (excelPart != null) {
				// The label list is built only when a target part exists, since loadCategories is
				// its only user.
				GenericList<String> seriesList = collectUniqueSeriesNames(plotAreaElementData);

				// The part's whole byte content is wrapped for loadCategories, and the category
				// axis must also be a CategoryDataSource or the cast throws ClassCastException.
				MemoryStream xls = new MemoryStream(excelPart.getData());
				// On a false return the cached values from the chart XML are written instead.
				if (!((CategoryDataSource)listItemFormat.getCategoryAxis()).loadCategories(xls, seriesList)) {
					applyCategoryData(listItemFormat.getCategoryAxis(), plotAreaElementData);
				}

				// The part is flagged processed whether the load succeeded or the fallback ran.
				excelPart.setProcessed(true);
			}
			else {
				applyCategoryData(listItemFormat.getCategoryAxis(), plotAreaElementData);
			}
		}
		else {
			applyCategoryData(listItemFormat.getCategoryAxis(), plotAreaElementData);
		}
	}

	private static void applyCategoryData(
			CategoryAxisSettings categoryAxis,
			com.belvovio.signature.internal.odf.text.PlotArea2	plotAreaElementData) 
	{
		// The workbook comes from getDateAxis of the category axis and must be a WorkbookPackage
		// or the cast throws; every chart in the plot area writes into this one workbook.
		WorkbookPackage workbook = (WorkbookPackage)categoryAxis.getDateAxis();
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ChartTypeChoice series : plotAreaElementData.getCharts())
			applySeriesElements(((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ChartTypeElement)series.asElement()).getSubElements(), workbook);
	}

	private static void applySeriesElements(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.SeriesElement[] chartSeriesElements, WorkbookPackage workbook) 
	{
		// getReflection and getField accept strRef or v; getTextBox and getTextFrame accept
		// strRef, multiLvlStrRef, numRef, numLit or strLit; getRun and getParagraph accept numRef
		// or numLit. Null slots return early inside each helper.
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.SeriesElement seriesElement : chartSeriesElements) {
			applyRefElement(seriesElement.getReflection(), workbook);
			applyValueElement(seriesElement.getTextBox(), workbook);
			applyValueElement(seriesElement.getTextFrame(), workbook);
			applyNumberElement(seriesElement.getRun(), workbook);
			applyNumberElement(seriesElement.getParagraph(), workbook);
			applyRefElement(seriesElement.getField(), workbook);

			// getFrames takes precedence, and the single getFrame element is used only when the
			// array is null, wrapped in a one-item array so the same loop handles it.
			if (seriesElement.getFrames() != null)
				applyLevelElements(seriesElement.getFrames(), workbook);
			else if (seriesElement.getFrame() != null)
				applyLevelElements(new com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ErrorBarsElement[]{seriesElement.getFrame()}, workbook);
		}
	}

	private static void applyRefElement(com.belvovio.signature.internal.chart.layout.sheets.impl.xml.SeriesText element, WorkbookPackage workbook) {
		if (element == null)
			return;

		// The switch depends on each name's position in elementKinds. Index 1 is v, which is
		// accepted and left alone; any other name, numRef included, throws.
		switch (elementKinds.indexOf(element.getElement().getName())) {
			case 0:
				applyStringRefValues((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference)element.getElement().asElement(), workbook);
				return;
			case 1:
				return;
			default:
				throw new ArgumentOutOfRangeException2(StringUtils.concat("Unknown element \"", element.getElement().getName(), "\""));
		}
	}

	private static void applyLevelElements(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ErrorBarsElement[] chartFrameElements, WorkbookPackage workbook) 
	{
		if (chartFrameElements == null)
			return;

		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ErrorBarsElement frameElement : chartFrameElements) {
			// getMinus goes through the value dispatch and getPlus through the reference dispatch,
			// so the two accept different element names.
			applyValueElement(frameElement.getMinus(), workbook);
			applyRefElement(frameElement.getPlus(), workbook);
		}
	}

	private static void applyValueElement(com.belvovio.signature.internal.odf.text.AxisDataSource textElement, WorkbookPackage workbook) {
		if (textElement == null)
			return;

		// Case 1 (v) is absent here, so a v element in a value slot throws; numLit and strLit at
		// positions 4 and 5 are ignored.
		switch (elementKinds.indexOf(textElement.getAxisDataSource().getName())) {
			case 0:
				applyStringRefValues((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference)textElement.getAxisDataSource().asElement(), workbook);
				break;
			case 2:
				applyMultiLevelValues((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.MultiLevelStringReference)textElement.getAxisDataSource().asElement(), workbook);
				break;
			case 3:
				applyNumRefValues((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberReference)textElement.getAxisDataSource().asElement(), workbook);
				break;
			case 4:
			case 5:
				return;
			default:
				throw new ArgumentOutOfRangeException2(StringUtils.concat("Unknown element \"", textElement.getAxisDataSource().getName(), "\""));
		}
	}

	private static void applyNumberElement(com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumericDataSource numberElement, WorkbookPackage workbook) {
		if (numberElement == null)
			return;

		// Only numRef is written; numLit returns, and every other name, strRef included, throws.
		switch (elementKinds.indexOf(numberElement.getDataSource().getName())) {
			case 3:
				applyNumRefValues((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberReference)numberElement.getDataSource().asElement(), workbook);
				return;
			case 4:
				return;
			default:
				throw new ArgumentOutOfRangeException2(StringUtils.concat("Unknown element \"", numberElement.getDataSource().getName(), "\""));
		}
	}

	private static void applyStringRefValues(com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference element, WorkbookPackage workbook) {
		// Without a cache or a point count nothing is written and the cells keep their content.
		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringCache str = element.getStrCache();
		if (str == null || str.getPtCount() == null)
			return;

		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint[] values = str.getPts();
		long count = str.getPtCount().getValue();
		// The point count is masked to its low 32 bits and read as unsigned, so a stored -1 counts
		// as 4294967295 rather than failing the greater-than-zero test.
		if (((count & 0xFFFFFFFFL)) > 0 && values.length > 0) {
			GenericList<CellRange2> ranges = workbook.resolveRanges(element);

			// index runs on across all resolved ranges, so a second range continues numbering
			// where the first stopped.
			int index = 0;
			Iterator iterator = ranges.getEnumerator();
			try {
				while (iterator.hasNext()) {
					CellRange2 range = (CellRange2)iterator.next();
					Worksheet sheet = workbook.getOrCreateSheet(range.getName());

					// Cells are visited row by row, columns left to right. For rows 2 to 3,
					// columns 1 to 2 and a count of 3, points 0, 1 and 2 go to (2,1), (2,2) and
					// (3,1), while (3,2) is left untouched because index 3 is not below the count.
					for (int row = range.getOffset(); row <= range.getLimit(); row++)
						for (int col = range.getStart(); col <= range.getEnd(); col++) {
							if (index < (count & 0xFFFFFFFFL)) {
								// A missing index leaves its cell unchanged but still uses up a
								// position, so later points stay aligned with their cells.
								com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint value = findValueByIndex(values, index);
								if (value != null)
									sheet.getColumns().getCell(row, col).setValue(value.getText());
							}

							index++;
						}
				}
			}
			finally {
				// The iterator is disposed even when writing a cell throws, but only if it
				// implements IDisposable.
				if (TypeHelper.isInstance(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
	}

	private static void applyNumRefValues(com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberReference element, WorkbookPackage workbook) {
		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberCache num = element.getNumCache();
		if (num == null || num.getPtCount() == null)
			return;

		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberPoint[] values = num.getPts();
		long count = num.getPtCount().getValue();
		if (((count & 0xFFFFFFFFL)) > 0 && values.length > 0) {
			// The cache-wide format code is kept so that per-point codes equal to it are not
			// copied onto each cell.
			String formatCode = num.getFormatCode();
			GenericList<CellRange2> ranges = workbook.resolveRanges(element);

			int index = 0;
			Iterator iterator = ranges.getEnumerator();
			try {
				while (iterator.hasNext()) {
					CellRange2 range = (CellRange2)iterator.next();
					Worksheet sheet = workbook.getOrCreateSheet(range.getName());

					for (int row = range.getOffset(); row <= range.getLimit(); row++)
						for (int col = range.getStart(); col <= range.getEnd(); col++) {
							if (index < (count & 0xFFFFFFFFL)) {
								// Points whose value is one of ERROR_VALUES are not returned, so
								// those cells keep their prior content.
								com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberPoint value = findNumPointByIndex(values, index);
								if (value != null) {
									CellDataPoint cell = sheet.getColumns().getCell(row, col);
									// Parsing with the invariant culture reads a value like 1.5
									// with a dot decimal separator, whatever the default locale.
									cell.setValue(DoubleUtil.parseDoubleWithProvider(
											value.getValue(),
											Culture.getInvariantCulture()));

									// For a cache code of 0.00, a point with 0% gets its own cell
									// format, while a point with 0.00 or an empty code does not.
									if (!StringUtils.isNullOrEmpty(value.getFormatCode()) && !StringUtils.equalsNullSafe(value.getFormatCode(), formatCode))
										cell.setCustomNumberFormat(value.getFormatCode());
								}
							}

							index++;
						}
				}
			}
			finally {
				if (TypeHelper.isInstance(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
	}

	private static void applyMultiLevelValues(com.belvovio.signature.internal.chart.layout.sheets.impl.xml.MultiLevelStringReference element, WorkbookPackage workbook) {
		if (element == null)
			return;

		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.MultiLevelStringCache strings = element.getCache();
		if (strings == null || strings.getPtCount() == null)
			return;

		com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringLevel[] levels = strings.getLvls();
		long count = strings.getPtCount().getValue();
		// Requires at least one level and a positive unsigned count; positions here are bounded by
		// the range and by which points each level holds, not by the count.
		if (((count & 0xFFFFFFFFL)) > 0 && levels.length > 0) {
			// values[j] holds the points of level j, so the same index can be looked up across
			// every level.
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint[][] values = new com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint[levels.length][];
			for (int i = 0; i < values.length; i++) {
				values[i] = levels[i].getPts();
			}

			// Ranges come from parsing the formula directly, not from resolveRanges as in the
			// string and number fillers.
			GenericList<CellRange2> ranges = workbook.parseRanges(element.getFormula());

			int index = 0;
			Iterator iterator = ranges.getEnumerator();
			try {
				while (iterator.hasNext()) {
					CellRange2 range = (CellRange2)iterator.next();
					// Only ranges spanning exactly one row or column per level are filled
					if (range.getSpan() != levels.length && range.getLength() != levels.length)
						continue;

					Worksheet sheet = workbook.getOrCreateSheet(range.getName());
					// When getLength equals the level count, the range is walked by rows and the
					// levels map to columns; otherwise it is walked by columns and the levels map
					// to rows. If both measures match, the row walk is chosen.
					boolean isVertical = range.getLength() == levels.length;
					int offset = isVertical ? range.getOffset() : range.getStart();
					int limit = isVertical ? range.getLimit() : range.getEnd();

					// Level j goes to the j-th cell back from the range end. For two levels and
					// rows 5 to 6 with end column 3, point 0 of levels 0 and 1 lands in (5,3) and
					// (5,2), then point 1 lands in (6,3) and (6,2).
					for (int i = offset; i <= limit; i++) {
						for (int j = 0; j < values.length; j++) {
							com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint value = findValueByIndex(values[j], index);
							if (value != null)
								(isVertical ? sheet.getColumns().getCell(i, range.getEnd() - j) : sheet
										.getColumns().getCell(range.getLimit() - j, i)).setValue(value.getText());

						}

						// index advances once per position, not per cell, and carries over into
						// the next range.
						index++;
					}
				}
			}
			finally {
				if (TypeHelper.isInstance(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Linear search over all points, so filling n points costs on the order of n squared
	 * comparisons. A point holding an error value does not end the search, so a later point with
	 * the same index and a normal value can still be returned. Returns null when none qualifies.
	 */
	private static com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberPoint findNumPointByIndex(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberPoint[] values, int index) 
	{
		// Points holding a spreadsheet error value are skipped
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumberPoint value : values)
			if ((value.getIndex() & 0xFFFFFFFFL) == index && SystemArray.indexOf(ERROR_VALUES, value.getValue()) < 0)
				return value;

		return null;
	}

	/**
	 * Returns the first point with the given index, or null. Indices are read as unsigned 32-bit,
	 * so points whose index exceeds Integer.MAX_VALUE never match.
	 */
	private static com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint findValueByIndex(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint[] values, int index) 
	{
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringPoint value : values)
			if ((value.getIndex() & 0xFFFFFFFFL) == index)
				return value;

		return null;
	}

	/**
	 * Returns every label gathered from all charts, each at most once, in sorted order.
	 */
	private static GenericList<String> collectUniqueSeriesNames(com.belvovio.signature.internal.odf.text.PlotArea2 plotAreaElementData) {
		GenericList<String> seriesList = new GenericList<>();
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ChartTypeChoice series : plotAreaElementData.getCharts())
			collectSeriesLabels(((com.belvovio.signature.internal.chart.layout.sheets.impl.xml.ChartTypeElement)series.asElement()).getSubElements(), seriesList);

		// Sorting first puts equal labels next to each other, which the adjacent-pair scan depends
		// on.
		seriesList.sort();
		for (int i = 0; i < seriesList.size() - 1; i++)
			if (StringUtils.equalsNullSafe((String)seriesList.get_Item(i), (String)seriesList.get_Item(i + 1))) {
				seriesList.removeAt(i);
				// Stepping back after a removal rechecks the same position; with [A, A, A, B], two
				// removals at position 0 leave [A, B].
				i--;
			}

		return seriesList;
	}

	private static void collectSeriesLabels(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.SeriesElement[] chartSeriesElements,
			GenericList<String> seriesList) 
	{
		for (com.belvovio.signature.internal.chart.layout.sheets.impl.xml.SeriesElement seriesElement : chartSeriesElements) {
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference strRef = null;
			// A formula is taken from getReflection only when its element value converts to a
			// StringReference through TypeHelper.asType; otherwise null is passed and only the
			// other sources count.
			if (seriesElement.getReflection() != null && seriesElement.getReflection().getElement() != null)
				strRef = TypeHelper.asType(seriesElement.getReflection().getElement().getValue(), com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference.class);

			// getParagraph is passed as the textFrame parameter and getRun as rich, while
			// getTextFrame and getField add no labels.
			seriesList.addRange(buildLabelList(strRef, 
					seriesElement.getTextBox(), seriesElement.getParagraph(), 
					seriesElement.getRun()));
		}
	}

	private static com.belvovio.signature.internal.chart.layout.sheets.collections.Generic.GenericList<String> buildLabelList(
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.StringReference ref, 
			com.belvovio.signature.internal.odf.text.AxisDataSource text, 
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumericDataSource textFrame,
			com.belvovio.signature.internal.chart.layout.sheets.impl.xml.NumericDataSource rich) 
	{
		com.belvovio.signature.internal.chart.layout.sheets.collections.Generic.GenericList<String> seriesList = new com.belvovio.signature.internal.chart.layout.sheets.collections.Generic.GenericList<String>();
		// Up to four labels per series, in fixed order; a null formula or name from a present
		// source is still added.
		if (ref != null)
			seriesList.addItem(ref.getFormula());

		// The text source adds its name only when getSpanCount is zero, and each numeric source
		// adds its formula only when getSourceKind is zero.
		if (text != null && text.getSpanCount() == 0)
			seriesList.addItem(text.getName());

		if (textFrame != null && textFrame.getSourceKind() == 0)
			seriesList.addItem(textFrame.getFormula());

		if (rich != null && rich.getSourceKind() == 0)
			seriesList.addItem(rich.getFormula());

		return seriesList;
	}

	/**
	 * Takes the same plot area as applyPlotAreaData but with a SerializationContext2, and changes
	 * none of its arguments.
	 */
	public static void applyPlotAreaContext(
			ListItemFormat listItemFormat,
			com.belvovio.signature.internal.odf.text.PlotArea2 plotAreaElementData, 
			SerializationContext2 context) 
	{
		// Nothing to apply for this context type
	}

	/**
	 * findNumPointByIndex compares each number point's raw value string against these, and a point
	 * whose text matches one of them is treated as absent.
	 */
	static final String[] ERROR_VALUES = new String[] { 
		"#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", "#NUM!", "#REF!", "#N/A", "#GETTING_DATA" 
	};

	/**
	 * The switches use each name's position here, from 0 for strRef up to 5 for strLit, so entries
	 * must keep this order.
	 */
	private static final NameTable elementKinds = new NameTable("strRef", "v", "multiLvlStrRef", "numRef", "numLit", "strLit");
}
