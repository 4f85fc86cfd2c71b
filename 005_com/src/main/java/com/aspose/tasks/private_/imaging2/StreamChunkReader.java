/*
 * Reads a fixed byte range of a stream one call at a time and reports each outcome through an
 * ImageData2 record. The constructor fixes the range start and end. Each readNext call seeks to
 * the tracked position, reads up to the bytes left in the range into one shared buffer, and
 * advances the position by the count read.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.io.Stream;

/**
 * Provides methods to access to certain part of file handle.
 */
public class StreamChunkReader
{

    private final Stream stream;

    private final long endOffset;

    private final byte[] buffer;

    private int bytesRead;

    private long position;

    public StreamChunkReader(Stream stream, long chunkOffset, long chunkLength)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        if (chunkLength < 0)
        {
            throw new ArgumentOutOfRangeException2("bytesCount", "Must be positive number.");
        }

        this.stream = stream;
        position = chunkOffset;
        // The buffer holds the whole chunk, so the first readNext can request all of it in one
        // read.
        if (chunkLength == 0)
        {
            buffer = new byte[0];
        }
        else
        {
            buffer = MemoryUtil.allocateBytes(chunkLength);
        }

        endOffset = position + chunkLength;
    }

    /**
     * Reads next chunk in image stream.
     *
     * @return the image data
     */
    public ImageData2 readNext()
    {
        int length = 0;
        String name = null;
        bytesRead = 0;
        // Example: with offset 100 and length 50, a first read returning 30 bytes moves position
        // to 130, so this call asks for min(50, 20) = 20.
        int toRead = (int) MathHelper.minLong(SystemArray.wrap(buffer).getLongLength(), endOffset - position);
        if (toRead > 0)
        {
            // Seeking on every call keeps reading at the tracked position even if the stream was
            // moved between calls.
            stream.seek(position, 0);
            int count = stream.read(buffer, 0, toRead);
            if (count > 0)
            {
                // This is to make a record about how many bytes have been read
                position += count;
                bytesRead = count;
            }
            else
            {
                name = StringHelper.concatStrings(new String[]{"Cannot read ", IntParser.toDecimalString(toRead), " bytes from stream."});
                // Code 2 marks a failed read and 1 an exhausted range; 0 remains for success.
                length = 2;
            }
        }
        else if (toRead == 0)
        {
            length = 1;
            name = "There is no more data to read.";
        }

        // The same buffer array is returned on every call, so the next readNext overwrites its
        // content; offset carries the valid byte count.
        ImageData2 imageData = new ImageData2();
        imageData.name = name;
        imageData.length = length;
        // This is actual image stream data
        imageData.data = buffer;
        // This is a readed bytes count
        imageData.offset = bytesRead;
        return imageData;
    }

}
