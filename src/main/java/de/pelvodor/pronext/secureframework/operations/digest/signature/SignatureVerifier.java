/*
 * Verifies submitted signatures in two variants: one judged at each signer's signing time or now,
 * one judged at a given trusted time. Both parse the input into signature containers through
 * SignatureParser, check them mathematically, send the resulting certificate parameters to the
 * signature management service, and accept the returned report only if its own signature
 * validates, then count one validation in telemetry. Only the first variant checks each signer's
 * digest algorithm beforehand; the trusted-time variant instead attaches timestamp parameters
 * derived from the trusted time and the raw signature container.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TrustedTime;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.model.ValidationCountInfo;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificatesAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.common.signature.MathematicalValidator;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.digest.validation.VerifyReportValidator;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignatureVerifier {
  private static final OperationsLogger log = OperationsLogger.create(SignatureVerifier.class);

  private final SignatureParser signatureParser;
  private final MathematicalValidator mathematicalValidator;
  private final SignatureManagement signatureManagement;
  private final SupportedAlgorithmsVerifier supportedAlgorithmsVerifier;
  private final VerifyReportValidator reportValidator;
  private final TrustedTimeParser trustedTimeParser;
  private final ByteUtils byteUtils;
  private final Telemetry telemetry;

  public SignatureVerifier(SignatureManagement signatureManagement,
      SignatureParser signatureParser,
      MathematicalValidator mathematicalValidator,
      SupportedAlgorithmsVerifier supportedAlgorithmsVerifier,
      VerifyReportValidator reportValidator,
      TrustedTimeParser trustedTimeParser,
      ByteUtils byteUtils, Telemetry telemetry) {
    this.signatureManagement = signatureManagement;
    this.signatureParser = signatureParser;
    this.mathematicalValidator = mathematicalValidator;
    this.supportedAlgorithmsVerifier = supportedAlgorithmsVerifier;
    this.reportValidator = reportValidator;
    this.trustedTimeParser = trustedTimeParser;
    this.byteUtils = byteUtils;
    this.telemetry = telemetry;
  }

  /**
   * Every signer's digest algorithm is checked before any mathematical validation, so one
   * unaccepted algorithm rejects the whole request before the signature management service is
   * contacted.
   */
  public VerifyReport verifySignature(VerifySignatureParameter verifySignatureParameter) throws IllegalParameterException, MissingDocumentException,
      MathematicValidationException, CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
    log.debug("verify signature");
    List<SignatureContainer> signatureContainers = signatureParser.parse(verifySignatureParameter);

    for (SignatureContainer signatureContainer : signatureContainers) {
      for (SignerInfo signerInfo : signatureContainer.getSignerInfos()) {
        // Each signer is judged at its own reference time, so the same algorithm can pass for one
        // signer and fail for another with a different signing time.
        Date refTime = determineRefTime(signerInfo);
        try {
          supportedAlgorithmsVerifier.verifyAlgorithm(signerInfo.getDigestAlgorithm(), refTime);
        } catch (InvalidHashAlgorithmException e) {
          // The hash algorithm failure is rethrown as a parameter error with the same message,
          // keeping this method's exception list unchanged.
          throw new IllegalParameterException(e.getMessage(), e);
        }
      }
    }

    // Mathematical failures throw here, before any request to the signature management service.
    Collection<VerifySignatureCertificateParameter> verifySignatureCertificates = mathematicalValidator.validate(signatureContainers);
    VerifyReport verifyReport = signatureManagement.verifySignatureCertificates(verifySignatureCertificates);

    return validateReport(verifyReport);
  }

  public VerifyReport verifySignature(VerifySignatureAtTrustedTimeParameter verifySignatureAtTrustedTimeParameter) throws IllegalParameterException, MissingDocumentException,
      MathematicValidationException, CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
    log.debug("verify signature");

    // A null inner VerifySignatureParameter is not checked here; SignatureParser.parse rejects it
    // with "No input data".
    if (verifySignatureAtTrustedTimeParameter == null) {
      throw new IllegalParameterException("No input data");
    }

    VerifySignatureParameter verifySignatureParameter = verifySignatureAtTrustedTimeParameter.getVerifySignatureParameter();
    TrustedTime trustedTime = verifySignatureAtTrustedTimeParameter.getTrustedTime();

    // Parsing first also guarantees that the signature and a non-blank container string exist
    // before the container is decoded below.
    List<SignatureContainer> signatureContainers = signatureParser.parse(verifySignatureParameter);

    Collection<VerifySignatureCertificateParameter> verifySignatureCertificates = mathematicalValidator.validate(signatureContainers);

    Collection<AlgorithmIdentifier> digestAlgorithms = trustedTimeParser.findDigestAlgorithms(trustedTime);
    // Decodes the whole submitted container again from its base64 string; the timestamp parameters
    // are built from these raw bytes, not from the parsed containers.
    byte[] signatureContainer = byteUtils.safeConvertBase64ToBytes(verifySignatureParameter.getSignature().getSignatureContainer());
    Collection<TimestampParameter> timestampParameters = trustedTimeParser.createTimestampParameter(signatureContainer, digestAlgorithms);

    VerifySignatureCertificatesAtTrustedTimeParameter verificationContainer = createVerificationContainer(verifySignatureCertificates, trustedTime, timestampParameters);
    VerifyReport verifyReport = signatureManagement.verifySignatureCertificatesAtTrustedTime(verificationContainer);
    return validateReport(verifyReport);

  }

  /**
   * An invalid report throws CorruptVerifyReportException and is not counted; telemetry records
   * exactly one validation per accepted report, whether the input held one signature or several.
   */
  private VerifyReport validateReport(VerifyReport verifyReport) throws CorruptVerifyReportException {
    log.printReport(verifyReport);
    if (reportValidator.reportIsValid(verifyReport)) {
      telemetry.sendValidatedSignatureCount(new ValidationCountInfo(1));
      return verifyReport;
    } else {
      throw new CorruptVerifyReportException("Signature of the verify report is invalid");
    }
  }

  /**
   * A signing time is read as milliseconds since the epoch through Date(long), so a value of 1000
   * means one second after the epoch; without a signing time the current moment is used.
   */
  private Date determineRefTime(SignerInfo signerInfo) {
    Date refTime;
    if (null != signerInfo.getSigningTime()) {
      refTime = new Date(signerInfo.getSigningTime().longValue());
    } else {
      refTime = new Date();
    }
    return refTime;
  }

  /**
   * Trusted time and timestamp parameters are set directly, while certificate parameters are
   * appended to the list the new object already holds, which relies on that getter returning a
   * modifiable list.
   */
  private VerifySignatureCertificatesAtTrustedTimeParameter createVerificationContainer(Collection<VerifySignatureCertificateParameter> verifySignatureCertificates, TrustedTime trustedTime,
      Collection<TimestampParameter> timestampParameters) {

    VerifySignatureCertificatesAtTrustedTimeParameter result = new VerifySignatureCertificatesAtTrustedTimeParameter();
    result.setTrustedTime(trustedTime);
    result.setHashValues(timestampParameters);
    result.getVerifySignatureCertificatesParameter().addAll(verifySignatureCertificates);
    return result;
  }

}
