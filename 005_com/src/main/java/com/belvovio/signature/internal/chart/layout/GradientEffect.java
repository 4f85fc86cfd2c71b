/*
 * Concrete EffectBase and GradientMarker with no state of its own; a static initializer builds one
 * shared instance, reachable within the package, when the class loads.
 */
package com.belvovio.signature.internal.chart.layout;

public class GradientEffect extends EffectBase implements GradientMarker
{
    static GradientEffect instance;
    
    GradientEffect() {
        super();
    }
    
    static {
        GradientEffect.instance = new GradientEffect();
    }
}
