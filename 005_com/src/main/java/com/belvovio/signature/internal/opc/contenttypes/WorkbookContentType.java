/*
 * Reports the spreadsheet workbook content type string; all other behavior comes from
 * PackageRelationshipPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class WorkbookContentType extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    }
}
