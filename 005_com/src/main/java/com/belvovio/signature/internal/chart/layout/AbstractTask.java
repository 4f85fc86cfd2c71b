/*
 * Declares an abstract Delegate subclass whose subclasses supply a parameterless run action.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class AbstractTask extends Delegate {
   public abstract void run();
}
