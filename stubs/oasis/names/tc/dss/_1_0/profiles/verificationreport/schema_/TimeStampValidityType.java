/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeStampValidityType", propOrder = {"formatOK", "timeStampContent", "messageHashAlgorithm", "signatureOK", "certificatePathValidity"})
public class TimeStampValidityType {

    @XmlElement(name = "FormatOK")
    protected VerificationResultType formatOK;
    @XmlElement(name = "TimeStampContent")
    protected TstContentType timeStampContent;
    @XmlElement(name = "MessageHashAlgorithm")
    protected AlgorithmValidityType messageHashAlgorithm;
    @XmlElement(name = "SignatureOK")
    protected SignatureValidityType signatureOK;
    @XmlElement(name = "CertificatePathValidity")
    protected CertificatePathValidityType certificatePathValidity;

    public VerificationResultType getFormatOK() {
        return formatOK;
    }

    public TstContentType getTimeStampContent() {
        return timeStampContent;
    }

    public AlgorithmValidityType getMessageHashAlgorithm() {
        return messageHashAlgorithm;
    }

    public SignatureValidityType getSignatureOK() {
        return signatureOK;
    }

    public CertificatePathValidityType getCertificatePathValidity() {
        return certificatePathValidity;
    }
}
