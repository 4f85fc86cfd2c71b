/*
 * Copies the whole content of a source stream, starting at its beginning, into an OffsetStream in
 * chunks of at most 1048576 bytes through one reusable buffer, writing each chunk before the next
 * one is read.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.StreamReadException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class StreamCopier2
{
    public static void copyStream(Stream srcStream, OffsetStream streamContainer)
    {
        if (srcStream == null) {
            throw new ArgumentNullException2("srcStream");
        }
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        long streamLength = srcStream.getLength();
        byte[] streamBytes = new byte[1048576];
        long bytesRemains = streamLength;
        int bytesReadTotal = 0;
        srcStream.setPosition(0L);
        // Example: a source of 2621440 bytes is read as 1048576, 1048576 and 524288 bytes. An
        // empty source writes nothing, although its position is still set to 0.
        while (bytesRemains > 0)
        {
            int toRead = (int)MathUtils.min(bytesRemains, 1048576L);
            // The source is moved to the running total before every chunk, so each read starts
            // right after the bytes already copied.
            srcStream.setPosition(bytesReadTotal);
            int bytesRead = srcStream.read(streamBytes, 0, toRead);
            // Any short read aborts the copy with StreamReadException. Chunks read before it have
            // already been written to the container.
            if (bytesRead != toRead)
            {
                throw new StreamReadException(
                        StringUtil.format(
                                "Failed to read {0} bytes from stream. Only {1} were read",
                                new Object[]{
                                        MathUtil.toStringValue(Integer.valueOf(toRead)),
                                        MathUtil.toStringValue(Integer.valueOf(bytesRead))}));
            }
            streamContainer.write(streamBytes, 0, bytesRead);

            bytesRemains -= bytesRead;
            bytesReadTotal += bytesRead;
        }
    }
}
