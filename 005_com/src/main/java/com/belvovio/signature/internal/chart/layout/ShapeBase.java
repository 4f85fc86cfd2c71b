/*
 * Abstract delegate; subclasses implement the no-argument describe method.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class ShapeBase extends Delegate {
    abstract public void describe();
}
