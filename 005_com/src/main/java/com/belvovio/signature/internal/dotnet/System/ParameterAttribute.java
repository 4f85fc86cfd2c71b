/*
 * Marker annotation with no members, allowed only on parameters.
 */
package com.belvovio.signature.internal.dotnet.System;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
public @interface ParameterAttribute {
}
