/*
 * Serializes a paragraph's text and its font runs. The layout is a leading byte of 1, the string,
 * a 4-byte run count, then a 2-byte start index and a 2-byte font index for each run. Each font
 * index comes from the workbook's font list, found by matching the run's style id.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

import java.util.ArrayList;

class CommentTextRecord extends RecordBase
{
    CommentTextRecord()
    {
        recordId = 0x027d;
    }

    void fillCommentText(TextParagraph p, RenderContext2 ro) throws Exception
    {
        int offset = 0x0000;
        int authorIndex = +0x0000;

        ArrayList lst = p.getRuns(false, false);
        // A null run list counts as one run and takes the single-run branch, which uses the
        // paragraph's leading flags as the style.
        int runCount = lst != null ? lst.size() : 1;

        if (p.getText() != null)
        {
            // The size is 5 bytes, plus 2 per character, plus 4, plus 4 per run. For example, text
            // "Hi" with two runs gives 5 + 4 + 4 + 8 = 21 bytes.
            recordData = new byte[0x0005 + p.getText().length() * 2 + 0x4 + 0x4 * runCount];
        }

        recordData[0x00] = 0x01;
        offset++;

        offset = RecordHelper.writeString(recordData, offset, p.getText());

        System.arraycopy(ByteConverter.toBytes(runCount), 0x00, recordData, offset, 0x0004);
        offset += 0x0004;

        if (runCount == 0x0001)
        {
            // The single run starts at character 0.
            authorIndex = 0x0000;
            int style = p.getLeadingFlags();

            System.arraycopy(ByteConverter.toBytes(authorIndex), 0x00, recordData, offset, 0x0002);
            offset += 0x0002;

            authorIndex = findAuthorIndex((int)style, ro.getWorkbook());
            System.arraycopy(ByteConverter.toBytes(authorIndex), 0x00, recordData, offset, 0x0002);
            offset += 0x0002;
        }
        else
        {
            TextPortion tp = null;
            int styleIndex = 0x0000;
            // For each run, the start character position is written first, followed by the index
            // of its font.
            for (int i = 0x0000; i < runCount; i++)
            {
                tp = (TextPortion)lst.get(i);
                styleIndex = tp.getStartIndex();
                authorIndex = findAuthorIndex((int)tp.getStyle().getId(), ro.getWorkbook());
                System.arraycopy(ByteConverter.toBytes(styleIndex), 0x00, recordData, offset, 0x0002);
                offset += 0x0002;
                System.arraycopy(ByteConverter.toBytes(authorIndex), 0x00, recordData, offset, 0x0002);
                offset += 0x0002;
            }
        }
    }

    /**
     * Returns the position in the workbook's font list whose id equals style, or -1 when no font
     * matches.
     */
    private int findAuthorIndex(int style, Workbook book)
    {
        for (int i = 0x0000; i < book.getFonts().size(); i++)
        {
            FontInfo fi = (FontInfo)book.getFonts().get(i);

            if (style == fi.getId())
                return i;
        }

        return -0x0001;
    }
}
