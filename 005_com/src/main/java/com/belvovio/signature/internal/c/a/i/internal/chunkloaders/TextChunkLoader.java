/*
 * Splits a text chunk body at its first zero byte into an ASCII keyword and the ASCII text that
 * follows it.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.shaded.imaging.lib.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngTextChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class TextChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x74455874;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngTextChunk chunk = new PngTextChunk();
        byte[] data = new byte[length];
        stream.read(data, 0, data.length);
        int n = 0;
        // n stops at the first zero byte. For the 5-byte body a, b, 0, c, d, n is 2, so the
        // keyword is bytes 0..1 and the text starts at byte 3 and runs for 2 bytes.
        while (n < data.length && (data[n] & 0xFF) != 0) {
            n++;
        }

        chunk.setKeyword(AsciiEncoding.getInstance().decode(data, 0, n));
        chunk.setText(AsciiEncoding.getInstance().decode(data, n + 1, data.length - n - 1));
        return chunk;
    }
}
