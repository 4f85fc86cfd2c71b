/*
 * Workbook descriptor that supplies only the macro-enabled workbook main-part content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class XlsmWorkbookPart extends WorkbookPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-excel.sheet.macroEnabled.main+xml";
    }
}
