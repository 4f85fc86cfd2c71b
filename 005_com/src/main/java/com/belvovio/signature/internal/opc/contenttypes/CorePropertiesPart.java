/*
 * Describes the package core-properties part, pairing its XML content type with the
 * core-properties relationship type that getRelationshipType returns.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class CorePropertiesPart extends SchemaOnlyPartType
{


    /**
     * One instance is created when the class loads and is returned by every call to
     * getRelationshipType.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-package.core-properties+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }
}
