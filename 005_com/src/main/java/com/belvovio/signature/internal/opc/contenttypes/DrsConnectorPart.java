/*
 * Describes the DrsConnector part, which is reached through the downRev relationship type, and
 * gives it a content type and a schema set. The schema set is loaded once from schemaFiles when
 * the class is initialized and is shared by all instances through getSchema.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.Xml.XmlSchemaSet;

public class DrsConnectorPart extends BasePartType
{


    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");
    public static final String[] schemaFiles = new String[] {""};
    /**
     * Java initializes static fields in declaration order, so schemaFiles must stay above this
     * line or loadSchema would receive null.
     */
    public static final XmlSchemaSet schema = loadSchema(DrsConnectorPart.schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.ms-office.DrsConnector+xml";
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
