/*
 * Compresses everything written to it into an in-memory buffer and, when flushed, splits the
 * compressed bytes into IDAT chunks on the PNG output stream. write feeds each pixel array to the
 * deflater in call order; flush disposes both the deflater and the buffer, so it is the last call.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders;

import com.belvovio.signature.internal.components.platform.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.compression.Deflater;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.ArrayHelper;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferAllocator;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.Cell2;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.BaseGraphics;
import com.belvovio.signature.internal.ms.core.png.writer.PngOutputStream;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.ImageDataChunk;

class DeflateEncoder implements BaseGraphics {
    private final PngOutputStream outputStream;
    private Deflater deflater;
    private DisposableStream buffer;

    public DeflateEncoder(PngOutputStream stream, int compressionLevel) {
        outputStream = stream;
        buffer = new DisposableStream();
        deflater = new Deflater(buffer, compressionLevel, true, true);
    }

    /**
     * Disposing the deflater comes before rewinding, so the buffer is read only after all writing
     * into it has ended.
     */
    public void flush() {
        deflater.dispose();
        buffer.seek(0L, 0);
        // Each IDAT holds at most 32767 bytes; e.g. 70000 compressed bytes give chunks of 32767,
        // 32767 and 4466.
        byte[] block = BufferAllocator.allocate(32767L);
        int bytesRead;

        // the compressed data is written as a sequence of IDAT chunks
        while ((bytesRead = buffer.read(block, 0, block.length)) > 0) {
            // A copy sized to bytesRead is needed because ImageDataChunk writes its whole array,
            // and the last block is usually short.
            byte[] chunkData = new byte[bytesRead];
            System.arraycopy(block, 0, chunkData, 0, bytesRead);
            ImageDataChunk dataChunk = new ImageDataChunk();
            dataChunk.setData(chunkData);
            dataChunk.writeTo(outputStream);
        }

        buffer.dispose();
    }

    @Override
    public void write(ArrayHelper rectangle, byte[] pixels, Cell2 srcPos, Cell2 destPos) {
        // The rectangle and positions are ignored; only the pixel bytes are compressed.
        deflater.write(pixels, 0, pixels.length);
    }
}
