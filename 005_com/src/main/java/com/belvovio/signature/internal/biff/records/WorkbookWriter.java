/*
 * Serializes a workbook handle as a tree of records, with each group framed by a begin record
 * (often carrying a count) and an end record. writeBody finishes the document context and writes
 * summary information. It then writes the chart type, sheets, shapes and view settings in that
 * order, and closes with a final record. Sheets nest their bounds, expression tokens, index title
 * and cell ranges; ranges nest triple values; chart entries nest series formats and cell blocks.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.io.BigDecimal2;

import java.util.ArrayList;

class WorkbookWriter extends BitmapRecordBase
{
    WorkbookWriter(SummarySource wbi)
    {
        workbookInfo = wbi;
        // The handle is kept in a field that every write method reads.
        workbook = wbi.handle;
    }

    @Override
    void writeBody() throws Exception
    {
        // A missing handle produces an empty body, without even the closing record.
        if (null == workbook)
        {
            return;
        }

        // The document context is finished before the first record is written.
        workbook.owner.document.getContext().finish();

        new SummaryInformationRecord(workbookInfo).write(stream);

        // The order of these calls is the order of the groups in the output stream.
        writeChartType(stream);
        writeSheets(stream);
        writeShapes(stream);
        writeViewSettings(stream);

        new RecordBase(0x00b4).write(stream);
    }

    void writeViewSettings(BigDecimal2 stream) throws Exception
    {
        new WindowInfoRecord().write(stream);
        new WorkbookViewRecord(workbook).write(stream);
        new RecordBase(0x042b).write(stream);
        new RecordBase(0x0024).write(stream);
    }

    void writeSheets(BigDecimal2 stream) throws Exception
    {
        // When there are no sheets, no sheet group is written at all, not even an empty begin/end
        // pair.
        if (workbook.sheets == null || 0 == workbook.sheets.size())
        {
            return;
        }

        // The begin record carries the sheet count, for example 3 for three sheets, and each sheet
        // then ends with its own record.
        new RecordBase(0x00b5, workbook.sheets.size()).write(stream);

        RecordBase rb = null;
        for (int i = 0; i < workbook.sheets.size(); i++)
        {
            Sheet sheet = (Sheet) workbook.sheets.get(i);

            new Node2(sheet).write(stream);

            // Only non-chart sheets get bounds, expression tokens and that closing record.
            if (!sheet.chartSheet)
            {
                new SheetBoundsRecord(sheet).write(stream);
                writeExpressionTokens(sheet, stream);
                new RecordBase(0x00be).write(stream);
            }

            // Any sheet with an index title has it written, but writeSheet adds labels and items
            // only for chart sheets.
            if (null != sheet.indexTitle)
            {
                writeSheet(sheet, stream);
            }

            if (sheet.ranges != null && 0 != sheet.ranges.size())
            {
                // The range group is skipped entirely when the sheet has no ranges.
                new RecordBase(0x00fd, sheet.ranges.size()).write(stream);

                for (int r = 0; r < sheet.ranges.size(); r++)
                {
                    writeCellBlock((RangeSource) sheet.ranges.get(r), stream);
                }

                new RecordBase(0x00fe).write(stream);
            }

            new RecordBase(0x00b8).write(stream);
        }

        new RecordBase(0x00b6).write(stream);
    }

    void writeSheet(Sheet sheet, BigDecimal2 stream) throws Exception
    {
        IndexTitleTemplate c = sheet.indexTitle;

        new IndexTitleHeaderRecord(c).write(stream);

        // Non-chart sheets get only the header record and the closing record.
        if (sheet.chartSheet)
        {
            // Without labels, a single index-title record is written; otherwise the labels are
            // written as a counted list.
            if (c.labels==null || 0x0000 == c.labels.size())
            {
                new IndexTitleRecord(c).write(stream);
                new RecordBase(0x00e0).write(stream);
            }
            else
            {
                new RecordBase(0x00e1, c.labels.size()).write(stream);

                RecordBase rb = null;
                for (int i = 0; i < c.labels.size(); i++)
                {
                    Object s = c.labels.get(i);
                    // String labels are converted to error codes by ColumnHelper. Any other label
                    // must be an Integer, or the cast throws.
                    rb = s instanceof String ? new RecordBase(0x001a, ColumnHelper.toErrorCode((String)s)) : new RecordBase(0x001a, (Integer)s);
                    rb.write(stream);
                }

                new RecordBase(0x00e2).write(stream);
            }

            // Formula tokens follow the labels, and only chart sheets get them.
            writeFormulaTokens(c, stream);
        }

        new RecordBase(0x00dc).write(stream);
    }

    void writeFormulaTokens(IndexTitleTemplate c, BigDecimal2 stream) throws Exception
    {
        if (c.items == null || c.items.size() == 0x0000)
        {
            return;
        }

        new RecordBase(0x00dd, c.items.size()).write(stream);

        for (int i = 0; i < c.items.size(); i++)
        {
            // RecordFactory picks the concrete record type for each item.
            RecordBase r = RecordFactory.getInstance().create((ChartItem) c.items.get(i));
            r.write(stream);
        }

        new RecordBase(0x00de).write(stream);
    }

    void writeExpressionTokens(Sheet sheet, BigDecimal2 stream) throws Exception
    {
        // Unlike the other groups, expression tokens have no begin or end record; they go straight
        // into the sheet group.
        if (sheet.expressions == null || sheet.expressions.size() == 0x0000)
        {
            return;
        }

        RecordBase r = null;
        for (int i = 0; i < sheet.expressions.size(); i++)
        {
            ChartItem t = (ChartItem) sheet.expressions.get(i);

            r = RecordFactory.getInstance().create(t);
            r.write(stream);
        }
    }

    void writeCellBlock(RangeSource range, BigDecimal2 stream) throws Exception
    {
        new RangeRecord(range).write(stream);

        RecordBase rb = null;
        TripleCollection tc = range.getTriples();
        // Triple values form a counted sub-group. A range without them writes only the range
        // record and its end record.
        if (tc != null && 0x0000 != tc.getCount())
        {
            new RecordBase(0x0101, tc.getCount()).write(stream);
            for (int i = 0; i < tc.getCount(); i++)
            {
                TripleSource tsc = tc.get(i);
                new TripleValueRecord(tsc).write(stream);
                // Each triple value record is followed by its own end record.
                new RecordBase(0x0104).write(stream);
            }

            new RecordBase(0x0102).write(stream);
        }

        new RecordBase(0x0100).write(stream);
    }

    void writeShapes(BigDecimal2 stream) throws Exception
    {
        // When there are no chart entries, no shape group is written.
        if (workbook.chartEntries == null || workbook.chartEntries.getCount() == 0x0000)
        {
            return;
        }

        new RecordBase(0x00f3, workbook.chartEntries.getCount()).write(stream);

        RecordBase rb = null;
        for (int i = 0; i < workbook.chartEntries.getCount(); i++)
        {
            ChartEntry se = workbook.chartEntries.get(i);

            new ParentContext(se).write(stream);
            // A null series skips the series records, but the entry's blocks and end record are
            // still written.
            if (se.series != null)
            {
                writeChartSeries(se.series, stream);
            }

            // Blocks reuse writeCellBlock, so they have the same layout as sheet ranges.
            if (se.blocks != null && se.blocks.getCount() != 0x0000)
            {
                for (int j = 0; j < se.blocks.getCount(); j++)
                {
                    writeCellBlock(se.blocks.get(j), stream);
                }
            }

            new RecordBase(0x00f6).write(stream);
        }

        new RecordBase(0x00f4).write(stream);
    }

    void writeChartSeries(CellSource s, BigDecimal2 stream) throws Exception
    {
        new CellRecord(s, true).write(stream);
        new CountRecord(s).write(stream);

        RecordBase rb = null;
        FormatSource fs = null;
        ArrayList lst = null;
        // Each format writes its compact record, then one integer record plus an end record per
        // value, then its own end record.
        for (int i = 0; i < s.formats.size(); i++)
        {
            fs = (FormatSource) s.formats.get(i);
            new CompactFormatRecord(fs).write(stream);
            lst = fs.values;
            for (int j = 0; j < lst.size(); j++)
            {
                new SingleIntRecord((Integer) lst.get(j)).write(stream);
                new RecordBase(0x017f).write(stream);
            }

            new RecordBase(0x00fc).write(stream);
        }

        // Two end records close the series after its formats.
        new RecordBase(0x00fa).write(stream);
        new RecordBase(0x00f8).write(stream);
    }

    void writeChartType(BigDecimal2 stream) throws Exception
    {
        new HandleRecord(workbook).write(stream);

        // Only kinds 1 and 4 write extra records; any other kind writes just the handle record and
        // the closing record.
        switch (workbook.chartType.getKind())
        {
            case 1:
                writeSingleTypeChart(stream);
                break;
            case 4:
                writeMultiTypeChart(stream);
                break;
            default:
                break;
        }

        new RecordBase(0x00ba).write(stream);
    }

    void writeSingleTypeChart(BigDecimal2 stream) throws Exception
    {
        // Only the first formula is used here.
        String f = workbookInfo.formulas[0];
        new NamedStringsRecord(f).write(stream);
        new RecordBase(0x00bc).write(stream);
    }

    void writeMultiTypeChart(BigDecimal2 stream) throws Exception
    {
        // Kind 4 requires chartType to be a ReadOnlyOptions, or the cast throws.
        ReadOnlyOptions rw = (ReadOnlyOptions)workbook.chartType;

        new FlagByteRecord(rw).write(stream);
        writeSeriesNames(stream, rw);
        writeSeriesValues(stream, rw);

        new RecordBase(0x00d0).write(stream);
    }

    void writeSeriesNames(BigDecimal2 stream, ReadOnlyOptions rw) throws Exception
    {
        if (rw.seriesNames == null || rw.seriesNames.length == 0x0000)
        {
            return;
        }

        new RecordBase(0x00d1, rw.seriesNames.length).write(stream);

        for (int i = 0; i < rw.seriesNames.length; i++)
        {
            String[] sns = rw.seriesNames[i];
            // An empty inner array is skipped, but the outer count still includes it. For example,
            // two arrays with one empty give a count of 2 but only one sub-group.
            if (sns.length == 0x0000)
            {
                continue;
            }

            new RecordBase(0x00d3, sns.length).write(stream);

            for (int j = 0; j < sns.length; j++)
            {
                new StringValueRecord(sns[j]).write(stream);
                new RecordBase(0x00d6).write(stream);
            }

            new RecordBase(0x00d4).write(stream);
        }

        new RecordBase(0x00d2).write(stream);
    }

    void writeSeriesValues(BigDecimal2 stream, ReadOnlyOptions rw) throws Exception
    {
        if (rw.seriesEntries == null || rw.seriesEntries.length == 0x0000)
        {
            return;
        }

        new RecordBase(0x00d7, rw.seriesEntries.length).write(stream);

        for (int i = 0; i < rw.seriesEntries.length; i++)
        {
            SeriesEntry se = rw.seriesEntries[i];
            // Formulas are indexed in step with series entries, so formulas needs at least as many
            // items as seriesEntries.
            new SeriesRecord(se.value, workbookInfo.formulas[i]).write(stream);
            new RecordBase(0x00da).write(stream);
        }

        new RecordBase(0x00d8).write(stream);
    }

    private HandleSource workbook;
    private SummarySource workbookInfo;
}
