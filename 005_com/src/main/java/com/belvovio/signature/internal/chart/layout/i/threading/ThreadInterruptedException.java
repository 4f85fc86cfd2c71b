/*
 * A SystemException thrown when ManagedThread.sleep or WaitHandle.waitOne is interrupted; its
 * default message is "Thread interrupted".
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.SystemException;

public class ThreadInterruptedException extends SystemException
{
    public ThreadInterruptedException() {
        super("Thread interrupted");
    }
    
    public ThreadInterruptedException(final String s) {
        super(s);
    }
}
