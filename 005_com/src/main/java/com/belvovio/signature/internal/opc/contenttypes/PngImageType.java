package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for PNG image parts.
 */
public class PngImageType extends HzTables {

    /**
     * Creates a new instance of the PngImageType class.
     */
    public PngImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtension() {
        // The extension has no leading dot.
        return "png";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        return "image/png";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIncluded() {
        // Overrides the inherited value so that PNG parts are reported as not included.
        return false;
    }
}
