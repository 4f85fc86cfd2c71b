/*
 * Read-only pair of an algorithm ObjectIdentifier and its CompatibilitySettings parameters; this
 * class never assigns either field.
 */
package com.belvovio.signature.internal.crypto.transform;

public final class AlgorithmIdentifier
{
    private ObjectIdentifier algorithm;
    private CompatibilitySettings parameters;

    public ObjectIdentifier getAlgorithm()
    {
        return algorithm;
    }

    public CompatibilitySettings getParameters()
    {
        return parameters;
    }
}
