package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Collection of binary content items</p>
 */
public interface BinaryContentFactory extends ObjectCollection<BinaryContent> {
    /**
     * <p>Create BinaryContent instance for given binary data.</p> * @param data binary content data
     */
    public BinaryContent createContent(byte[] data);
}
