/*
 * A SystemException raised by ManagedThread.start when the thread is aborted, alive or cannot
 * start.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.SystemException;

public class ThreadStateException extends SystemException
{
    public ThreadStateException() {
        super("Thread State Error");
    }
    
    public ThreadStateException(final String s) {
        super(s);
    }
}
