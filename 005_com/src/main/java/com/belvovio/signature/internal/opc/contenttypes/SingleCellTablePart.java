/*
 * Namespaced descriptor for single-cell table parts in spreadsheets, holding a fixed content type,
 * the tableSingleCells relationship URI and a schema set loaded from one schema file.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlSchemaSet;

public class SingleCellTablePart extends NamespacedPartBase {
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");

    public final static String[] schemaFiles = {"sml-singleCellTable.xsd"};

    /**
     * Static fields initialize in source order, so schemaFiles is already set when this line loads
     * the schema once for all instances.
     */
    public final static XmlSchemaSet schema = SingleCellTablePart.loadSchema(SingleCellTablePart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml";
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
