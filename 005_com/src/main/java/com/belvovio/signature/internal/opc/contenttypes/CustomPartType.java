package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Descriptor for parts with a custom content type and relationship type.
 */
public class CustomPartType extends PartDescriptor {

    /**
     * Both fields are public and final. They are fixed at construction and returned unchanged by
     * the getters.
     */
    public final String contentType;
    public final RelationshipType relationshipType;

    /**
     * Creates a descriptor with a custom content type and relationship type URI.
     * 
     * @param contentType Custom content type.
     * @param relationshipType Custom relationship type.
     */
    public CustomPartType(String contentType, String relationshipType) {
        this.contentType = contentType;
        // Each descriptor wraps the URI in its own RelationshipType, so two descriptors with the
        // same URI hold distinct objects.
        this.relationshipType = new RelationshipType(relationshipType);
    }

    /**
     * Gets a custom content type.
     * 
     * @return The MIME content type.
     */
    @Override
    public String getContentType() {
        return contentType;
    }

    /**
     * Gets a custom relationship type.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
