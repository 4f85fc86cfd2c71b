/*
 * Declares an abstract execute action on top of the imported Delegate type.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Delegate;

abstract class ActionBase extends Delegate {

    public abstract void execute();
}
