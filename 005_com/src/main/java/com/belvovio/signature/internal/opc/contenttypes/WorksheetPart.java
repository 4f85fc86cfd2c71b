/*
 * Describes the spreadsheet worksheet part with a fixed content type, a relationship type, and a
 * schema set built once from one XSD. The namespace dictionary comes from NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class WorksheetPart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/worksheet");

    public static final String[] schemaFiles = new String[] {"sml-sheet.xsd"};

    /**
     * Must follow schemaFiles, because static initializers run top to bottom and loadSchema would
     * otherwise receive null.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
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
