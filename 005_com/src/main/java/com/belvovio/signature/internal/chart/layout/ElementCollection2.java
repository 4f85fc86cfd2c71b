/*
 * Object collection typed to EffectMarker, adding no members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ElementCollection2 extends ObjectCollection<EffectMarker> {
}
