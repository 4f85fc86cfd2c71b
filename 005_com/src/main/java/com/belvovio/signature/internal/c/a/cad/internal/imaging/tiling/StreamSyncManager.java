package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.threading.SyncManager;

/**
 * Process-wide cache that maps each StreamKey to one shared SynchronizedStream. Every lookup and
 * change is serialized on one static lock.
 */
public class StreamSyncManager implements SyncManager
{
    private Dictionary<SynchronizedStream.StreamKey, SynchronizedStream> cache = new Dictionary2<SynchronizedStream.StreamKey, SynchronizedStream>();
    private final static Object lock = new Object();

    private static final SyncManager instance = new StreamSyncManager();

    protected StreamSyncManager()
    {
    }

    /// <summary>
    ///  Gets the global instance of the StreamSyncManager.
    /// </summary>
    /// <value>
    ///  The global instance.
    /// </value>
    public static SyncManager getInstance()
    {
        return instance;
    }

    /// <summary>
    ///  Get a synchronized stream from the cache.
    /// </summary>
    /// <param name="stream">The stream target.</param>
    /// <returns>The <see cref="SynchronizedStream"/> that wraps the original.</returns>
    @Override
    public SynchronizedStream get(Stream stream)
    {
        return getOrCreate(stream, false);
    }

    /// <summary>
    ///  Gets or create the synchronized stream.
    /// </summary>
    /// <param name="stream">The stream target.</param>
    /// <param name="closeDuplicate">Value indicate whether to dispose stream if was already synchronized.</param>
    /// <returns>The <see cref="SynchronizedStream"/> that wraps the original.</returns>
    @Override
    public SynchronizedStream getOrCreate(Stream stream, boolean closeDuplicate)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        synchronized (lock)
        {
            SynchronizedStream.StreamKey key = new SynchronizedStream.StreamKey(stream);
            SynchronizedStream[] csArg = { null };

            boolean notexist = !this.cache.tryGetValue(key, csArg);
            SynchronizedStream syncStream = csArg[0];

            // A new wrapper starts at count 1. Releasing it here means the acquire below brings
            // every caller, new or cached, through the same path.
            if (notexist)
            {
                syncStream = new SynchronizedStream(stream);

                // Setup refcounter to 0.
                syncStream.release();
                this.cache.addItem(key, syncStream);
            }

            // The key can match a different stream object, such as another FileStream on the same
            // named file. With closeDuplicate set, the caller's object is disposed, and the
            // returned wrapper keeps using the cached base stream.
            if (!stream.equals(syncStream.getBaseStream()) && closeDuplicate)
            {
                stream.dispose();
            }

            // Acquire the new stream wrapper.
            syncStream.acquire();
            return syncStream;
        }
    }

    /// <summary>
    ///  Release the synchronized stream.
    /// </summary>
    /// <param name="syncStream">The <see cref="SynchronizedStream"/> target.</param>
    @Override
    public void release(SynchronizedStream syncStream)
    {
        if (syncStream == null)
        {
            throw new ArgumentNullException2("syncStream");
        }

        synchronized (lock)
        {
            // The key is built from the wrapper's current base stream. After a fallback reopen the
            // name-based key still finds the same entry.
            Stream stream = syncStream.getBaseStream();
            SynchronizedStream.StreamKey key = new SynchronizedStream.StreamKey(stream);

            // Release stream.
            SynchronizedStream[] csArg = { null };
            if (this.cache.tryGetValue(key, csArg))
            {
                syncStream = csArg[0];
                syncStream.release();

                // Remove the wrapper from the cache once it is unused.
                if (syncStream.getRefCount() <= 0)
                {
                    this.cache.removeItemByKey(key);
                }
            }
        }
    }

    /**
     * Null or already disposed containers are ignored. The synchronized stream underneath is
     * released only when the container does not dispose its stream on close. The container itself
     * is always disposed.
     */
    public void releaseContainer(OffsetStream container)
    {
        if (container != null && !container.getDisposed())
        {
            synchronized (container.getSyncRoot())
            {
                if (!container.isStreamDisposedOnClose())
                {
                    SynchronizedStream[] cs = { null };
                    boolean r = SynchronizedStream.findSyncStream(container, cs);
                    SynchronizedStream cont = cs[0];
                    if (r)
                    {
                        getInstance().release(cont);
                    }
                }

                container.dispose();
                container = null;
            }
        }
    }
}
