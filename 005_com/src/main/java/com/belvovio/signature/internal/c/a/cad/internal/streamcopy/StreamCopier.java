/*
 * Drains an InputStream into a MemoryStream in 64 KiB chunks and rewinds the result to position
 * zero, so the caller can read the copy from its start.
 */
package com.belvovio.signature.internal.c.a.cad.internal.streamcopy;

import com.belvovio.signature.internal.components.vendor.cad.system.io.MemoryStream;
import com.belvovio.signature.internal.components.vendor.cad.internal.exceptions.io.StreamIOException;

import java.io.IOException;
import java.io.InputStream;

public class StreamCopier {
    public StreamCopier() {
    }

    public static MemoryStream copyStream(InputStream stream) {
        if (stream == null) {
            // Rejects null before any allocation, with the message naming the source stream.
            throw new NullPointerException("srcStream");
        } else {
            MemoryStream result = new MemoryStream();
            byte[] buffer = new byte[65536];

            while (true) {
                int read;
                try {
                    read = stream.read(buffer, 0, buffer.length); } catch (IOException e) {
                    throw new StreamIOException("exception", e);
                }

                // A 100,000-byte input takes two reads, 65,536 and then 34,464 bytes, before the
                // end-of-stream result stops the loop. IOException is wrapped in
                // StreamIOException.
                if (read <= 0) {
                    result.setPosition(0L);
                    return result;
                }

                result.write(buffer, 0, read);
            }
        }
    }
}
