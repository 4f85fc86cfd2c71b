package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Base class for parts that are related to another part.
 */
public abstract class RelatedPartBase extends PartBase {

    /**
     * Stores the part that this part is related to.
     */
    private RelationshipCollection relatedPart;

    /**
     * Gets/Sets the relatedPart Property Value.
     */
    public RelationshipCollection getRelatedPart() {
        return relatedPart;
    }

    /**
     * Null is accepted, and any previous value is replaced without checks.
     */
    public void setRelatedPart(RelationshipCollection relatedPart) {
        this.relatedPart = relatedPart;
    }

}
