package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Base class for all thumbnail image types.
 */
public abstract class ThumbnailType extends MediaRelBase {

    /**
     * The ThumbnailType relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");

    /**
     * Creates a new instance of the ThumbnailType class.
     */
    public ThumbnailType() {
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Every thumbnail subclass returns this one static object, so all thumbnail types report
        // the same relationship URI.
        return relationshipType;
    }

    /**
     * Gets a value indicating whether the part is included.
     * 
     * @return True if included; False, otherwise.
     */
    @Override
    public boolean isIncluded() {
        // Always false for thumbnail types, unless a subclass overrides it again.
        return false;
    }
}
