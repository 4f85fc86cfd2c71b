/*
 * Serializes a sheet's record list into the inherited stream by dispatching each record on its
 * type code to a matching writer, each built with the book's options. Ranges and groups nest their
 * chart and table children, tables and charts nest references, and each container is followed by
 * its own closing header, so nested records land between a container and its end marker. A
 * terminating header closes the sheet. Static helpers encode alignment codes, font blocks and cell
 * ranges into byte arrays at given offsets.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

import java.util.ArrayList;

class SheetRecordWriter extends BitmapRecordBase
{
    private BookContext book;
    private SheetContent sheet;
    private StyleContext styles;

    SheetRecordWriter(BookContext book1, StyleContext styles1, SheetContent sheet1)
    {
        this.book = book1;
        this.styles = styles1;
        this.sheet = sheet1;
    }

    @Override
    void writeBody() throws Exception
    {
        // Each type code is cast to one record class, so a record whose code does not match its
        // class fails with ClassCastException; codes with no case, such as 4 or 9, are skipped
        // silently.
        for (Record item : (Iterable<Record>) sheet.records)
        {
            switch (item.getType())
            {
                case 10:
                    writeRecord((ReferenceRecord)item);
                    break;
                case 3:
                    writeRecord((FlagRecord)item);
                    break;
                case 5:
                    writeRecord((NoteRecord2)item);
                    break;
                case 1:
                    writeRecord((CellStyle2)item);
                    break;
                case 8:
                    writeRecord((RangeRecord4)item);
                    break;
                case 0:
                    writeRecord((BlobRecord)item);
                    break;
                case 7:
                    writeRecord((HyperlinkRecord)item);
                    break;
                case 12:
                    writeRecord((NamedRangeRecord)item);
                    break;
                case 11:
                    writeRecord((GroupRecord)item);
                    break;
                case 6:
                    writeRecord((TableRecord)item);
                    break;
                case 2:
                    writeRecord((ChartRecord)item);
                    break;
            }
        }

        // The 403 header is written once after every record, marking the end of the sheet body.
        RecordBase.writeHeader(403, stream);
    }

    private void writeRecord(ReferenceRecord reference) throws Exception
    {
        new ReferenceWriter(reference, this.book.options).write(this.stream);
    }

    private void writeRecord(FlagRecord flag) throws Exception
    {
        new FlagWriter(flag, this.book.options).write(this.stream);
    }

    private void writeRecord(NoteRecord2 note) throws Exception
    {
        new NoteWriter(note, this.book.options).write(this.stream);
    }

    private void writeRecord(CellStyle2 cellStyle) throws Exception
    {
        new CellStyleWriter(cellStyle, this.book.options).write(this.stream);
    }

    private void writeRecord(RangeRecord4 range) throws Exception
    {
        new RangeWriter(range, this.book.options).write(this.stream);

        // Only chart (2) and table (6) children are written; other child types are dropped, and
        // the 408 closing header is written even with no children.
        if (range.children != null && range.children.getCount() > 0)
        {
            for (Record item : (Iterable<Record>) range.children)
            {
                switch (item.getType())
                {
                    case 2:
                        writeRecord((ChartRecord)item);
                        break;
                    case 6:
                        writeRecord((TableRecord)item);
                        break;
                }
            }
        }

        RecordBase.writeHeader(408, stream);
    }

    private void writeRecord(BlobRecord blob) throws Exception
    {
        new BlobWriter(blob, this.book.options).write(this.stream);
    }

    private void writeRecord(HyperlinkRecord hyperlink) throws Exception
    {
        new HyperlinkWriter(hyperlink, this.book.options).write(this.stream);
    }

    private void writeRecord(NamedRangeRecord namedRange) throws Exception
    {
        new NamedRangeWriter(namedRange, this.book.options).write(this.stream);
    }

    private void writeRecord(GroupRecord group) throws Exception
    {
        new GroupWriter(group, this.book.options).write(this.stream);

        // Same nesting as ranges: chart and table children only, then the 406 closing header.
        if (group.children != null && group.children.getCount() > 0)
        {
            for (Record item : (Iterable<Record>) group.children)
            {
                switch (item.getType())
                {
                    case 2:
                        writeRecord((ChartRecord)item);
                        break;
                    case 6:
                        writeRecord((TableRecord)item);
                        break;
                }
            }
        }

        RecordBase.writeHeader(406, stream);
    }

    private void writeRecord(TableRecord table) throws Exception
    {
        new TableWriter(table, this.book.options).write(this.stream);

        // A table's optional reference is written inside it, before the 420 closing header.
        if (table.reference != null)
            writeRecord(table.reference);

        RecordBase.writeHeader(420, stream);
    }

    private void writeRecord(ChartRecord chart) throws Exception
    {
        ChartWriter chartWriter = new ChartWriter(chart, this.book.options);
        chartWriter.write(this.stream);

        // The chart's fill and border writers, when the ChartWriter creates them, follow the chart
        // body, then come the start and end references, then the 410 header.
        if (chartWriter.fillWriter != null)
            chartWriter.fillWriter.write(this.stream);

        if (chartWriter.borderWriter != null)
            chartWriter.borderWriter.write(this.stream);

        if (chart.startRef != null)
            writeRecord(chart.startRef);

        if (chart.endRef != null)
            writeRecord(chart.endRef);

        RecordBase.writeHeader(410, stream);
    }

    private void writeRecord(ExternalRef external) throws Exception
    {
        // An external reference is wrapped between a 505 header with arguments 1 and 4 and a 506
        // header, with its format data built from the target, the embedded flag and the style
        // render context.
        RecordBase.writeHeader(505, 1, 4, stream);

        CellFormatRecord format = new CellFormatRecord();
        format.buildFormatData(external.target, external.isEmbedded, this.styles.renderContext);
        format.write(stream);

        RecordBase.writeHeader(506, stream);
    }

    static int alignmentCode(CellValue cell)
    {
        // A formula takes precedence over the value type, so any cell with formula bytes yields 5.
        if (cell.formulaBytes != null)
            return 5;

        switch (cell.getValueType())
        {
            case 0:
            case 2:
                return 4;
            case 1:
            case 4:
                return 2;
            case 3:
                return 0;
            case 5:
                return 3;
        }

        // Value types outside 0 to 5 fall back to 0, the same code as type 3.
        return 0;
    }

    static int writeFonts(byte[] data, int startPos, FontInfo[] fonts)
    {
        int pos = startPos;

        // Returns 0 rather than startPos when fonts is null or empty, and nothing is written.
        if (fonts != null && fonts.length != 0)
        {
            // The leading 4-byte field holds 100 times the font count, for example 300 for three
            // fonts.
            System.arraycopy(ByteConverter.toBytes(fonts.length * 100), 0, data, pos, 4); pos += 4;
            for (int fontIndex = 0; fontIndex < fonts.length; fontIndex++)
            {
                FontInfo font = fonts[fontIndex];

                System.arraycopy(ByteConverter.toBytes(font.getName().length()), 0, data, pos, 2); pos += 2;

                // The name bytes take length * 2, but the cursor always advances a fixed 62 bytes,
                // 31 UTF-16 characters, after the 2-byte length.
                System.arraycopy(TextEncoding.getUtf16Le().getBytes(font.getName()), 0, data, pos, font.getName().length() * 2); pos += 31 * 2;

                System.arraycopy(ByteConverter.toBytes(font.getHeight()), 0, data, pos, 4); pos += 4;

                // Italic sets bit 0x02 and strikeout bit 0x80 in a 4-byte attribute field.
                int attributes = 0;
                if (font.isItalic())
                    attributes |= 0x02;
                if (font.isStrikeout())
                    attributes |= 0x80;
                System.arraycopy(ByteConverter.toBytes(attributes), 0, data, pos, 4); pos += 4;

                System.arraycopy(ByteConverter.toBytes(font.getWeight()), 0, data, pos, 2); pos += 2;

                // The charset takes one byte and the cursor skips a second one.
                data[pos] = font.getCharset(); pos += 2;

                // Underline kinds 0 to 2 map to themselves and 3, 4 map to 0x21, 0x22; any other
                // value leaves the byte as it was.
                switch (font.getUnderline())
                {
                    case 0:
                        data[pos] = 0x00;
                        break;
                    case 1:
                        data[pos] = 0x01;
                        break;
                    case 2:
                        data[pos] = 0x02;
                        break;
                    case 3:
                        data[pos] = 0x21;
                        break;
                    case 4:
                        data[pos] = 0x22;
                        break;
                }

                pos++;

                data[pos] = font.family; pos++;
                data[pos] = font.scheme; pos += 2;

                // Two 4-byte fields are skipped without being written before the script offset
                // slot.
                pos += 4;

                pos += 4;
                // Only script offsets 1 and 2 write a byte; other values leave the slot untouched.
                switch (font.getScriptOffset())
                {
                    case 1:
                        data[pos] = 0x01;
                        break;
                    case 2:
                        data[pos] = 0x02;
                        break;
                }

                pos += 4;

                RecordBase.writeRichText(data, pos, font.getFormats(), 32767, font.workbook.getDocument());
            }

            // The return is startPos plus 100 per font, for example 210 for two fonts written at
            // startPos 10.
            return startPos + 100 * fonts.length;
        }

        return 0;
    }

    static void writeRanges(ArrayList items, byte[] data, int pos)
    {
        int startPos = pos;

        // A null or empty list writes -1 as the count field and no ranges.
        if (items == null || items.size() == 0)
        {
            System.arraycopy(ByteConverter.toBytes(-1), 0, data, startPos, 4);
        }
        else
        {
            int itemsLength = items.size();
            // The count field holds the item count rounded up to a multiple of 16: 1 gives 16, 16
            // gives 16 and 17 gives 32, while exactly one 16-byte range per item follows.
            int paddedRowHeight = (itemsLength / 16) * 16 + ((itemsLength % 16 == 0) ? 0 : 16);
            System.arraycopy(ByteConverter.toBytes(paddedRowHeight), 0, data, pos, 4); pos += 4;

            for (int num = 0; num < items.size(); num++)
            {
                CellRange item = (CellRange)items.get(num);

                writeRange(item, data, pos);
                pos += 16;
            }
        }
    }

    static void writeRange(CellRange range, byte[] data, int pos)
    {
        // Each range uses 16 bytes: start row, end row, start column, end column, 4 bytes each.
        System.arraycopy(ByteConverter.toBytes(range.StartRow), 0, data, pos, 4);
        System.arraycopy(ByteConverter.toBytes(range.EndRow), 0, data, pos + 4, 4);
        System.arraycopy(ByteConverter.toBytes(range.StartColumn), 0, data, pos + 8, 4);
        System.arraycopy(ByteConverter.toBytes(range.EndColumn), 0, data, pos + 12, 4);
    }
}
