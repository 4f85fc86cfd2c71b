/*
 * An abstract callback whose subclasses implement the argument-less apply().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class LayoutRule extends Delegate {
    public abstract void apply();

}
