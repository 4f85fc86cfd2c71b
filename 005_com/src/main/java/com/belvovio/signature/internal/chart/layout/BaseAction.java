/*
 * Abstract Delegate subtype whose implementations supply a parameterless execute action.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.Delegate;

abstract class BaseAction extends Delegate {
    public abstract void execute();
}
