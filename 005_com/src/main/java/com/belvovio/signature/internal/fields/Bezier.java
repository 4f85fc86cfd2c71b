/*
 * Evaluates one quadratic Bezier segment whose start, control and end points come from a
 * PathPoints at a given index, each point packed into a long. The constructor reads the three
 * points first, then derives per-axis coefficients A = start - 2·control + end and B = 2·(control
 * - start), packed the same way, so valueAt computes A·t² + B·t + start on each axis and packs the
 * result. In a packed value, the first coordinate is the float whose bits are the low 32 bits of
 * the long, and the second is read through Metrics.toFloat.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathPoints;

/// <summary>
/// Represents a quadratic Bezier curve segment.
/// </summary>
final class Bezier
{
	private long start = 0;
	private long control = 0;
	private long end = 0;
	private long coefA = 0;
	private long coefB = 0;

	/// <summary>
	/// Initializes a new instance of the <see cref="Bezier"/> class.
	/// </summary>
	/// <param name="vector">The vector containing all control points.</param>
	/// <param name="pointIndex">First index of the point.</param>
	Bezier(PathPoints vector, int pointIndex)
	{
		this.start = vector.getStart(pointIndex);
		this.control = vector.getControl(pointIndex);
		this.end = vector.getEnd(pointIndex);

		// Must follow the three point assignments, since both coefficient helpers read start,
		// control and end. Example on one axis with start 0, control 4, end 0: A = 0 - 8 + 0 = -8
		// and B = -0 + 8 = 8.
		this.coefA = Metrics.pack(quadraticCoefficient(true), quadraticCoefficient(false));
		this.coefB = Metrics.pack(linearCoefficient(true), linearCoefficient(false));
	}

	/// <summary>
	/// Returns a position on a curve by specified interpolation parameter.
	/// </summary>
	/// <param name="t">The interpolation parameter.</param>
	/// <returns>Position of the point with both coordinates packed into a long.</returns>
	final long valueAt(float t)
	{
		// Parameters outside 0..1 give 0 instead of an extrapolated point, while the two ends
		// return the stored points exactly, with no float rounding.
		if (t < 0.0f || t > 1.0f)
			return 0;
		if (t == 0.0f)
			return this.start;
		if (t == 1.0f)
			return this.end;

		return Metrics.pack(evaluate(t, true), evaluate(t, false));
	}

	/// <summary>
	/// Evaluates by specified argument and output.
	/// </summary>
	/// <param name="t">Interpolation argument.</param>
	/// <param name="left">if set to <c>true</c> use the first packed coordinate, otherwise - the second.</param>
	/// <returns>Interpolated value.</returns>
	private float evaluate(float t, boolean left)
	{
		// Continuing the example, t = 0.5 gives -8·0.25 + 0.5·8 + 0 = 2, the peak of the curve on
		// that axis.
		return (left ? Float.intBitsToFloat((int)this.coefA) : Metrics.toFloat(this.coefA)) * (t * t) + t * (left ? Float.intBitsToFloat((int)this.coefB) : Metrics.toFloat(this.coefB)) + (left ? Float.intBitsToFloat((int)this.start) : Metrics.toFloat(this.start));
	}

	/// <summary>
	/// Returns a coefficient of quadratic term by specified coordinate.
	/// </summary>
	/// <param name="left">if set to <c>true</c> use the first packed coordinate, otherwise - the second.</param>
	/// <returns>Quadratic coefficient.</returns>
	private float quadraticCoefficient(boolean left)
	{
		return (left ? Float.intBitsToFloat((int)this.start) : Metrics.toFloat(this.start)) - (left ? Float.intBitsToFloat((int)this.control) : Metrics.toFloat(this.control)) * 2.0f + (left ? Float.intBitsToFloat((int)this.end) : Metrics.toFloat(this.end));
	}

	/// <summary>
	/// Returns a coefficient of linear term by specified coordinate.
	/// </summary>
	/// <param name="left">if set to <c>true</c> use the first packed coordinate, otherwise - the second.</param>
	/// <returns>Linear coefficient.</returns>
	private float linearCoefficient(boolean left)
	{
		return -2.0f * (left ? Float.intBitsToFloat((int)this.start) : Metrics.toFloat(this.start)) + (left ? Float.intBitsToFloat((int)this.control) : Metrics.toFloat(this.control)) * 2.0f;
	}

	/// <summary>
	/// Gets coefficient A.
	/// </summary>
	final long getCoefA()
	{
		return this.coefA;
	}

	/// <summary>
	/// Gets coefficient B.
	/// </summary>
	final long getCoefB()
	{
		return this.coefB;
	}

	/// <summary>
	/// Gets the start of the curve.
	/// </summary>
	/// <value>The curve gets started at this point.</value>
	final long getStart()
	{
		return this.start;
	}
}
