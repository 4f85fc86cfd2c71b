/*
 * Namespaced part descriptor for spreadsheet pivot table parts, pairing a fixed content type with
 * the pivotTable relationship URI and a schema set. All three come from static state, so every
 * instance shares one relationship type object and one schema set.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlSchemaSet;

public class PivotTablePart extends NamespacedPartBase {

    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
    public final static String[] schemaFiles = {"sml-pivotTable.xsd"};
    /**
     * Loaded once at class initialization from schemaFiles, which must be declared above it
     * because static fields initialize in source order.
     */
    public final static XmlSchemaSet schema = PivotTablePart.loadSchema(PivotTablePart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
