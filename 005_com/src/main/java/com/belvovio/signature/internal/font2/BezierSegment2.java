/*
 * Holds a curve segment as x and y value arrays with a start and end value; a null array leaves
 * its field null instead of failing.
 */
package com.belvovio.signature.internal.font2;

class BezierSegment2 implements Navigable {
	private double[] xValues;

	private double[] yValues;

	private double startValue;

	private double endValue;

	public BezierSegment2(double[] xValues, double[] yValues, double startValue, double endValue) {
		if (xValues != null)
			this.xValues = ArrayHelper.cloneDoubles(xValues);

		if (yValues != null)
			this.yValues = ArrayHelper.cloneDoubles(yValues);

		this.startValue = startValue;
		this.endValue = endValue;
	}
}
