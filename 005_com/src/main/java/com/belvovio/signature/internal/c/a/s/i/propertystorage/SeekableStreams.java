/*
 * Returns the given stream when canSeek reports true; otherwise it returns the result of
 * StreamCopier.copy on that stream.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SeekableStreams {
    public static RandomAccessStream ensureSeekable(RandomAccessStream source) {
        return source.canSeek() ? source : copyToSeekableStream(source);
    }

    public static RandomAccessStream copyToSeekableStream(RandomAccessStream s)
    {
        return com.belvovio.signature.internal.c.a.s.i.streams.StreamCopier.copy(s);
    }
}
