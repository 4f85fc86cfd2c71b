/*
 * Describes the theme manager part with a fixed content type, a relationship type, and a schema
 * set loaded once from schemaFiles when the class initializes.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class ThemeManagerPart extends BasePartType {
    /**
     * Uses the same URI as WorkbookPartBase, so the content type separates the two.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/officeDocument");

    public static final String[] schemaFiles = new String[] {""};

    /**
     * Declared after schemaFiles so the array is set when loadSchema runs.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.themeManager+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }
}
