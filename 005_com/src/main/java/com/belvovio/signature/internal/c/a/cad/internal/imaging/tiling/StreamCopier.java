/*
 * Copies the whole content of a stream into a new MemoryStream while holding that stream's shared
 * lock. copyStream gets a SynchronizedStream wrapper from StreamSyncManager, locks its sync root
 * and reads from position 0 to the length. It then restores the caller's position and releases the
 * wrapper in finally.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.Stream;

/**
 * 
 *         A class that helps to make a sync copy of a stream
 *
 */
public class StreamCopier
{
    public static Stream copyStream(Stream stream,
            boolean allowNull)
    {
        // A null stream yields null when allowNull is set and ArgumentNullException2 otherwise.
        if (stream == null)
        {
            if (allowNull)
                return null;
            throw new ArgumentNullException2("stream");
        }

        SynchronizedStream synchStream = null;
        try
        {
            synchStream = StreamSyncManager.getInstance().get(stream);
            synchronized (synchStream.getSyncRoot())
            {
                // The old position is saved and restored so other users of the shared stream keep
                // their place. For example, a 10-byte stream at position 4 is read from 0 through
                // 10 and left at 4.
                long oldPos = synchStream.getPosition();
                synchStream.setPosition(0);
                long length = synchStream.getLength();
                Stream copy = new MemoryStream();
                byte[] buffer = new byte[(int) length];
                while (length > 0)
                {
                    // Each pass writes exactly the bytes read and subtracts them from the
                    // remaining length.
                    int chunkLength = synchStream.read(buffer, 0, (int) MathUtils.min(buffer.length, length));
                    copy.write(buffer, 0, chunkLength);
                    length -= chunkLength;
                }
                synchStream.setPosition(oldPos);
                return copy;
            }
        }
        finally
        {
            // Release runs in finally, so the wrapper is handed back even when copying throws.
            StreamSyncManager.getInstance().release(synchStream);
        }
    }
}
