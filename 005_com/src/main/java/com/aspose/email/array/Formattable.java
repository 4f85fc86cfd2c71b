/*
 * Contract for types that render themselves using a format string and a provider.
 */
package com.aspose.email.array;

public interface Formattable {
	public String formatWith(String format, FormatProvider provider);
}
