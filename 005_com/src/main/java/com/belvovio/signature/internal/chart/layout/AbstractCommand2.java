/*
 * Base type for command objects that extend Delegate and run through a parameterless execute().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class AbstractCommand2 extends Delegate {
    public abstract void execute();
}
