package de.pelvodor.pronext.secureframework.operations.common.configuration;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.bouncycastle.asn1.x509.Certificate;

/**
 * Names a certificate by issuer and serial number; two are equal when both match, whatever their
 * labels.
 */
@XmlType(name = "issuerSerial")
@XmlAccessorType(XmlAccessType.FIELD)
public class IssuerSerial {

  @XmlElement(name = "issuer")
  private String issuer;

  /** lower-case hex, as {@code XmlPrinter} writes it */
  @XmlElement(name = "serialNumber")
  private String serialNumber;

  @XmlAttribute(name = "label")
  private String label;

  public IssuerSerial() {
  }

  public IssuerSerial(String issuer, String serialNumber) {
    this.issuer = issuer;
    this.serialNumber = serialNumber;
  }

  public static IssuerSerial fromBcCertificate(Certificate certificate) {
    return new IssuerSerial(certificate.getIssuer().toString(), certificate.getSerialNumber().getValue().toString(16));
  }

  public String getLabel() {
    return this.label;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof IssuerSerial && Objects.equals(issuer, ((IssuerSerial) other).issuer)
        && Objects.equals(serialNumber, ((IssuerSerial) other).serialNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(issuer, serialNumber);
  }
}
