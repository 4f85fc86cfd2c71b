/*
 * Describes the extended-properties part through its content type string and a shared relationship
 * type, and leaves the rest of its behavior to SchemaOnlyPartType.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class ExtendedPropertiesContentType extends SchemaOnlyPartType {

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.extended-properties+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
