/*
 * Holds a six-entry gamma coefficient array, starting as 0.45, 4.5 and four zeros, plus a version
 * number fixed at 1 with no setter.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class GammaParams {
	/**
	 * Gamma parameters
	 */
	private double coefficients[] = new double[] { 0.45, 4.5, 0, 0, 0, 0 };
	private int version = 1;

	public double[] getCoefficients() {
		return coefficients;
	}

	public void setCoefficients(double[] coefficients) {
		this.coefficients = coefficients;
	}

	public int getVersion() {
		return version;
	}
}
