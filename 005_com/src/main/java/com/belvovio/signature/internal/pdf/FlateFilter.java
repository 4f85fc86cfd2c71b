/*
 * Compresses each write call on its own with java.util.zip.Deflater, so every call emits one
 * complete deflate stream to the target rather than continuing an earlier one.
 */
package com.belvovio.signature.internal.pdf;

import java.util.zip.Deflater;

final class FlateFilter extends FilterBase
{
    FlateFilter(final DataStream target)
    {
        super(target);
    }

    @Override
    public final void write(final byte[] data, final int offset, final int count)
            throws Exception
    {
        final DataStream target = super.getTarget();
        final int length = count;
        final int srcOffset = offset;
        final byte[] src = data;

        final int srcPosition = (int)target.getPosition();
        // The output chunk size is the input length below 10 MiB, else a third of it, so 30 MiB of
        // input uses 10 MiB chunks. The loop repeats until deflate returns 0.
        final int copySize = (length < 10 * 1024 * 1024) ? length : (length / 3);
        final Deflater stream = new Deflater();
        {
            stream.setInput(src, srcOffset, length);
            stream.finish();

            final byte[] buffer = new byte[copySize];
            {
                int bytesWritten;
                while ((bytesWritten = stream.deflate(buffer, 0, buffer.length)) > 0)
                {
                    target.write(buffer, 0, bytesWritten);
                }
            }
        }
        final int compressedSize = (int)target.getPosition() - srcPosition;
    }
}
