/*
 * Turns an arbitrary object into a boolean. A boxed Boolean is unboxed. A String is compared
 * case-insensitively, under the invariant culture, against two fixed literals and yields true if
 * it matches either one. Any other value yields false.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectExtensions;
import com.aspose.email.internal.m.InvariantCulture;

class BooleanConverter 

{

	private static final Object lock = new Object();

/// <summary>  
///Converts object to boolean  
/// </summary>  
public static boolean toBoolean(Object value)
{

    if (ObjectExtensions.instanceOf(value, Boolean.class))
    {
        return ObjectExtensions.unbox(value, boolean.class).booleanValue();
    }
    else if (ObjectExtensions.instanceOf(value, String.class))
    {
        String strBooleanValue = (String) value;
        // The fourth argument true makes the comparison ignore letter case.
        if (StringHelper.compareWithCulture(strBooleanValue, TextDecoder.decode(new byte[]{}), true, InvariantCulture.getInstance()) == 0)
        {
            return true;
        }
        else if (StringHelper.compareWithCulture(strBooleanValue, TextDecoder.decode(new byte[]{}), true, InvariantCulture.getInstance()) == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Reached for any value that is neither a Boolean nor a String.
    return false;
}


}
