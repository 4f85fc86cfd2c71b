/*
 * Workbook descriptor that supplies only the macro-enabled template main-part content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class XltmWorkbookTemplatePart extends WorkbookPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-excel.template.macroEnabled.main+xml";
    }
}
