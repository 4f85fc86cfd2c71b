/*
 * Abstract delegate whose one action runs through execute().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

abstract class RenderStep extends Delegate {

    public abstract void execute();
}
