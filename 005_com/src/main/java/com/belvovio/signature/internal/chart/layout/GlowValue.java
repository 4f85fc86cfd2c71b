/*
 * Stores an immutable radius and grow pair, fixed at construction, that the SoftEdgeData getters
 * return.
 */
package com.belvovio.signature.internal.chart.layout;

public class GlowValue extends EffectBase implements SoftEdgeData {
	private double radius;
	private boolean grow;

	@Override
	public final double getRadius() {
		return radius;
	}

	@Override
	public final boolean getGrow() {
		return grow;
	}

	GlowValue(double radius, boolean grow) {
		this.radius = radius;
		this.grow = grow;
	}
}
