package com.belvovio.signature.internal.c.a.ms.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation for parameters.
 */

@Target(ElementType.PARAMETER)
public @interface ParamAttribute {
}
