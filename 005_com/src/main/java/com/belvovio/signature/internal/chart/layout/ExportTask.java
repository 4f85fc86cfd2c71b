/*
 * Delegate base whose subclasses supply a parameterless execute action.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class ExportTask extends Delegate {
    public abstract void execute();
}
