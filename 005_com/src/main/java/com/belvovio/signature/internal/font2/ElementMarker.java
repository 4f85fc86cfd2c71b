package com.belvovio.signature.internal.font2;

/**
 * A marker interface for elements.
 */
public interface ElementMarker {
}
