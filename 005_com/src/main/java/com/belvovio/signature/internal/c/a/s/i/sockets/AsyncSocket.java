/*
 * Wraps a SocketHandler in a socket object that offers blocking send, receive, bind, connect, poll
 * and option calls, plus asynchronous receive and send. Each asynchronous direction runs through
 * its own FIFO queue: a begin call enqueues a SocketAsyncResult and starts a SocketWorker only
 * when the queue was empty. When a result completes, it dequeues itself and starts the next head,
 * so operations in one direction run one at a time and in order. Handler errors come back through
 * a one-slot int array and are turned into NetworkException, and most I/O paths also update the
 * connected flag. End calls wait on the result's wait handle and rethrow any stored error.
 */
package com.belvovio.signature.internal.c.a.s.i.sockets;

import com.belvovio.signature.internal.ported.base.runtime.collections.Queue2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.c.a.s.i.async.AsyncFactory;
import com.belvovio.signature.internal.c.a.s.i.async.AsyncOperation;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.http.request.AddressBase;
import com.belvovio.signature.internal.c.a.s.i.net.GuideValues;
import com.belvovio.signature.internal.c.a.s.i.net.IPAddress;
import com.belvovio.signature.internal.http.request.IpEndpoint;
import com.belvovio.signature.internal.http.request.SocketAddress;
import com.belvovio.signature.internal.c.a.s.i.socket.SocketHandler;
import com.belvovio.signature.internal.c.a.s.i.socket.SocketHandlers;
import com.belvovio.signature.internal.c.a.s.i.threading.BaseGraphics;
import com.belvovio.signature.internal.c.a.s.i.threading.Cell;
import com.belvovio.signature.internal.c.a.s.i.threading.Copyable;
import com.belvovio.signature.internal.c.a.s.i.threading.WaitCallback;
import com.belvovio.signature.internal.c.a.s.ms.System.AsyncInvoker;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.IAsyncResult;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class AsyncSocket implements Disposable {
    /**
     * Cleared to null by dispose; every operation goes through this handler, and hashCode depends
     * on it.
     */
    private SocketHandler handle = null;
    private int addressFamily;
    private int socketType;
    private int protocolType;
    /**
     * Pending receive results (operation codes 2 and 3); the head entry is the one currently
     * running.
     */
    private Queue2 receiveQueue;
    /**
     * Pending send results (operation codes 4 and 5), with the same head-runs-alone rule as
     * receiveQueue.
     */
    private Queue2 sendQueue;
    /**
     * Package-visible so that each new SocketAsyncResult can copy it into completedSynchronously;
     * it changes only after the handler accepts setBlocking.
     */
    boolean blocking;
    /**
     * Probe cache shared by all instances: -1 not yet probed, 1 supported, 0 not supported.
     */
    private static int ipv4Support = -1;
    private static int ipv6Support = -1;
    private boolean connected;
    /**
     * Set only when dispose closes a non-null handle; throwIfDisposed needs both this flag and
     * disposed.
     */
    private boolean handleClosed;
    /**
     * Package-visible so that SocketAsyncResult.complete can see a disposal that happened while an
     * operation was pending.
     */
    boolean disposed;

    /**
     * Lets a no-argument action be run through AsyncFactory; startAsync wraps it in an
     * AsyncOperation whose beginInvoke calls invoke, and returns the factory's IAsyncResult.
     */
    abstract static class AsyncInvocation extends Delegate {
        public abstract void invoke();

        public final IAsyncResult startAsync(final AsyncInvoker asyncCallback, Object state) {
            return AsyncFactory.create(new AsyncOperation(this, asyncCallback, state) {
                @Override
                public void beginInvoke() {
                    AsyncInvocation.this.invoke();
                }
            });
        }
    }

    /**
     * Holds the state of one asynchronous send or receive and acts as its IAsyncResult: the buffer
     * window, the outcome (a byte count, an exception or an error code) and completion signalling.
     * The operation codes used here are 2 receive, 3 receive-from, 4 send and 5 send-to.
     */
    static final class SocketAsyncResult implements IAsyncResult {
        public AsyncSocket socket;
        public SocketHandler handleRef;
        private Object state;
        private AsyncInvoker callback;
        private Copyable waitHandle;
        /**
         * In throwIfError, a stored exception takes precedence over errorCode.
         */
        private RuntimeException exception;
        public SocketAddress remoteEP;
        public byte[] buffer;
        public int offset;
        public int size;
        public int flags;
        private int result;
        private boolean completed;
        public boolean completedSynchronously;
        private int operation;
        /**
         * advance moves the buffer window only while this is 0, and a non-zero value makes
         * throwIfError throw a NetworkException carrying it.
         */
        int errorCode;

        SocketAsyncResult() {
        }

        /**
         * Captures the socket's handle and blocking mode at creation, so a later setBlocking call
         * does not alter results that already exist.
         */
        public SocketAsyncResult(AsyncSocket asyncSocket, Object state, AsyncInvoker asyncCallback, int operation) {
            this.completedSynchronously = false;
            this.errorCode = 0;
            this.socket = asyncSocket;
            this.completedSynchronously = asyncSocket.blocking;
            this.handleRef = asyncSocket.handle;
            this.state = state;
            this.callback = asyncCallback;
            this.operation = operation;
            this.flags = 0;
        }

        public void throwIfError() {
            if (this.exception != null) {
                throw this.exception;
            } else if (this.errorCode != 0) {
                throw new NetworkException(this.errorCode);
            }
        }

        /**
         * Copies out and clears the pending results, then schedules complete() for each one on a
         * Cell work item with a null state. Because this runs only after disposal, each of those
         * completions records ObjectDisposedException unless it is a plain receive.
         */
        private void completeQueued(Queue2 queue) {
            Object[] pending = queue.toArray(new Object[0]);
            queue.clear();
            AsyncInvocation asyncInvocation = null;
            for (int i = 0; i < SystemArray.wrap(pending).getLength(); i++) {
                final SocketAsyncResult socketAsyncResult = (SocketAsyncResult) pending[i];
                Cell.queueUserWorkItem(new WaitCallback() {
                    @Override
                    public void execute(Object state) {
                        socketAsyncResult.onQueuedComplete(state);
                    }
                }, null);
            }
        }

        private void onQueuedComplete(Object obj) {
            complete();
        }

        /**
         * Marks this result done, then advances its direction's queue. It removes the head, which
         * is this result because only the head runs. If more results are waiting, it either starts
         * the next head's worker or, when the socket is disposed, fails all of them. The user
         * callback runs last, after the wait handle has already been signalled.
         */
        public void complete() {
            AsyncInvocation createDelegate;
            Queue2 queue2 = null;
            // Every operation except plain receive (code 2) records ObjectDisposedException if the
            // socket was disposed in the meantime, replacing any exception stored earlier.
            if (this.operation != 2 && this.socket.disposed) {
                this.exception = new ObjectDisposedException(TypeHelper.getClassName(this.socket.getClass()).toString());
            }
            // Completion is flagged before the queue advances, so endSend or endReceive callers
            // blocked on the wait handle can wake while the next operation is starting.
            setCompleted(true);
            if (this.operation == 2 || this.operation == 3) {
                queue2 = this.socket.receiveQueue;
            } else if (this.operation == 4 || this.operation == 5) {
                queue2 = this.socket.sendQueue;
            }
            // Any other operation code has no queue and goes straight to the callback.
            if (queue2 != null) {
                AsyncInvocation asyncInvocation = null;
                SocketAsyncResult socketAsyncResult = null;
                // Dequeuing and choosing the next head happen under the same lock that the begin
                // methods hold when they check for size 1, so exactly one party starts each queued
                // worker.
                synchronized (queue2) {
                    queue2.dequeue();
                    if (queue2.size() > 0) {
                        socketAsyncResult = (SocketAsyncResult) queue2.peek();
                        if (!this.socket.disposed) {
                            createDelegate = createDelegate(new SocketWorker(socketAsyncResult), socketAsyncResult.operation);
                        } else {
                            completeQueued(queue2);
                            createDelegate = null;
                        }
                        AsyncInvocation asyncInvocation2 = createDelegate;
                        asyncInvocation = asyncInvocation2;
                    }
                }
                if (asyncInvocation != null) {
                    // Started with a null callback; the result passed as state completes itself
                    // through its own worker, which continues the chain.
                    asyncInvocation.startAsync(null, socketAsyncResult);
                }
            }
            if (this.callback != null) {
                this.callback.invoke(this);
            }
        }

        /**
         * Maps an operation code to the worker method that performs it; an unknown code yields
         * null, which leaves the next queued result unstarted.
         */
        private AsyncInvocation createDelegate(final SocketWorker socketWorker, int operation) {
            switch (operation) {
                case 2:
                    return new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runReceive();
                        }
                    };
                case 3:
                    return new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runReceiveFrom();
                        }
                    };
                case 4:
                    return new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runSend();
                        }
                    };
                case 5:
                    return new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runSendTo();
                        }
                    };
                default:
                    return null;
            }
        }

        /**
         * Stores the byte count and completes the result; setResultCode below stores the count
         * without completing.
         */
        public void setResult(int result) {
            this.result = result;
            complete();
        }

        public void setError(RuntimeException exception) {
            this.exception = exception;
            complete();
        }

        @Override
        public Object getState() {
            return this.state;
        }

        /**
         * Creates the handle lazily under the lock, initialised from completed, so a handle
         * created after completion starts out set. setCompleted signals an existing handle under
         * the same lock, so a waiter is released whichever of the two calls runs first.
         */
        @Override
        public Copyable getAsyncWaitHandle() {
            Copyable copyable;
            synchronized (this) {
                if (this.waitHandle == null) {
                    this.waitHandle = new BaseGraphics(this.completed);
                }
                copyable = this.waitHandle;
            }
            return copyable;
        }

        @Override
        public boolean isCompleted() {
            return this.completed;
        }

        /**
         * completed is written before the lock is taken; here the handle is only ever set, never
         * reset.
         */
        public void setCompleted(boolean completed) {
            this.completed = completed;
            synchronized (this) {
                if (this.waitHandle != null && completed) {
                    ((BaseGraphics) this.waitHandle).set();
                }
            }
        }

        public int getResult() {
            return this.result;
        }

        public void setResultCode(int result) {
            this.result = result;
        }
    }

    /**
     * Performs the I/O for one queued result and reports the outcome through setResult or
     * setError, both of which complete the result and so advance its queue.
     */
    static final class SocketWorker {
        SocketAsyncResult asyncResult;
        private int bytesDone;

        public SocketWorker(SocketAsyncResult socketAsyncResult) {
            this.asyncResult = socketAsyncResult;
        }

        public void runReceive() {
            int received;
            int i = 0;
            try {
                received = this.asyncResult.socket.receiveInternal(this.asyncResult.buffer, this.asyncResult.offset, this.asyncResult.size, this.asyncResult.flags);
            } catch (RuntimeException e) {
                this.asyncResult.setError(e);
                return;
            }
            this.asyncResult.setResult(received);
        }

        public void runReceiveFrom() {
            int received;
            int i = 0;
            try {
                // The endpoint travels through a one-slot array so that receiveFromInternal can
                // replace it with the sender's address, which is then stored back on the result.
                SocketAddress[] socketAddressArr = {this.asyncResult.remoteEP};
                received = this.asyncResult.socket.receiveFromInternal(this.asyncResult.buffer, this.asyncResult.offset, this.asyncResult.size, this.asyncResult.flags, socketAddressArr);
                this.asyncResult.remoteEP = socketAddressArr[0];
            } catch (RuntimeException e) {
                this.asyncResult.setError(e);
                return;
            }
            this.asyncResult.setResult(received);
        }

        /**
         * Moves the buffer window past the bytes just sent and adds them to the running total; for
         * example, offset 0, size 100 and 60 bytes sent give offset 60, size 40 and bytesDone 60.
         */
        private void advance(int sent) {
            if (this.asyncResult.errorCode == 0) {
                this.bytesDone += sent;
                SocketAsyncResult socketAsyncResult = this.asyncResult;
                socketAsyncResult.offset += sent;
                SocketAsyncResult socketAsyncResult2 = this.asyncResult;
                socketAsyncResult2.size -= sent;
            }
        }

        /**
         * Sends repeatedly until size reaches 0, scheduling each further attempt as a new
         * AsyncInvocation on the same result, so the result stays at the queue head until every
         * byte has gone out. Only then is the total stored and complete() called. A zero-size send
         * completes at once with a count of 0.
         */
        public void runSend() {
            try {
                advance(this.asyncResult.socket.sendInternal(this.asyncResult.buffer, this.asyncResult.offset, this.asyncResult.size, this.asyncResult.flags));
                if (this.asyncResult.size > 0) {
                    new AsyncInvocation() {
                        public void invoke() {
                            runSend();
                        }
                    }.startAsync(null, this.asyncResult);
                    return;
                }
                this.asyncResult.setResultCode(this.bytesDone);
            } catch (RuntimeException e) {
                this.asyncResult.setError(e);
                return;
            }
            this.asyncResult.complete();
        }

        /**
         * Follows the same loop as runSend but goes through sendTo with the stored remote
         * endpoint; sendTo has no zero-size shortcut, so even an empty send reaches the handler.
         */
        public void runSendTo() {
            try {
                advance(this.asyncResult.socket.sendTo(this.asyncResult.buffer, this.asyncResult.offset, this.asyncResult.size, this.asyncResult.flags, this.asyncResult.remoteEP));
                if (this.asyncResult.size > 0) {
                    new AsyncInvocation() {
                        public void invoke() {
                            runSendTo();
                        }
                    }.startAsync(null, this.asyncResult);
                    return;
                }
                this.asyncResult.setResultCode(this.bytesDone);
            } catch (RuntimeException e) {
                this.asyncResult.setError(e);
                return;
            }
            this.asyncResult.complete();
        }
    }

    private SocketHandler createHandle(int addressFamily, int socketType, int protocolType, int[] error) {
        return SocketHandlers.create(addressFamily, socketType, protocolType, error);
    }

    /**
     * Creates the handler immediately and throws NetworkException on a non-zero error slot, so a
     * constructed socket has always passed handler creation. The socket starts in blocking mode
     * and not connected.
     */
    public AsyncSocket(int addressFamily, int socketType, int protocolType) {
        this.blocking = true;
        this.receiveQueue = new Queue2(2);
        this.sendQueue = new Queue2(2);
        this.connected = false;
        this.addressFamily = addressFamily;
        this.socketType = socketType;
        this.protocolType = protocolType;
        int[] error = {0};
        this.handle = createHandle(this.addressFamily, socketType, protocolType, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
    }

    private void setBlockingInternal(SocketHandler socketHandler, boolean blocking, int[] error) {
        socketHandler.setBlocking(blocking, error);
    }

    public boolean getBlocking() {
        return this.blocking;
    }

    /**
     * The field changes only when the handler reports no error, so getBlocking always reflects the
     * last mode the handler accepted.
     */
    public void setBlocking(boolean blocking) {
        int[] error = {0};
        throwIfDisposed();
        setBlockingInternal(this.handle, blocking, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
        this.blocking = blocking;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public int getSocketType() {
        return this.socketType;
    }

    public static boolean isIPv4Supported() {
        probeIpSupport();
        return ipv4Support == 1;
    }

    public static boolean isIPv6Supported() {
        probeIpSupport();
        return ipv6Support == 1;
    }

    /**
     * Probes by opening and immediately closing a socket with address family 2 or 23, socket type
     * 1 and protocol 6; success caches 1. An IPv4 failure caches 0, but an IPv6 failure leaves the
     * value at -1, so IPv6 is probed again on every call until it succeeds.
     */
    public static void probeIpSupport() {
        if (ipv4Support == -1) {
            try {
                new AsyncSocket(2, 1, 6).close();
                ipv4Support = 1;
            } catch (RuntimeException e) {
                ipv4Support = 0;
            }
        }
        if (ipv6Support == -1) {
            GuideValues guideValues = null;
            if (guideValues != null) {
                ipv6Support = guideValues.enabled ? -1 : 0;
            }
            if (ipv6Support != 0) {
                try {
                    new AsyncSocket(23, 1, 6).close();
                    ipv6Support = 1;
                } catch (RuntimeException e2) {
                }
            }
        }
    }

    /**
     * Validates the window, where the offset may equal the buffer length only when size is 0. For
     * example, with length 10, offset 10 and size 0 pass, while offset 8 and size 3 fail on
     * "size". It then queues a receive result and returns it for endReceive; the result starts
     * running only once the results ahead of it have completed.
     */
    public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int flags, AsyncInvoker asyncCallback, Object state) {
        throwIfDisposed();
        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        } else if (offset < 0 || offset > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("offset");
        } else if (size < 0 || offset + size > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("size");
        } else {
            SocketAsyncResult socketAsyncResult;
            synchronized (this.receiveQueue) {
                socketAsyncResult = new SocketAsyncResult(this, state, asyncCallback, 2);
                socketAsyncResult.buffer = buffer;
                socketAsyncResult.offset = offset;
                socketAsyncResult.size = size;
                socketAsyncResult.flags = flags;
                this.receiveQueue.enqueue(socketAsyncResult);
                // only the head of the queue is started; later ones follow on completion
                if (this.receiveQueue.size() == 1) {
                    final SocketWorker socketWorker = new SocketWorker(socketAsyncResult);
                    new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runReceive();
                        }
                    }.startAsync(null, socketAsyncResult);
                }
            }
            return socketAsyncResult;
        }
    }

    /**
     * These checks differ in form from beginReceive but reject the same windows; for example, with
     * length 10, offset 11 and size 0 fail on the offset + size test.
     */
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int flags, AsyncInvoker asyncCallback, Object state) {
        throwIfDisposed();
        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset must be >= 0");
        } else if (size < 0) {
            throw new ArgumentOutOfRangeException2("size must be >= 0");
        } else if (offset + size > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("offset + size exceeds the buffer length");
        } else {
            SocketAsyncResult socketAsyncResult;
            synchronized (this.sendQueue) {
                socketAsyncResult = new SocketAsyncResult(this, state, asyncCallback, 4);
                socketAsyncResult.buffer = buffer;
                socketAsyncResult.offset = offset;
                socketAsyncResult.size = size;
                socketAsyncResult.flags = flags;
                this.sendQueue.enqueue(socketAsyncResult);
                // Starts a worker only when this result is alone in the queue; otherwise the
                // complete() call of the result ahead starts it.
                if (this.sendQueue.size() == 1) {
                    final SocketWorker socketWorker = new SocketWorker(socketAsyncResult);
                    new AsyncInvocation() {
                        public void invoke() {
                            socketWorker.runSend();
                        }
                    }.startAsync(null, socketAsyncResult);
                }
            }
            return socketAsyncResult;
        }
    }

    private void bindInternal(SocketHandler socketHandler, SocketAddress socketAddress, int[] error) {
        socketHandler.bind(socketAddress, error);
    }

    /**
     * Fails with ObjectDisposedException after disposal and with NetworkException carrying the
     * handler's code when binding fails.
     */
    public void bind(SocketAddress socketAddress) {
        throwIfDisposed();
        if (socketAddress == null) {
            throw new ArgumentNullException2("local_end");
        }
        int[] error = {0};
        bindInternal(this.handle, socketAddress, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
    }

    private void disposeHandle(SocketHandler socketHandler, int[] error) {
        socketHandler.close(error);
    }

    public void close() {
        dispose();
    }

    private void connectInternal(SocketHandler socketHandler, SocketAddress socketAddress, int[] error) {
        socketHandler.connect(socketAddress, error);
    }

    /**
     * connected is set only after the handler connects without error; a failed connect throws and
     * leaves the flag as it was.
     */
    public void connect(SocketAddress socketAddress) {
        throwIfDisposed();
        if (socketAddress == null) {
            throw new ArgumentNullException2("remoteEP");
        }
        if (TypeHelper.isInstanceOf(socketAddress, IpEndpoint.class)) {
            IpEndpoint endpoint = (IpEndpoint) socketAddress;
            // the "any" IPv6 address is not a valid connect target
            if (endpoint.getAddress().equals(IPAddress.IPv6Any)) {
                throw new NetworkException(10049);
            }
        }
        int[] error = {0};
        connectInternal(this.handle, socketAddress, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
        this.connected = true;
    }

    /**
     * Blocks on the wait handle until the send completes, then rethrows a stored exception or
     * error code, or returns the byte total stored by runSend or runSendTo. Any IAsyncResult that
     * is not a SocketAsyncResult is rejected with ArgumentException.
     */
    public int endSend(IAsyncResult asyncResult) {
        throwIfDisposed();
        if (asyncResult == null) {
            throw new ArgumentNullException2("result");
        }
        SocketAsyncResult socketResult = (SocketAsyncResult) TypeHelper.tryCast(asyncResult, SocketAsyncResult.class);
        if (socketResult == null) {
            throw new ArgumentException2("Invalid IAsyncResult", "result");
        }
        if (!asyncResult.isCompleted()) {
            asyncResult.getAsyncWaitHandle().waitOne();
        }
        socketResult.throwIfError();
        return socketResult.getResult();
    }

    /**
     * Follows the same waiting and error rules as endSend; the result is the byte count from the
     * single receive call.
     */
    public int endReceive(IAsyncResult asyncResult) {
        throwIfDisposed();
        if (asyncResult == null) {
            throw new ArgumentNullException2("result");
        }
        SocketAsyncResult socketResult = (SocketAsyncResult) TypeHelper.tryCast(asyncResult, SocketAsyncResult.class);
        if (socketResult == null) {
            throw new ArgumentException2("Invalid IAsyncResult", "result");
        }
        if (!asyncResult.isCompleted()) {
            asyncResult.getAsyncWaitHandle().waitOne();
        }
        socketResult.throwIfError();
        return socketResult.getResult();
    }

    public int ioControl(long code, byte[] input, byte[] output) {
        throw new NotImplementedException();
    }

    private boolean pollInternal(SocketHandler socketHandler, int mode, int timeout, int[] error) {
        return socketHandler.poll(mode, timeout, this, error);
    }

    /**
     * Accepts only modes 0, 1 and 2 and passes this socket to the handler; a true answer also
     * marks the socket connected, while false leaves the flag unchanged.
     */
    public boolean poll(int timeout, int mode) {
        throwIfDisposed();
        if (mode != 0 && mode != 1 && mode != 2) {
            throw new NotSupportedException("'mode' parameter is not valid.");
        }
        int[] error = {0};
        boolean pollInternal = pollInternal(this.handle, mode, timeout, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
        if (pollInternal) {
            this.connected = true;
        }
        return pollInternal;
    }

    private int receiveRaw(SocketHandler socketHandler, byte[] buffer, int offset, int size, int flags, int[] error) {
        return socketHandler.receive(buffer, offset, size, flags, error);
    }

    /**
     * Applies the same window rules as beginReceive, but the receive runs on the caller's thread
     * and bypasses the receive queue.
     */
    public int receive(byte[] buffer, int offset, int size, int flags) {
        throwIfDisposed();
        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        } else if (offset < 0 || offset > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("offset");
        } else if (size < 0 || offset + size > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("size");
        } else {
            return receiveInternal(buffer, offset, size, flags);
        }
    }

    /**
     * Shared by the synchronous receive and the asynchronous worker, and does not check for
     * disposal itself. Any successful call, even one returning 0 bytes, sets connected.
     */
    private int receiveInternal(byte[] buffer, int offset, int size, int flags) {
        int[] error = {0};
        int receiveRaw = receiveRaw(this.handle, buffer, offset, size, flags, error);
        if (error[0] != 0) {
            // would-block and in-progress errors leave the connection state untouched
            if (!(error[0] == 10035 || error[0] == 10036)) {
                this.connected = false;
            }
            throw new NetworkException(error[0]);
        }
        this.connected = true;
        return receiveRaw;
    }

    private int receiveFromRaw(SocketHandler socketHandler, byte[] buffer, int offset, int size, int flags, AddressBase[] addresses, int[] error) {
        return socketHandler.receiveVia(buffer, offset, size, flags, addresses, error);
    }

    /**
     * Unlike receiveInternal, this checks for disposal first. The endpoint's address base goes
     * into a one-slot array that the handler may overwrite; if it holds an address on success, the
     * caller's slot receives remoteEndPoints[0].create(address).
     */
    private int receiveFromInternal(byte[] buffer, int offset, int size, int flags, SocketAddress[] remoteEndPoints) {
        throwIfDisposed();
        AddressBase[] addresses = {remoteEndPoints[0].getAddressBase()};
        int[] error = {0};
        int receiveFromRaw = receiveFromRaw(this.handle, buffer, offset, size, flags, addresses, error);
        AddressBase address = addresses[0];
        if (error[0] != 0) {
            if (!(error[0] == 10035 || error[0] == 10036)) {
                this.connected = false;
            }
            throw new NetworkException(error[0]);
        }
        this.connected = true;
        if (address != null) {
            remoteEndPoints[0] = remoteEndPoints[0].create(address);
        }
        return receiveFromRaw;
    }

    /**
     * Applies the same window rules as receive and runs synchronously, outside the send queue.
     */
    public int send(byte[] buffer, int offset, int size, int flags) {
        throwIfDisposed();
        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        } else if (offset < 0 || offset > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("offset");
        } else if (size < 0 || offset + size > SystemArray.wrap(buffer).getLength()) {
            throw new ArgumentOutOfRangeException2("size");
        } else {
            return sendInternal(buffer, offset, size, flags);
        }
    }

    private int sendRaw(SocketHandler socketHandler, byte[] buffer, int offset, int size, int flags, int[] error) {
        return socketHandler.send(buffer, offset, size, flags, error);
    }

    /**
     * A zero size returns 0 before the handler is called, which leaves connected unchanged;
     * otherwise connected follows the same rules as in receiveInternal.
     */
    private int sendInternal(byte[] buffer, int offset, int size, int flags) {
        if (size == 0) {
            return 0;
        }
        int[] error = {0};
        int sendRaw = sendRaw(this.handle, buffer, offset, size, flags, error);
        if (error[0] != 0) {
            if (!(error[0] == 10035 || error[0] == 10036)) {
                this.connected = false;
            }
            throw new NetworkException(error[0]);
        }
        this.connected = true;
        return sendRaw;
    }

    private int sendToRaw(SocketHandler socketHandler, byte[] buffer, int offset, int size, int flags, SocketAddress socketAddress, int[] error) {
        return socketHandler.sendVia(buffer, offset, size, flags, socketAddress, error);
    }

    /**
     * Private and called only by runSendTo, so it has no disposal or argument checks of its own.
     */
    private int sendTo(byte[] buffer, int offset, int size, int flags, SocketAddress socketAddress) {
        int[] error = {0};
        int sendToRaw = sendToRaw(this.handle, buffer, offset, size, flags, socketAddress, error);
        if (error[0] != 0) {
            if (!(error[0] == 10035 || error[0] == 10036)) {
                this.connected = false;
            }
            throw new NetworkException(error[0]);
        }
        this.connected = true;
        return sendToRaw;
    }

    private void setSocketOptionInternal(SocketHandler socketHandler, int level, int name, Object obj, byte[] bytes, int value, int[] error) {
        socketHandler.setOption(level, name, obj, bytes, value, error);
    }

    /**
     * Passes only the int value; the handler call's object and byte-array slots are null.
     */
    public void setSocketOption(int level, int name, int value) {
        throwIfDisposed();
        int[] error = {0};
        setSocketOptionInternal(this.handle, level, name, null, null, value, error);
        if (error[0] != 0) {
            throw new NetworkException(error[0]);
        }
    }

    /**
     * Delegates to the handler, so the hash becomes -1 once dispose clears the handle; equals is
     * not overridden.
     */
    @Override
    public int hashCode() {
        if (this.handle == null) {
            return -1;
        }
        return this.handle.hashCode();
    }

    /**
     * Requires both flags, so disposing a socket whose handle was already null sets disposed but
     * not handleClosed, and this check then keeps passing.
     */
    private void throwIfDisposed() {
        if (this.disposed && this.handleClosed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
        }
    }

    /**
     * Runs at most once because disposed is set first. The handle field is cleared before close is
     * attempted, so even if close reports an error and throws, a second dispose does nothing.
     * Queued asynchronous operations are not touched here; complete() picks up the disposed flag
     * when the running one finishes. isDisposing is not read.
     */
    protected void disposeInternal(boolean isDisposing) {
        if (!this.disposed) {
            this.disposed = true;
            this.connected = false;
            if (this.handle != null) {
                this.handleClosed = true;
                SocketHandler socketHandler = this.handle;
                this.handle = null;
                int[] error = {0};
                disposeHandle(socketHandler, error);
                if (error[0] != 0) {
                    throw new NetworkException(error[0]);
                }
            }
        }
    }

    public void setNoDelay(boolean enabled) {
        // TCP level, no-delay option
        setSocketOption(6, 1, enabled ? 1 : 0);
    }

    public int getAvailable() {
        throw new NotImplementedException();
    }

    public int getRemoteEndPoint() {
        throw new NotImplementedException();
    }

    @Override
    public void dispose() {
        // If closing the handle throws, Discard.discard is skipped.
        disposeInternal(true);
        Discard.discard(this);
    }

    @Override
    protected void finalize() throws Throwable {
        // Reaches the same one-time close, so it does nothing for a socket that was already
        // disposed; Java ignores exceptions thrown from finalize, so a close error raised here is
        // dropped.
        disposeInternal(false);
        super.finalize();
    }
}
