package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.decimal.BufferCopy;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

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
        int textLength = text.length() * 2;
        int keywordLength = keyword.length() * 2;
        byte[] body = new byte[4 + textLength + 1 + keywordLength];
        // "tEXt"
        BigEndianConverter.writeLong(1950701684L, body, 0);
        int offset = 4;
        BufferCopy.copyElements(SystemArray.wrap(StringHelper.toCharArray(text)), 0, SystemArray.wrap(body), offset, textLength);
        offset = offset + textLength;
        body[offset++] = 0;

        BufferCopy.copyElements(SystemArray.wrap(StringHelper.toCharArray(keyword)), 0, SystemArray.wrap(body), offset, keywordLength);
        return body;
    }
}
