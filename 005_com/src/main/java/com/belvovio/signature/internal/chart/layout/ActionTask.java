/*
 * Abstract delegate whose subclasses supply a no-argument execute action.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class ActionTask extends Delegate {
    public abstract void execute();
}
