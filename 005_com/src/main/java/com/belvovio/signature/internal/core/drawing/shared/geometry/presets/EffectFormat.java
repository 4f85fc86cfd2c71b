/*
 * Holds an origin and two axis vectors and copies them into a new instance on request. cloneT
 * serves Copyable by going through copyState. A new instance starts with origin (0, 0, 0), xAxis
 * (0, 0, 1) and yAxis (0, 1, 0).
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

/** Holds an origin point and two direction vectors. */
final public class EffectFormat implements Copyable {

	/**
	 * The constructor replaces all three initializer objects with new ones.
	 */
	private Vector3D origin = new Vector3D();
	private Vector3DHolder xAxis = new Vector3DHolder();
	private Vector3DHolder yAxis = new Vector3DHolder();

	public EffectFormat() {
		this.origin = new Vector3D(0.0d, 0.0d, 0.0d);
		this.xAxis = new Vector3DHolder(0.0d, 0.0d, 1.0d);
		this.yAxis = new Vector3DHolder(0.0d, 1.0d, 0.0d);
	}

	final public EffectFormat copyState() {
		EffectFormat copy = new EffectFormat();
		// Values are copied into the copy's own freshly built vector objects rather than by
		// assigning this instance's references.
		origin.copyTo(copy.origin);
		xAxis.copyTo(copy.xAxis);
		yAxis.copyTo(copy.yAxis);
		return copy;
	}

	@Override
	public Object cloneT() {
		return copyState();
	}
}
