/*
 * Converts between booleans and their 0/1 or text forms.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.FormatException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.globalization.CultureInfo2;

public final class BooleanParser
{
    public static int booleanToInt(boolean value)
    {
        return (value ? 1 : 0);
    }

    public static boolean parseBoolean(String value)
    {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // Surrounding whitespace is trimmed first. The text is then compared with "True" and then
        // "False" through StringHelper.compare under the default culture, and text matching
        // neither raises FormatException2.
        String val = StringHelper.trim(value);
        if (StringHelper.compare(val, "True", true, CultureInfo2.getDefault()) == 0) {
            return true;
        }
        else if (StringHelper.compare(val, "False", true, CultureInfo2.getDefault()) == 0) {
            return false;
        }
        throw new FormatException2("Value is not equivalent to either TrueString or FalseString.");
    }
}
