package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

/**
 * The provider of information for globalization objects.
 * Used to retrieve formatting information objects
 * based on specified types.
 */
public interface ValueResolver {
    /**
     * Returns the formatting object that this resolver provides for the given type.
     */
    Object resolve(final SystemType p0);
}
