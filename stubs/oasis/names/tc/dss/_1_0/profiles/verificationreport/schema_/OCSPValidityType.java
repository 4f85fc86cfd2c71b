/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import org.etsi.uri._01903.v1_3.OCSPIdentifierType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCSPValidityType", propOrder = {"ocspIdentifier", "ocspValue", "signatureOK", "certificatePathValidity"})
public class OCSPValidityType {

    @XmlElement(name = "OCSPIdentifier")
    protected OCSPIdentifierType ocspIdentifier;
    @XmlElement(name = "OCSPValue")
    protected byte[] ocspValue;
    @XmlElement(name = "SignatureOK")
    protected SignatureValidityType signatureOK;
    @XmlElement(name = "CertificatePathValidity")
    protected CertificatePathValidityType certificatePathValidity;

    public void setOCSPIdentifier(OCSPIdentifierType value) {
        this.ocspIdentifier = value;
    }

    public byte[] getOCSPValue() {
        return ocspValue;
    }

    public void setOCSPValue(byte[] value) {
        this.ocspValue = value;
    }

    public void setSignatureOK(SignatureValidityType value) {
        this.signatureOK = value;
    }

    public void setCertificatePathValidity(CertificatePathValidityType value) {
        this.certificatePathValidity = value;
    }
}
