/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import org.w3._2000._09.xmldsig_.X509IssuerSerialType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateValidityType", propOrder = {"certificateIdentifier", "subject", "chainingOK", "validityPeriodOK", "extensionsOK", "certificateValue", "certificateContent", "signatureOK", "certificateStatus"})
public class CertificateValidityType {

    @XmlElement(name = "CertificateIdentifier")
    protected X509IssuerSerialType certificateIdentifier;
    @XmlElement(name = "Subject")
    protected String subject;
    @XmlElement(name = "ChainingOK")
    protected VerificationResultType chainingOK;
    @XmlElement(name = "ValidityPeriodOK")
    protected VerificationResultType validityPeriodOK;
    @XmlElement(name = "ExtensionsOK")
    protected VerificationResultType extensionsOK;
    @XmlElement(name = "CertificateValue")
    protected byte[] certificateValue;
    @XmlElement(name = "CertificateContent")
    protected CertificateContentType certificateContent;
    @XmlElement(name = "SignatureOK")
    protected SignatureValidityType signatureOK;
    @XmlElement(name = "CertificateStatus")
    protected CertificateStatusType certificateStatus;

    public X509IssuerSerialType getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public void setCertificateIdentifier(X509IssuerSerialType value) {
        this.certificateIdentifier = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public VerificationResultType getChainingOK() {
        return chainingOK;
    }

    public void setChainingOK(VerificationResultType value) {
        this.chainingOK = value;
    }

    public VerificationResultType getValidityPeriodOK() {
        return validityPeriodOK;
    }

    public void setValidityPeriodOK(VerificationResultType value) {
        this.validityPeriodOK = value;
    }

    public VerificationResultType getExtensionsOK() {
        return extensionsOK;
    }

    public void setExtensionsOK(VerificationResultType value) {
        this.extensionsOK = value;
    }

    public byte[] getCertificateValue() {
        return certificateValue;
    }

    public void setCertificateValue(byte[] value) {
        this.certificateValue = value;
    }

    public CertificateContentType getCertificateContent() {
        return certificateContent;
    }

    public void setCertificateContent(CertificateContentType value) {
        this.certificateContent = value;
    }

    public SignatureValidityType getSignatureOK() {
        return signatureOK;
    }

    public void setSignatureOK(SignatureValidityType value) {
        this.signatureOK = value;
    }

    public CertificateStatusType getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(CertificateStatusType value) {
        this.certificateStatus = value;
    }
}
