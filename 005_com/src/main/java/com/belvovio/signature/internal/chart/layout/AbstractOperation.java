/*
 * Declares an abstract operation type whose subclasses implement execute.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class AbstractOperation extends Delegate {
    public abstract void execute();
}
