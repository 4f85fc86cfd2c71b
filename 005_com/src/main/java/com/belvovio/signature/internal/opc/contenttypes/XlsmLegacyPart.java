/*
 * Package-relationship descriptor that only sets the macro-enabled spreadsheet package content
 * type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class XlsmLegacyPart extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-excel.sheet.macroEnabled.12";
    }
}
