package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

class StringRecord2 extends RecordBase
{
    StringRecord2()
    {
        this.id = 19;
    }

    void writeString(String content) throws Exception
    {
        // Byte 0 is the rich-text flag and stays 0 here. Each UTF-16 character adds 2 bytes.
        this.data = new byte[5 + content.length() * 2];
        RecordHelper.writeString(this.data, 1, content);

    }

    void writeFormattedString(RichString desc, RenderContext2 book) throws Exception
    {
        //get format runs
        byte[] formatRuns = desc.getFormatRuns();
        int formatsLength = formatRuns.length;

        // 4 extra bytes hold the run count, and each run adds 4 bytes, e.g. 3 runs add 12 bytes
        // plus the 4-byte count.
        this.data = new byte[5 + desc.text.length() * 2 + 4 + formatsLength];
        data[0] = 0x01;

        //write string body and return cursor to end of string body
        int pos = RecordHelper.writeString(this.data, 1, desc.text);

        //write runs count and advance cursor
        System.arraycopy(ByteConverter.toBytes(formatRuns.length / 4), 0, this.data, pos, 4);
        pos += 4;

        //write runs
        for (int i = 0; i < formatsLength; i += 4)
        {
            //position
            int charPos = ColumnHelper.readShort(formatRuns, i);
            //font index
            int fontPos = ColumnHelper.readShort(formatRuns, i + 2);

            //format run
            int id = this.findFontIndex(fontPos, book.getWorkbook());

            //write format run and advance cursor
            System.arraycopy(ByteConverter.toBytes(charPos), 0, this.data, pos, 2);
            pos += 2;
            System.arraycopy(ByteConverter.toBytes(id), 0, this.data, pos, 2);
            pos += 2;
        }
    }

    /**
     * Linear search in which the first matching id wins.
     */
    private int findFontIndex(int id, Workbook workbook)
    {
        //search cycle
        int result = -1;

        for (int num = 0; num < workbook.getFonts().size(); num++)
        {
            //if ids match, report index
            if (id == ((FontInfo) workbook.getFonts().get(num)).getId())
            {
                result = num;
                break;
            }
        }

        //return index or -1, if not found
        return result;
    }
}
