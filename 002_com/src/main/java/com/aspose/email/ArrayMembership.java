/*
 * Passes each membership check straight to the tryParse method of one of three helper classes,
 * IntFormatter, StringFormatter and Base642, and returns that helper's boolean unchanged; none of
 * the three methods adds any logic of its own.
 */
package com.aspose.email;

import com.aspose.email.internal.common.Base642;
import com.aspose.email.internal.common.IntFormatter;
import com.aspose.email.internal.common.StringFormatter;

class ArrayMembership
{

    public static boolean isInIntArray(String namespace, int[] objects)
    {
        return IntFormatter.tryParse(namespace, objects);
    }

    public static boolean isInLongArray(String value, long[] array)
    {
        return StringFormatter.tryParse(value, array);
    }

    public static boolean isInLongArrayStrict(String value, long[] array)
    {
        return Base642.tryParse(value, array);
    }
}
