package com.belvovio.signature.internal.c.a.s.i.metafile.reader;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

/**
 * Base for the format readers. dispose releases the stream passed in, so the stream must not be
 * used after the reader is disposed.
 */
public abstract class MetafileReader implements Disposable
{
    private RandomAccessStream stream;

    /**
     Initializes a new instance of the MetafileReader class.
     @param stream The stream.
     */
    public MetafileReader(RandomAccessStream stream)
    {
        this.stream = stream;
    }

    /**
     Gets the stream.
     <value>The stream.</value>
     */
    public final RandomAccessStream getStream()
    {
        return stream;
    }

    /**
     Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
     */
    @Override
    public final void dispose()
    {
        // A reader built with a null stream can still be disposed without error.
        if (getStream() != null)
        {
            getStream().dispose();
        }
    }
}
