/*
 * Reads a bounded byte range of a RandomAccessStream into one reusable buffer, advancing its own
 * absolute position and reporting each read as a KeyedData record with a status code and message.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class StreamChunkReader {
    private final RandomAccessStream stream;
    private final long endOffset;
    /**
     * Sized to the whole range; each readChunk overwrites this same array, which every returned
     * KeyedData shares.
     */
    private final byte[] buffer;
    private int bytesRead;
    private long position;

    public StreamChunkReader(RandomAccessStream stream, long offset, long size) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // A negative size is rejected; size zero gives an empty buffer, so the first readChunk
        // reports code 1.
        if (size < 0L) {
            throw new ArgumentOutOfRangeException2("bytesCount", "Must be positive number.");
        }

        this.stream = stream;
        this.position = offset;
        if (size == 0L) {
            this.buffer = new byte[0];
        } else {
            this.buffer = ArrayUtils.allocateBytes(size);
        }
        this.endOffset = this.position + size;
    }

    public KeyedData readChunk() {
        int ec = 0;
        String em = null;
        bytesRead = 0;
        // Reads the smaller of the buffer length and the bytes left; with offset 100 and size 50,
        // after 50 bytes endOffset - position is 0.
        int bytes = (int) MathUtils.minLong(SystemArray.wrap(buffer).getLongLength(), endOffset - position);
        if (bytes > 0) {
            // Seeks before each read, so moving the stream between calls does not shift the range.
            stream.seek(position, 0);
            int actualBytesRead = stream.read(buffer, 0, bytes);
            if (actualBytesRead > 0) {
                position += actualBytesRead;
                bytesRead = actualBytesRead;
            } else {
                em = StringUtils.concatAll("Cannot read ", Int32Helper.intToString(bytes), " bytes from stream.");
                ec = 2;
            }
        } else if (bytes == 0) {
            ec = 1;
            em = "There is no more data to read.";
        }

        // Codes: 0 success with offset holding the byte count, 1 no data left, 2 read returned
        // nothing; label carries the message.
        KeyedData result = new KeyedData();
        result.label = em;
        result.length = ec;
        result.data = buffer;
        result.offset = bytesRead;
        return result;
    }
}
