/*
 * Abstract base for delegate-derived commands whose single operation is execute().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class AbstractCommand extends Delegate {
    public abstract void execute();
}
