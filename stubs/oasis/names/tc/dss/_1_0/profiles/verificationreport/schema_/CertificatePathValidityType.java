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
@XmlType(name = "CertificatePathValidityType", propOrder = {"pathValiditySummary", "certificateIdentifier", "pathValidityDetail"})
public class CertificatePathValidityType {

    @XmlElement(name = "PathValiditySummary")
    protected VerificationResultType pathValiditySummary;
    @XmlElement(name = "CertificateIdentifier")
    protected X509IssuerSerialType certificateIdentifier;
    @XmlElement(name = "PathValidityDetail")
    protected CertificatePathValidityVerificationDetailType pathValidityDetail;

    public VerificationResultType getPathValiditySummary() {
        return pathValiditySummary;
    }

    public void setPathValiditySummary(VerificationResultType value) {
        this.pathValiditySummary = value;
    }

    public void setCertificateIdentifier(X509IssuerSerialType value) {
        this.certificateIdentifier = value;
    }

    public CertificatePathValidityVerificationDetailType getPathValidityDetail() {
        return pathValidityDetail;
    }

    public void setPathValidityDetail(CertificatePathValidityVerificationDetailType value) {
        this.pathValidityDetail = value;
    }
}
