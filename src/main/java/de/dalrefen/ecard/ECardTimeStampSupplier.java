package de.dalrefen.ecard;

import java.io.IOException;

/**
 * Gets time-stamps (for instance from a time-stamp authority) over the digests it is given.
 */
public interface ECardTimeStampSupplier {

    /**
     * @param digestAlgorithm the JCA name of the algorithm that made digest
     * @param digest the digest to be time-stamped
     * @return the encoded RFC 3161 TimeStampToken
     */
    byte[] generateTimestamp(String digestAlgorithm, byte[] digest) throws IOException;
}
