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
@XmlType(name = "DetailedSignatureReportType", propOrder = {"formatOK", "signatureOK", "certificatePathValidity", "properties"})
public class DetailedSignatureReportType {

    @XmlElement(name = "FormatOK")
    protected VerificationResultType formatOK;
    @XmlElement(name = "SignatureOK")
    protected SignatureValidityType signatureOK;
    @XmlElement(name = "CertificatePathValidity")
    protected CertificatePathValidityType certificatePathValidity;
    @XmlElement(name = "Properties")
    protected PropertiesType properties;

    public VerificationResultType getFormatOK() {
        return formatOK;
    }

    public SignatureValidityType getSignatureOK() {
        return signatureOK;
    }

    public CertificatePathValidityType getCertificatePathValidity() {
        return certificatePathValidity;
    }

    public PropertiesType getProperties() {
        return properties;
    }
}
