/*
 * Workbook descriptor that supplies only the standard spreadsheet workbook main-part content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class XlsxWorkbookPart extends WorkbookPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";
    }
}
