/*
 * Writes the shared string table to the inherited stream: a header carrying the total count, one
 * string record per item, rich items with their format runs and the rest as plain text, then a
 * closing 0xA0 record.
 */
package com.belvovio.signature.internal.biff.records;

class SharedStringTableWriter extends BitmapRecordBase
{
    private RenderContext2 workbook;

    SharedStringTableWriter(RenderContext2 book)
    {
        this.workbook = book;
    }

    @Override
    void writeBody() throws Exception
    {
        //shared string table
        LinkedItemSource content = this.workbook.getWorkbook().calculationSettings;
        //write header
        SharedStringHeader header = new SharedStringHeader();
        header.setCounts(content.getTotalCount(), 0);
        header.write(this.stream);

        //writer
        StringRecord2 writer = new StringRecord2();

        //loop items
        int count = content.getCount();
        for (int num = 0; num < count; num++)
        {
            //read string
            CellData s = content.getItem(num);

            //formatted or plain?
            if (s.isRich())
                writer.writeFormattedString((RichString)s, this.workbook);
            else
                writer.writeString(s.text);

            // One StringRecord2 is reused, which works because both of its write methods allocate
            // a new data array before each write.
            writer.write(this.stream);
        }

        //write closing record
        RecordBase record = new RecordBase(0xA0);
        record.write(this.stream);
    }
}
