package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for unknown raw image parts.
 */
public class UnknownImageType extends HzTables {

    /**
     * Creates a new instance of the UnknownImageType class.
     */
    public UnknownImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtension() {
        // The extension has no leading dot, like the other image types.
        return "image";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        return "image/unknown";
    }
}
