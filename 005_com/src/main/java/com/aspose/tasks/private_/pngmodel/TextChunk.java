/*
 * Holds a keyword and text and encodes them as ISO-8859-1 bytes: the type tag, the keyword, one
 * zero byte, then the text. TextChunkReader splits a body at that first zero byte.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;
import java.nio.charset.StandardCharsets;

public class TextChunk extends PngChunk {
    private String keyword;
    private String text;

    public void setKeyword(String value) {
        keyword = value;
    }

    public void setText(String value) {
        text = value;
    }

    @Override
    protected byte[] encodeBody() {
        // Both fields must be set first; a null keyword or text fails before the body is built.
        byte[] textBytes = text.getBytes(StandardCharsets.ISO_8859_1);
        byte[] keywordBytes = keyword.getBytes(StandardCharsets.ISO_8859_1);
        int textLength = textBytes.length;
        int keywordLength = keywordBytes.length;
        // The size is 4 + text + 1 + keyword; for example, keyword "Title" and text "Hi" give 12
        // bytes.
        byte[] body = new byte[4 + textLength + 1 + keywordLength];
        // "tEXt"
        BigEndianConverter.writeLong(1950701684L, body, 0);
        int offset = 4;
        System.arraycopy(keywordBytes, 0, body, offset, keywordLength);
        offset = offset + keywordLength;
        body[offset++] = 0;

        System.arraycopy(textBytes, 0, body, offset, textLength);
        return body;
    }
}
