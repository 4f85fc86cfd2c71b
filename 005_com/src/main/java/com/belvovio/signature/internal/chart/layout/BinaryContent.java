package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Binary content with its content type</p>
 */
public interface BinaryContent {
    /**
     * <p>Gets content type.</p>
     *
     */
    public String getContentType();

    /**
     * <p>Gets binary content.</p>
     *
     */
    public byte[] getBinaryData();
}
