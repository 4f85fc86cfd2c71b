/*
 * Reads an international-text chunk body and keeps it only when it starts with the XMP keyword
 * literal; otherwise it returns null. On a match it reads the flag, method and separator bytes and
 * stores the remaining ASCII text on an XmpChunk.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.shaded.imaging.lib.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.XmpChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.textio.TextDecoder;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class XmpChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x69545874;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {

        TextDecoder enc = new TextDecoder(AsciiEncoding.getInstance());

        byte[] data = new byte[length];
        stream.read(data, 0, data.length);

        // The in-memory copy is parsed in order from its start, and it is disposed on both the
        // match path and the no-match path.
        MemoryStream memoryStream = new MemoryStream(data);
        try {
            if ("XML:com.adobe.xmp".equals(enc.readAscii(memoryStream, "XML:com.adobe.xmp".length()))) {
                XmpChunk xmpChunk = new XmpChunk();
                // zero byte after the keyword
                enc.readBytes(memoryStream, 1);
                xmpChunk.setCompressionFlag(enc.readBytes(memoryStream, 1)[0]);
                xmpChunk.setCompressionMethod(enc.readBytes(memoryStream, 1)[0]);
                // two zero bytes before the text
                enc.readBytes(memoryStream, 2);
                // The remaining text is the body minus the 17-character keyword and five single
                // bytes, so a 30-byte body leaves 8 characters.
                String s = enc.readAscii(memoryStream, data.length - "XML:com.adobe.xmp".length() - 1 - 1 - 1 - 2);
                xmpChunk.setKeyword(s);
                return xmpChunk;
            } else return null;
        } finally {
            memoryStream.dispose();
        }

    }
}
