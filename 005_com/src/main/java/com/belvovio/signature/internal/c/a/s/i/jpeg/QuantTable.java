/*
 * Holds a coefficient array, initially eight zeros, and a validity flag that the constructor sets
 * to true. The getter returns the array itself, so edits to it change the table.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

public class QuantTable {
	private short[] coefficients = new short[8];

	public QuantTable() {
		setValid(true);
	}

	private boolean valid;

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean value) {
		valid = value;
	}

	public short[] getCoefficients() {
		return coefficients;
	}

	public void setCoefficients(short[] value) {
		coefficients = value;
	}
}
