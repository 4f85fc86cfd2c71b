/*
 * Fills a verification report certificate content record from either a JCA X509Certificate or a
 * Bouncy Castle ASN.1 certificate or attribute certificate. Both create methods set the version,
 * serial number, signature algorithm as a urn:oid: URI, issuer, subject, validity period and
 * extensions. They share createValidityPeriodTime, which goes through TimeParser, and the
 * extension builders, which hand off to ExtensionsTypeFactory. For attribute certificates the
 * issuer comes from findAcIssuerString via GeneralNamesParser, and the subject is the encoded
 * holder.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.GeneralNamesParser;
import de.pelvodor.schema.verificationreport.TimeParser;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateContentType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ExtensionsType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ValidityPeriodType;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.AttCertValidityPeriod;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.AttributeCertificateInfo;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.V2Form;

/**
 * factory to create {@link CertificateContentType certificate content types} from x509 certificates and attribute certificates.
 *
 */
public class CertificateContentTypeFactory {

  /**
   * X509Certificate.getVersion already returns the one-based number, 3 for a v3 certificate, so no
   * adjustment is made here.
   */
  public CertificateContentType create(X509Certificate certificate) {
    final CertificateContentType certificateContentType = new CertificateContentType();

    certificateContentType.setVersion(BigInteger.valueOf(certificate.getVersion()));
    certificateContentType.setSerialNumber(certificate.getSerialNumber());
    // The dotted algorithm OID is prefixed with urn:oid: to form a URI.
    certificateContentType.setSignatureAlgorithm("urn:oid:" + certificate.getSigAlgOID());

    certificateContentType.setIssuer(certificate.getIssuerX500Principal().toString());
    certificateContentType.setSubject(certificate.getSubjectX500Principal().toString());

    certificateContentType.setValidityPeriod(createValidityPeriodTime(certificate.getNotBefore(), certificate.getNotAfter()));

    certificateContentType.setExtensions(createExtensionsType(certificate));

    return certificateContentType;
  }

  /**
   * An object that is neither a Certificate nor an AttributeCertificate yields an empty content
   * object with no fields set.
   */
  public CertificateContentType create(ASN1Object certificate) {
    CertificateContentType certificateContentType = new CertificateContentType();

    if (certificate instanceof Certificate) {
      Certificate pkc = (Certificate) certificate;

      // The ASN.1 version field is zero-based, so a v3 certificate encodes 2, and adding one
      // reports 3, matching the X509Certificate overload.
      certificateContentType.setVersion(pkc.getVersion().getValue().add(BigInteger.ONE));
      certificateContentType.setSerialNumber(pkc.getSerialNumber().getValue());
      certificateContentType.setSignatureAlgorithm("urn:oid:" + pkc.getSignatureAlgorithm().getAlgorithm());

      certificateContentType.setIssuer(pkc.getIssuer().toString());
      certificateContentType.setSubject(pkc.getSubject().toString());

      certificateContentType.setValidityPeriod(createValidityPeriodTime(pkc.getStartDate().getDate(), pkc.getEndDate().getDate()));

      certificateContentType.setExtensions(createExtensionsType(pkc.getTBSCertificate().getExtensions()));
    } else if (certificate instanceof AttributeCertificate) {
      AttributeCertificate ac = (AttributeCertificate) certificate;
      AttributeCertificateInfo acinfo = ac.getAcinfo();

      // The attribute certificate version is copied as encoded, with nothing added.
      certificateContentType.setVersion(acinfo.getVersion().getValue());
      certificateContentType.setSerialNumber(acinfo.getSerialNumber().getValue());
      certificateContentType.setSignatureAlgorithm("urn:oid:" + ac.getSignatureAlgorithm().getAlgorithm());

      final String acIssuerString = findAcIssuerString(acinfo);
      certificateContentType.setIssuer(acIssuerString);
      try {
        // The holder has no single name to print, so its whole structure is re-encoded and stored
        // as Base64 text; an encoding failure becomes IllegalStateException.
        certificateContentType.setSubject(DatatypeConverter.printBase64Binary(acinfo.getHolder().getEncoded()));
      } catch (IOException e) {
        throw new IllegalStateException("failed to reencode attribute certificate holder", e);
      }

      final AttCertValidityPeriod validityPeriod = acinfo.getAttrCertValidityPeriod();
      try {
        // The generalized time values are parsed here, and a malformed time becomes
        // IllegalStateException.
        certificateContentType.setValidityPeriod(createValidityPeriodTime(validityPeriod.getNotBeforeTime().getDate(),
            validityPeriod.getNotAfterTime().getDate()));
      } catch (ParseException e) {
        throw new IllegalStateException("failed to parse validity period from attribute certificate", e);
      }

      certificateContentType.setExtensions(createExtensionsType(acinfo.getExtensions()));
    }

    return certificateContentType;
  }

  /**
   * The v1 issuer form is a bare GeneralNames, while the v2 form wraps one in V2Form. Either way
   * the first directory name is returned, or the string form of all names when none is a directory
   * name.
   */
  private String findAcIssuerString(AttributeCertificateInfo acinfo) {
    final ASN1Encodable issuer = acinfo.getIssuer().getIssuer();
    if (issuer instanceof GeneralNames) {
      final GeneralNames v1Issuer = (GeneralNames) issuer;
      return GeneralNamesParser.firstDirectoryName(v1Issuer);
    } else if (issuer instanceof V2Form) {
      final V2Form v2Issuer = (V2Form) issuer;
      final GeneralNames issuerName = v2Issuer.getIssuerName();
      return GeneralNamesParser.firstDirectoryName(issuerName);
    } else {
      // Any other issuer encoding is rejected instead of being reported with an empty issuer.
      throw new IllegalArgumentException("unknown attribute issuer type: " + issuer);
    }
  }

  /**
   * Both instants are converted by TimeParser in the JVM default zone.
   */
  private ValidityPeriodType createValidityPeriodTime(Date notBefore, Date notAfter) {
    final ValidityPeriodType validityPeriodType = new ValidityPeriodType();
    validityPeriodType.setNotBefore(TimeParser.parseDateToXmlGregorianCalendar(notBefore));
    validityPeriodType.setNotAfter(TimeParser.parseDateToXmlGregorianCalendar(notAfter));
    return validityPeriodType;
  }

  private ExtensionsType createExtensionsType(X509Certificate certificate) {
    final ExtensionsTypeFactory extensionsTypeFactory = new ExtensionsTypeFactory();
    return extensionsTypeFactory.create(certificate);
  }

  private ExtensionsType createExtensionsType(Extensions extensions) {
    final ExtensionsTypeFactory extensionsTypeFactory = new ExtensionsTypeFactory();
    return extensionsTypeFactory.create(extensions);
  }
}
