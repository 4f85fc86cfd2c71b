package com.belvovio.signature.internal.cad.xmp.api;

/**
 * Provides text presentation for XMP packet
 */
public interface XmpRepresentable
{
    /**
     * Returns a string representation of XMP metadata package
     *
     * @return Returns string representation of XMP metadata package
     */
    public String getXmpRepresentation();
}
