/*
 * Writes sheet properties as one block between start and end records. Inside come the
 * header/footer record, a protection sub-block, page margins and setup, and print settings. These
 * are followed by optional protection, string, text, prefixed-text and print-options records. The
 * record order is fixed by writeBody, and each optional record is emitted only when its source is
 * non-null.
 */
package com.belvovio.signature.internal.biff.records;

class SheetPropertiesWriter extends BitmapRecordBase
{
    SheetPropertiesWriter(SheetSource sheet, SheetInfo pi)
    {
        sheetSource = sheet;
        sheetOptions = sheet.options;
        sheetInfo = pi;
    }

    @Override
    void writeBody() throws Exception
    {
        Host workbook = sheetInfo.host;

        new RecordBase(0x0081).write(stream);

        HeaderFooterRecord hfRecord = new HeaderFooterRecord();
        hfRecord.fillHeaderFooter(workbook);
        hfRecord.write(stream);

        writeProtectionBlock();
        writeSheetInfo(workbook);

        // Whether this record is written depends on getProtectionInfo, but its contents come from
        // getProtectionSettings.
        if (sheetInfo.host.getProtectionInfo() != null)
        {
            new ProtectionRecord(workbook.getProtectionSettings()).write(stream);
        }

        if (sheetInfo.stringHolder.value != null)
        {
            new StringRecord(sheetInfo.stringHolder.value).write(stream);
        }

        if (sheetInfo.textInfo != null)
        {
            new TextRecord(sheetInfo.textInfo).write(stream);
        }

        if (sheetInfo.prefixedText!=null)
        {
            new PrefixedTextRecord(sheetInfo.prefixedText).write(stream);
        }

        if (sheetInfo.printOptions!=null)
        {
            new PrintOptionsRecord(sheetInfo.printOptions).write(stream);
        }

        new RecordBase(0x0082).write(stream);
    }

    private void writeProtectionBlock() throws Exception
    {
        new RecordBase(0x008b).write(stream);

        ProtectionOptionsRecord poRec = new ProtectionOptionsRecord();
        poRec.fillFrom(sheetInfo.host);
        poRec.write(stream);

        // After the options record, two separate marker records close the protection sub-block:
        // 0x008e first, then 0x008c.
        new RecordBase(0x008e).write(stream);

        new RecordBase(0x008c).write(stream);
    }

    private void writeSheetInfo(Host si) throws Exception
    {
        PageSetup ps = si.getPageSetup();

        // Margins come before page setup, and print settings follow both.
        new PageMarginsRecord(si.getPageSetup()).write(stream);
        new PageSetupRecord2(si.getPageSetup()).write(stream);

        writePrintSettings(ps);
    }

    private void writePrintSettings(PageSetup ps) throws Exception
    {
        PrintSettingsRecord psRec = new PrintSettingsRecord();
        psRec.fillFrom(ps);
        psRec.write(stream);

        // A bare record follows the print-settings record to close it.
        new RecordBase(0x01e0).write(stream);
    }

    private SheetSource sheetSource;
    private RenderContext2 sheetOptions;
    private SheetInfo sheetInfo;
}
