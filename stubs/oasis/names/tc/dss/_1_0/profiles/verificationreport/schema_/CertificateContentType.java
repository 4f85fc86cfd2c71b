/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateContentType", propOrder = {"version", "serialNumber", "signatureAlgorithm", "issuer", "validityPeriod", "subject", "extensions"})
public class CertificateContentType {

    @XmlElement(name = "Version")
    protected BigInteger version;
    @XmlElement(name = "SerialNumber")
    protected BigInteger serialNumber;
    @XmlElement(name = "SignatureAlgorithm")
    protected String signatureAlgorithm;
    @XmlElement(name = "Issuer")
    protected String issuer;
    @XmlElement(name = "ValidityPeriod")
    protected ValidityPeriodType validityPeriod;
    @XmlElement(name = "Subject")
    protected String subject;
    @XmlElement(name = "Extensions")
    protected ExtensionsType extensions;

    public void setVersion(BigInteger value) {
        this.version = value;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(BigInteger value) {
        this.serialNumber = value;
    }

    public void setSignatureAlgorithm(String value) {
        this.signatureAlgorithm = value;
    }

    public void setIssuer(String value) {
        this.issuer = value;
    }

    public ValidityPeriodType getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(ValidityPeriodType value) {
        this.validityPeriod = value;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public void setExtensions(ExtensionsType value) {
        this.extensions = value;
    }
}
