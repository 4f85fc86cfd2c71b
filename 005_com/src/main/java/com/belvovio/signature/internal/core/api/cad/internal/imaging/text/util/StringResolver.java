/*
 * Contract that turns a string plus a ValueResolver into a resulting string.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

public interface StringResolver {
    String resolve(final String p0, final ValueResolver p1);
}
