/*
 * Marker annotation with no members that can be placed only on methods and is kept at runtime, so
 * reflection can read it.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodAnnotation {

}
