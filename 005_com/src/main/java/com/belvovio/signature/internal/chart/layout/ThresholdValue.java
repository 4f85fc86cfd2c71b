/*
 * Stores one immutable threshold value that is fixed at construction.
 */
package com.belvovio.signature.internal.chart.layout;

public class ThresholdValue extends EffectBase implements ThresholdSettings {
	private final float threshold;

	@Override
	public final float getThreshold() {
		return threshold;
	}

	ThresholdValue(float threshold) {
		this.threshold = threshold;
	}
}
