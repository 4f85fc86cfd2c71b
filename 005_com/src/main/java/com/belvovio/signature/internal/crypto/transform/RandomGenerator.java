package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.core.port.runtime.ms.System.ObjectHelper;

public abstract class RandomGenerator {

    protected RandomGenerator() {
    }

    /**
     * Creates the default random generator implementation.
     *
     * @return The default random number generator implementation.
     */
    public static RandomGenerator createDefault() {
        // Resolved by name through createInstance.
        return createFromName("System.Security.Cryptography.RandomNumberGenerator");
    }

    /**
     * Creates the specified random generator implementation.
     *
     * @param randomGenerator The random number generator implementation to use.
     * @return The specified random number generator implementation.
     */
    public static RandomGenerator createFromName(String randomGenerator) {
        // Throws ClassCastException if the created object is not a RandomGenerator.
        return (RandomGenerator)Base.createInstance(randomGenerator);
    }

    /**
     * When overridden in a derived type, fills the elements of a specified array
     * of bytes with random numbers.
     *
     * @param data An array of bytes to contain random numbers.
     */
    public abstract void nextBytes(byte[] data);

    /**
     * When overridden in a derived type, fills the elements of a specified array
     * of bytes with non-zero random numbers.
     *
     * @param data An array of bytes to contain random numbers.
     */
    public abstract void nextNonZeroBytes(byte[] data);

    @Override
    public String toString() {
        // Return the name of the algorithm
        String algName = ObjectHelper.getType(this).getName().substring((ObjectHelper.getType(this).getName().lastIndexOf('.')+1));
        // Keeps the part after the last '.' of the class name.
        return "System.Security.Cryptography." + algName;
    }    
}
