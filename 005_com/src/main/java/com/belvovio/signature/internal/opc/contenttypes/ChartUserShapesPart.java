/*
 * Describes the chart user-shapes part with a fixed content type, a relationship type, and a
 * schema set loaded once when the class is first initialized.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class ChartUserShapesPart extends PackageBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/chartUserShapes");

    public static final String[] schemaFiles = new String[] {""};

    /**
     * Initialized after schemaFiles in text order; moving it above would hand loadSchema a null
     * array.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";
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
