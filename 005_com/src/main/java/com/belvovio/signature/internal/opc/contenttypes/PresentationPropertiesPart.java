/*
 * Describes the presentation properties part, pairing its presProps content type and relationship
 * type with a schema set loaded once from schemaFiles when the class initializes.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.Xml.XmlSchemaSet;

public class PresentationPropertiesPart extends PresentationPartBase
{


    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");

    public static final String[] schemaFiles = new String[] {""};

    /**
     * Must stay below schemaFiles because static initialization follows declaration order; all
     * instances share this one set.
     */
    public static final XmlSchemaSet schema = loadSchema(PresentationPropertiesPart.schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    @Override
    public XmlSchemaSet getSchema()
    {
        return schema;
    }
}
