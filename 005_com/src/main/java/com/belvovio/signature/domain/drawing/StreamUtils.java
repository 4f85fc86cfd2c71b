/*
 * Copies, reads and rewinds byte streams of type q, and computes a checksum by wrapping a stream
 * in LicenseStream and passing it with a password to a detector; copyStream, calculateChecksum and
 * rewindStream call rewindStream so callers can reuse the streams.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.utils.streams.adapters.LicenseStream;

public class StreamUtils
{

    public static void copyStream(q source, q target)
    {
        // The buffer holds at most 32 KB, so a 10,000-byte source gets a 10,000-byte buffer while
        // a 100,000-byte source is read 32,768 bytes at a time.
        final int bufferSize = aO.min((int) source.getLength(), 32 * 1024);
        byte[] buffer = new byte[bufferSize];

        // Rewinding first copies the whole source, not just what remains past its current
        // position.
        StreamUtils.rewindStream(source);

        int readBytes;
        do
        {
            readBytes = source.read(buffer, 0, bufferSize);
            if (readBytes > 0)
            {
                target.write(buffer, 0, readBytes);
            }
        } while (readBytes > 0);

        StreamUtils.rewindStream(source);
        StreamUtils.rewindStream(target);
    }

    public static long calculateChecksum(q stream, String password)
    {
        LicenseStream inputStream = new LicenseStream(stream);
        com.belvovio.signature.internal.c.g.f.adapters.a detector = new com.belvovio.signature.internal.c.g.f.adapters.a();
        // The stream is rewound after detection so the caller can read it again.
        long formatDetectionResult = detector.a(inputStream, password);
        StreamUtils.rewindStream(stream);
        return formatDetectionResult;
    }    
    
    public static void rewindStream(q stream)
    {
        // A null or non-seekable stream keeps its position.
        if ((stream != null) && stream.canSeek())
        {
            // seek to the beginning of the stream
            stream.seek(0L, 0);
        }
    }
    
    public static byte[] readAllBytes(final q stream)
    {
        byte[] buffer = new byte[16 * 1024];

        n ms = new n();
        try
        {
            int read;
            // Reading starts at the current position and stops at the first read that returns zero
            // or less.
            while ((read = stream.read(buffer, 0, buffer.length)) > 0)
            {
                ms.write(buffer, 0, read);
            }

            return ms.toArray();
        }
        finally
        {
            if (ms != null)
            {
                ms.dispose();
            }
        }
    }
}
