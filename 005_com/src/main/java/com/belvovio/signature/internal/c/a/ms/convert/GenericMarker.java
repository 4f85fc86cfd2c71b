package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * Marker class carrying a generic type parameter.
 */
public class GenericMarker<T> {
}
