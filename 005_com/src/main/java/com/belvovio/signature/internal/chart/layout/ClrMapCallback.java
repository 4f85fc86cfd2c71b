/*
 * Abstract no-argument callback on Delegate; subclasses supply invoke.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class ClrMapCallback extends Delegate {

    public abstract void invoke();
}
