package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for TIFF image parts.
 */
public class TiffImageType extends HzTables {

    /**
     * Creates a new instance of the TiffImageType class.
     */
    public TiffImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtension() {
        // The extension has no leading dot.
        return "tiff";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        return "image/tiff";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIncluded() {
        // Overrides the inherited value so that TIFF parts are reported as not included.
        return false;
    }
}
