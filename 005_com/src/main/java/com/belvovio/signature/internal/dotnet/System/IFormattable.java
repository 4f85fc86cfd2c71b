/*
 * Lets a value render itself from a format string and an optional format provider.
 */
package com.belvovio.signature.internal.dotnet.System;

public interface IFormattable
{
    String format(String format, FormatProvider provider);
}
