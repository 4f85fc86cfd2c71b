/*
 * Describes the chart color-style part with a fixed content type, a relationship type, and a
 * schema set loaded once from schemaFiles during class initialization.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class ChartColorStylePart extends BasePartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft" +
            ".com/office/2011/relationships/chartColorStyle");

    public static final String[] schemaFiles = new String[] {""};

    /**
     * Depends on schemaFiles being declared above it, because static initializers run top to
     * bottom.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.chartcolorstyle+xml";
    }

    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
