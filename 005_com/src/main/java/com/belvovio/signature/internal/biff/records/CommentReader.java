/*
 * Reads a sheet's comment block from a RecordReader. Author records become entries in a list, and
 * each comment record becomes a new workbook comment. Authors are referenced by position, so they
 * must appear before the comments that use them. Text-run records style whichever comment was
 * created most recently. Reading stops at the block-end record, and any other record is skipped by
 * its length.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;
import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.collections.ListHelper;

import java.util.ArrayList;

class CommentReader
{
    CommentReader(ChartShape source)
    {
        this.source = source;
        options = source.options;
        stringTable = source.stringTable;

        authors = new ArrayList();
    }

    /**
     * The reader, context and workbook are stored in fields, so each call replaces the previous
     * call's state. The authors list, however, carries over between calls.
     */
    void readComments(ReadContext c, RecordReader s) throws Exception
    {
        reader = s;
        context = c;
        workbook = c.workbook;

        CameraSource comment = null;

        // Reads records until the end of the comments block.
        while (true)
        {
            recordId = reader.readRecordId();

            switch (recordId)
            {
                case 0x0275:
                    // Only one byte follows the end marker here, and it is skipped without reading
                    // a length.
                    reader.skip(0x0001);
                    return;
                case 0x0278:
                    recordData = reader.readRecordData();

                    String author = RecordHelper.readStringWithLength(recordData, 0x0000);
                    ListHelper.add(authors, author);
                    break;
                case 0x027b:
                    recordData = reader.readRecordData();

                    int index = ByteConverter.readInt(recordData, 0x0000);
                    CellRange r = RecordHelper.readRange(recordData, 0x0004);
                    int commentIndex = workbook.getComments().add(r.StartRow, r.StartColumn);
                    comment = workbook.getComments().get(commentIndex);

                    // An out-of-range author index leaves the comment without an author instead of
                    // failing.
                    if (index < authors.size() && index >= 0x00)
                    {
                        comment.setAuthor((String)authors.get(index));
                    }

                    break;
                case 0x027d:
                    recordData = reader.readRecordData();

                    // This relies on a comment record having appeared earlier in the block,
                    // because comment starts as null.
                    RecordHelper.applyFontRuns(options.getWorkbook(), stringTable.getFontMap(), comment.getParagraph(), recordData, 0x0000);
                    break;
                default:
                    recordLength = reader.readRecordLength();
                    // Unrecognized records are skipped whole so the loop stays aligned on record
                    // boundaries.
                    reader.skip((long) recordLength);
                    break;
            }
        }
    }

    private ChartShape source;
    private RenderContext2 options;
    private StringTable stringTable;
    private ReadContext context;
    private Host workbook;
    private RecordReader reader;
    private int recordId;
    private int recordLength;
    private byte[] recordData;
    private ArrayList authors;
}
