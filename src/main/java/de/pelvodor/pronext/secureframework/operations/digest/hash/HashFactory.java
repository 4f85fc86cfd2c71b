/*
 * Computes a digest over a stream and returns it Base64-encoded, for a digest algorithm named by
 * its OID. The OID is resolved to an algorithm identifier and checked as supported at the current
 * time before the digest is created, so a disallowed algorithm fails before any data is read.
 */
package de.pelvodor.pronext.secureframework.operations.digest.hash;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SupportedAlgorithmsVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.io.DigestInputStream;
import org.bouncycastle.util.io.Streams;

/**
 * Factory class to generate a Hash for attached digestion parameter information.
 *
 *
 */
public class HashFactory {

  private final AlgorithmUtility algorithmUtility;
  private final SupportedAlgorithmsVerifier supportedAlgorithmsVerifier;
  private final ByteUtils byteUtils;

  public HashFactory(AlgorithmUtility algorithmUtility,
      SupportedAlgorithmsVerifier supportedAlgorithmsVerifier, ByteUtils byteUtils) {
    this.algorithmUtility = algorithmUtility;
    this.supportedAlgorithmsVerifier = supportedAlgorithmsVerifier;
    this.byteUtils = byteUtils;
  }

  /**
   * Reads the whole stream through the digest and then finalizes it. The stream is closed on
   * return, including on read failure, which is reported as IllegalParameterException.
   */
  public String generateHash(InputStream content, String digestAlgOid)
      throws IllegalParameterException, InvalidHashAlgorithmException {
    AlgorithmIdentifier algorithmIdentifier = algorithmUtility
        .findAlgorithmIdentifier(digestAlgOid);
    // The current date is passed, so whether an algorithm is accepted can depend on when the call
    // is made.
    supportedAlgorithmsVerifier.verifyAlgorithm(algorithmIdentifier, new Date());
    Digest digest = algorithmUtility.findDigest(algorithmIdentifier);

    try (DigestInputStream digestStream = new DigestInputStream(content, digest)) {
      Streams.drain(digestStream);
    } catch (IOException e) {
      throw new IllegalParameterException(e);
    }

    // The output buffer is sized from the digest itself, e.g. 64 bytes for SHA-512, so no
    // algorithm-specific length is hard-coded.
    byte[] hash = new byte[digest.getDigestSize()];
    digest.doFinal(hash, 0);

    return byteUtils.safeConvertToBase64String(hash);
  }
}
