/*
 * Describes DrsShape XML parts through their content type string, the shapeXml relationship type
 * and a schema set built from xsdFileNames.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlSchemaSet;

public class ShapeXmlContentType extends BasePartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/shapeXml");

    public static final String[] xsdFileNames = new String[] { "" };
    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    public static final XmlSchemaSet schema = loadSchema(xsdFileNames);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.DrsShape+xml";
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
