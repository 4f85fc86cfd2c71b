package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for WMF image parts.
 */
public class WmfImageType extends HzTables {

    /**
     * Creates a new instance of the WmfImageType class.
     */
    public WmfImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtension() {
        return "wmf";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        // OdfManifestReader assigns this same string to .wmf entries that have an empty media
        // type.
        return "image/x-wmf";
    }
}
