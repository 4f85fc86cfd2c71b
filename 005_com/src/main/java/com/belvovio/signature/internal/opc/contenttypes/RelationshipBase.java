package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Base type for part descriptors.
 */
public abstract class RelationshipBase extends PartDescriptor {

    /**
     * Creates a new instance of the RelationshipBase class.
     */
    public RelationshipBase() {
    }
}
