/*
 * Formats one value as text from a format string and a Transformer.
 */
package com.belvovio.signature.internal.arrays;

public interface FormatProvider {

    String formatValue(String format, Object value, Transformer provider);
}
