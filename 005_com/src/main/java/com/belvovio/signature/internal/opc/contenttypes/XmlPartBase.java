package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Base class for XML parts of an OPC package.
 */
public abstract class XmlPartBase extends BasePartType {

    /**
     * Creates a new instance of the XmlPartBase class.
     */
    public XmlPartBase() {
    }
}
