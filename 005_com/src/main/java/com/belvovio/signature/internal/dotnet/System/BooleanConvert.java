/*
 * Converts booleans to and from text and int. toString produces "True" or "False", and parse
 * accepts both forms back, ignoring case.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.shared.platform.runtime.ex.ArgumentNullException;
import com.belvovio.signature.internal.shared.platform.runtime.ex.FormatException;
import com.belvovio.signature.internal.text.collation.Culture;

public final class BooleanConvert {
    public static boolean equals(boolean value1, boolean value2) {
        return value1 == value2;
    }

    /**
     * Maps true to 1 and false to 0.
     */
    public static int toInt32(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Trimming first makes " true " parse to true. Null throws ArgumentNullException, and any
        // other text throws FormatException.
        value = StringUtils.trim(value);
        if (StringUtils.compareIgnoreCase(value, "True", true, Culture.getInvariantCulture()) == 0) {
            return true;
        }
        if (StringUtils.compareIgnoreCase(value, "False", true, Culture.getInvariantCulture()) == 0) {
            return false;
        }

        throw new FormatException("Value is not equivalent to either TrueString or FalseString.");
    }

	public static String toString(boolean value) {
		return value ? "True" : "False";
	}
}
