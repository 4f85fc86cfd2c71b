package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for PICT image parts.
 */
public class PictImageType extends HzTables {

    /**
     * Creates a new instance of the PictImageType class.
     */
    public PictImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtension() {
        // The extension is returned without a leading dot, as in the other image types.
        return "pict";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        return "image/pict";
    }
}
