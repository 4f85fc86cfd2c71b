package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.dotnet.ex.ArgumentNullException;
import com.belvovio.signature.internal.reflect.lookup.ParameterInfo;

public abstract class Elements {
    /**
     * Checks the element against the given type; the element must not be null.
     */
    public static boolean containsElement(ParameterInfo parameter, ClrType type) {
        // Only the parameter is null-checked; type goes to matches as given, always with true as
        // the second argument.
        if (parameter == null) {
            throw new ArgumentNullException("element");
        }
        return parameter.matches(type, true);
    }
}
