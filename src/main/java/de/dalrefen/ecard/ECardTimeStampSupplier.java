package de.dalrefen.ecard;

import java.io.IOException;

/** Gets a time stamp over a digest, from a time stamp authority the caller chooses. */
public interface ECardTimeStampSupplier {

  /**
   * @param digestAlgorithm the JCA name of the algorithm that made the digest
   * @return the DER-encoded time stamp token
   */
  byte[] generateTimestamp(String digestAlgorithm, byte[] digest) throws IOException;

}
