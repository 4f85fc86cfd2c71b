/*
 * Immutable double limited to 0 through 51206400 inclusive. copy builds a new instance through the
 * same check.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.platform.shared.exceptions.ArgumentOutOfRangeException;

public class UnsignedLimit implements Copyable {
    private final double value;

    public UnsignedLimit(double value) {
		// 0 and 5.12064E07 both pass, while -0.5 throws before the field is set. NaN passes,
		// because both comparisons are false.
		if( (0 > value) || (5.12064E07 < value) ) {
			throw new ArgumentOutOfRangeException("value", "Value should be between 0 and 51206400.");
		}
		
        this.value = value;
    }

    public double getValue() {
        return value;
    }    

	public UnsignedLimit copy() {
		return new UnsignedLimit(value);
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}
}
