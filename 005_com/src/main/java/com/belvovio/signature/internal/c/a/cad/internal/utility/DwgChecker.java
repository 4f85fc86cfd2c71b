/*
 * Rewinds the BreakType's stream to its start and returns whether HeaderValidator accepts it. The
 * stream is left wherever validation stopped.
 */
package com.belvovio.signature.internal.c.a.cad.internal.utility;

import com.belvovio.signature.internal.components.vendor.cad.BreakType;
import com.belvovio.signature.internal.components.vendor.cad.PointCollection;
import com.belvovio.signature.internal.components.vendor.cad.internal.validation.HeaderValidator;

public class DwgChecker {

    public boolean checkStream(BreakType breakType, PointCollection pc) {
        breakType.seekBegin();
        return (new HeaderValidator(breakType.getStream())).validate();
    }
}
