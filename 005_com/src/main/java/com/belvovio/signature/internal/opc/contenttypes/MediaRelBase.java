package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Image parts.
 */
public abstract class MediaRelBase extends RelationshipBase {

    /**
     * Creates a new instance of the MediaRelBase class.
     */
    public MediaRelBase() {
    }
}
