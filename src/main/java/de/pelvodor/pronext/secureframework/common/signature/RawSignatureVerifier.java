package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;

/**
 * Verifies a bare signature value over content, without any CMS attribute handling.
 */
public class RawSignatureVerifier {

  private final DigestFactory digestFactory;

  private final CipherFactory cipherFactory;

  private final KeyParameterFactory keyParameterFactory;

  public RawSignatureVerifier(DigestFactory digestFactory, CipherFactory cipherFactory,
      KeyParameterFactory keyParameterFactory) {
    this.digestFactory = digestFactory;
    this.cipherFactory = cipherFactory;
    this.keyParameterFactory = keyParameterFactory;
  }

  /**
   * Verify a raw signature over the given content.
   *
   * @param signature                the signature value
   * @param signedContent            the signed content
   * @param signatureAlgorithm       the signature algorithm
   * @param digestAlgorithm          the digest algorithm, if null it is derived from the
   *                                 signature algorithm
   * @param signatureVerificationKey the public key of the signer
   */
  public boolean verify(byte[] signature, byte[] signedContent, AlgorithmIdentifier signatureAlgorithm,
      AlgorithmIdentifier digestAlgorithm, PublicKey signatureVerificationKey)
      throws NoSuchAlgorithmException {

    Digest contentDigest;
    // An explicit digest algorithm wins. Otherwise the digest is derived from the signature
    // algorithm.
    if (null != digestAlgorithm) {
      contentDigest = digestFactory.fromAlgorithm(digestAlgorithm);
    } else {
      contentDigest = digestFactory.fromAlgorithm(signatureAlgorithm);
    }
    Signer signer = cipherFactory.fromAlgorithm(signatureAlgorithm, contentDigest);

    CipherParameters cipherParameters = keyParameterFactory.fromPublicKey(signatureVerificationKey);

    // Init comes before feeding content because signer init can reset the digest. The content goes
    // straight into contentDigest, so the created signer must wrap this same instance.
    signer.init(false, cipherParameters);
    contentDigest.update(signedContent, 0, signedContent.length);
    return signer.verifySignature(signature);
  }

}
