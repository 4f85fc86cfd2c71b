/*
 * Describes chartsheet parts of a spreadsheet package: the content type string, the chartsheet
 * relationship type and the schema set read from sml-sheet.xsd. The static fields are built once
 * at class load and the getters only return them.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlSchemaSet;

public class ChartSheetContentType extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");

    public static final String[] xsdFileNames = new String[] {"sml-sheet.xsd"};
    public static final XmlSchemaSet schema = loadSchema(xsdFileNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Final, so subclasses cannot replace the shared schema set.
     */
    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
