/*
 * Declares a delegate type whose subclasses supply a parameterless run action.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class AbstractCommand3 extends Delegate {
    public abstract void run();

}
