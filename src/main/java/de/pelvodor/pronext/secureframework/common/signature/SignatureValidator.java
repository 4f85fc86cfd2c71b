package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.function.Supplier;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.util.Arrays;

/**
 * Checks CMS and raw signatures against document data using a shared content digest.
 */
public class SignatureValidator {

  private final SignedDataParser signedDataParser;

  public SignatureValidator(SignedDataParser signedDataParser) {
    this.signedDataParser = signedDataParser;
  }

  /**
   * Validate the signature of the document or rather of the signature-envelope.
   *
   * @param documentData reference to the data.
   * @param signerInfo the parsed signature info.
   * @param contentDigest the digest function.
   * @param signatureVerifier the signature verifier.
   * @return true or false, whether the signature was valid or not.
   */
  public boolean validateSignature(Supplier<InputStream> documentData, SignerInfo signerInfo, Digest contentDigest,
                                   Signer signatureVerifier) throws MathematicValidationException {
    byte[] signedData = signerInfo.getSignedData();

    // Starts true so that, without signed attributes, only the signature check decides.
    boolean signatureValid = true;

    // The stream from the supplier is opened and closed here. The whole document goes into
    // contentDigest, which the verifier must share for raw signatures.
    try (InputStream data = documentData.get()) {
      // feed the document data into the content digest
      data.transferTo(new StreamDigest(contentDigest));
    } catch (IOException e) {
      throw new MathematicValidationException("failed to read input");
    }

    if (Objects.nonNull(signedData)) {
      signatureValid = verifyPkcs7SignedData(contentDigest, signedData);
    }
    // without signed attributes (raw signatures) only the signature itself is checked
    signatureValid = signatureValid && signatureVerifier.verifySignature(signerInfo.getSignature());
    return signatureValid;
  }

  /**
   * Compares the document digest with the messageDigest attribute, then refills contentDigest with
   * the signed attributes for the verifier.
   */
  private boolean verifyPkcs7SignedData(Digest contentDigest, byte[] signedData) throws MathematicValidationException {
    byte[] contentDigestValueFromSignedData = signedDataParser.fetchContentDigestValue(signedData);
    // With signed attributes, a missing message digest is an error rather than a false result.
    if (contentDigestValueFromSignedData == null) {
      throw new MathematicValidationException("No message digest found in signed data, but it is required");
    }
    byte[] contentDigestValueFromDocumentData = new byte[contentDigest.getDigestSize()];
    contentDigest.doFinal(contentDigestValueFromDocumentData, 0);
    if (!Arrays.constantTimeAreEqual(contentDigestValueFromDocumentData, contentDigestValueFromSignedData)) {
      return false;
    }
    // the signature covers the signed attributes, so feed them into the reset digest
    contentDigest.update(signedData, 0, signedData.length);
    return true;
  }


}
