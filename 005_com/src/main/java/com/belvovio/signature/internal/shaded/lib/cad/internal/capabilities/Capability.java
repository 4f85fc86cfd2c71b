/*
 * Declares one boolean query, isAvailable, for implementations to answer.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.capabilities;

public interface Capability
{
    boolean isAvailable();
}
