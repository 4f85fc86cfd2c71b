/*
 * Abstract Delegate subtype whose implementations supply a parameterless execute step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.Delegate;

abstract class BaseTask extends Delegate {
    public abstract void execute();
}
