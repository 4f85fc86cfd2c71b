/*
 * Abstract no-argument change callback; ClrMap notifies instances of it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class ClrMapListener extends Delegate {

    public abstract void invoke();
}
