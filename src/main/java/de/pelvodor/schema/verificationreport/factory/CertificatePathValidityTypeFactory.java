/*
 * Assembles the certificate path validity element of a verification report. It holds a summary
 * result tagged with the path validation strategy, the issuer and serial that identify the
 * certificate, and optionally a detail part with the trust anchor result and per-certificate
 * validities. createUndetailedReport builds the summary and identifier, and every public method
 * starts from it. The full overload then attaches the detail from
 * buildCertificatePathValidityVerificationDetailType. Result objects come from
 * VerificationResultTypeFactory, with a new instance per use.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.TrustAnchorStorage;
import de.pelvodor.schema.verificationreport.model.VerificationResult;
import de.pelvodor.schema.verificationreport.model.VerificationStatus;
import de.pelvodor.secureframework.ObjectFactory;

import java.math.BigInteger;
import java.util.List;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityVerificationDetailType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.w3._2000._09.xmldsig_.X509IssuerSerialType;

/**
 * Creates the {@link CertificatePathValidityType} for the verification detail of a certificate.
 */
public class CertificatePathValidityTypeFactory {

  /**
   * Shared across all instances and calls; it creates the path validation strategy element that
   * goes into each summary's any list.
   */
  public static final ObjectFactory PELVODOR_OBJECT_FACTORY = new ObjectFactory();

  /**
   * creates a detailed report without country and without algorithm catalog.
   * 
   * @return a certificate path validity type with path validity summary and path validity detail
   */
  public CertificatePathValidityType createCertificatePathValidityType(VerificationResult pathValidityResult, String issuerDn,
      BigInteger serialNumber, TrustAnchorStorage trustAnchorStorage, List<CertificateValidityType> certificateValidityList,
      String pathValidationStrategy) {
    // Delegates with country null and hasAlgorithmCatalog false; these two values reach only the
    // trust anchor storage result.
    return createCertificatePathValidityType(pathValidityResult, issuerDn, serialNumber, trustAnchorStorage, certificateValidityList, null, false,
        pathValidationStrategy);
  }

  public CertificatePathValidityType createCertificatePathValidityType(VerificationResult pathValidityResult, String issuerDn,
      BigInteger serialNumber, TrustAnchorStorage trustAnchorStorage, List<CertificateValidityType> certificateValidityList, String country,
      boolean hasAlgorithmCatalog, String pathValidationStrategy) {

    // The summary and identifier are built first and the detail is set on top, so detailed and
    // undetailed reports share the same header.
    CertificatePathValidityType certificatePathValidityType = createUndetailedReport(pathValidityResult, issuerDn, serialNumber,
        pathValidationStrategy);

    CertificatePathValidityVerificationDetailType certificatePathValidityVerificationDetailType = buildCertificatePathValidityVerificationDetailType(
        trustAnchorStorage, certificateValidityList, country, hasAlgorithmCatalog);
    certificatePathValidityType.setPathValidityDetail(certificatePathValidityVerificationDetailType);
    return certificatePathValidityType;
  }

  /**
   * Gives a report with status INDERTERMINED and no detail part, so no trust anchor storage or
   * certificate validities are needed.
   */
  public CertificatePathValidityType createIndeterminedReport(String issuerDn, BigInteger serialNumber, String pathValidationStrategy) {
    return createUndetailedReport(new VerificationResult(VerificationStatus.INDERTERMINED), issuerDn, serialNumber, pathValidationStrategy);
  }

  private CertificatePathValidityType createUndetailedReport(VerificationResult pathValidityResult, String issuerDn, BigInteger serialNumber,
      String pathValidationStrategy) {
    final CertificatePathValidityType certificatePathValidityType = new CertificatePathValidityType();

    final VerificationResultTypeFactory resultFactory = new VerificationResultTypeFactory();
    final VerificationResultType pathValiditySummary = resultFactory.createVerificationResultType(pathValidityResult);
    // The strategy is appended as an extra element inside the summary result, after whatever
    // createVerificationResultType already put in its any list.
    pathValiditySummary.getAny().add(PELVODOR_OBJECT_FACTORY.createPathValidationStrategy(pathValidationStrategy));
    certificatePathValidityType.setPathValiditySummary(pathValiditySummary);

    // The certificate is identified by issuer DN and serial number in the XML Signature
    // issuer-serial form.
    final X509IssuerSerialType certificateIdentifier = new X509IssuerSerialType();
    certificateIdentifier.setX509IssuerName(issuerDn);
    certificateIdentifier.setX509SerialNumber(serialNumber);
    certificatePathValidityType.setCertificateIdentifier(certificateIdentifier);
    return certificatePathValidityType;
  }

  /**
   * Returns {@link CertificatePathValidityVerificationDetailType}
   * 
   * @return a detailed certificate path validity verification type reporting the trust anchor storage result and the certificate validities.
   */
  private CertificatePathValidityVerificationDetailType buildCertificatePathValidityVerificationDetailType(TrustAnchorStorage trustAnchorStorage,
      List<CertificateValidityType> certificateValidityList, String country, boolean hasAlgorithmCatalog) {

    final CertificatePathValidityVerificationDetailType certificatePathValidityVerificationDetailType = new CertificatePathValidityVerificationDetailType();

    final VerificationResultType trustAnchorStorageResult = buildTrustAnchorStorageResult(trustAnchorStorage, country, hasAlgorithmCatalog);

    certificatePathValidityVerificationDetailType.setTrustAnchor(trustAnchorStorageResult);

    // getCertificateValidity returns the detail object's own list, so addAll puts the entries
    // straight into it in the caller's order. An empty list gives a detail without certificate
    // validity entries, and a null list fails with NullPointerException.
    final List<CertificateValidityType> certificateValidity = certificatePathValidityVerificationDetailType.getCertificateValidity();
    certificateValidity.addAll(certificateValidityList);

    return certificatePathValidityVerificationDetailType;

  }

  /**
   * Builds {@link VerificationResultType} trust anchor storage result
   */
  private VerificationResultType buildTrustAnchorStorageResult(TrustAnchorStorage trustAnchorStorage, String country, boolean hasAlgorithmCatalog) {
    // country and hasAlgorithmCatalog pass unchanged to createTrustAnchorStorageResult, which
    // decides how they shape the trust anchor result.
    final VerificationResultTypeFactory factory = new VerificationResultTypeFactory();
    return factory.createTrustAnchorStorageResult(trustAnchorStorage, country, hasAlgorithmCatalog);
  }
}
