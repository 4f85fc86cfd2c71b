/*
 * Writes the workbook's header text after a block of formatting data starting at offset 2.
 */
package com.belvovio.signature.internal.biff.records;

class HeaderFooterRecord extends RecordBase
{
    HeaderFooterRecord()
    {
        recordId = 0x028b;
    }

    void fillHeaderFooter(Host workbook) throws Exception
    {
        String header = workbook.headerText;
        // The size is 14 fixed bytes plus two per character, so a null header gets 14 bytes.
        this.recordData = new byte[0x000e + (header != null ? header.length() * 2 : 0)];

        copyInto(this.recordData, 0x02, workbook.headerFormat, 0x40, workbook.getFooterFormat());
        RecordHelper.writeString(this.recordData, 0x0a, header);
    }
}
