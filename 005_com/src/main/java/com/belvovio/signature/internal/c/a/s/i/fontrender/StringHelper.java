/*
 * Wraps StringUtils.compareCurrent with the flag true; only a zero result counts as equal.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.external.library.runtime.dotnet.System.StringUtils;

public class StringHelper
{
    public static boolean equalsIgnoreCase(String name, String name3) {
        return StringUtils.compareCurrent(name, name3, true) == 0;
    }
}
