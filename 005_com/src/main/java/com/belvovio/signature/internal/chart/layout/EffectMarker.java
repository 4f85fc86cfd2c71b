package com.belvovio.signature.internal.chart.layout;

/**
 * Marker interface for effects.
 */
public interface EffectMarker { //empty
}
