/*
 * Workbook descriptor that supplies only the spreadsheet template main-part content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class XltxTemplatePart extends WorkbookPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml";
    }
}
