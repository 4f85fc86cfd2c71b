/*
 * Declares a single factory method that creates a Provider from a metaInfo string.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.providers;

public interface ProviderFactory
{
    Provider createProvider(String metaInfo);
}
