/*
 * Immutable int wrapper that accepts only 0 through 8 inclusive. copy and cloneT build a new
 * instance through the same check.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.platform.shared.exceptions.ArgumentOutOfRangeException;

public class BoundedIndex implements Copyable {
    private final int value;

    public BoundedIndex(int value) {
        // Both ends are allowed: 0 and 8 pass, while -1 or 9 throw ArgumentOutOfRangeException
        // before the field is set.
        if (0 > value || 8 < value) {
            throw new ArgumentOutOfRangeException("value", "Value should be between 0 and 8.");
        }
        
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public BoundedIndex copy() {
    	return new BoundedIndex(value);
    }
    
	@Override
	public Object cloneT() {
		return copy();
	}   
}
