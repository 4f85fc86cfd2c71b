/*
 * Abstract Delegate whose subclasses supply the fill step through applyFill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.chart.layout.ms.System.Delegate;

abstract class FillHandler extends Delegate {
    public abstract void applyFill();

}
