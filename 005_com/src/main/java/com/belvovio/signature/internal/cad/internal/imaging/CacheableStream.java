package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ConsoleStreams;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.threading.ManualResetEvent;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.io.Stream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.DelegateList;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.StreamChangeHandler;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamSyncManager;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.SynchronizedStream;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Represents cacheable stream
 */
public abstract class CacheableStream extends DisposableObject {
    /**
     * Cached position
     */
    public long cachedPosition;
    /**
     * Wait limit passed to waitOne in enterOperation.
     */
    protected int Timeout = 5000;
    /**
     * Synchronization root for small objects
     */
    protected final Object syncRoot = new Object();
    /**
     * Underlay stream
     */
    private OffsetStream stream;
    /**
     * Indicates if notification about changes suppressed
     */
    private boolean suppressed = false;
    /**
     * Both events start signaled, so the first enterOperation does not block.
     */
    final ManualResetEvent mutuallyExclusiveEvent = new ManualResetEvent(true);
    final ManualResetEvent nonMutuallyExclusiveEvent = new ManualResetEvent(true);
    /**
     * In case if there is a mutually exclusive task the variable contains 'true' otherwise 'false'
     **/
    boolean mutuallyExclusiveRunning = false;
    AtomicInteger runningCount = new AtomicInteger(0);
    Object lockObject = new Object();
    /**
     * In case if there is a non-mutually exclusive task the variable contains 'true' otherwise 'false'
     **/
    boolean nonMutuallyExclusiveRunning = false;
    /**
     * Shared by all instances. It is set when changeHandlers is constructed.
     */
    static StreamChangeHandler changeHandler;
    /**
     * Adds subscribers to underlay stream events
     */
    public static final DelegateList<StreamChangeHandler> changeHandlers = new ChangeHandlers();
    static Object syncLock = new Object();

    /**
     * Initializes the instance of the CacheableStream class
     */
    protected CacheableStream() {

    }

    /**
     * Gets underlay stream
     */
    public OffsetStream getStream() {
        return stream;
    }

    /**
     * Sets underlay stream
     *
     * @param value Underlay stream
     */
    public void setStream(OffsetStream value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        try {
            // onStreamChanged runs before the old stream is released. The new stream is assigned
            // even if either step throws.
            onStreamChanged(value);
            ((StreamSyncManager) StreamSyncManager.getInstance()).releaseContainer(stream);
        } finally {
            stream = value;
        }
    }

    /**
     * Gets a value indicating whether data cached or not
     */
    public abstract boolean isCached();

    public boolean getSuppressed() {
        return suppressed;
    }

    /**
     * Sets whether change notifications are suppressed
     *
     * @param suppressNotification whether the notification should be suppressed
     */
    public void setSuppressed(boolean suppressNotification) {
        suppressed = suppressNotification;
    }

    /**
     * Caches stream data
     */
    public abstract void cacheData();

    /**
     * Caches the stream
     *
     * @param nodeContainer The stream
     */
    public void cacheStream(Stream nodeContainer) {
        this.verifyNotDisposed();
        SynchronizedStream syncStream = null;
        try {
            // One-element array that receives the stream found by findSyncStream.
            SynchronizedStream[] syncStreams = new SynchronizedStream[]{syncStream};
            boolean hasSyncStream = SynchronizedStream.findSyncStream(nodeContainer, syncStreams);
            syncStream = syncStreams[0];
            // A found stream is acquired, so the release in finally is balanced. Otherwise a
            // stream is obtained from the manager.
            if (hasSyncStream) {
                syncStream.acquire();
            } else {
                syncStream = StreamSyncManager.getInstance().get(nodeContainer);
            }
            synchronized (syncStream.getSyncRoot()) {
                // Caches only when this instance's own stream sits on that synchronized stream.
                // The position is saved and restored around cacheData so processStream starts
                // where the caller left off.
                if ((stream != null) && (syncStream == stream.getBaseStream())) {
                    if (!isCached()) {
                        long dataLength = syncStream.getPosition();
                        cacheData();
                        syncStream.setPosition(dataLength);
                    }
                }
                processStream(syncStream);
                notifyChange(syncStream);
            }
        } finally {
            // Runs even when processing or notification throws.
            StreamSyncManager.getInstance().release(syncStream);
        }
    }

    /**
     * Processes stream - is being called from cacheStream method
     *
     * @param syncStream The stream.
     */
    protected abstract void processStream(Stream syncStream);

    /**
     * Notify of stream change
     *
     * @param stream The stream
     */
    public void notifyChange(Stream stream) {
        // Nothing is notified while suppressed or before any handler list exists.
        if (!getSuppressed() && changeHandler != null) {
            // cachedPosition travels in a one-element array so handlers can change it, and the
            // result is written back.
            final long[] resPosition = {cachedPosition};
            changeHandler.invoke(resPosition, stream);
            cachedPosition = resPosition[0];
        }
    }

    /**
     * Releases managed resources held by the object instance
     */
    @Override
    protected void releaseManagedResources() {
        ((StreamSyncManager) StreamSyncManager.getInstance()).releaseContainer(stream);
        super.releaseManagedResources();
    }

    /**
     * This method is being called when new stream is being set.
     *
     * @param newStream The new stream.
     */
    protected void onStreamChanged(OffsetStream newStream) {
    }


    /**
     * Enter operation mutual exclusion
     *
     * @param writeAccess the write access indicator.
     */
    protected void enterOperation(boolean writeAccess) {
        // A timeout is only logged; the operation proceeds anyway.
        if (!nonMutuallyExclusiveRunning) {
            if (!nonMutuallyExclusiveEvent.waitOne(Timeout, false)) {
                ConsoleStreams.writeLine("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
            }
        }

        synchronized (lockObject) {
            if (!mutuallyExclusiveRunning) {
                mutuallyExclusiveRunning = true;
                mutuallyExclusiveEvent.reset();
            } else {
                if (!nonMutuallyExclusiveRunning) {
                    if (!mutuallyExclusiveEvent.waitOne(Timeout, false)) {
                        ConsoleStreams.writeLine("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
                    }
                }
                mutuallyExclusiveRunning = true;
                mutuallyExclusiveEvent.reset();
            }
        }

        // Write access sets nonMutuallyExclusiveRunning, which makes later callers skip both waits
        // until exitOperation(true).
        if (writeAccess) {
            if (!nonMutuallyExclusiveRunning) {
                nonMutuallyExclusiveRunning = true;
            }
        }

    }

    /**
     * Exit operation mutual exclusion
     *
     * @param writeAccess the write access indicator.
     */
    protected void exitOperation(boolean writeAccess) {
        // The write flag is cleared only for write access. The exclusive flag is always cleared
        // and its event signaled.
        if (writeAccess) {
            nonMutuallyExclusiveRunning = false;
        }

        mutuallyExclusiveRunning = false;
        mutuallyExclusiveEvent.set();
    }
}
