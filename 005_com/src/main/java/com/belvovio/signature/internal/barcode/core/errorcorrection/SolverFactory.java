/*
 * Provides the prime fields used for error correction, replacing the inherited add and subtract
 * with arithmetic modulo the prime. getPlainField and getShiftedField each build their field on
 * the first call and return that same instance afterwards. The plain field has order 929; the
 * shifted one has order 113 with a shift of 1, and both use generator 3. The constructor fills the
 * exponent table with successive powers of gen and builds the log table as its inverse.
 */
package com.belvovio.signature.internal.barcode.core.errorcorrection;

import com.belvovio.signature.internal.barcode.core.reedsolomon.GaloisField;
import com.belvovio.signature.internal.barcode.core.reedsolomon.Polynomial;

/**
 * Prime field GF(p) whose addition and subtraction are taken modulo p.
 */
public class SolverFactory extends GaloisField {

	private static SolverFactory plainInstance = null;
	private static SolverFactory shiftedInstance = null;

	public static GaloisField getPlainField() {
		SolverFactory result = plainInstance;
		if (result == null) {
			result = new SolverFactory(929, 3);
			plainInstance = result;
		}
		return result;
	}

	public static GaloisField getShiftedField() {
		SolverFactory result = shiftedInstance;
		if (result == null) {
			result = new SolverFactory(113, 3, 1);
			shiftedInstance = result;
		}
		return result;
	}

	public SolverFactory(int GF, int gen) {
		super.setModulus(GF);
		setExpTable(new int[GF]);
		setLogTable(new int[GF]);
		// powers of the generator
		for (int x = 0, _int = 1; x < getModulus(); ++x, _int = (_int * gen) % GF) {
			getExpTable()[x] = _int;
		}
		// logarithms as the inverse of the powers
		getLogTable()[0] = GF - 1;
		for (int x = 0; x < GF; ++x) {
			getLogTable()[getExpTable()[x]] = x;
		}
		setZero(new Polynomial(this, new int[] { 0 }));
		setOne(new Polynomial(this, new int[] { 1 }));
	}

	private SolverFactory(int GF, int gen, int shift) {
		this(GF, gen);
		setShift(shift);
	}

	@Override
	public int add(int a, int b) {
		return (a + b) % getModulus();
	}

	@Override
	public int subtract(int a, int b) {
		// Adding the modulus keeps the sum non-negative for operands in range; for example, with
		// 929, subtract(2, 5) gives 926.
		return (getModulus() + a - b) % getModulus();
	}

}
