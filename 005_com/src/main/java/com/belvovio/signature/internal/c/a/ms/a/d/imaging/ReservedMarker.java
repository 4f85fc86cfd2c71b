/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

public final class ReservedMarker {
}
