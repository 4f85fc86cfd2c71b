/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

public final class PlaceholderMarker {
}
