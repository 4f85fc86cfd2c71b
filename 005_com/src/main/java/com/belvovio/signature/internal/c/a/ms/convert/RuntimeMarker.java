/*
 * Marker annotation for types such as classes and interfaces, kept at runtime so that reflection
 * can detect it.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RuntimeMarker { }
