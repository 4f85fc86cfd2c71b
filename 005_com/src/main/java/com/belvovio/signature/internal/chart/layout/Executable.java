/*
 * An abstract delegate type whose subclasses supply the action that execute runs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class Executable
  extends Delegate
{
  public abstract void execute();
}
