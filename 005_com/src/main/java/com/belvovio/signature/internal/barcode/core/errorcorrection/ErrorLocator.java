/*
 * Feeds the syndrome values through a shift register whose taps come from the GeneratorPolynomial
 * coefficients, with all arithmetic taken modulo the field's modulus. It then negates and reverses
 * the register contents to form the returned array of ecNumCalls entries.
 */
package com.belvovio.signature.internal.barcode.core.errorcorrection;

import com.belvovio.signature.internal.barcode.core.reedsolomon.GaloisField;
import com.belvovio.signature.internal.barcode.core.reedsolomon.GeneratorPolynomial;

public class ErrorLocator {

	public static int[] computeLocator(int[] syndrome, int ecNumCalls, GaloisField field) {
		int modulus = field.getModulus();
		int[] genPoly = new GeneratorPolynomial(field).build(ecNumCalls);
		int[] locPoly = new int[ecNumCalls];
		for (int x = 0; x < syndrome.length; x++) {
			int currentVal = syndrome[x];
			// The feedback term is the incoming syndrome plus the register's top cell, so
			// ecNumCalls must be at least 1.
			currentVal = (currentVal + locPoly[ecNumCalls - 1]) % modulus;
			// updated from the top down, so locPoly[y - 1] still holds the previous value
			for (int y = ecNumCalls - 1; y > 0; y--) {
				int adjust = modulus
						- ((currentVal * genPoly[y]) % modulus);
				locPoly[y] = (locPoly[y - 1] + adjust) % modulus;
			}
			// The outer modulo turns a zero product into 0 rather than into modulus.
			locPoly[0] = (modulus
					- ((currentVal * genPoly[0]) % modulus)) % modulus;
		}
		for (int i = 0; i < locPoly.length; i++) {
			if (locPoly[i] != 0) {
				locPoly[i] = modulus - locPoly[i];
			}
		}

		for (int i = 0; i < locPoly.length / 2; i++) {
			int temp = locPoly[i];
			locPoly[i] = locPoly[locPoly.length - i - 1];
			locPoly[locPoly.length - i - 1] = temp;
		}

		return locPoly;
	}
}
