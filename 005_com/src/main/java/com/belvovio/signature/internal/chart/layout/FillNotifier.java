/*
 * Delegate type whose subclasses implement the single notifyChanged callback.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class FillNotifier extends Delegate {
    public abstract void notifyChanged();
}
