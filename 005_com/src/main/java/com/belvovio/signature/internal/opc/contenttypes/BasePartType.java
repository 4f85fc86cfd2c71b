package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The base type for XML part types within an OpenXML package.
 */
public abstract class BasePartType extends ContentTypeDescriptor {

    /**
     * Creates a new instance of the BasePartType class.
     */
    public BasePartType() {
    }
}
