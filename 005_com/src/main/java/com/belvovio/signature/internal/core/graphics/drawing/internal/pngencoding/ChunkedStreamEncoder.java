/*
 * Compresses every pixel block handed to process into an in-memory buffer. On finish, it splits
 * the compressed bytes into PNG chunks and writes them to the target stream. finish must come
 * after the last process call and be called only once, since it disposes the compressor and the
 * buffer.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngencoding;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.graphics.drawing.internal.compression.CompositeGlyph;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Outputs compressed data to IDAT PNG chunks
 */
public class ChunkedStreamEncoder implements PixelWriter 
{
    private final CompositeGlyph compressor;
    private final PngDataStream target;
    private final MemoryStream buffer;

    public ChunkedStreamEncoder(PngDataStream output, int level)
    {
        target = output;
        buffer = new MemoryStream();
        compressor = new CompositeGlyph(buffer, 0, level, true);
    }

    public void finish()
    {
        compressor.dispose();

        buffer.seek(0L, 0);

        // Each chunk carries at most 32767 data bytes after the 4 type bytes. For example, 70000
        // compressed bytes become chunks of 32767, 32767 and 4466.
        int maxBytesPerBlock = 32767;
        byte [] block = new byte[maxBytesPerBlock + 4];

        // the first four bytes hold the IDAT chunk type
        BigEndianConverter.writeLong(1229209940L, block, 0);
        int bytesRead = -1;
        while ((bytesRead = buffer.read(block, 4, maxBytesPerBlock)) > 0)
        {
            // The length passed counts the type bytes too, and the loop ends once read returns 0
            // or less.
            PngChunk.writeChunk(target, block, bytesRead + 4);
        }

        buffer.dispose();
    }

    @Override
    public void process(Rectangle2 bounds, byte[] pixels, Point2 cornerMapped, Point2 topCornerInImage)
    {
        // Only the pixel bytes are used; bounds and points are ignored here.
        compressor.write(pixels, 0, pixels.length);
    }

    @Override
    public void process(Rectangle2 bounds, byte[] pixels, Point2 cornerMapped, Point2 topCornerInImage, RenderState matrix)
    {
        throw new NotSupportedException();
    }
}
