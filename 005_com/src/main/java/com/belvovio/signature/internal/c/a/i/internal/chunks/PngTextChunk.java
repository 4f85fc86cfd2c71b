package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.environment.CategoryProvider;
import com.belvovio.signature.internal.environment.StringHelper;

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
        // encodeUnicode gives two bytes per character. Example: text "ab" and keyword "k" give 4 +
        // 4 + 1 + 2 = 11 bytes.
        int valueLength = text.length() * 2;
        int keywordLength = keyword.length() * 2;
        // Layout: the chunk type, the text bytes, one zero separator, then the keyword bytes. A
        // null text or keyword throws.
        byte[] data = new byte[4 + valueLength + 1 + keywordLength];
        // Write chunk type
        BigEndianConverter.writeLong(1950701684, data, 0);
        int index = 4;
        // Write text
        CategoryProvider.copy(
                        ArrayFactory.asByteArray(StringHelper.encodeUnicode(text)), 0,
                        ArrayFactory.asByteArray(data), index,
                        valueLength);
        index += valueLength;
        // Write separator
        data[index++] = 0;
        // Write keyword
        CategoryProvider.copy(
                        ArrayFactory.asByteArray(StringHelper.encodeUnicode(keyword)), 0,
                        ArrayFactory.asByteArray(data), index,
                        keywordLength);
        return data;
    }
}
