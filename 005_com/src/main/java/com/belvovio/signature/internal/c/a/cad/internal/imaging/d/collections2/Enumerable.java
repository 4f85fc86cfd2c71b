/*
 * Marker subtype of Iterable that adds no members of its own.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

public interface Enumerable extends Iterable {
}
