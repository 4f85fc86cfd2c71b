/*
 * Describes the spreadsheet styles part with a fixed content type, a relationship type, and a
 * schema set loaded once from one XSD. The namespace dictionary comes from NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class StylesPart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/styles");

    public static final String[] schemaFiles = new String[] {"sml-styles.xsd"};

    /**
     * Must follow schemaFiles, since static fields initialize in text order and loadSchema would
     * otherwise see null.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";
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
