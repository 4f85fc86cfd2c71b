/*
 * Read-only gradient view; unlike GradientFill6 it reports linear scaling as a boolean and its
 * stops as GradientColorStops.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GradientFillView extends ObjectBase {
	int getTileFlip();

	int getGradientDirection();

	float getLinearGradientAngle();

	boolean getLinearGradientScaled();

	byte getGradientShape();

	GradientColorStops getGradientStops();
}
