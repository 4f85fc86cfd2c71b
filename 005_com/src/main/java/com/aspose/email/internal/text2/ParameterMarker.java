package com.aspose.email.internal.text2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation for parameters.
 */
@Target(ElementType.PARAMETER)
public @interface ParameterMarker {
}
