/*
 * Holds a spreadsheet package that backs chart data. It loads an OPC/ZIP workbook from a given
 * stream or from a bundled template, exposes its sheets, cells and defined names, and writes the
 * package back out. Loading and saving each take one of two paths, chosen by the static
 * WorkbookLoader.ready flag: the OpcPackageReader path through loadPackage and saveWorkbook, or
 * the WorkbookLoader/XlsxSerializer path. Cell references such as "'Sheet 1'!$A$1:$B$3" are split
 * by splitSheetReference, decoded by parseCellReference and gathered by parseRanges, which
 * getCells, resolveRange and isReferenceValid build on. updateChartDataRange reads the owning
 * chart's category and series cells and adds a table around the data they cover.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.chart.layout.impl.archive.ArchiveWriter;
import com.belvovio.signature.internal.chart.layout.impl.archive.EntryStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.KeyComparer;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.WrappedException;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.odf.text.NumRef;
import com.belvovio.signature.internal.odf.text.StrRef;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.CharClass;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlTextWriter;

import java.util.Iterator;

/// <summary>
/// Represents a document package.
/// </summary>
public class WorkbookPackage implements IChartElement, NameLookup {
    /**
     * The chart element that owns this workbook; getOwner and getCategoryHolder both return it,
     * and getChart searches upward from it.
     */
    private CategoryHolder owner;
    /**
     * Chart found by getChart; it stays null until an ancestor search succeeds.
     */
    private Chart cachedFactory;

    /**
     * Parses the reference into cells and wraps them in a new CellRange. The flag is passed on as
     * the hidden-cell filter of getCells, and sheets missing from the workbook are never created
     * here.
     */
    @Override
    public final CellsReference findByName(String cellsReference, boolean advanced) {
        CellRange range = new CellRange(this);
        range.addCells(getCells(cellsReference, advanced, false));
        return range;
    }

    /**
     * Creates blank sheets as needed so that sheetIndex exists, then writes the value into the
     * cell at the given row and column and returns that cell.
     */
    public final CellItem getCell(int sheetIndex, int row, int column, Object value) {
        ensureSheet(sheetIndex);
        CellDataPoint cell = getSheets().getSheet(sheetIndex).getColumns().getCellByPosition(row, column);
        cell.assignValue(value);
        return cell;
    }

    /**
     * In this class the following package fields are set only by loadPackage and read again by
     * saveWorkbook.
     */
    OpcPackageReader opcPackage;
    PresentationPart workbookPart;
    /// <summary>
    /// Represents a part corresponding to workbook.xml within the package.
    /// </summary>
    ChartType workbookXml;
    SharedStringTableRoot sharedStringsPart;
    StylesPart stylesPart;
    /**
     * Shared string table filled from the package on load, then cleared and rebuilt by
     * saveWorkbook.
     */
    SharedStringTable sharedStrings;
    /**
     * Number formats read from the styles part's numFmts element and written back in its place on
     * save.
     */
    NumberFormatList numberFormats;
    /**
     * Cell formats read from cellXfs and written back as a new cellXfs element on save.
     */
    CellFormatCollection cellStyles;
    /// <summary>
    /// Gets the worksheets in the workbook.
    /// </summary>
    private SheetCollection sheets;
    /**
     * Null until one of the loading paths has created the collection.
     */
    final SheetCollection getSheets() {
        return sheets;
    }

    private final LicenseHolder definedNames = new LicenseHolder();
    final LicenseHolder getDefinedNames() {
        return definedNames;
    }

    /**
     * Despite its name, this list holds defined names as name-to-expression pairs in insertion
     * order. lookupDefinedName returns the first match, so a later duplicate of a name is never
     * seen.
     */
    private final GenericList<DictionaryEntry<String, String>> partContentTypes = new GenericList<DictionaryEntry<String, String>>();

    /**
     * Format code used by getFileExtension and passed to XlsxSerializer; 1 selects the
     * macro-enabled extension, and every other value selects the plain one.
     */
    private int fileFormat;

    final int getFileFormat() {
        return fileFormat;
    }

    final void setFileFormat(int value) {
        fileFormat = value;
    }

    private final RelationshipsHolder relationships = new RelationshipsHolder();

    final RelationshipsHolder getRelationships() {
        return relationships;
    }

    private final WorkbookContext sharedStyles = new WorkbookContext();

    final WorkbookContext getSharedStyles() {
        return sharedStyles;
    }

    /**
     * Loads the given embedded workbook; a WrappedException raised while reading is rethrown as a
     * runtime argument exception that carries it as the cause.
     */
    WorkbookPackage(CategoryHolder owner, RandomAccessStream embeddedWorkbook) {
        this.owner = owner;
        try {
            loadFromStream(embeddedWorkbook);
        } catch (WrappedException e) {
            throw new DocumentRuntimeArgumentException("Workbook reading aborted.", e);
        }
    }

    /**
     * Starts from the bundled "template.xlsx" resource and fails with a runtime exception if the
     * resource cannot be found. The resource stream is disposed once loading ends, whether or not
     * loading succeeded.
     */
    WorkbookPackage(CategoryHolder owner) {
        this.owner = owner;
        RandomAccessStream template = ResourceLoader.getResource("template.xlsx");
        try {
            if (null == template) {
                throw new DocumentRuntimeException("Aspose.Slides.dll is broken.");
            }

            this.loadFromStream(template);
        } finally {
            if (null != template) {
                template.dispose();
            }
        }
    }

    /**
     * Only data whose first byte is 'P', the first byte of a ZIP archive signature, is loaded; any
     * other first byte leaves the workbook unloaded.
     */
    private void loadFromStream(RandomAccessStream stream) {
        // A stream that cannot seek is first copied into memory in 4 KB chunks, because the format
        // check below must read a byte and step back. The copy loop ends on the first zero-length
        // read.
        if (!stream.canSeek()) {
            final byte[] buf = new byte[4096];
            MemoryStream copy = new MemoryStream((int) 0);
            int rd;
            while (true) {
                if ((rd = stream.read(buf, 0, buf.length)) == 0) {
                    break;
                }
                copy.write(buf, 0, rd);
            }
            copy.seek(0, 0);
            stream = copy;
        } else {
            stream.seek(0, 0);
        }

        // Peeks at the first byte, then seeks back one byte from the current position (origin 1)
        // so that the reader sees the stream from its start.
        byte firstByte = (byte) stream.readByte();
        stream.seek(-1, 1);

        if (firstByte == (byte) 'P') {
            // On the WorkbookLoader path the sheet and string collections must exist before load
            // is called, because loadPackage, which would otherwise create them, does not run.
            if (WorkbookLoader.ready) {
                loadPackage(new OpcPackageReader(stream, false));
            } else {
                sheets = new SheetCollection(this);
                sharedStrings = new SharedStringTable(this);
                new WorkbookLoader().load(this, stream);
            }
        }
    }

    /**
     * Builds the archive in memory through an ArchiveWriter, using the same path choice as
     * loading, then copies it to the target stream. The writer is disposed even when saving fails.
     */
    final void saveToStream(RandomAccessStream stream) {
        ArchiveWriter ms = new ArchiveWriter();
        try {
            if (WorkbookLoader.ready) {
                saveWorkbook(new ResourceNameMapper(ms, null));
                ms.save(stream);
            } else {
                new XlsxSerializer().writeWorkbookToZipFile(this, ms, this.getFileFormat());
                ms.save(stream);
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Example: a file format of 1 gives ".xlsm", and 0 or any other value gives ".xlsx".
     */
    final String getFileExtension() {
        return (getFileFormat() == 1) ? ".xlsm" : ".xlsx";
    }

    /**
     * Hands out a fresh cell on the "AUTO_DATA" sheet on each call, creating that sheet if it is
     * missing. A1 stores the last row handed out and A2 the current column, so the counters live
     * in column 0 while data starts in column 1. Example: on an empty sheet A1 and A2 are blank,
     * so row 0 and column 1 are used and stored; the next call reads 0 and 1 back and returns row
     * 1, column 1.
     */
    final CellDataPoint getChartDataCell() {
        final String CHART_DATA_SHEET_NAME = "AUTO_DATA";
        final String CHART_DATA_COLUMN_CELL = "A1";
        final String CHART_DATA_ROW_CELL = "A2";

        final int CHART_DATA_MAX_ROW_COUNT_PER_SHEET = 65535;
        final int CHART_DATA_MAX_COLUMN_COUNT_PER_SHEET = 255;

        int column;
        int row;

        int nextRow = 0;
        int nextColumn = 1;

        Worksheet worksheet = getSheets().getSheetByName(CHART_DATA_SHEET_NAME);
        if (worksheet == null) {
            worksheet = getSheets().createSheetNamed(CHART_DATA_SHEET_NAME);
        }

        CellDataPoint nextRowFrontData = worksheet.getColumns().getCellByName(CHART_DATA_COLUMN_CELL);
        if (nextRowFrontData.getValue() != null) {
            nextRow = nextRowFrontData.getIntValue() + 1;
        }

        CellDataPoint nextColumnFrontData = worksheet.getColumns().getCellByName(CHART_DATA_ROW_CELL);
        if (nextColumnFrontData.getValue() != null) {
            nextColumn = nextColumnFrontData.getIntValue();
        }

        // Once the row passes 65535, the next column is started at row 0. At column 255 or beyond
        // no column is left, and an exception is thrown.
        if (nextRow > CHART_DATA_MAX_ROW_COUNT_PER_SHEET) {
            if (nextColumn >= CHART_DATA_MAX_COLUMN_COUNT_PER_SHEET) {
                throw new InvalidOperationException("You reached the limit of worksheet, but you are able to add data using ChartDataWorkbook.GetCell method");
            } else {
                nextRow = 0;
                nextColumn++;
            }
        }

        row = nextRow;
        column = nextColumn;

        // The counters are written before the cell is returned, so the next call continues after
        // this cell.
        worksheet.getColumns().getCellByName(CHART_DATA_COLUMN_CELL).setNumericValue(row);
        worksheet.getColumns().getCellByName(CHART_DATA_ROW_CELL).setNumericValue(column);

        return worksheet.getColumns().getCellByPosition(row, column);
    }

    /**
     * Returns the first sheet whose name equals sheetName, compared null-safely. When none
     * matches, a new sheet is created and given that name.
     */
    final Worksheet getOrCreateSheet(String sheetName) {
        Worksheet sheet = null;
        Iterator iterator = getSheets().iterator();
        try {
            while (iterator.hasNext()) {
                Worksheet sheet1 = (Worksheet) iterator.next();
                if (StringUtils.equalsNullSafe(sheet1.getName(), sheetName)) {
                    sheet = sheet1;
                    break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable; every loop in this class
            // ends with the same pattern.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (sheet == null) {
            sheet = getSheets().createSheet();
            sheet.setName(sheetName);
        }
        return sheet;
    }

    /**
     * Null or empty names are ignored. The pair is copied before it is appended, and an existing
     * entry with the same name is not replaced.
     */
    final void addDefinedName(String name, String referenceExpression) {
        if (!StringUtils.isNullOrEmpty(name)) {
            DictionaryEntry<String, String> de = new DictionaryEntry<String, String>(name, referenceExpression);
            partContentTypes.addItem(de.copy());
        }
    }

    /**
     * Collects every cell of every parsed range, iterating rows in the outer loop and columns in
     * the inner loop, with inclusive bounds. With advanced set, sheets named in the reference are
     * created if missing; otherwise ranges on unknown sheets add nothing. With internal set,
     * hidden cells are left out.
     */
    final GenericList<CellDataPoint> getCells(String reference, boolean internal, boolean advanced) {
        GenericList<CellDataPoint> cells = new GenericList<CellDataPoint>();

        Iterator iterator = parseRanges(reference).itemIterator();
        try {
            while (iterator.hasNext()) {
                CellRange2 range = (CellRange2) iterator.next();
                Worksheet sheet = advanced ? getOrCreateSheet(range.getName()) : getSheets().getSheetByName(range.getName());
                if (sheet != null) {
                    for (int row = range.getOffset(); row <= range.getLimit(); row++) {
                        for (int col = range.getStart(); col <= range.getEnd(); col++) {
                            CellDataPoint cell = sheet.getColumns().getCellByPosition(row, col);
                            if (!cell.isHidden() || !internal) {
                                cells.addItem(cell);
                            }
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return cells;
    }

    /**
     * Splits the reference on ',' and ';' and turns each piece into a CellRange2 holding its sheet
     * name and zero-based column and row bounds. Pieces without a sheet prefix, error markers (a
     * range starting with '#' and ending with '!'), and pieces whose cells fail to parse are all
     * skipped.
     */
    final GenericList<CellRange2> parseRanges(String reference) {
        GenericList<CellRange2> ranges = new GenericList<CellRange2>();

        String[] rangeReferences = StringUtils.splitCharsWithOption(reference, new char[]{',', ';'}, (short) 1);
        for (String rangeReference : rangeReferences) {
            String[] name = {null};
            String[] range = {null};
            if (!splitSheetReference(rangeReference, name, range)) {
                continue;
            }

            if (range[0].length() > 0 && range[0].charAt(0) == '#' && range[0].charAt(range[0].length() - 1) == '!') {
                continue;
            }

            // When the range text is a defined name, the parse of its stored expression alone is
            // returned at once; pieces before and after it in the list are not included.
            String definedRange = lookupDefinedName(range[0]);
            if (!StringUtils.isNullOrEmpty(definedRange)) {
                return parseRanges(definedRange);
            }

            int[] endColumn = {0};
            int[] startRow = {0};
            int[] startColumn = {0};
            int[] endRow = {0};
            // "A1:B3" gives a start cell and an end cell; a single cell such as "C4" is used as
            // both, giving a one-cell range.
            String[] rightRange = StringUtils.splitCharsWithOption(range[0], new char[]{':'}, (short) 1);
            if (rightRange.length > 1) {
                if (!(parseCellReference(rightRange[0], startColumn, startRow) && parseCellReference(rightRange[1], endColumn, endRow))) {
                    continue;
                }
            } else if (!parseCellReference(range[0], startColumn, startRow)) {
                continue;
            } else {
                endColumn[0] = startColumn[0];
                endRow[0] = startRow[0];
            }
            ranges.addItem(new CellRange2(name[0], startColumn[0], endColumn[0], startRow[0], endRow[0]));
        }

        return ranges;
    }

    /**
     * Resolves a formula and, when its ranges cannot hold the expected number of points, rewrites
     * referenceExpression[0] in place. The capacity is the sum, over all ranges, of the larger of
     * getLength and getSpan. Example: with no parsable range, a length of 5 and the counter at
     * 'C', the formula becomes "Repared!$C$1:$C$5", and that rewritten reference is what gets
     * parsed and returned.
     */
    final GenericList<CellRange2> resolveRange(long length, String[] referenceExpression) {
        GenericList<CellRange2> ranges = new GenericList<CellRange2>();
        ranges = parseRanges(referenceExpression[0]);

        String[] rightReference = {null};
        String[] range = {null};
        // Takes the sheet and range text of the original expression before any rewrite; only
        // range[0] is used later, when deciding whether to add a defined name.
        splitSheetReference(referenceExpression[0], rightReference, range);

        int count = 0;
        Iterator iterator = ranges.itemIterator();
        try {
            while (iterator.hasNext()) {
                CellRange2 cellRange = (CellRange2) iterator.next();
                count += MathUtils.maxInt(cellRange.getLength(), cellRange.getSpan());
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // the length is an unsigned 32-bit count
        if (ranges.size() == 0 || count < (length & 0xffffffffL)) {
            String repairedSheet = "Repared";
            char repairColumn;
            // The column letter counter is static and shared by all instances, so it is read and
            // advanced under the class lock. It cycles from 'A' to 'Z' and then back to 'A'.
            synchronized (WorkbookPackage.class) {
                repairColumn = repairCounter;
                repairCounter = repairCounter == 'Z' ? 'A' : (char) (repairCounter + 1);
            }
            String repairedRange = StringUtils.concatObjects("$", repairColumn, "$1:$", repairColumn, "$", Int64Helper.longToString(length));
            referenceExpression[0] = StringUtils.concatAll(repairedSheet, "!", repairedRange);
            ranges = parseRanges(referenceExpression[0]);
            if (StringUtils.isNullOrEmpty(range[0])) {
                addDefinedName(range[0], referenceExpression[0]);
            }
        }

        return ranges;
    }

    /**
     * Uses the point count of the string cache as the expected length. The field's formula is
     * replaced with the possibly rewritten reference only when at least one range resolved.
     */
    final GenericList<CellRange2> resolveRange(StrRef field) {
        GenericList<CellRange2> ranges = new GenericList<CellRange2>();

        final long length = field.getStrCache().getPtCount().getVal();
        String[] range = {field.getFormula()};
        ranges = resolveRange(length, range);

        if (ranges.size() > 0) {
            field.setFormula(range[0]);
        }
        return ranges;
    }

    /**
     * Works like the string overload, but takes the expected length from the numeric cache.
     */
    final GenericList<CellRange2> resolveRange(NumRef field) {
        GenericList<CellRange2> ranges = new GenericList<CellRange2>();

        final long length = field.getNumCache().getPtCount().getVal();
        String[] range = {field.getFormula()};
        ranges = resolveRange(length, range);

        if (ranges.size() > 0) {
            field.setFormula(range[0]);
        }
        return ranges;
    }

    /**
     * Checks that each piece of the reference names an existing sheet. Pieces without a sheet
     * prefix are skipped, so an empty or prefix-free reference counts as valid. When a piece is a
     * defined name, the answer is that of its expression alone.
     */
    final boolean isReferenceValid(String reference) {
        String[] rangeReferences = StringUtils.splitCharsWithOption(reference, new char[]{',', ';'}, (short) 1);
        for (String rangeReference : rangeReferences) {
            String[] rangeName = {null};
            String[] range = {null};
            if (!splitSheetReference(rangeReference, rangeName, range)) {
                continue;
            }

            String definedRange = lookupDefinedName(range[0]);
            if (!StringUtils.isNullOrEmpty(definedRange)) {
                return isReferenceValid(definedRange);
            }
            if (getSheets().getSheetByName(rangeName[0]) == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Searches the defined names one by one and returns null when the name is not present.
     */
    private String lookupDefinedName(String name) {
        Iterator iterator = partContentTypes.itemIterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry definedName = (DictionaryEntry) iterator.next();
                if (StringUtils.equalsNullSafe((String) definedName.getKey(), name)) {
                    return (String) definedName.getValue();
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return null;
    }

    /**
     * Creates enough sheets for the index to exist. Example: with 2 sheets and index 4, 4 - (2 -
     * 1) = 3 sheets are created, giving 5 sheets, so index 4 can be fetched.
     */
    private Worksheet ensureSheet(int sheetIndex) {
        if (sheetIndex > getSheets().getCount() - 1) {
            int sheetsNumber = sheetIndex - (getSheets().getCount() - 1);
            for (int i = 0; i < sheetsNumber; i++) {
                getSheets().createSheet();
            }
        }
        return getSheets().getSheet(sheetIndex);
    }

    /**
     * Finds the rectangle covered by the chart's cell-sourced data and adds a table covering it on
     * the data sheet, unless an existing table overlaps that rectangle.
     */
    final void updateChartDataRange() {
        int[] minColumn = {0};
        int[] minRow = {0};
        int[] maxColumn = {0};
        int[] maxRow = {0};

        computeDataBounds(minColumn, minRow, maxColumn, maxRow);

        Worksheet worksheet = null;
        // The data sheet is taken from a cell of the first series in the first entry of the series
        // axis. Values, X values, Y values and bubble sizes are tried in that order, and the first
        // one whose source type is 0 and whose cell is set wins.
        if (getCategoryHolder().getSeriesAxis().size() > 0) {
            ChartSeriesCollection3 seriesCollection = getCategoryHolder().getSeriesAxis().getItem(0).getPicture();
            if (seriesCollection.size() > 0) {
                if (seriesCollection.getDataSourceTypeForValues() == 0 && seriesCollection.getSeriesAt(0).getValues().getCategoryCell() != null) {
                    worksheet = (Worksheet) seriesCollection.getSeriesAt(0).getValues().getCategoryCell().getCellFormat();
                } else if (seriesCollection.getDataSourceTypeForXValues() == 0 && seriesCollection.getSeriesAt(0).getXValues().getCategoryCell() != null) {
                    worksheet = (Worksheet) seriesCollection.getSeriesAt(0).getXValues().getCategoryCell().getCellFormat();
                } else if (seriesCollection.getDataSourceTypeForYValues() == 0 && seriesCollection.getSeriesAt(0).getYValues().getCategoryCell() != null) {
                    worksheet = (Worksheet) seriesCollection.getSeriesAt(0).getYValues().getCategoryCell().getCellFormat();
                } else if (seriesCollection.getDataSourceTypeForBubbleSizes() == 0 && seriesCollection.getSeriesAt(0).getBubbleSizes().getCategoryCell() != null) {
                    worksheet = (Worksheet) seriesCollection.getSeriesAt(0).getBubbleSizes().getCategoryCell().getCellFormat();
                }
            }
        }

        // A table is added only when the data spans at least two columns and two rows and the
        // sheet has no pending source. A single row or column, or bounds reset to zero, add
        // nothing.
        if (worksheet != null && maxColumn[0] - minColumn[0] > 0 && maxRow[0] - minRow[0] > 0) {
            if (worksheet.getPending().getSource() == null) {
                boolean intersect = false;
                Iterator iterator = worksheet.getTables().iterator();
                try {
                    while (iterator.hasNext()) {
                        TableRange table = (TableRange) iterator.next();
                        // Two inclusive rectangles overlap when each starts no later than the
                        // other ends on both axes, so sharing a single cell is enough to skip
                        // adding a table.
                        if (table.getStartColumn() <= maxColumn[0] && table.getEndColumn() >= minColumn[0] && table.getStartRow() <= maxRow[0] && table.getEndRow() >= minRow[0]) {
                            intersect = true;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isOfType(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                if (!intersect) {
                    TableRange table = worksheet.getTables().addTable();
                    table.setStartColumn(minColumn[0]);
                    table.setEndColumn(maxColumn[0]);
                    table.setStartRow(minRow[0]);
                    table.setEndRow(maxRow[0]);
                }
            }
        }
    }

    /**
     * Computes the smallest and largest column and row among the chart's category and series
     * cells. The bounds start at extreme sentinels so that the first cell sets them, and any bound
     * still at its sentinel afterwards is reset to 0.
     */
    private void computeDataBounds(int[] minColumn, int[] minRow, int[] maxColumn, int[] maxRow) {
        minRow[0] = Integer.MAX_VALUE;
        minColumn[0] = Integer.MAX_VALUE;
        maxRow[0] = Integer.MIN_VALUE;
        maxColumn[0] = Integer.MIN_VALUE;

        boolean reassembleReference = true;
        Iterator iterator = getCategoryHolder().getSeriesAxis().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeries series = (ChartSeries) iterator.next();
                // If any series reads from cells (source type 0) but has no cells, nothing is
                // gathered at all. All four bounds then end as 0, and updateChartDataRange adds no
                // table.
                if (series.getShadow().getDataSourceType() == 0 && series.getShadow().getCells().getCount() == 0) {
                    reassembleReference = false;
                    break;
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (reassembleReference) {
            collectCategoryBounds(minColumn, minRow, maxColumn, maxRow);
            collectSeriesBounds(minColumn, minRow, maxColumn, maxRow);
        }

        if (minColumn[0] == Integer.MAX_VALUE) {
            minColumn[0] = 0;
        }
        if (minRow[0] == Integer.MAX_VALUE) {
            minRow[0] = 0;
        }
        if (maxColumn[0] == Integer.MIN_VALUE) {
            maxColumn[0] = 0;
        }
        if (maxRow[0] == Integer.MIN_VALUE) {
            maxRow[0] = 0;
        }
    }

    /**
     * Widens the bounds with every grouping-level cell of each category. Primary categories count
     * when they use cells; secondary ones count only when secondary categories are enabled and
     * also use cells.
     */
    private void collectCategoryBounds(int[] minColumn, int[] minRow, int[] maxColumn, int[] maxRow) {
        CategoryHolderBase ownerBase = getCategoryHolder();
        if (ownerBase.getPrimaryCategories().getUseCells()) {
            Iterator iterator = ownerBase.getPrimaryCategories().iterator();
            try {
                while (iterator.hasNext()) {
                    CategoryItem category = (CategoryItem) iterator.next();
                    for (int i = 0; i < ownerBase.getPrimaryCategories().getGroupingLevelCount(); i++) {
                        updateBounds(category.getGroupingLevel().getCellAt(i), minColumn, minRow, maxColumn, maxRow);
                    }
                }
            } finally {
                if (TypeHelper.isOfType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        if (ownerBase.getUseSecondaryCategories() && ownerBase.getSecondaryCategories().getUseCells()) {
            Iterator iterator = ownerBase.getSecondaryCategories().iterator();
            try {
                while (iterator.hasNext()) {
                    CategoryItem category = (CategoryItem) iterator.next();
                    for (int i = 0; i < ownerBase.getSecondaryCategories().getGroupingLevelCount(); i++) {
                        updateBounds(category.getGroupingLevel().getCellAt(i), minColumn, minRow, maxColumn, maxRow);
                    }
                }
            } finally {
                if (TypeHelper.isOfType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Widens the bounds with the cells of each series whose source type is 0. It also adds the
     * value, X, Y and bubble-size cells of each pair whose field is cell-sourced, judged by the
     * series' own collection.
     */
    private void collectSeriesBounds(int[] minColumn, int[] minRow, int[] maxColumn, int[] maxRow) {
        Iterator iterator = getCategoryHolder().getSeriesAxis().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeries series = (ChartSeries) iterator.next();
                if (series.getShadow().getDataSourceType() == 0) {
                    Iterator cellIterator = series.getShadow().getCells().iterator();
                    try {
                        while (cellIterator.hasNext()) {
                            updateBounds((CellDataPoint) cellIterator.next(), minColumn, minRow, maxColumn, maxRow);
                        }
                    } finally {
                        if (TypeHelper.isOfType(cellIterator, Disposable.class)) {
                            ((Disposable) cellIterator).dispose();
                        }
                    }
                }
                Iterator pairIterator = series.getPicture().iterator();
                try {
                    while (pairIterator.hasNext()) {
                        ChartSeries3 pair = (ChartSeries3) pairIterator.next();
                        if (series.getPicture().getDataSourceTypeForValues() == 0) {
                            updateBounds(pair.getValues().getCategoryCell(), minColumn, minRow, maxColumn, maxRow);
                        }
                        if (series.getPicture().getDataSourceTypeForXValues() == 0) {
                            updateBounds(pair.getXValues().getCategoryCell(), minColumn, minRow, maxColumn, maxRow);
                        }
                        if (series.getPicture().getDataSourceTypeForYValues() == 0) {
                            updateBounds(pair.getYValues().getCategoryCell(), minColumn, minRow, maxColumn, maxRow);
                        }
                        if (series.getPicture().getDataSourceTypeForBubbleSizes() == 0) {
                            updateBounds(pair.getBubbleSizes().getCategoryCell(), minColumn, minRow, maxColumn, maxRow);
                        }
                    }
                } finally {
                    if (TypeHelper.isOfType(pairIterator, Disposable.class)) {
                        ((Disposable) pairIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Stretches the four bounds to include the cell; a null cell leaves them unchanged.
     */
    private static void updateBounds(CellItem cell, int[] minColumn, int[] minRow, int[] maxColumn, int[] maxRow) {
        if (cell == null) {
            return;
        }

        if (cell.getColumn() < minColumn[0]) {
            minColumn[0] = cell.getColumn();
        }
        if (cell.getRow() < minRow[0]) {
            minRow[0] = cell.getRow();
        }
        if (cell.getColumn() > maxColumn[0]) {
            maxColumn[0] = cell.getColumn();
        }
        if (cell.getRow() > maxRow[0]) {
            maxRow[0] = cell.getRow();
        }
    }

    /**
     * Decodes an A1-style reference into a zero-based column and row, ignoring '$' signs and
     * upper-casing the letters. It returns false when the column letters or the row digits are
     * missing. Example: "$B$3" splits into "B" and "3", giving column (1+1)*26^0 - 1 = 1 and row 3
     * - 1 = 2. "AA10" gives column (0+1)*26 + (0+1) - 1 = 26 and row 9.
     */
    static boolean parseCellReference(String cellReference, int[] column, int[] row) {
        cellReference = StringUtils.trim(cellReference);

        // the trailing digits are the row part
        int endRes = cellReference.length();
        for (endRes = endRes - 1; endRes >= 0; endRes--) {
            if (!CharClass.isDigit(cellReference.charAt(endRes))) {
                break;
            }
        }
        endRes++;

        String columnReference = StringUtils.toUpper(StringUtils.replaceString(StringUtils.substring(cellReference, 0, endRes), "$", StringUtils.Empty));
        // The row text is the trailing digits; substring here takes a start index and a length.
        String rowReference = StringUtils.substring(cellReference, endRes, cellReference.length() - endRes);

        int leftA = (int) 'A';
        int rightZ = (int) 'Z';
        int columnBase = (rightZ - leftA + 1); // 26

        // Each letter is a base-26 digit from 1 to 26, and the final decrement turns the one-based
        // column number into an index.
        column[0] = 0;
        for (int p = 0; p < columnReference.length(); p++) {
            int refOrdinal = (int) columnReference.charAt(p) - leftA;
            column[0] += TypeHelper.castToInt32((refOrdinal + 1) * MathUtils.pow(columnBase, (columnReference.length() - p - 1)), 14);
        }
        column[0]--;

        int res = 0;
        int leftZero = (int) '0';
        int rightNine = (int) '9';
        // Without digits the row text is empty, so res stays 0 and the row becomes -1, alongside a
        // false result.
        if (rowReference.length() > 0) {
            boolean negative = rowReference.charAt(0) == '-';
            int start = negative ? 1 : 0;
            for (int f = start; f < rowReference.length(); f++) {
                char ch = rowReference.charAt(f);
                // Any non-digit character resets the row number to 0 and stops the scan.
                if ((int) ch < leftZero || (int) ch > rightNine) {
                    res = 0;
                    break;
                }
                res = res * 10 + ((int) ch - leftZero);
            }
            if (negative) {
                res *= -1;
            }
        }

        row[0] = res - 1;
        return !"".equals(columnReference) && !"".equals(rowReference);
    }

    /**
     * Splits "Sheet!Range" into its sheet name and range text, after removing all parentheses and
     * the first bracketed part. A sheet name that starts with a quote runs to the last quote and
     * loses its outer quotes; otherwise it runs to the first '!'. Example: "'My Sheet'!$A$1" gives
     * "My Sheet" and "$A$1". Returns false, with both outputs empty, when no sheet name comes
     * before the range.
     */
    private static boolean splitSheetReference(String reference, String[] sheetName, String[] range) {
        String extRes = StringUtils.replaceString(StringUtils.replaceString(reference, ")", StringUtils.Empty), "(", StringUtils.Empty);

        int startContent = StringUtils.indexOfChar(extRes, '[');
        int endContent = StringUtils.indexOfChar(extRes, ']');
        if (startContent > -1 && endContent > startContent) {
            extRes = StringUtils.removeRange(extRes, startContent, endContent - startContent + 1);
        }

        sheetName[0] = StringUtils.Empty;
        range[0] = StringUtils.Empty;

        startContent = extRes.length() - 1;
        endContent = 0;

        if (extRes.length() > 2 && extRes.charAt(0) == '\'') {
            endContent = StringUtils.lastIndexOfChar(extRes, '\'') + 1;
            // A last quote at index 0 means the opening quote is never closed.
            if (endContent == 1) {
                return false;
            }
        } else {
            endContent = StringUtils.indexOfChar(extRes, '!');
        }
        if (endContent > 0) {
            sheetName[0] = StringUtils.substring(extRes, 0, endContent);
            if (sheetName[0].length() > 2 && sheetName[0].charAt(0) == '\'' && sheetName[0].charAt(sheetName[0].length() - 1) == '\'') {
                sheetName[0] = StringUtils.substring(sheetName[0], 1, sheetName[0].length() - 2);
            }
            // Skips the '!' separator so that range[0] holds only the text after it.
            endContent++;
            range[0] = StringUtils.substring(extRes, endContent, extRes.length() - endContent);
            return true;
        }

        return false;
    }

    /**
     * Serializes an XML part into the stream. Output is indented only when the mapper enables it
     * and the part's newFlag is not set. For parts with intFlag set, the XML is first written into
     * a memory buffer and then passed through XmlPart.copyMarkup into the target stream.
     */
    static void writePart(ResourceNameMapper mapper, RandomAccessStream stream, XmlDocument info) {

        boolean newFlag = false;
        if (TypeHelper.is(info, XmlPart.class)) {
            newFlag = ((XmlPart) info).newFlag;
        }

        RandomAccessStream savestream = stream;
        XmlPart srce = TypeHelper.as(info, XmlPart.class);
        if (srce != null && srce.intFlag) {
            savestream = new MemoryStream();
        }

        XmlTextWriter xmlw = new XmlTextWriter(savestream, Encoding.getPackageEncoding());
        xmlw.setFormatting(mapper.enabled && !newFlag ? 1 : 0);
        info.writeTo(xmlw);
        xmlw.flush();

        if (srce != null && srce.intFlag) {
            // Rewinds the buffer so copyMarkup reads it from the start; afterwards the buffer is
            // closed, but the target stream is not.
            savestream.seek(0, 0);
            XmlPart.copyMarkup(savestream, stream);
            savestream.close();
        }
    }

    /**
     * Writes the loaded package through the mapper. Sheets are renamed, and the styles, the shared
     * strings and the sheet list in workbook.xml are rebuilt. Every part reachable from the root
     * relationships is then written, together with a generated content-types entry.
     */
    private void saveWorkbook(ResourceNameMapper mapper) {
        int ind = 1;
        Iterator iterator = getSheets().iterator();
        try {
            while (iterator.hasNext()) {
                // Sheet parts are mapped to /xl/worksheets/sheet1.xml, sheet2.xml and so on, in
                // collection order. This happens before anything is written, so later path lookups
                // resolve to the new names.
                mapper.addMapping(((Worksheet) iterator.next()).sheetPart.part.path, StringUtils.concatAll("/xl/worksheets/sheet", Int32Helper.intToString(ind++), ".xml"));
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The string table is emptied before the sheets save their tables, so the strings written
        // below are only those added during this save.
        sharedStrings.clear();
        Iterator iterator1 = getSheets().iterator();
        try {
            while (iterator1.hasNext()) {
                ((Worksheet) iterator1.next()).saveTables(mapper);
            }
        } finally {
            if (TypeHelper.isOfType(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }

        stylesPart = opcPackage.stylesPart;

        // The old cellXfs and numFmts elements are removed so that fresh ones can be built from
        // numberFormats and cellStyles.
        if (stylesPart.getCellXfs() != null) {
            stylesPart.getSelfNode().removeChild(stylesPart.getCellXfs());
        }
        if (stylesPart.getNumFmts() != null) {
            stylesPart.getSelfNode().removeChild(stylesPart.getNumFmts());
        }

        if (numberFormats.getCount() > 0) {
            // numFmts is placed first inside the styles root element, and it is written only when
            // at least one number format exists.
            ShapeXmlElement numFmts = stylesPart.getSelfNode().prependElement("numFmts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            numFmts.setPrefix("");
            numFmts.setIntAttr("count", "", numberFormats.getCount());

            numberFormats.writeTo(numFmts);
        }
        if (cellStyles.count() > 0) {
            // The new cellXfs element is inserted directly after a newly appended cellStyleXfs
            // element.
            ShapeXmlElement cellStyleXfs = stylesPart.appendElement("cellStyleXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            ShapeXmlElement xfs = new ShapeXmlElement("", "cellXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main", stylesPart);
            stylesPart.getSelfNode().insertAfter(xfs, cellStyleXfs);

            xfs.setPrefix("");
            xfs.setIntAttr("count", "", cellStyles.count());

            cellStyles.save(xfs);
        }

        sharedStringsPart = opcPackage.sharedStringsPart;
        if (sharedStringsPart != null) {
            // The string part is rebuilt from scratch, with each string becoming an si element
            // that holds a t element.
            sharedStringsPart.getSst().removeAll();
            for (int i = 0; i < sharedStrings.getCount(); i++) {
                String str = sharedStrings.getText(i);

                sharedStringsPart.getSst().setIntAttr("uniqueCount", "", (int) sharedStrings.totalReferences);
                sharedStringsPart.getSst().setIntAttr("count", "", (int) sharedStrings.totalCount);

                ShapeXmlElement si = sharedStringsPart.getSst().appendElement("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                si.setPrefix("");
                ShapeXmlElement st = si.appendElement("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                // Blank strings and strings ending in a space get xml:space="preserve", so their
                // whitespace is kept when the file is read back.
                if ("".equals(StringUtils.trim(str)) || (str.length() > 0 && str.charAt(str.length() - 1) == ' ')) {
                    st.setAttribute("space", "", "preserve");
                    st.getAttributes().getAttributeAt(0).setPrefix("xml");
                }
                st.setInnerText(str);
                st.setPrefix("");
            }
        }
        // The sheet list is rebuilt in collection order. Each sheet gets a fresh relationship id
        // from the workbook part, a sheetId counting up from 1, and its name.
        ShapeXmlElement sheets = workbookXml.getFirstElementByName("sheets", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        sheets.removeAll();
        int offset = 1;
        Iterator iterator2 = this.sheets.iterator();
        try {
            while (iterator2.hasNext()) {
                Worksheet sheet = (Worksheet) iterator2.next();
                ShapeXmlElement spid = sheets.appendElement("sheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                spid.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", workbookPart.getRelatedPart().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", sheet.sheetPart.part.path).getKey());
                spid.setIntAttr("sheetId", "", offset++);
                spid.setOrRemoveAttr("name", "", sheet.getName(), "");
            }
        } finally {
            if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }

        Dictionary2<CachedResource, CachedResource> parts = new Dictionary2<CachedResource, CachedResource>();

        // The root relationships part is included first; everything reachable from the root
        // relationships is then gathered recursively.
        CachedResource pi = opcPackage.getPart(OpcPackageReader.getRelsPath("/"));
        parts.addItem(pi, pi);
        collectParts(opcPackage, opcPackage.rootRelationships, parts);

        final byte[] buf = new byte[64 * 1024];

        GenericList<DictionaryEntry<String, CachedResource>> plist = new GenericList<DictionaryEntry<String, CachedResource>>(opcPackage.parts.size());
        Iterator iterator3 = parts.getValues().valueIterator();
        try {
            while (iterator3.hasNext()) {
                CachedResource i = (CachedResource) iterator3.next();
                // Parts for which the mapper returns no name are left out of the output entirely.
                String url = mapper.resolve(i.path);
                if (url == null) {
                    continue;
                }

                plist.addItem(new DictionaryEntry<String, CachedResource>(url, i));
            }
        } finally {
            if (TypeHelper.isOfType(iterator3, Disposable.class)) {
                ((Disposable) iterator3).dispose();
            }
        }
        // Sorting by output name makes both the content-types list and the archive entries follow
        // the same name order.
        plist.sort(KeyComparer.INSTANCE);

        MemoryStream contentTypes = new MemoryStream();
        try {
            // Entry names drop the leading '/', giving "[Content_Types].xml".
            String entryName = StringUtils.substring("/[Content_Types].xml", 1, "/[Content_Types].xml".length() - 1);
            XmlTextWriter xmlw = new XmlTextWriter(contentTypes, Encoding.getPackageEncoding());
            xmlw.setFormatting(mapper.enabled ? 1 : 0);
            xmlw.writeStartDocument();
            xmlw.writeStartElement("Types");
            xmlw.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");

            // Maps each lower-cased extension, dot included, to the content type of the first part
            // seen with it. If a later part with the same extension has a different type, the
            // entry is set to "" to mark a conflict. Names without a dot get no entry here and no
            // Override below.
            Dictionary2<String, String> extensions = new Dictionary2<String, String>();
            Iterator iterator4 = plist.itemIterator();
            try {
                while (iterator4.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator4.next();
                    CachedResource pin = (CachedResource) entry.getValue();
                    String partName = (String) entry.getKey();

                    int colon = StringUtils.lastIndexOfChar(partName, '.');
                    if (colon < 0) {
                        continue;
                    }

                    String extName = StringUtils.toLower(StringUtils.substringFrom(partName, colon));
                    String uri = (String) extensions.get_Item(extName);
                    if (uri == null) {
                        extensions.set_Item(extName, pin.name);
                    } else if (!"".equals(uri)) {
                        if (!StringUtils.equalsNullSafe(uri, pin.name)) {
                            extensions.set_Item(extName, "");
                        }
                    }
                }
            } finally {
                if (TypeHelper.isOfType(iterator4, Disposable.class)) {
                    ((Disposable) iterator4).dispose();
                }
            }
            Iterator iterator5 = extensions.entryIterator();
            try {
                while (iterator5.hasNext()) {
                    DictionaryEntry de = (DictionaryEntry) iterator5.next();
                    String uri = (String) de.getValue();
                    // Conflicted extensions get no Default element.
                    if (!"".equals(uri)) {
                        xmlw.writeStartElement("Default");
                        xmlw.writeAttributeString("Extension", StringUtils.substringFrom((String) de.getKey(), 1));
                        xmlw.writeAttributeString("ContentType", uri);
                        xmlw.writeEndElement();
                    }
                }
            } finally {
                if (TypeHelper.isOfType(iterator5, Disposable.class)) {
                    ((Disposable) iterator5).dispose();
                }
            }

            Iterator iterator6 = plist.itemIterator();
            try {
                while (iterator6.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator6.next();
                    CachedResource pin = (CachedResource) entry.getValue();
                    String partUrl = (String) entry.getKey();

                    int colon = StringUtils.lastIndexOfChar(partUrl, '.');
                    if (colon < 0) {
                        continue;
                    }
                    String extName = StringUtils.toLower(StringUtils.substringFrom(partUrl, colon));
                    String uri = (String) extensions.get_Item(extName);
                    // An Override is written only for parts whose type differs from their
                    // extension's Default. Example: if two .xml parts have different types, ".xml"
                    // is marked "", so every .xml part gets its own Override.
                    if (StringUtils.equalsNullSafe(uri, pin.name)) {
                        continue;
                    }
                    xmlw.writeStartElement("Override");
                    xmlw.writeAttributeString("PartName", partUrl);
                    xmlw.writeAttributeString("ContentType", pin.name);
                    xmlw.writeEndElement();
                }
            } finally {
                if (TypeHelper.isOfType(iterator6, Disposable.class)) {
                    ((Disposable) iterator6).dispose();
                }
            }
            xmlw.writeEndElement();
            xmlw.writeEndDocument();
            xmlw.flush();
            mapper.getStream().addEntry(entryName, null, contentTypes.toArray());
        } finally {
            if (contentTypes != null) {
                contentTypes.dispose();
            }
        }

        Iterator iterator7 = plist.itemIterator();
        try {
            while (iterator7.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator7.next();

                String partName = (String) entry.getKey();
                String entryName = StringUtils.substring(partName, 1, partName.length() - 1);

                CachedResource pin = (CachedResource) entry.getValue();

                MemoryStream dataStream = new MemoryStream();
                try {
                    // The content comes from the first available source. In order: serialized XML,
                    // generated relationships resolved against the part's folder, raw bytes, or a
                    // copy of the original entry in 64 KB chunks. A part with none of these stops
                    // the save with an exception.
                    if (pin.sourceInfo != null) {
                        writePart(mapper, dataStream, pin.sourceInfo);
                    } else if (pin.holder != null) {
                        pin.holder.saveRelationships(mapper, dataStream, StringUtils.substring(partName, 0, StringUtils.lastIndexOfChar(partName, '/') + 1));
                    } else if (pin.data != null) {
                        dataStream.write(pin.data, 0, pin.data.length);
                    } else if (pin.source != null) {
                        EntryStream str = pin.source.openStream();
                        int rd;
                        try {
                            while (true) {
                                if ((rd = str.read(buf, 0, buf.length)) == 0) {
                                    break;
                                }

                                dataStream.write(buf, 0, rd);
                            }
                        } finally {
                            if (str != null) {
                                str.dispose();
                            }
                        }
                    } else {
                        throw new DocumentRuntimeException("Internal saving error.");
                    }

                    mapper.getStream().addEntry(entryName, null, dataStream.toArray());
                } finally {
                    if (dataStream != null) {
                        dataStream.dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator7, Disposable.class)) {
                ((Disposable) iterator7).dispose();
            }
        }

        // Every XML part in the package is touched after writing, including parts that were left
        // out of the output.
        Iterator iterator8 = opcPackage.parts.getValueList().iterator();
        try {
            while (iterator8.hasNext()) {
                XmlPart sourceInfo = ((CachedResource) iterator8.next()).sourceInfo;
                if (sourceInfo != null) {
                    sourceInfo.touch();
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator8, Disposable.class)) {
                ((Disposable) iterator8).dispose();
            }
        }
    }

    /**
     * Adds to parts, depth-first, every part reachable through the relationships, together with
     * its relationships part when that part has external relationships. The dictionary doubles as
     * the visited set, so a part reached twice is processed once and cycles end.
     */
    private static void collectParts(OpcPackageReader package1, Relationships relations, Dictionary2<CachedResource, CachedResource> parts) {
        Iterator iterator = relations.iterator();
        try {
            while (iterator.hasNext()) {
                PathEntry rel = (PathEntry) iterator.next();
                // Relationships of kind 1 are skipped and do not lead to a part.
                if (rel.getKind() == 1) {
                    continue;
                }

                // Relationships whose target is not in the package are skipped.
                CachedResource part = package1.getPart(rel.getLabel());
                if (part == null) {
                    continue;
                }

                if (!parts.containsKey(part)) {
                    parts.addItem(part, part);
                } else {
                    continue;
                }

                String relsPath = OpcPackageReader.getRelsPath(part.path);
                CachedResource relsPart = package1.getPart(relsPath);

                // For XML parts the relationships are saved first and the relationships part is
                // fetched again, since saving may have created it. Flags are then reset, and only
                // the relationships referenced from the XML are marked dirty.
                if (part.sourceInfo != null) {
                    part.sourceInfo.saveRelationships();

                    relsPart = package1.getPart(relsPath);
                    if (part.sourceInfo.getRelatedPart() != null) {
                        part.sourceInfo.getRelatedPart().resetFlags();
                        writeRelationshipsPart(part.sourceInfo);
                    }

                    // When no relationships part exists but the part's relationships report
                    // external relationships, a new relationships part is created and added to the
                    // package.
                    if (relsPart == null
                            && (part.sourceInfo.relatedPart != null)
                            && part.sourceInfo.relatedPart.hasExternalRelationships()) {
                        relsPart = new CachedResource(relsPath);
                        relsPart.name = "application/vnd.openxmlformats-package.relationships+xml";
                        relsPart.holder = part.sourceInfo.relatedPart;
                        package1.addPart(relsPart);
                    }
                } else if (relsPart != null) {
                    // For parts without XML content, every relationship of the existing
                    // relationships part is flagged.
                    relsPart.holder.applyFlagToAll(true);
                }

                if (relsPart != null && relsPart.holder.hasExternalRelationships()) {
                    parts.addItem(relsPart, relsPart);
                    collectParts(package1, relsPart.holder, parts);
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Single-entry name table; indexOf returns 0 only for the VML drawing content type.
     */
    private static final NameTable vmlContentType = new NameTable("application/vnd.openxmlformats-officedocument.vmlDrawing");

    /**
     * VML drawings refer to relationships through the "relid" attribute in the office namespace,
     * and other parts through any attribute in the relationships namespace; the matching
     * relationships are marked dirty.
     */
    static void writeRelationshipsPart(XmlPart part) {
        switch (vmlContentType.indexOf(part.part.name)) {
            case 0:
                markRelationshipsByName(part.getSelfNode(), part.relatedPart, "urn:schemas-microsoft-com:office:office", "relid");
                break;

            default:
                markRelationships(part.getSelfNode(), part.relatedPart, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                break;
        }
    }

    /**
     * Walks the element tree depth-first, children before the element's own attributes. Every
     * relationship whose id appears as a non-empty attribute value in the given namespace is
     * marked dirty, and ids with no relationship are ignored.
     */
    private static void markRelationships(XmlElement element, Relationships relations, String nsURI) {
        for (XmlNode i : (Iterable<XmlNode>) element) {
            if (TypeHelper.is(i, XmlElement.class)) {
                markRelationships((XmlElement) i, relations, nsURI);
            }
        }
        Iterator iterator = element.getAttributes().attributeIterator();
        try {
            while (iterator.hasNext()) {
                XmlAttribute i = (XmlAttribute) iterator.next();
                if (StringUtils.equalsNullSafe(i.getNamespaceURI(), nsURI)) {
                    if (i.getValue().length() > 0) {
                        PathEntry rel = relations.getRelationshipById(i.getValue());
                        if (rel != null) {
                            rel.setDirty(true);
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Makes the same walk as markRelationships, but an attribute counts only when its local name
     * also matches.
     */
    private static void markRelationshipsByName(XmlElement element, Relationships relations, String nsURI, String localName) {
        for (XmlNode i : (Iterable<XmlNode>) element) {
            if (TypeHelper.is(i, XmlElement.class)) {
                markRelationshipsByName((XmlElement) i, relations, nsURI, localName);
            }
        }
        Iterator iterator = element.getAttributes().attributeIterator();
        try {
            while (iterator.hasNext()) {
                XmlAttribute i = (XmlAttribute) iterator.next();
                if (StringUtils.equalsNullSafe(i.getNamespaceURI(), nsURI)
                        && StringUtils.equalsNullSafe(i.getLocalName(), localName)) {
                    if (i.getValue().length() > 0) {
                        PathEntry rel = relations.getRelationshipById(i.getValue());
                        if (rel != null) {
                            rel.setDirty(true);
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Binds the workbook to an opened package, and the order matters. Collections and parts come
     * first, then shared strings, number formats and cell formats, then the worksheets, which need
     * the string table. Defined names follow, and the sheet list comes last because it reads the
     * Worksheet stored on each part.
     */
    final void loadPackage(OpcPackageReader package1) {
        sheets = new SheetCollection(this);
        sharedStrings = new SharedStringTable(this);

        opcPackage = package1;

        workbookPart = opcPackage.presentation;
        workbookXml = workbookPart.getWorkbookElement();
        sharedStringsPart = opcPackage.sharedStringsPart;
        stylesPart = opcPackage.stylesPart;

        if (sharedStringsPart != null) {
            // Each si element contributes the text of its t element or, when it has no direct t,
            // the text of the t inside its first r run.
            for (ShapeXmlElement si : sharedStringsPart.getSst().getElementsByName("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main")) {
                ShapeXmlElement st = si.getFirstElementByName("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

                if (st == null) {
                    ShapeXmlElement r = si.getFirstElementByName("r", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                    if (r != null) {
                        st = r.getFirstElementByName("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                    }
                }

                sharedStrings.addString(st.getInnerText());
            }
        }

        // The format lists are created even without a styles part, and stay empty in that case.
        numberFormats = new NumberFormatList(this);
        if (stylesPart != null && stylesPart.getNumFmts() != null) {
            numberFormats.readFrom(stylesPart.getNumFmts());
        }

        cellStyles = new CellFormatCollection(this);
        if (stylesPart != null && stylesPart.getCellXfs() != null) {
            cellStyles.load(stylesPart.getCellXfs());
        }

        Iterator iterator = package1.worksheets.itemIterator();
        try {
            while (iterator.hasNext()) {
                WorksheetElement wps = (WorksheetElement) iterator.next();
                // The new Worksheet is not kept here; the sheet list below finds it again through
                // the tag of its part.
                new Worksheet(getSheets(), wps.getSheetPart(), sharedStrings);
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Each definedName element adds its name and text through addDefinedName, which drops
        // entries without a name.
        ShapeXmlElement definedNames = workbookXml.getFirstElementByName("definedNames", workbookXml.getNamespaceURI());
        if (definedNames != null) {
            ShapeXmlElement[] elements = definedNames.getElementsByName("definedName", workbookXml.getNamespaceURI());
            int length = elements.length;
            for (int index = 0; index < length; index++) {
                ShapeDefinition i = (ShapeDefinition) elements[index];
                addDefinedName(i.getDefinedName(), i.getInnerText());
            }
        }

        ShapeXmlElement sheets = workbookXml.getFirstElementByName("sheets", workbookXml.getNamespaceURI());
        if (sheets != null) {
            // Sheets are added in the order of workbook.xml. Each sheet's relationship id leads to
            // its part, whose tag holds the Worksheet, and sheetId is read as an unsigned value.
            for (ShapeXmlElement sheet : sheets.getElementsByName("sheet", workbookXml.getNamespaceURI())) {
                String id = sheet.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                Worksheet wp = (Worksheet) this.opcPackage.getPart(workbookPart.getRelatedPart().getRelationshipById(id).getLabel()).tag;

                if (wp != null) {
                    wp.setSequence(sheet.getIntAttr("sheetId", "", 0) & 0xFFFFFFFFL);
                    wp.setName(sheet.getAttrOrDefault("name", "", ""));
                    wp.setIndex(this.sheets.addSheet(wp));
                }
            }
        }
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }

    /**
     * Searches the owner's ancestors for a Chart once and caches the result; if none is found, the
     * search is repeated on the next call.
     */
    final Chart getChart() {
        if (cachedFactory == null) {
            Chart[] chartRef = {cachedFactory};
            OdpAncestorFinder.findAncestorOfType(Chart.class, owner, chartRef);
            cachedFactory = chartRef[0];
        }
        return cachedFactory;
    }

    final CategoryHolder getCategoryHolder() {
        return owner;
    }

    /**
     * Next column letter for repaired references, shared by all instances and guarded by the class
     * lock in resolveRange.
     */
    private static char repairCounter = 'A';
}
