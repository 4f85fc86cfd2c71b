/*
 * Runs queued ImapSession2 requests one at a time in processQueue, which the callback of the
 * worker built in the constructor calls. enqueue runs a request at once on the caller's thread
 * when its l() is non-null; otherwise it appends the request and sets signal. The loop takes the
 * head item, records it as current, calls its a(), maps exceptions to flags and then calls z().
 * complete and cancelAll remove requests from other threads, and dispose stops the loop. queueLock
 * guards the list, currentLock the current request and stateLock the disposed flag.
 */
package com.aspose.email;

import com.aspose.email.internal.ah.ResetEvent;
import com.aspose.email.internal.ah.ThreadPool;
import com.aspose.email.internal.ah.WaitCallback;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ThreadAbortException;

/**
 * Queue of requests processed one at a time by a background worker.
 */
class RequestQueue implements IDisposable {

    private final List<ImapSession2> queue = new List<ImapSession2>();
    private final Object queueLock = new Object();
    private volatile boolean disposed;
    private final Object stateLock = new Object();

    /**
     * The request processQueue has taken off the list, or null between requests; complete and
     * cancelAll clear it from other threads.
     */
    private ImapSession2 current;
    private final Object currentLock = new Object();
    private final AsyncTaskResult worker;
    /**
     * Starts unset. The worker resets it only while it holds queueLock and the list is empty, and
     * enqueue adds under that lock before setting it, so a request added during the worker's check
     * is never missed.
     */
    private final ResetEvent signal = new ResetEvent(false);
    private final ProtocolClient owner;

    public RequestQueue(ProtocolClient owner) {
        worker = new AsyncTaskResult(new ActionCallback() {

            @Override
            public void a() {
                RequestQueue.this.processQueue();
            }
        });

        worker.start();

        this.owner = owner;
    }

    private ImapSession2 getCurrent() {
        synchronized (currentLock) {
            return current;
        }
    }

    private void setCurrent(ImapSession2 request) {
        synchronized (currentLock) {
            current = request;
        }
    }

    public final boolean isDisposed() {

        synchronized (stateLock) {
            return disposed;
        }
    }

    public final void setDisposed(boolean value) {

        synchronized (stateLock) {
            disposed = value;
        }
    }

    public final ProtocolClient getOwner() {
        return this.owner;
    }

    /**
     * Adds request to the queue.
     *
     * @param request The instance of the IRequest.
     * @return The instance of the IRequest.
     */
    public final ImapSession2 enqueue(ImapSession2 request) {
        if (isDisposed()) {
            throw new AsposeException("Object has been disposed.");
        }

        // Such requests bypass the queue. w(), a() and w() run on the calling thread, z() runs
        // even if they throw, and neither the list nor signal is touched.
        if (request.l() != null) {
            try {
                request.w();

                request.a();

                request.w();
            } finally {
                request.z();
            }

            return request;
        }

        synchronized (queueLock) {
            // The duplicate check and the add share one lock, so the same instance cannot be
            // queued twice, even by concurrent callers.
            int index = queue.indexOf(request);
            if (index > -1) {
                throw new AsposeException("An item is already exists in the collection.");
            }

            queue.addItem(request);
        }

        signal.set();

        return request;
    }

    /**
     * Removes the request from the queue and marks it completed.
     *
     * @param request The instance of the IRequest.
     * @param e       If not null - exception caused the complete
     */
    public final void complete(ImapSession2 request, RuntimeException e) {
        if (request == null) {
            return;
        }

        synchronized (queueLock) {
            queue.removeItem(request);
            if (request == getCurrent()) {
                setCurrent(null);
            }
        }

        // Only a request with no error info that is neither u() nor canceled gets new flags; z()
        // below runs for every non-null request.
        if (request.getErrorInfo() == null && !request.u() && !request.isCanceled()) {

            if (e != null) {
                Throwable sourceException = e;
                while (sourceException.getCause() != null) {
                    sourceException = sourceException.getCause();
                }

                // The exception is recorded with a(e). The first ObjectConverter.b check that
                // passes picks d(true) for TimeoutException or b(true) for the other three types,
                // and any other exception is only recorded.
                request.a(e);

                if (ObjectConverter.b(e, TimeoutException.class)) {
                    request.d(true);
                } else if (ObjectConverter.b(e, OperationCanceledException.class)) {
                    request.b(true);
                } else if (ObjectConverter.b(e, ThreadAbortException.class)) {
                    request.b(true);
                } else if (ObjectConverter.b(e, InterruptedException.class)) {
                    request.b(true);
                }
            } else {
                request.b(true);
            }
        }

        request.z();
    }

    /**
     * Cancels all queued requests and the current one.
     */
    public final void cancelAll() {
        synchronized (queueLock) {
            for (ImapSession2 request : queue) {
                request.b(true);
                request.z();
            }

            queue.clear();
        }

        // The request the worker is running was already removed from the list when it was taken,
        // so the loop above does not reach it; it gets c() instead.
        ImapSession2 pending = getCurrent();
        setCurrent(null);
        if (pending != null) {
            pending.c();
        }
    }

    private void processQueue() {
        int idx;

        while (!isDisposed()) {
            setCurrent(null);

            // idx goes from -1 to 0, so the head item is taken first-in first-out, and it returns
            // to -1 after removeAt.
            idx = -1;
            final ImapSession2[] session = new ImapSession2[1];

            synchronized (this.queueLock) {
                if (queue.size() > 0) {

                    idx++;

                    session[0] = (ImapSession2) queue.get_Item(idx);
                    setCurrent(session[0]);

                    queue.removeAt(idx);
                    idx--;
                } else {
                    {
                        signal.reset();
                    }
                }
            }

            if (session[0] == null) {
                signal.waitOne();
                continue;
            }

            // Skipped requests continue before the try, so neither the v() step nor z() runs for
            // them.
            if (isDisposed() || session[0].isCanceled() || session[0].u()) {

                continue;
            }

            // The specific catches come before RuntimeException, so each gets its own flag; only
            // abort and timeout also dispose the owner. An Error is not caught, so after finally
            // it ends processQueue.
            try {
                session[0].a();
            } catch (ThreadAbortException e) {
                session[0].b(true);
                getOwner().dispose();
            } catch (TimeoutException e) {
                session[0].d(true);
                getOwner().dispose();
            } catch (OperationCanceledException e) {
                session[0].b(true);
            } catch (RuntimeException e) {
                session[0].a(e);

                Throwable sourceException = e;
                while (sourceException.getCause() != null) {
                    sourceException = sourceException.getCause();
                }
            } finally {
                // v() is read again inside the pool task and invoked with the session there; that
                // task may run before or after z() below, and its RuntimeExceptions are dropped.
                if (session[0].v() != null) {
                    ThreadPool.a(new WaitCallback() {

                        @Override
                        public void a(Object state) {
                            try {
                                session[0].v().invoke(session[0]);
                            } catch (RuntimeException ex) {
                                // ignore
                            }
                        }
                    });
                }

                session[0].z();

            }
        }
    }

    @Override
    public void dispose() {
        // The flag is set first, so enqueue rejects new requests. Setting signal wakes a waiting
        // worker so its loop can see the flag before the signal is closed, and cancelAll then
        // flags whatever remains.
        setDisposed(true);

        signal.set();
        signal.close();

        cancelAll();
    }
}
