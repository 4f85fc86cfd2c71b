/*
 * One method that turns an argument into text, given a format string and a provider.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;

public interface StringFormatter {
    String format(String format, Object arg, FormatProvider provider);
}
