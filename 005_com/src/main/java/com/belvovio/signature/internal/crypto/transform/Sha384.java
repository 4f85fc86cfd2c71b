package com.belvovio.signature.internal.crypto.transform;

/**
 * Abstract SHA384 base fixing hashSize at 384; the factories look an algorithm up by name and cast
 * it, so a result that is not a Sha384 throws ClassCastException.
 */
public abstract class Sha384 extends Copyable
{
    protected Sha384()
    {
        hashSize = 384;
    }

    public static Sha384 createSha384()
    {
        return createByName("System.Security.Cryptography.SHA384");
    }

    public static Sha384 createByName(String algName)
    {
        return (Sha384) CryptoConfig.createFromName(algName);
    }
}
