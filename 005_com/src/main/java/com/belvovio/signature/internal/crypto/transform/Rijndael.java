package com.belvovio.signature.internal.crypto.transform;

/**
 * Represents the abstract class from which all implementations of the
 * Rijndael symmetric encryption algorithm shall inherit.
 *
 */
public abstract class Rijndael extends SymmetricAlgorithmBase {
    public static Rijndael create() {
        return createFromName("System.Security.Cryptography.Rijndael");
    }

    public static Rijndael createFromName(String algName) {
        // Throws ClassCastException if the named type is not a Rijndael.
        return (Rijndael)Base.createInstance(algName);
    }

    protected Rijndael() {
        // 128 falls inside the legal range of 128 to 256 in steps of 64, which allows 128, 192 and
        // 256.
        blockSize = 128;
        defaultKeySize = 128;

        feedbackSize = 128;

        legalBlockSizes = new KeySizes[1];
        legalBlockSizes[0] = new KeySizes(128, 256, 64);

        supportedKeySizes = new KeySizes[1];
        // Keys use the same 128, 192 and 256 bit range, with 128 as the default.
        supportedKeySizes[0] = new KeySizes(128, 256, 64);
    }

}
