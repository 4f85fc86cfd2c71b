/*
 * Reads the whole text body, splits it at the first zero byte into keyword and text, and decodes
 * both with EncodingProvider.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.pngmodel.TextChunk;

class TextChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "tEXt"
        return 1950701684;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        TextChunk chunk = new TextChunk();
        byte[] data = new byte[length];
        reader.read(data, 0, data.length);
        int zeroIndex = 0;
        // For example, the 8-byte body "Title", 0, "Hi" stops at zeroIndex 5, so the keyword is
        // bytes 0–4 and the text starts at 6 with length 8 - 5 - 1 = 2.
        while ((zeroIndex < (data.length)) && (NumericConverter.toUnsigned(data[zeroIndex], 6) != 0)) {
            zeroIndex++;
        }
        chunk.setKeyword(EncodingProvider.getInstance().decode(data, 0, zeroIndex));
        chunk.setText(EncodingProvider.getInstance().decode(data, zeroIndex + 1, data.length - zeroIndex - 1));
        return chunk;
    }
}
