/*
 * Base for objects whose content can be rendered into any byte stream and saved back into a
 * backing data stream. Each stream-taking method resolves the target to a reference-counted
 * wrapper from the shared SyncStreamRegistry and locks its sync root. When the target is the data
 * stream itself and nothing is cached yet, the method calls cacheData first, then restores the
 * stream position. write then calls the subclass's writeContent and trackPosition. save renders
 * into a memory stream and copies that into the data stream. beginOperation and endOperation
 * coordinate callers through two ResetEvents, a running flag and a skip flag.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreStreamException;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.imaging.drawing.internal.adapters.OutputStreamHandler;
import com.belvovio.signature.internal.core.imaging.drawing.internal.adapters.OutputStreamHandlerRunner;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LongStreamWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.core.imaging.drawing.internal.environment.DebugLog;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.iostreams.ContainerOutputStream;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.DelegateList;
import com.belvovio.signature.internal.core.imaging.drawing.system.Threading.ResetEvent;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CachedStreamBase extends DisposableBase {
    /**
     * Wait limit passed to both ResetEvent waits in beginOperation; a timed-out wait is only
     * logged, and the operation still proceeds.
     */
    protected int Timeout = 5000;
    /**
     * Position value handed to the static position tracker and updated by it in trackPosition.
     */
    public long cachedPosition;
    private ItemSubmitter dataStream;
    private boolean cacheSuspended = false;
    static Object staticLock = new Object();
    final ResetEvent mutuallyExclusiveOperationNotRunning = new ResetEvent(true);
    final ResetEvent nonMutuallyExclusiveOperationNotRunning = new ResetEvent(true);
    /**
     * True between beginOperation and endOperation; read and set under operationSync in
     * beginOperation.
     */
    boolean mutuallyExclusiveOperationRunning = false;
    AtomicInteger operationCounter = new AtomicInteger(0);
    Object operationSync = new Object();

    /**
     * The synchronization root.
     */
    protected final Object operationLock = new Object();

    // When set, the operation events are no longer waited for.
    boolean skipWaiting = false;

    /**
     * Assigned once, as a multicast over positionTrackerFactory, when that list is constructed
     * during class initialization.
     */
    static LongStreamWriter positionTracker;
    public static final DelegateList<LongStreamWriter> positionTrackerFactory =
        new DelegateList<LongStreamWriter>() {
            {
                // Runs in the list's instance initializer, so the tracker exists as soon as the
                // factory list does and forwards to whatever the list holds.
                CachedStreamBase.positionTracker = new LongStreamWriterMulticast(this);
            }
        };

    protected CachedStreamBase() {
    }

    public ItemSubmitter getDataStream() {
        return dataStream;
    }

    /**
     * Null is rejected. The subclass hook sees the new stream before the old one is released. The
     * finally block installs the new stream even if the hook or the release throws.
     */
    public void setDataStream(ItemSubmitter value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        try {
            onDataStreamChanged(value);
            ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(this.dataStream);
        } finally {
            this.dataStream = value;
        }
    }

    public abstract boolean isCached();

    public boolean getCacheSuspended() {
        return cacheSuspended;
    }

    public void setCacheSuspended(boolean value) {
        cacheSuspended = value;
    }

    public abstract void cacheData();

    /**
     * Saving requires an assigned data stream and always overwrites its current content rather
     * than appending.
     */
    public void save() {
        verifyNotDisposed();
        if (dataStream == null) {
            throw new CoreBaseException("Cannot perform save operation when underlying stream is not defined.");
        }
        flushToDataStream(true);
    }

    public void save(final OutputStream stream) {
        // A container stream is not written to: its container becomes the new data stream. Any
        // other stream gets the content written through a handler.
        if (stream instanceof ContainerOutputStream) {
            setDataStream(((ContainerOutputStream) stream).getContainer());
        } else {
            OutputStreamHandlerRunner.run(new OutputStreamHandler(stream) {
                    @Override
                    public void handle(ByteStream stream1) {
                        CachedStreamBase.this.write(stream1);
                    }
                });
        }
    }

    public void write(ByteStream stream) {
        verifyNotDisposed();
        RefCountedStream refStream = null;

        // The addRef on an existing wrapper, or the new registry wrapper, is balanced by the
        // release in finally, so every path drops exactly one reference.
        try {
            RefCountedStream[] refHolder = {refStream};
            boolean found = RefCountedStream.tryFindStream(stream, refHolder);
            refStream = refHolder[0];
            if (found) {
                refStream.addRef();
            } else {
                refStream = SyncStreamRegistry.getInstance().wrapStream(stream);
            }
            synchronized (refStream.getSyncRoot()) {
                // Writing into the stream the content is read from is guarded by caching first.
                // The saved position is restored so writeContent starts where the caller left the
                // stream.
                if (dataStream != null && refStream == dataStream.getBaseStream() && !isCached()) {
                    long initPosition = refStream.getPosition();
                    cacheData();
                    refStream.setPosition(initPosition);
                }
                writeContent(refStream);
                trackPosition(refStream);
            }
        } finally {
            SyncStreamRegistry.getInstance().release(refStream);
        }
    }

    /**
     * Does the same caching check as write without writing anything. The data stream is resolved
     * through tryFindStream, so the check holds only when both streams share one registered
     * wrapper.
     */
    void cacheForStream(ByteStream stream) {
        verifyNotDisposed();
        RefCountedStream refStream = null;

        try {
            RefCountedStream[] refHolder = {refStream};
            boolean found = RefCountedStream.tryFindStream(stream, refHolder);
            refStream = refHolder[0];
            if (found) {
                refStream.addRef();
            } else {
                refStream = SyncStreamRegistry.getInstance().wrapStream(stream);
            }
            synchronized (refStream.getSyncRoot()) {
                RefCountedStream[] dataRefHolder = {null};
                boolean dataFound = RefCountedStream.tryFindStream(dataStream, dataRefHolder);
                RefCountedStream dataRefStream = dataRefHolder[0];
                if (dataFound && dataStream != null && refStream == dataRefStream && !isCached()) {
                    long initPosition = refStream.getPosition();
                    cacheData();
                    refStream.setPosition(initPosition);
                }
            }
        } finally {
            SyncStreamRegistry.getInstance().release(refStream);
        }
    }

    protected abstract void writeContent(ByteStream stream);

    /**
     * The one-element array lets the tracker replace cachedPosition. Suspending the cache or
     * having no tracker leaves the position untouched.
     */
    public void trackPosition(ByteStream stream) {
        if (!getCacheSuspended() && this.positionTracker != null) {
            long[] position = {this.cachedPosition};
            this.positionTracker.writeLongs(position, stream);
            this.cachedPosition = position[0];
        }
    }

    /**
     * Releases the data stream and the managed resources of the base class.
     */
    @Override
    protected void releaseManagedResources() {
        ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(dataStream);
        // The data stream is released before the base class marks the object disposed.
        super.releaseManagedResources();
    }

    /**
     * Called with the new data stream before it replaces the current one.
     */
    protected void onDataStreamChanged(ItemSubmitter value) {
    }

    /**
     * Shared operations take the same path as exclusive ones: both set the running flag and reset
     * the exclusive event.
     */
    protected void beginSharedOperation() {
        beginOperation(false);
    }

    protected void endSharedOperation() {
        endOperation(false);
    }

    /**
     * Waits on the non-exclusive event and then, under operationSync, on the exclusive event if
     * another operation is marked running. It then claims the running flag. Passing true makes
     * every later beginOperation skip both waits until an endOperation(true) clears it.
     */
    protected void beginOperation(boolean skipFurtherWaits) {
        if (!skipWaiting && !nonMutuallyExclusiveOperationNotRunning.waitOne(Timeout, false)) {
            DebugLog.write("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
        }
        synchronized (operationSync) {
            if (mutuallyExclusiveOperationRunning && !skipWaiting && !mutuallyExclusiveOperationNotRunning.waitOne(Timeout, false)) {
                DebugLog.write("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
            }
            mutuallyExclusiveOperationRunning = true;
            mutuallyExclusiveOperationNotRunning.reset();
        }
        if (skipFurtherWaits && !skipWaiting) {
            skipWaiting = true;
        }
    }

    /**
     * Clearing the flag and setting the event lets a caller blocked in beginOperation continue.
     * Only a true argument re-enables waiting.
     */
    protected void endOperation(boolean resetSkipWaiting) {
        if (resetSkipWaiting) {
            skipWaiting = false;
        }
        mutuallyExclusiveOperationRunning = false;
        mutuallyExclusiveOperationNotRunning.set();
    }

    /**
     * Writes the content into a memory stream and copies it to the data stream in 1 MB blocks,
     * either replacing the data stream's content or appending to it.
     */
    private void flushToDataStream(boolean overwrite) {
        // Holding the data stream's sync root keeps other users of the same stream out while it is
        // truncated and refilled.
        synchronized (dataStream.getSyncRoot()) {
            MemoryStream memoryStream = new MemoryStream();
            try {
                // Content is cached from the data stream before it is truncated or appended to,
                // with its position restored afterwards.
                if (!isCached()) {
                    long position = dataStream.getBaseStream().getPosition();
                    cacheData();
                    dataStream.getBaseStream().setPosition(position);
                }
                // Renders the complete content into memory first, so the data stream is changed
                // only after rendering succeeds.
                write(memoryStream);
                if (overwrite) {
                    dataStream.setLength(0L);
                    dataStream.seekBegin();
                } else {
                    dataStream.seek(0L, 2);
                }
                // For 2,500,000 bytes the loop copies 1,048,576, then 1,048,576, then 402,848
                // bytes, leaving remaining at zero.
                int bufferSize = 1048576;
                long length = memoryStream.getLength();
                byte[] buffer = new byte[1048576];
                long remaining = length;
                int offset = 0;
                memoryStream.setPosition(0L);
                while (remaining > 0L) {
                    int count = (int) MathUtils.min(remaining, 1048576L);
                    memoryStream.setPosition(offset);
                    int read = memoryStream.read(buffer, 0, count);
                    // A short read from the memory stream is an error, not a retry, so a partial
                    // block is never written.
                    if (read != count) {
                        throw new CoreStreamException(StringHelper.format("Failed to read {0} bytes from stream. Only {1} were read",
                                new Object[]{TypeHelper.box(Integer.valueOf(count)),
                                TypeHelper.box(Integer.valueOf(read))}));
                    }
                    dataStream.write(buffer, 0, read);
                    remaining -= (long) read;
                    offset += read;
                }
            } finally {
                // The memory stream is disposed whether or not the copy succeeds.
                memoryStream.dispose();
            }
        }
    }

    /**
     * Returns true only when the given stream and the data stream resolve to the same registered
     * wrapper. It returns false if the data stream has no wrapper.
     */
    public boolean isDataStream(ByteStream stream) {
        verifyNotDisposed();
        RefCountedStream refStream = null;
        boolean same = false;
        boolean result;
        try {
            RefCountedStream[] refHolder = {refStream};
            boolean found = RefCountedStream.tryFindStream(stream, refHolder);
            refStream = refHolder[0];
            if (found) {
                refStream.addRef();
            } else {
                refStream = SyncStreamRegistry.getInstance().wrapStream(stream);
            }
            synchronized (refStream.getSyncRoot()) {
                RefCountedStream[] dataRefHolder = {null};
                boolean dataFound = RefCountedStream.tryFindStream(dataStream, dataRefHolder);
                RefCountedStream dataRefStream = dataRefHolder[0];
                if (dataFound) {
                    same = refStream == dataRefStream;
                }
                result = same;
            }
        } finally {
            SyncStreamRegistry.getInstance().release(refStream);
        }
        return result;
    }
}
