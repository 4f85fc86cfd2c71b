package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.thirdparty.platform.ms.convert.io.DataStream;

/**
 * Represents the reader, that incrementally reads from the specified stream segment.
 */
public class StreamSegmentReader {
    /**
     * Reused on every readNext call and handed out in each result, so its contents change on the
     * next read.
     */
    private final byte[] buffer;
    private final DataStream stream;
    private final long endOffset;
    private int bufferLength;
    private long offset;

    /**
     * Initializes a new instance of the StreamSegmentReader class.
     *
     * @param stream The stream to read from.
     * @param offset Offset in the stream at which the read data segment starts.
     * @param count  Size of the data segment to read.
     */
    public StreamSegmentReader(DataStream stream, long offset, long count) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException2("bytesCount", "Must be positive number.");
        }

        this.stream = stream;

        this.offset = offset;
        // An empty segment gets an empty buffer, so the first readNext reports that no data
        // remains.
        if (count == 0) {
            this.buffer = new byte[0];
        } else {
            this.buffer = BufferAllocator.allocate(count);
        }

        // Exclusive end of the segment. For offset 100 and count 50, reading stops before byte
        // 150.
        this.endOffset = this.offset + count;
    }

    /**
     * Reads from the underlying stream.
     *
     * @return The reading result.
     */
    public BufferResult readNext() {

        int resultCode = 0;

        String errorMessage = null;
        // Reset first so a failed or exhausted read reports a length of 0.
        this.bufferLength = 0;
        // Each read is capped by both the buffer size and the bytes left in the segment. Zero
        // means the segment is exhausted.
        int countToRead = (int) MathHelper.min(ArrayConverter.wrap(this.buffer).getLongLength(), this.endOffset - this.offset);
        if (countToRead > 0) {
            // Seeks to the tracked offset before every read, so the stream's position between
            // calls does not matter.
            this.stream.seek(this.offset, 0 /*SeekOrigin.Begin*/);
            int readCount = this.stream.read(this.buffer, 0, countToRead);
            // A short read advances the offset only by what arrived, and the next call resumes
            // from there.
            if (readCount > 0) {
                this.offset += readCount;
                this.bufferLength = readCount;
            } else {
                errorMessage = Strings.concat(new String[]{"Cannot read ", IntFormatter.toString(countToRead), " bytes from stream."});
                // Code 2: data remained but the stream returned nothing.
                resultCode = 2;
            }
        } else if (countToRead == 0) {
            // Code 1: the whole segment has already been read.
            resultCode = 1;
            errorMessage = "There is no more data to read.";
        }

        BufferResult result = new BufferResult();
        result.ErrorMessage = errorMessage;
        result.Result = resultCode;
        // Only the first BufferLength bytes of this shared array belong to this read.
        result.Buffer = this.buffer;
        result.BufferLength = this.bufferLength;
        return result;
    }
}
