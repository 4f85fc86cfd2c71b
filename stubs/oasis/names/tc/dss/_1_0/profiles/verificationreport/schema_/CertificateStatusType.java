/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateStatusType", propOrder = {"certStatusOK", "revocationInfo", "revocationEvidence"})
public class CertificateStatusType {

    @XmlElement(name = "CertStatusOK")
    protected VerificationResultType certStatusOK;
    @XmlElement(name = "RevocationInfo")
    protected RevocationInfo revocationInfo;
    @XmlElement(name = "RevocationEvidence")
    protected RevocationEvidence revocationEvidence;

    public VerificationResultType getCertStatusOK() {
        return certStatusOK;
    }

    public void setCertStatusOK(VerificationResultType value) {
        this.certStatusOK = value;
    }

    public RevocationInfo getRevocationInfo() {
        return revocationInfo;
    }

    public void setRevocationInfo(RevocationInfo value) {
        this.revocationInfo = value;
    }

    public RevocationEvidence getRevocationEvidence() {
        return revocationEvidence;
    }

    public void setRevocationEvidence(RevocationEvidence value) {
        this.revocationEvidence = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"revocationDate", "revocationReason"})
    public static class RevocationInfo {

        @XmlElement(name = "RevocationDate")
        protected XMLGregorianCalendar revocationDate;
        @XmlElement(name = "RevocationReason")
        protected VerificationResultType revocationReason;

        public XMLGregorianCalendar getRevocationDate() {
            return revocationDate;
        }

        public void setRevocationDate(XMLGregorianCalendar value) {
            this.revocationDate = value;
        }

        public VerificationResultType getRevocationReason() {
            return revocationReason;
        }

        public void setRevocationReason(VerificationResultType value) {
            this.revocationReason = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"crlValidity", "ocspValidity"})
    public static class RevocationEvidence {

        @XmlElement(name = "CRLValidity")
        protected CRLValidityType crlValidity;
        @XmlElement(name = "OCSPValidity")
        protected OCSPValidityType ocspValidity;

        public CRLValidityType getCRLValidity() {
            return crlValidity;
        }

        public OCSPValidityType getOCSPValidity() {
            return ocspValidity;
        }

        public void setOCSPValidity(OCSPValidityType value) {
            this.ocspValidity = value;
        }
    }
}
