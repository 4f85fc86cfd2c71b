package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Represents the legacy diagram text part.
 */
public class LegacyDiagramTextType extends RelationshipBase {

    /**
     * The relationship type for legacy diagram text parts.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");

    /**
     * Creates a new instance of the LegacyDiagramTextType class.
     */
    public LegacyDiagramTextType() {
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // Unlike most XML part types here, this content type has no +xml suffix.
        return "application/vnd.ms-office.legacyDiagramText";
    }

    /**
     * Gets a value indicating whether the part is included.
     * 
     * @return True if included; False, otherwise.
     */
    @Override
    public boolean isIncluded() {
        // Always false for this type, unless a subclass overrides it.
        return false;
    }
}
