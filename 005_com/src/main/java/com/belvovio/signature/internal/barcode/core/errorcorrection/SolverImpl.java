/*
 * Specializes the Reed-Solomon decoder steps for a prime field. Syndromes come from evaluating the
 * received word at successive generator powers. The extended Euclidean algorithm then yields the
 * locator sigma and the evaluator omega, and error values follow from omega and the formal
 * derivative of sigma.
 */
package com.belvovio.signature.internal.barcode.core.errorcorrection;

import com.belvovio.signature.internal.barcode.core.reedsolomon.GaloisField;
import com.belvovio.signature.internal.barcode.core.reedsolomon.Polynomial;
import com.belvovio.signature.internal.barcode.core.reedsolomon.ReedSolomonDecoder;

public class SolverImpl extends ReedSolomonDecoder {

	public SolverImpl( GaloisField field) {
		super(field);
	}

	@Override
	protected int[] computeSyndromes( int[] r, int a) {
		Polynomial poly = new Polynomial(field, r);
		int[] result = new int[a];
		boolean zeros = true;
		// The value at exp[x] goes to index a - x, so with a = 3 the value at exp[3] is stored
		// first.
		for (int x = 1; x <= a; ++x) {
			int eval = poly.evaluateAt(field.getExpTable()[x]);
			result[result.length - x] = eval;
			if (eval != 0) {
				zeros = false;
			}
		}
		// Null tells the caller that every syndrome is zero.
		if (zeros) {
			return null;
		}
		return result;
	}

	@Override
	protected Polynomial[] runEuclideanAlgorithm( Polynomial a,
			Polynomial b,  int M) {
		Polynomial rLastLast = a;
		Polynomial rLast = b;
		Polynomial tLastLast = new Polynomial(field, new int[] { 0 });
		Polynomial tLast = new Polynomial(field, new int[] { 1 });
		// Iterates until the remainder's degree falls below M / 2, swapping each pass so the last
		// remainder becomes the divisor.
		while (rLast.getDegree() >= (M / 2)) {
			Polynomial rLastLastTemp = rLastLast;
			rLastLast = rLast;
			rLast = rLastLastTemp;
			if (rLastLast.isZero()) {
				return null;
			}
			Polynomial q = new Polynomial(field, new int[] { 0 });
			int leadTermCoef = field.inverse(rLastLast.getCoefficients()[0]);
			// divide rLast by rLastLast; rLast ends up as the remainder
			while ((rLast.getDegree() >= rLastLast.getDegree()) && !rLast.isZero()) {
				int degDiff = rLast.getDegree() - rLastLast.getDegree();
				int scale = field.multiply(rLast.getCoefficients()[0], leadTermCoef);
				q = q.add(buildMonomial(field, degDiff, scale));
				rLast = rLast.subtract(rLastLast.multiply(buildMonomial(field, degDiff, scale)));
			}
			Polynomial qxt = q.multiply(tLast);
			Polynomial tLastLastTemp = tLastLast;
			tLastLast = tLast;
			// Keeps t_i = t_(i-2) - q * t_(i-1), the cofactor paired with each remainder.
			tLast = qxt.subtract(tLastLastTemp).negate();
			// A remainder that did not shrink below the divisor ends decoding with null.
			if (rLast.getDegree() >= rLastLast.getDegree()) {
				return null;
			}
		}
		// Coefficients are stored highest first, so index getDegree is the constant term; dividing
		// by it makes sigma(0) equal 1 and scales omega alike.
		int t = tLast.getCoefficients()[tLast.getDegree()];
		if (t == 0) {
			return null;
		}
		int sigmaTildeAtZero = field.inverse(t);
		return new Polynomial[] {
				tLast.multiplyScalar(sigmaTildeAtZero),
				rLast.multiplyScalar(sigmaTildeAtZero) };
	}

	@Override
	protected int[] findErrorMagnitudes( Polynomial omega,
			Polynomial sigma,  int[] error) {
		int[] result = new int[error.length];
		// Index length - 1 - x holds the x^x coefficient of sigma, so multiplying it by x yields
		// the formal derivative, again highest first.
		for (int x = 1; x <= error.length; ++x) {
			result[error.length - x] = field.multiply(x, sigma.getCoefficients()[sigma
					.getCoefficients().length - 1 - x]);
		}
		Polynomial sD = new Polynomial(field, result);
		int[] magnitude = new int[error.length];
		// Each magnitude is -omega(X^-1) / sigma'(X^-1) for the error location X.
		for (int x = 0; x < error.length; ++x) {
			int xinv = field.inverse(error[x]);
			int offset = field.subtract(0, omega.evaluateAt(xinv));
			int denom = field.inverse(sD.evaluateAt(xinv));
			magnitude[x] = field.multiply(offset, denom);
		}
		return magnitude;
	}

}
