package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import java.nio.charset.StandardCharsets;

/**
 * Represents tEXt PNG chunk.
 */
public class PngTextChunk extends PngChunk {
    public PngTextChunk() {
    }

    private String keyword;
    /**
     * Sets the text keyword.
     *
     * @param value
     *         The value.
     */
    public void setKeyword(String value) {
        keyword = value;
    }

    private String text;
    /**
     * Sets the text value.
     *
     * @param value
     *         The value.
     */
    public void setText(String value) {
        text = value;
    }

    /**
     * Builds the chunk data.
     */
    @Override
    protected byte[] buildData() {
        // tEXt is Latin-1, one byte per character. Example: keyword "k" and text "ab" give 4 +
        // 1 + 1 + 2 = 8 bytes.
        byte[] valueBytes = text.getBytes(StandardCharsets.ISO_8859_1);
        byte[] keywordBytes = keyword.getBytes(StandardCharsets.ISO_8859_1);
        int valueLength = valueBytes.length;
        int keywordLength = keywordBytes.length;
        // Layout: the chunk type, the keyword bytes, one zero separator, then the text bytes. A
        // null text or keyword throws.
        byte[] data = new byte[4 + keywordLength + 1 + valueLength];
        // Write chunk type
        BigEndianConverter.writeLong(1950701684, data, 0);
        int index = 4;
        // Write keyword
        System.arraycopy(keywordBytes, 0, data, index, keywordLength);
        index += keywordLength;
        // Write separator
        data[index++] = 0;
        // Write text
        System.arraycopy(valueBytes, 0, data, index, valueLength);
        return data;
    }
}
