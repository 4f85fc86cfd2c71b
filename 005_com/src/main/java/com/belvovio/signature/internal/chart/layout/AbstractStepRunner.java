/*
 * Abstract System.Delegate subtype whose only added duty is a parameterless run().
 */
package com.belvovio.signature.internal.chart.layout;

abstract class AbstractStepRunner extends com.belvovio.signature.internal.core.chart.layout.ms.System.Delegate {
    public abstract void run();
}
