package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

/**
 * Typed marker over Enumerator that adds nothing beyond next and hasNext.
 */
public interface TypedIterator<T> extends Enumerator<T> {
}
