/*
 * Passes a double to DoubleUtil.toInt and returns its result, adding no logic.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.external.library.runtime.dotnet.System.DoubleUtil;

public class NumericHelper {
    public static int toInt(double temp) {
        return DoubleUtil.toInt(temp);
    }
}
