/*
 * Holds mutable static defaults for this package: a count of 28, a size of 8 and a ratio of 0.5.
 */
package com.belvovio.signature.internal.chart.layout;

class ChartDefaults2 {
	static int defaultCount = 28;
	static float defaultSize = 8;
	static float defaultRatio = 0.5F;
}
