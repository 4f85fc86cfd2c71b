/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificatePathValidityVerificationDetailType", propOrder = {"certificateValidity", "trustAnchor"})
public class CertificatePathValidityVerificationDetailType {

    @XmlElement(name = "CertificateValidity")
    protected List<CertificateValidityType> certificateValidity;
    @XmlElement(name = "TrustAnchor")
    protected VerificationResultType trustAnchor;

    public List<CertificateValidityType> getCertificateValidity() {
        if (certificateValidity == null) {
            certificateValidity = new ArrayList<>();
        }
        return certificateValidity;
    }

    public VerificationResultType getTrustAnchor() {
        return trustAnchor;
    }

    public void setTrustAnchor(VerificationResultType value) {
        this.trustAnchor = value;
    }
}
