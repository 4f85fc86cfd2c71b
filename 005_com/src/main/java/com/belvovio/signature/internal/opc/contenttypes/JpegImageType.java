package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for JPEG image thumbnail parts.
 */
public class JpegImageType extends ThumbnailType {

    /**
     * Creates a new instance of the JpegImageType class.
     */
    public JpegImageType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        // Only the content type is set here; the thumbnail relationship type comes from
        // ThumbnailType.
        return "image/jpeg";
    }
}
