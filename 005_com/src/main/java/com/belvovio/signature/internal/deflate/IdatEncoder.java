/*
 * Collects filtered image rows in memory and later writes them, deflated, as a series of PNG image
 * data chunks. filterBytes appends each row's bytes to one shared buffer. writeCompressed is meant
 * to run after all rows are in. It compresses the whole buffer at the configured level and splits
 * the result into chunks of at most 32767 bytes, each written to the sink in order.
 */
package com.belvovio.signature.internal.deflate;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.png.ImageDataChunk;
import com.belvovio.signature.internal.c.a.s.i.png2.UInt32Writer;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class IdatEncoder implements ByteRowFilter
{
    private final UInt32Writer sink;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private int compressionLevel;

    public IdatEncoder(UInt32Writer sink, int compressionLevel)
    {
        this.sink = sink;
        this.compressionLevel = compressionLevel;
    }

    public void writeCompressed()
    {
        MemoryStream ms = new MemoryStream();

        try
        {
            byte[] b = Deflate.deflate(buffer.toByteArray(), this.compressionLevel);
            ms.write(b, 0, b.length);
        }
        catch (IOException ex)
        {
            // A compression IOException is rethrown unchecked, keeping the original as the cause.
            throw new InvalidOperationException2(ex.getMessage(), ex);
        }

        // Rewind so the loop reads back what was just written.
        ms.seek(0L, 0);

        int count;

        byte[] idat = ArrayUtils.allocateBytes(32767L);

        while ((count = ms.read(idat, 0, idat.length)) > 0)
        {
            // Each chunk gets a fresh array sized to count, so the last, shorter piece carries no
            // stale bytes from the reused read buffer. For example, 70000 compressed bytes give
            // chunks of 32767, 32767 and 4466.
            byte[] whole = new byte[count];

            System.arraycopy(idat, 0, whole, 0, count);

            ImageDataChunk imageData = new ImageDataChunk();
            imageData.setData(whole);
            imageData.writeTo(sink);
        }

        ms.dispose();
    }

    @Override
    public void filterBytes(Rectangle2 rect, byte[] old, Point2 oldStart, Point2 newStart)
    {
        // Only the byte array is used: the rectangle and points are ignored and the whole array is
        // appended.
        buffer.write(old, 0, old.length);
    }
}
