package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Specifies one color value used by the fill gradient.
 */
public interface GradientStopInfo {
	/**
	 * Read-only position and color of one gradient stop.
	 */
	float getPosition();

	Color getColor();
}
