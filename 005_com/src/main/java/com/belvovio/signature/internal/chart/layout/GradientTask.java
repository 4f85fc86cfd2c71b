/*
 * Declares a delegate type whose subclasses supply one parameterless action, run through
 * execute().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;

abstract class GradientTask extends Delegate {
    
    public abstract void execute();
}
