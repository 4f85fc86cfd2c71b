/*
 * Immutable double limited to -51206400 through 51206400 inclusive. copy builds a new instance
 * through the same check.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.platform.shared.exceptions.ArgumentOutOfRangeException;

public class SignedRange implements Copyable {
	private final double value;
	
	public SignedRange(double value) {
		// Both ends pass, and anything beyond them throws before the field is set. NaN also
		// passes, because both comparisons are false.
		if( (-5.12064E07 > value) || (5.12064E07 < value) ) {
			throw new ArgumentOutOfRangeException("value", "Value should be between -51206400 and 51206400.");
		}
		
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public SignedRange copy() {
		return new SignedRange(value);
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}	
}
