/*
 * Wraps one base stream, forwards every stream operation to it, and counts how many holders share
 * it, so StreamSyncManager can hand a single wrapper for one underlying stream to several users.
 * The wrapper keeps its own copy of the position, updated after each successful forwarded call.
 * When the base stream throws ObjectDisposedException, the wrapper reopens the file by name,
 * restores that position and repeats the call. StreamKey decides which streams count as the same.
 * Disposing only marks the wrapper disposed once its count has dropped to zero or below.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.FileStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.comparers.EqualityComparer;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ObjectDisposedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.io.StreamFactory;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.threading.SyncRootProvider;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

import java.util.concurrent.locks.ReentrantLock;

public class SynchronizedStream extends Stream implements SyncRootProvider
{
    public static class StreamKey extends EqualityComparer
    {
        private final Stream stream;
        private String name;

        public StreamKey(Stream stream)
        {
            if (stream == null)
            {
                throw new ArgumentNullException2("stream");
            }

            this.stream = stream;
            // Only FileStream keys get a name; for any other stream the name stays null, and
            // equality and hashing fall back to the stream object itself.
            if (stream instanceof FileStream)
            {
                name = ((FileStream) stream).getName();
            }
        }

        public boolean isSameKey(StreamKey x, StreamKey y)
        {
            if (x == null && y == null)
            {
                return true;
            }
            else if (x == null | y == null)
            {
                return false;
            }
            else
            {
                // Names are compared only when both keys carry one. If either key lacks a name,
                // the wrapped streams are compared with their own equals.
                if (!StringUtil.isNullOrEmpty(x.name) && !StringUtil.isNullOrEmpty(y.name))
                {
                    return StringUtil.areEqual(x.name, y.name);
                }
                else
                {
                    return x.stream.equals(y.stream);
                }
            }
        }

        public boolean matches(StreamKey other)
        {
            if (other == null)
            {
                return false;
            }
            else if (!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(other.name))
            {
                return StringUtil.areEqual(name, other.name);
            }
            else
            {
                return stream.equals(other.stream);
            }
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == null)
            {
                return false;
            }

            StreamKey otherKey = MathUtil.tryCast(obj, StreamKey.class);
            if (otherKey == null)
            {
                return false;
            }

            return matches(otherKey);
        }

        public int keyHash(StreamKey key)
        {
            if (!StringUtil.isNullOrEmpty(key.name))
            {
                return key.name.hashCode();
            }
            else
            {
                return key.stream.hashCode();
            }
        }

        @Override
        public int hashCode()
        {
            // Makes the same choice as equals: the hash of the name when one is set, otherwise the
            // stream's own hash.
            if (!StringUtil.isNullOrEmpty(this.name))
            {
                return this.name.hashCode();
            }
            else
            {
                return this.stream.hashCode();
            }
        }

        @Override
        public boolean equals(Object obj1, Object obj2)
        {
            return isSameKey((StreamKey) obj1, (StreamKey) obj2);
        }

        @Override
        public int hashCode(Object o)
        {
            return keyHash((StreamKey) o);
        }
    }

    private final Object syncLock = new Object();
    private Stream baseStream;
    /**
     * A directly built wrapper starts at 1. StreamSyncManager.getOrCreate lowers a new wrapper to
     * 0 right after creating it and then acquires it, so a managed wrapper holds one count for
     * each getOrCreate call not yet released.
     */
    private volatile int refCount = 1;
    private boolean disposed;
    /**
     * Last known position of the base stream. It is the value restored into a reopened stream, so
     * it must be updated after every call that moves the base stream.
     */
    private long position;

    /**
     * Guards refCount in acquire, release and getRefCount.
     */
    private ReentrantLock lock = new ReentrantLock();

    public SynchronizedStream(Stream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        this.baseStream = stream;
        // A stream that cannot seek starts the mirrored position at 0.
        this.position = stream.canSeek() ? stream.getPosition() : 0;
    }

    /**
     * Lets all wrappers over a stream that supplies its own sync root lock on that same object;
     * otherwise the caller's fallback lock is used.
     */
    public static Object resolveSyncRoot(Stream stream, Object syncRoot)
    {
        SyncRootProvider contSyncRootProvider = MathUtil.tryCast(stream, SyncRootProvider.class);
        if (contSyncRootProvider != null)
        {
            return contSyncRootProvider.getSyncRoot();
        }
        else
        {
            return syncRoot;
        }
    }

    /**
     * Follows a chain of OffsetStream base streams until it reaches a SynchronizedStream; any
     * other object, or a null base, ends the search. res[0] is written in both outcomes, with the
     * wrapper found or with null. Example: an OffsetStream over an OffsetStream over a
     * SynchronizedStream yields that SynchronizedStream and true.
     */
    public static boolean findSyncStream(Object container, SynchronizedStream[] res)
    {
        Object streamContainer = container;
        while (streamContainer != null)
        {
            if (MathUtil.is(streamContainer, OffsetStream.class))
            {
                streamContainer = MathUtil.tryCast(streamContainer, OffsetStream.class).getBaseStream();
                continue;
            }

            if (MathUtil.is(streamContainer, SynchronizedStream.class))
            {
                res[0] = (SynchronizedStream) streamContainer;
                return true;
            }

            streamContainer = null;
        }

        res[0] = null;
        return false;
    }

    public int getRefCount()
    {
        lock.lock();
        try
        {
            return refCount;
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public long getPosition()
    {
        checkNotDisposed();

        long result = 0;
        // Every forwarding member follows this pattern: on ObjectDisposedException it reopens the
        // base and repeats the same call against the new stream. If no reopen is possible, the
        // original exception is rethrown.
        try
        {
            result = baseStream.getPosition();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = getPosition();
            }
        }
        return result;
    }

    @Override
    public void setPosition(long value)
    {
        checkNotDisposed();
        try
        {
            baseStream.setPosition(value);
            // The mirrored position changes only after the base call succeeds, so a failed set
            // keeps the last good position for a later reopen.
            position = value;
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                setPosition(value);
            }
        }
    }

    @Override
    public long getLength()
    {
        checkNotDisposed();
        long result = 0;
        try
        {
            result = baseStream.getLength();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = getLength();
            }
        }
        return result;
    }

    @Override
    public void setLength(long value)
    {
        checkNotDisposed();
        try
        {
            baseStream.setLength(value);
            // Changing the length can move the base position, so the position is read back instead
            // of assumed.
            position = baseStream.getPosition();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                setLength(value);
            }
        }
    }

    @Override
    public boolean canRead()
    {
        checkNotDisposed();
        boolean result = false;
        try
        {
            result = baseStream.canRead();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = canRead();
            }
        }
        return result;
    }

    @Override
    public boolean canSeek()
    {
        checkNotDisposed();
        boolean result = false;
        try
        {
            result = baseStream.canSeek();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = canSeek();
            }
        }
        return result;
    }

    @Override
    public boolean canWrite()
    {
        checkNotDisposed();
        boolean result = false;
        try
        {
            result = baseStream.canWrite();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = canWrite();
            }
        }
        return result;
    }

    public Stream getBaseStream()
    {
        return baseStream;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Returns the count from before the increment: from 0, acquire returns 0 and leaves the count
     * at 1.
     */
    public int acquire()
    {
        lock.lock();
        try
        {
            return refCount++;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Returns the count from before the decrement. StreamSyncManager reads getRefCount afterwards
     * to decide whether to drop the wrapper from its cache.
     */
    public int release()
    {
        lock.lock();
        try
        {
            return refCount--;
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public Object getSyncRoot()
    {
        return resolveSyncRoot(baseStream, syncLock);
    }

    @Override
    public void dispose()
    {
        dispose(true);
    }

    @Override
    public void close()
    {
        // Unlike dispose, calling close on a wrapper that is already disposed throws
        // ObjectDisposedException.
        checkNotDisposed();
        dispose();
    }

    @Override
    public void flush()
    {
        checkNotDisposed();
        try
        {
            baseStream.flush();
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                flush();
            }
        }
    }

    @Override
    public void writeByte(byte value)
    {
        checkNotDisposed();
        try
        {
            baseStream.writeByte(value);
            position++;
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                writeByte(value);
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        checkNotDisposed();
        int result = 0;
        try
        {
            result = baseStream.read(buffer, offset, count);
            // Only a positive count advances the position; a result of 0 leaves it where it was.
            if (result > 0)
            {
                position += result;
            }
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = read(buffer, offset, count);
            }
        }
        return result;
    }

    @Override
    public int readByte()
    {
        checkNotDisposed();
        int result = 0;
        try
        {
            result = baseStream.readByte();
            // A negative result means no byte was read, so the position stays.
            if (result >= 0)
            {
                position++;
            }
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = readByte();
            }
        }
        return result;
    }

    @Override
    public long seek(long offset, int origin)
    {
        checkNotDisposed();
        long result = 0;
        try
        {
            result = baseStream.seek(offset, origin);
            position = result;
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                result = seek(offset, origin);
            }
        }
        return result;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        checkNotDisposed();
        try
        {
            baseStream.write(buffer, offset, count);
            // Advances by the requested count, since write reports no count of its own.
            position += count;
        }
        catch (ObjectDisposedException exc)
        {
            if (!switchToFallbackStream())
            {
                throw exc;
            }
            else
            {
                write(buffer, offset, count);
            }
        }
    }

    // Reopens the file behind the shared stream when the current base stream has been disposed.
    private boolean switchToFallbackStream()
    {
        boolean result = false;
        synchronized (syncLock)
        {
            SynchronizedStream[] cs = { null };
            // Called on this wrapper, findSyncStream returns the wrapper itself, so the file name
            // comes from the current base stream. A base that is not a FileStream cannot be
            // reopened, and the result stays false.
            if (findSyncStream(this, cs))
            {
                SynchronizedStream cont = cs[0];
                Stream contBaseStream = cont.getBaseStream();
                FileStream fs = MathUtil.tryCast(contBaseStream, FileStream.class);

                if (fs != null)
                {
                    String fileName = fs.getName();
                    baseStream = StreamFactory.open(fileName, 3, 1, 1);
                    // Restores the mirrored position so that the repeated call continues where the
                    // lost stream stood.
                    baseStream.setPosition(position);
                    result = true;
                }
            }
        }

        return result;
    }

    protected void onDispose()
    {
        // The override method will be called before resources are freed.
    }

    protected void releaseUnused()
    {
        synchronized (getSyncRoot())
        {
            // The manager decrements the cached wrapper registered under this base stream's key.
            // If no cache entry matches, the count is unchanged.
            StreamSyncManager.getInstance().release(this);
            // The base stream is disposed and dropped only when no holder is left; isDisposed is
            // still false here because dispose(boolean) sets the flag afterwards.
            if (this.baseStream != null && !isDisposed() && refCount <= 0)
            {
                this.baseStream.dispose();
                this.baseStream = null;
            }
        }
    }

    private void checkNotDisposed()
    {
        if (isDisposed())
        {
            throw new ObjectDisposedException(ObjectHelper.getTypeInfo(this).getFullName());
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        synchronized (getSyncRoot())
        {
            if (!disposed)
            {
                try
                {
                    onDispose();
                    if (disposing)
                    {
                        releaseUnused();
                    }
                }
                finally
                {
                    // A shared wrapper stays usable for its remaining holders. Example: with a
                    // count of 2, the first dispose lowers it to 1 and the wrapper stays open. A
                    // second dispose lowers it to 0, disposes the base stream and marks the
                    // wrapper disposed.
                    disposed = refCount <= 0;
                }
            }
        }
    }
}
