/*
 * Converts between boolean values, ints and the strings "True" and "False"; parseBoolean is the
 * only method that can fail, and it throws on null or on text that matches neither word.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors.FormatException2;
import com.aspose.tasks.private_.calendar.Culture;

public final class BooleanConverter {
    public static boolean booleansEqual(boolean a, boolean b)
    {
        return (a == b);
    }

    public static int boolToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    public static boolean parseBoolean(String str)
    {
        if (str == null) {
            throw new ArgumentNullException2("value");
        }
        // Surrounding whitespace is dropped and case is ignored under invariant comparison, so "
        // tRUE " parses as true, while "yes" or "1" reaches the FormatException2.
        String value = StringHelper.trimWhitespace(str);

        if (StringHelper.compareCultureWith(value, "True", true, Culture.getInvariantCompare()) == 0) {
            return true;
        }
        if (StringHelper.compareCultureWith(value, "False", true, Culture.getInvariantCompare()) == 0) {
            return false;
        }
        throw new FormatException2("Value is not equivalent to either TrueString or FalseString.");
    }

    public static String toBooleanString(boolean obj)
    {
        return (!obj) ? "False" : "True";
    }
}
