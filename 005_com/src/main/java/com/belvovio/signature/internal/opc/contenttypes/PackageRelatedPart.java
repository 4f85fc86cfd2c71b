package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The owner package is fixed at construction. Relationships stay null until setRelationships is
 * called.
 */
public abstract class PackageRelatedPart extends ContentTypeBase {
    /**
     * Gets the relationships
     */
    private RelationshipCollection relationships;

    public RelationshipCollection getRelationships() {
        return this.relationships;
    }

    /**
     * Sets the relationships.
     *
     * @param value The value.
     */
    public void setRelationships(RelationshipCollection value) {
        this.relationships = value;
    }

    private final OpcPackage ownerPackage;

    /**
     * Gets the owner package.
     */
    public OpcPackage getPackage() {
        return this.ownerPackage;
    }

    /**
     * Initializes a new instance of the {@link PackageRelatedPart} class.
     *
     * @param ownerPackage The owner package.
     */
    public PackageRelatedPart(OpcPackage ownerPackage) {
        this.ownerPackage = ownerPackage;
    }
}
