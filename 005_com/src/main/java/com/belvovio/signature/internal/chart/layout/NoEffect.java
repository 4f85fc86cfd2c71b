/*
 * An effect with no state of its own, shared through the static INSTANCE.
 */
package com.belvovio.signature.internal.chart.layout;

public class NoEffect extends EffectBase implements Marker3 {
    NoEffect() {
    }

    static NoEffect INSTANCE = new NoEffect();

}
