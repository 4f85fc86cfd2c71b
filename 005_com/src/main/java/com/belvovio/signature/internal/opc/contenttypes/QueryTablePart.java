/*
 * Describes the SpreadsheetML query table part. It pairs the queryTable content type and
 * relationship type with a schema set loaded once from sml-queryTable.xsd.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.Xml.XmlSchemaSet;

public class QueryTablePart extends NamespacedPartBase
{


    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");

    public static final String[] schemaFiles = new String[] {"sml-queryTable.xsd"};

    /**
     * Built during class initialization after schemaFiles; every instance shares this set.
     */
    public static final XmlSchemaSet schema = loadSchema(QueryTablePart.schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    /**
     * Declared final, so subclasses cannot swap the query table schema for a different set.
     */
    @Override
    public final XmlSchemaSet getSchema()
    {
        return schema;
    }
}
