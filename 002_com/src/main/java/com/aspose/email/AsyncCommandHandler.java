/*
 * Runs commands through two queues, and each queue is drained by its own background worker. submit
 * adds to the send queue and starts the send worker, while enqueue adds to the waiting queue and
 * starts the receive worker. Subclasses supply processSend and processReceive, which pull commands
 * with dequeueToSend and dequeueWaiting. completeCommand takes a finished command out of either
 * queue, records how it ended and completes it, while fail and abort cancel both workers and
 * complete every queued command. dispose releases the signals and then shuts the workers down on a
 * pool thread.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ThreadAbortException;

abstract class AsyncCommandHandler implements IDisposable {
    /**
     * Guards reads and writes of disposed, through isDisposed and setDisposed.
     */
    private final Object stateLock = new Object();
    protected volatile boolean disposed = false;

    /**
     * Guards sendQueue; every add, removal and snapshot of that queue happens inside this lock.
     */
    protected final Object sendLock = new Object();
    protected volatile List<CommandMessage> sendQueue = new List<CommandMessage>();
    protected volatile List<CommandMessage> waitingQueue = new List<CommandMessage>();
    /**
     * Guards waitingQueue in the same way that sendLock guards sendQueue.
     */
    protected final Object waitingLock = new Object();
    private volatile AsyncTaskResult sendWorker;
    protected volatile CancellationTokenSource sendCancellation;
    /**
     * Guards the swap of sendWorker and sendCancellation, so starting and stopping the send worker
     * never interleave.
     */
    private final Object sendWorkerLock = new Object();

    private volatile AsyncTaskResult receiveWorker;
    protected volatile CancellationTokenSource receiveCancellation;
    private final Object receiveWorkerLock = new Object();

    private final ProtocolClient connection;

    /**
     * Signals that wake the workers; the start methods set them when a worker is reused, and
     * dispose sets them and then closes them.
     */
    protected final ManualResetEvent receiveSignal = new ManualResetEvent(false);
    protected final ManualResetEvent sendSignal = new ManualResetEvent(false);

    protected AsyncCommandHandler(ProtocolClient connection) {
        this.connection = connection;
    }

    public ProtocolClient getConnection() {
        return connection;
    }

    /**
     * Adds a command to the waiting queue and makes sure the receive worker is running to handle
     * it. A disposed handler throws, while a null command is ignored without error, unlike in
     * submit.
     */
    protected void enqueue(CommandMessage command) {
        if (isDisposed()) {
            throw new AsposeException("Object has been disposed.");
        }
        if (command == null) {
            return;
        }
        synchronized (waitingLock) {
            waitingQueue.addItem(command);
        }
        startReceiveWorker();
    }

    /**
     * Takes the oldest waiting command, first in first out, and returns null when the queue is
     * empty; the check and the removal share one lock, so two callers never get the same command.
     */
    protected final CommandMessage dequeueWaiting() {
        synchronized (waitingLock) {
            if (waitingQueue.size() > 0) {
                CommandMessage command = waitingQueue.get_Item(0);
                waitingQueue.removeAt(0);
                return command;
            }
            return null;
        }
    }

    /**
     * Uses the same first-in-first-out removal as dequeueWaiting, for the send queue under
     * sendLock.
     */
    protected final CommandMessage dequeueToSend() {
        synchronized (sendLock) {
            if (sendQueue.size() > 0) {
                CommandMessage command = sendQueue.get_Item(0);
                sendQueue.removeAt(0);
                return command;
            }
            return null;
        }
    }

    /**
     * The checks run in order: a disposed handler, then a null command, then a closed connection
     * each throw before anything is queued, so a rejected command never reaches the send worker.
     */
    public final void submit(CommandMessage command) {
        if (isDisposed()) {
            throw new AsposeException("Object has been disposed.");
        }
        if (command == null) {
            throw new AsposeException("Parameter can not be null");
        }
        if (connection.isDisposed()) {
            throw new AsposeException("The connection was closed.");
        }
        synchronized (sendLock) {
            sendQueue.addItem(command);
        }
        startSendWorker();
    }

    /**
     * Finishes a command in whichever queue holds it; a null command does nothing.
     */
    public final void completeCommand(CommandMessage command, RuntimeException error) {
        if (command == null) {
            return;
        }
        // When the connection auto-disposes and the command carries a message, the error is first
        // passed on together with that message.
        if ((command.getMessage() != null) && (connection != null) && connection.getAutoDispose()) {
            connection.sendMessageWithError(command.getMessage(), error);
        }
        // The command is searched for in both queues, since it may sit in either or in neither;
        // when indexOf returns -1 that queue is left unchanged.
        synchronized (sendLock) {
            int index = sendQueue.indexOf(command);
            if (index != -1) {
                sendQueue.removeAt(index);
            }
        }
        synchronized (waitingLock) {
            int index = waitingQueue.indexOf(command);
            if (index != -1) {
                waitingQueue.removeAt(index);
            }
        }

        // A new outcome is set only when the command has no error info and is not already timed
        // out or canceled, so an earlier result is never overwritten; complete is called in every
        // case.
        if (command.getErrorInfo() == null && !command.isTimedOut()
                && !command.isCanceled()) {
            if (error != null) {
                Throwable e1 = error;
                while (e1.getCause() != null) {
                    e1 = e1.getCause();
                }

                command.setError(error);

                // The error is stored, and then its type picks a flag: a TimeoutException marks
                // the command timed out, and an OperationCanceledException, ThreadAbortException
                // or InterruptedException marks it canceled; any other type leaves only the stored
                // error.
                if (ObjectConverter.isInstanceOf(error, TimeoutException.class)) {
                    command.setTimedOut(true);
                } else if (ObjectConverter.isInstanceOf(error, OperationCanceledException.class)) {
                    command.setCanceled(true);
                } else if (ObjectConverter.isInstanceOf(error, ThreadAbortException.class)) {
                    command.setCanceled(true);
                } else if (ObjectConverter.isInstanceOf(error, InterruptedException.class)) {
                    command.setCanceled(true);
                }
            } else {
                // With no error, the command is treated as canceled.
                command.setCanceled(true);
            }
        }
        command.complete();
    }

    /**
     * Cancels everything without an error, so every queued command ends up marked canceled.
     */
    protected final void abort() {
        fail((RuntimeException) null);
    }

    /**
     * Cancels both workers' tokens first so they stop picking up work, then empties the send queue
     * and then the waiting queue.
     */
    protected final void fail(RuntimeException error) {
        if (sendCancellation != null) {
            sendCancellation.cancel();
        }
        if (receiveCancellation != null) {
            receiveCancellation.cancel();
        }
        failSendQueue(error);
        failWaitingQueue(error);
    }

    /**
     * The queue is copied and cleared inside the lock, then each command is completed outside it,
     * so completion code never runs with sendLock held and commands added afterwards are left
     * alone. A non-null error is stored on each command, and a null error marks each one canceled.
     */
    protected final void failSendQueue(RuntimeException error) {
        CommandMessage[] commands;

        synchronized (sendLock) {
            commands = sendQueue.toArray(new CommandMessage[0]);
            sendQueue.clear();
        }

        if (commands != null) {
            for (CommandMessage command : commands) {
                if (error != null) {
                    command.setError(error);
                } else {
                    command.setCanceled(true);
                }
                command.complete();
            }
        }
    }

    /**
     * Works the same way as failSendQueue, for the waiting queue under waitingLock.
     */
    protected final void failWaitingQueue(RuntimeException error) {
        CommandMessage[] commands;

        synchronized (waitingLock) {
            commands = waitingQueue.toArray(new CommandMessage[0]);
            waitingQueue.clear();
        }

        if (commands != null) {
            for (CommandMessage command : commands) {
                if (error != null) {
                    command.setError(error);
                } else {
                    command.setCanceled(true);
                }
                command.complete();
            }
        }
    }

    public final boolean isDisposed() {
        boolean a;
        synchronized (stateLock) {
            a = disposed;
        }
        return a;
    }

    public final void setDisposed(boolean a) {
        synchronized (stateLock) {
            disposed = a;
        }
    }

    /**
     * A second call returns at once. Both signals are set before they are closed, so any worker
     * blocked on them is released.
     */
    @Override
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        setDisposed(true);

        sendSignal.set();
        receiveSignal.set();

        receiveSignal.close();
        sendSignal.close();

        // Shut the workers down on a pool thread so dispose does not block.
        ThreadPool.queueUserWorkItem(new WaitCallback() {
            @Override
            public void invoke(Object o) {
                // Each shutdown step has its own try block, so a failure in abort does not skip
                // stopping the workers.
                try {
                    AsyncCommandHandler.this.abort();
                } catch (Throwable e) {
                }
                try {
                    AsyncCommandHandler.this.stopSendWorker();
                } catch (Throwable e) {
                }
                try {
                    AsyncCommandHandler.this.stopReceiveWorker();
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Reuses the current send worker when it reports status 3, only setting sendSignal to wake it;
     * with no worker or with any other status, a fresh cancellation source and a new worker are
     * created and started. For example, the first submit creates the worker, and a later submit
     * while it still reports status 3 only signals it.
     */
    protected final void startSendWorker() {
        synchronized (sendWorkerLock) {
            if (sendWorker != null) {
                if (sendWorker.getStatus() == 3) {
                    sendSignal.set();
                    return;
                }
            }
            sendCancellation = new CancellationTokenSource();
            // The new token is passed both as the state object that reaches processSend and as the
            // worker's cancellation token.
            sendWorker = new AsyncTaskResult(new GenericEventHandler<Object>() {
                @Override
                public void handle(Object o) {
                    processSend(o);
                }
            }, ObjectConverter.toObject(sendCancellation.getToken()), sendCancellation.getToken(), 2);
            sendWorker.start();
        }
    }

    /**
     * The worker and its cancellation source are taken and cleared under the lock, so a later
     * startSendWorker builds a new worker instead of reusing the one being stopped.
     */
    protected final void stopSendWorker() {
        AsyncTaskResult worker;
        CancellationTokenSource cancellation;
        synchronized (sendWorkerLock) {
            worker = sendWorker;
            cancellation = sendCancellation;
            sendWorker = null;
            sendCancellation = null;
        }
        if (worker != null) {
            // After dispose the signals are already closed, so they are set only while the handler
            // is live, to wake a worker waiting on either of them.
            if (!isDisposed()) {
                sendSignal.set();
                receiveSignal.set();
            }
            CancellationToken ct = null;
            try {
                ct = cancellation.getToken();
            } catch (Throwable e) {
            }
            try {
                // Cancels the token and resumes the worker so it can see the cancellation and end;
                // errors in this step are swallowed.
                if (ct.canBeCanceled()) {
                    cancellation.cancel();
                    try {
                        worker.resume();
                    } catch (Throwable t) {
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Drops the worker reference without canceling it, so the next startSendWorker creates a new
     * worker and a new source.
     */
    protected final void clearSendWorker() {
        synchronized (sendWorkerLock) {
            sendWorker = null;
        }
    }

    /**
     * Send loop run on the send worker; state is the cancellation token passed in by
     * startSendWorker.
     */
    protected abstract void processSend(Object state);

    /**
     * Mirrors startSendWorker for the receive side, using receiveWorkerLock and receiveSignal.
     */
    protected final void startReceiveWorker() {
        synchronized (receiveWorkerLock) {
            if (receiveWorker != null) {
                if (receiveWorker.getStatus() == 3) {
                    receiveSignal.set();
                    return;
                }
            }
            receiveCancellation = new CancellationTokenSource();
            receiveWorker = new AsyncTaskResult(new GenericEventHandler<Object>() {
                @Override
                public void handle(Object o) {
                    processReceive(o);
                }
            }, receiveCancellation.getToken(), receiveCancellation.getToken(), 2);
            receiveWorker.start();
        }
    }

    /**
     * Mirrors stopSendWorker: it clears the receive worker under its lock, sets both signals if
     * the handler is not disposed, then cancels and resumes the worker.
     */
    protected final void stopReceiveWorker() {
        AsyncTaskResult worker;
        CancellationTokenSource cancellation;
        synchronized (receiveWorkerLock) {
            worker = receiveWorker;
            cancellation = receiveCancellation;
            receiveWorker = null;
            receiveCancellation = null;
        }
        if (worker != null) {
            if (!isDisposed()) {
                receiveSignal.set();
                sendSignal.set();
            }
            CancellationToken ct = null;
            try {
                ct = cancellation.getToken();
            } catch (Throwable e) {
            }
            try {
                if (ct.canBeCanceled()) {
                    cancellation.cancel();
                    try {
                        worker.resume();
                    } catch (Throwable t) {
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Like clearSendWorker, forgets the receive worker without canceling it.
     */
    protected final void clearReceiveWorker() {
        synchronized (receiveWorkerLock) {
            receiveWorker = null;
        }
    }

    /**
     * Receive loop run on the receive worker; state is the receive cancellation token.
     */
    protected abstract void processReceive(Object state);


}
