/*
 * Loads a workbook's shared string table from its part into WorkbookPackage.sharedStrings and
 * writes it back. String order is kept both ways, so a string's index is the same after reading
 * and after writing.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a shared string table part.
 */
class SharedStringTablePart extends CalcChainReaderBase {
    void readContent(final WorkbookPackage workbook) {
        startReading();
        // The items of each sst element are appended in document order after any already in the
        // table. Its extension list is kept as the table's theme.
        while (getXmlReader().read())
            if (getXmlReader().getNodeType() == 1 &&
                    getXmlReader().getLocalName().equals("sst")) {
                final com.belvovio.signature.internal.chart.layout.slides.ooxml.text.SharedStringTableElement table = new com.belvovio.signature
                        .internal.chart.layout.slides.ooxml.text.SharedStringTableElement(getXmlReader());
                for (com.belvovio.signature.internal.odf.text.RichTextElement item : table.getSis())
                    workbook.sharedStrings.addItem(item);
                workbook.sharedStrings.setTheme(table.getExtLst());
            }
        markComplete();
    }

    void writeContent(final WorkbookPackage workbook) {
        startWriting();
        final com.belvovio.signature.internal.chart.layout.slides.ooxml.text.SharedStringTableElement table =
                new com.belvovio.signature.internal.chart.layout.slides.ooxml.text.SharedStringTableElement();
        // uniqueCount is filled from totalReferences, and count from totalCount, exactly as the
        // table stores them.
        table.setUniqueCount(workbook.sharedStrings.totalReferences);
        table.setCount(workbook.sharedStrings.totalCount);
        // Items are written from index 0 up to Count minus 1, so index i on read matches index i
        // on write.
        for (int i = 0; i < workbook.sharedStrings.getCount(); i++)
            table.getAppendSiDelegate().invoke(workbook.sharedStrings.getItem(i));

        table.getSetExtLstDelegate().invoke(workbook.sharedStrings.getTheme());
        table.writeXml(null, getXmlWriter(), "sst");
        finishWriting();
    }

    /**
     * Takes either a sheet context or a workbook context and passes it to the base class.
     */
    public SharedStringTablePart(final com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                                 final SheetContext context) {
        super(part, context);
    }

    public SharedStringTablePart(final com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                                 final WorkbookContext context) {
        super(part, context);
    }
}
