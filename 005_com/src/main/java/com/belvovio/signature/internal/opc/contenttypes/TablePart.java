/*
 * Describes the spreadsheet table part with a fixed content type, a relationship type, and a
 * schema set built once from one XSD. The namespace dictionary comes from NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class TablePart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/table");

    public static final String[] schemaFiles = new String[] {"sml-table.xsd"};

    /**
     * Depends on schemaFiles being declared first, because static initializers run top to bottom.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";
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
