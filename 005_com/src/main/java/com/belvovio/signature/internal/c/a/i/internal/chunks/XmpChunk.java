/*
 * Holds the text and the two compression bytes of an XMP text chunk and writes them back in the
 * layout XmpChunkLoader parses. The layout is the type text, the keyword literal, a zero byte, the
 * flag, the method, two zero bytes, then the stored text.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.shaded.imaging.lib.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.textio.TextDecoder;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class XmpChunk extends PngChunk {
    /**
     * Holds the text body that follows the header bytes, as XmpChunkLoader sets it.
     */
    private String keyword;
    private byte compressionFlag;
    private byte compressionMethod;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCompressionFlag(byte compressionFlag) {
        this.compressionFlag = compressionFlag;
    }

    public void setCompressionMethod(byte compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    @Override
    protected byte[] buildData() {
        byte[] keywordBytes = AsciiEncoding.getInstance().encode(keyword);
        int textLength = 4
                + "XML:com.adobe.xmp".length()
                + 3 + 2
                + keywordBytes.length;
        // The array is taken with toArray before the finally block closes the stream.
        MemoryStream memoryStream = new MemoryStream();
        try {
        TextDecoder enc = new TextDecoder(AsciiEncoding.getInstance());
        enc.write(memoryStream, "iTXt");
        enc.write(memoryStream, "XML:com.adobe.xmp");

        memoryStream.writeByte((byte)0);
        memoryStream.writeByte(compressionFlag);
        memoryStream.writeByte(compressionMethod);
        memoryStream.writeByte((byte)0);
        memoryStream.writeByte((byte)0);

        enc.write(memoryStream, keyword);
        return memoryStream.toArray();
        }
        finally {
        memoryStream.close();
        }
    }
}
