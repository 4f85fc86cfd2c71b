/*
 * Describes the table-styles part with a fixed content type, a relationship type, and a schema set
 * loaded from one XSD when the class initializes.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class TableStylesPart extends XmlPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/tableStyles");

    public static final String[] schemaFiles = new String[] {"dml-tableStyle.xsd"};

    /**
     * Initialized after schemaFiles in text order; reordering would pass null to loadSchema.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Not final, so a subclass may return a different schema set.
     */
    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }
}
