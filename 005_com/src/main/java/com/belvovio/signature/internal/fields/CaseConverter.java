/*
 * Converts a string with Xmlns.toStrict when built with true and with Xmlns.toTransitional when
 * built with false.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.StringConverter;

final class CaseConverter implements StringConverter {
    private boolean upper;

    CaseConverter(boolean b) {
        this.upper = b;
    }

    @Override
    public final String convert(String str) {
        if (this.upper) {
            return Xmlns.toStrict(str);
        } else {
            return Xmlns.toTransitional(str);
        }

    }
}
