package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

/**
 * Used to provide custom 'format'-style methods
 * to {@link System.String} class instances.
 */
public interface StringFormatter {
    /**
     * Formats the object with the format string and resolver-supplied formatting information.
     */
    String format(final String p0, final Object p1, final ValueResolver p2);
}
