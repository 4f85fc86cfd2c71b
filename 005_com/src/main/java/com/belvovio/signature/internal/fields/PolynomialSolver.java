/*
 * Finds real roots of polynomials up to degree four, storing coefficients lowest power first.
 * findRoots strips near-zero leading coefficients to get the effective degree, then uses closed
 * forms for linear and quadratic cases, solveCubic for cubics, and for quartics a resolvent cubic
 * built with the private monic constructor whose first root splits the quartic in Ferrari's
 * manner. Roots come back unsorted and may repeat. findRoots zeroes the stripped coefficients in
 * the stored array.
 */
package com.belvovio.signature.internal.fields;

final class PolynomialSolver {
	private double[] coefficients;

	/**
	 * Arguments run highest power first, so new PolynomialSolver(1, -3, 2) means x^2 - 3x + 2.
	 */
	PolynomialSolver(double coef3, double coef2, double coef1) {
		coefficients = new double[3];
		coefficients[0] = coef1;
		coefficients[1] = coef2;
		coefficients[2] = coef3;
	}

	// Builds a monic cubic: the leading coefficient argument is ignored and stored as 1.
	private PolynomialSolver(double coefficient3, double coefficient2, double coefficient1, double coefficient0) {
		coefficients = new double[4];
		coefficients[0] = coefficient0;
		coefficients[1] = coefficient1;
		coefficients[2] = coefficient2;
		coefficients[3] = 1;
	}

	PolynomialSolver(double coefficient4, double coefficient3, double coefficient2, double coefficient1,
	                 double coefficient0) {
		coefficients = new double[5];
		coefficients[0] = coefficient0;
		coefficients[1] = coefficient1;
		coefficients[2] = coefficient2;
		coefficients[3] = coefficient3;
		coefficients[4] = coefficient4;
	}

	final double[] findRoots() {
		double[] result = {};
		int activeCoefficientsCount = coefficients.length;

		// Walks down from the highest power, zeroing each coefficient below 1e-6 in magnitude
		// until the first significant one; each zeroed coefficient lowers the degree by one.
		for (int i = coefficients.length - 1; i >= 0; i--, activeCoefficientsCount--) {
			if (Math.abs(coefficients[i]) < 1e-6f) {
				coefficients[i] = 0;
			} else {
				break;
			}
		}
		// Only negligible coefficients are treated as degree zero
		switch (Math.max(activeCoefficientsCount - 1, 0)) {
			// Reached both when every coefficient is negligible and when only the constant
			// remains; either way no root is returned.
			case 0:
				return new double[0];
			case 1:
				// coefficients[1] is nonzero here because the strip loop stopped at it.
				return new double[]{-coefficients[0] / coefficients[1]};
			case 2: {
				result = new double[0];
				double twoA = coefficients[2];
				double twoB = coefficients[1] / twoA;
				double twoC = coefficients[0] / twoA;
				// twoB and twoC are b/a and c/a, so delta is the discriminant over a squared; for
				// 1, -3, 2 it is 9 - 8 = 1, giving roots 2 then 1.
				double delta = twoB * twoB - twoC * 4;
				if (delta > 0) {
					double deltaSqrt = Math.sqrt(delta);
					result = new double[]{0.5 * (-twoB + deltaSqrt), 0.5 * (-twoB - deltaSqrt)};
				} else if (delta == 0) {
					result = new double[]{0.5 * -twoB};
				}
				break;
			}
			case 3: {
				result = solveCubic();
				break;
			}
			case 4: {
				result = new double[0];

				double A = coefficients[4];
				double b = coefficients[3] / A;
				double c = coefficients[2] / A;
				double d = coefficients[1] / A;
				double e = coefficients[0] / A;

				double B2 = b * b;
				double resolventP = c * -1;
				double resolventQ = b * d - e * 4;
				double resolventR = b * -1 * b * e + c * 4 * e - d * d;

				// Resolvent cubic of the quartic
				PolynomialSolver cubicSolver = new PolynomialSolver(1, resolventP, resolventQ, resolventR);
				// In the three-root branch of solveCubic the first entry is the largest root; the
				// quartic steps below use only this one.
				double y = cubicSolver.solveCubic()[0];
				// Its square root is the shared term of both quadratic factors; values within 1e-6
				// of zero snap to 0 so the second branch handles them.
				double sqrtValue = B2 / 4 - c + y;
				if (Math.abs(sqrtValue) <= 1e-6f) {
					sqrtValue = 0;
				}

				if (sqrtValue > 0) {
					double sqrt = Math.sqrt(sqrtValue);
					double t1 = 3 * b * b / 4 - sqrt * sqrt - 2 * c;
					double t2 = (4 * b * c - 8 * d - b * b * b) / (4 * sqrt);

					double firstRoot = t1 + t2;
					double secondRoot = t1 - t2;

					if (Math.abs(firstRoot) <= 1e-6f) {
						firstRoot = 0;
					}
					if (Math.abs(secondRoot) <= 1e-6f) {
						secondRoot = 0;
					}

					// Each factor adds two roots when its term is non-negative after the snap; a
					// zero term adds two equal entries.
					int size1 = firstRoot >= 0 ? 2 : 0;
					int size2 = secondRoot >= 0 ? 2 : 0;
					result = new double[size1 + size2];
					int index = 0;
					if (firstRoot >= 0) {
						double firstRootSqrt = Math.sqrt(firstRoot);
						result[index++] = -b / 4 + (sqrt + firstRootSqrt) / 2;
						result[index++] = -b / 4 + (sqrt - firstRootSqrt) / 2;
					}
					if (secondRoot >= 0) {
						double secondRootSqrt = Math.sqrt(secondRoot);
						result[index++] = -b / 4 + (-sqrt - secondRootSqrt) / 2;
						result[index++] = -b / 4 + (secondRootSqrt - sqrt) / 2;
					}
				} else if (!(sqrtValue < 0)) {
					result = new double[0];
					double product = y * y - e * 4;
					// y² - 4e down to -1e-6 is clamped to 0 so rounding does not drop these roots.
					if (product >= -1e-6f) {
						if (product < 0) {
							product = 0;
						}
						product = 2 * Math.sqrt(product);
						double firstRoot = 3 * b * b / 4 - c * 2 + product;
						double secondRoot = 3 * b * b / 4 - c * 2 - product;

						// Here each term must reach 1e-6, stricter than the non-negative test in
						// the branch above.
						int size1 = firstRoot >= 1e-6f ? 2 : 0;
						int size2 = secondRoot >= 1e-6f ? 2 : 0;
						result = new double[size1 + size2];

						int index = 0;
						if (firstRoot >= 1e-6f) {
							double firstRootSqrt = Math.sqrt(firstRoot);
							result[index++] = -b / 4 + firstRootSqrt / 2;
							result[index++] = -b / 4 - firstRootSqrt / 2;
						}
						if (secondRoot >= 1e-6f) {
							double secondRootSqrt = Math.sqrt(secondRoot);
							result[index++] = -b / 4 + secondRootSqrt / 2;
							result[index++] = -b / 4 - secondRootSqrt / 2;
						}
					}
				}
				break;
			}
			default: {
				throw new UnsupportedOperationException("Evaluating roots of that degree is not supported");
			}
		}

		return result;
	}

	// Real roots of the cubic via the depressed form (Cardano / trigonometric method)
	private double[] solveCubic() {
		// Normalises to monic, then q and r are the coefficients of the depressed cubic t³ + q t +
		// r with x = t - b/3, which reducedFormShift undoes.
		double A = coefficients[3];
		double b = coefficients[2] / A;
		double c = coefficients[1] / A;
		double d = coefficients[0] / A;

		double q = (3 * c - b * b) / 3;
		double r = (2 * b * b * b - 9 * c * b + 27 * d) / 27;
		double reducedFormShift = b / 3;

		// Positive delta gives one real root, negative three distinct ones, zero a repeated root.
		double delta = q * q * q / 27 + r * r / 4;

		double rSqrt = r / 2;

		// Deltas within 1e-6 of the size of their terms count as zero, so near-repeated roots take
		// the two-root branch.
		double deltaScale = Math.max(Math.abs(q * q * q / 27), r * r / 4);
		if (Math.abs(delta) <= 1e-6f * deltaScale) {
			delta = 0;
		}

		if (delta > 0) {
			double firstRoot = 0.0;
			double secondRoot = 0.0;
			double deltaSqrt = Math.sqrt(delta);

			double sValue = -rSqrt + deltaSqrt;

			if (sValue >= 0) {
				// Math.pow yields NaN for a negative base with a fractional exponent, so the sign
				// is handled separately to take the real cube root.
				firstRoot = Math.pow(sValue, 1f / 3);
			} else {
				firstRoot = -Math.pow(-sValue, 1f / 3);
			}

			sValue = -rSqrt - deltaSqrt;
			if (sValue >= 0) {
				secondRoot = Math.pow(sValue, 1f / 3);
			} else {
				secondRoot = -Math.pow(-sValue, 1f / 3);
			}

			return new double[]{firstRoot + secondRoot - reducedFormShift};
		} else if (delta < 0) {
			double norm = Math.sqrt(-q / 3);
			// With the sine part positive, atan2 lies in (0, π), so angle lies in (0, π/3) and the
			// first returned root is the largest.
			double angle = Math.atan2(Math.sqrt(-delta), -rSqrt) / 3;

			double cA = Math.cos(angle);
			double sA = Math.sin(angle);
			double rSqrt3 = Math.sqrt(3);

			return new double[]{2 * norm * cA - reducedFormShift, -norm * (cA + rSqrt3 * sA) - reducedFormShift,
					-norm * (cA - rSqrt3 * sA) - reducedFormShift};
		} else {
			double valueAtPower;
			// valueAtPower is the real cube root of -r/2; for x³ - 3x + 2, q = -3, r = 2, delta =
			// 0, so valueAtPower = -1 and the roots are -2 and 1, the double root listed once.
			if (rSqrt >= 0) {
				valueAtPower = -Math.pow(rSqrt, 1f / 3);
			} else {
				valueAtPower = Math.pow(-rSqrt, 1f / 3);
			}
			return new double[]{2 * valueAtPower - reducedFormShift, -valueAtPower - reducedFormShift};
		}
	}
}
