/*
 * Declares a runtime-retained annotation for other annotation types, whose enabled flag is true
 * unless it is set.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface DefaultEnabled {
    boolean enabled() default true;
}
