package com.belvovio.signature.internal.chart.layout;

/**
 * Specifies the set of color values used by the fill gradient.
 */
public interface GradientColorStops extends ObjectCollection<GradientStopInfo> {
	/**
	 * Read-only access to a stop by index.
	 */
	GradientStopInfo getStop(int index);
}
