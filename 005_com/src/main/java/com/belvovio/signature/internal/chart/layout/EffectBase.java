/*
 * Empty abstract base that links its subclasses to EffectMarker.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract class EffectBase implements EffectMarker
{
}
