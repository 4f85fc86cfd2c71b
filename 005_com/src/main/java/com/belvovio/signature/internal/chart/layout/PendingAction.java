/*
 * Delegate whose only operation is a parameterless execute.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class PendingAction extends Delegate {
    public abstract void execute();
}
