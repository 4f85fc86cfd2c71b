/*
 * Describes the diagram drawing part with a fixed content type, a relationship type, and a schema
 * set loaded once from schemaFiles when the class initializes.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class DiagramDrawingPart extends BasePartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft" +
            ".com/office/2007/relationships/diagramDrawing");

    public static final String[] schemaFiles = new String[] {""};

    /**
     * Declared after schemaFiles so the array is already assigned when loadSchema runs at class
     * initialization.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.drawingml.diagramDrawing+xml";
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
