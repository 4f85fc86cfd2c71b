/*
 * Runs an AsyncTask's beginInvoke on the thread pool, or inline, and returns a FillFormat handle
 * that is marked done when the task ends. A RuntimeException from the task is stored in the task's
 * result instead of being thrown. waitForCompletion blocks on the handle and then rethrows it.
 */
package com.belvovio.signature.internal.c.a.ms.core.async;

import com.belvovio.signature.internal.c.a.ms.convert.AsyncResult;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.StringHelper;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.runtime.remoting.messaging.FillFormat;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.threading.BaseGraphics;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.threading.InvokeCallback;

/**
 * Runs an {@link AsyncTask} on the thread pool or inline and signals its completion handle.
 */
public class AsyncInvoker {

    private static boolean useThreadPool = true;

    /**
     * The handle returns at once; on the pool path the task may still be running.
     */
    public static StringHelper invokeAsync(final AsyncTask task) {
        final FillFormat fillFormat = new FillFormat(task);
        if (useThreadPool) {
            invokeOnPool(task, fillFormat);
        }
        else {
            invokeInline(task, fillFormat);
        }
        return fillFormat;
    }

    private static void invokeInline(AsyncTask task, FillFormat fillFormat) {
        try {
            task.beginInvoke();
        }
        catch (RuntimeException e) {
            task.getResult().setException(e);
        }
        finally {
            fillFormat.done();
        }
    }

    private static void invokeOnPool(final AsyncTask task, final FillFormat fillFormat) {
        BaseGraphics.queueUserWorkItem(new InvokeCallback() {
            public void invoke(Object state) {
                try {
                    task.beginInvoke();
                }
                catch (RuntimeException e) {
                    task.getResult().setException(e);
                }
                finally {
                    fillFormat.done();
                }
            }
        });
    }

    public static void waitForCompletion(AsyncResult result, StringHelper handle) {
        // The wait must end first, because setException runs before done and the stored exception
        // exists only once the task has finished.
        handle.getAsyncWaitHandle().waitOne();
        result.throwException();
    }
}
