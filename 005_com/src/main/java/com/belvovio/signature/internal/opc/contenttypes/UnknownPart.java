/*
 * Fallback descriptor that PresentationPackage gives to parts that have no content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class UnknownPart extends PartDescriptor {
    @Override
    public String getContentType() {
        return "application/unknown";
    }

    /**
     * Builds a new RelationshipType on every call, so two calls never return the same object.
     */
    @Override
    public RelationshipType getRelationshipType() {
        return new RelationshipType("unknown");
    }
}
