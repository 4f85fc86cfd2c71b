/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no
 * registry serves a build of it): the report elements this code reads, declared for JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:schema#";

    @XmlElementDecl(namespace = NS, name = "VerificationReport")
    public JAXBElement<VerificationReportType> createVerificationReport(VerificationReportType value) {
        return new JAXBElement<>(new QName(NS, "VerificationReport"), VerificationReportType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "DetailedSignatureReport")
    public JAXBElement<DetailedSignatureReportType> createDetailedSignatureReport(DetailedSignatureReportType value) {
        return new JAXBElement<>(new QName(NS, "DetailedSignatureReport"), DetailedSignatureReportType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "IndividualTimeStampReport")
    public JAXBElement<TimeStampValidityType> createIndividualTimeStampReport(TimeStampValidityType value) {
        return new JAXBElement<>(new QName(NS, "IndividualTimeStampReport"), TimeStampValidityType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "EvidenceRecordReport")
    public JAXBElement<EvidenceRecordValidityType> createEvidenceRecordReport(EvidenceRecordValidityType value) {
        return new JAXBElement<>(new QName(NS, "EvidenceRecordReport"), EvidenceRecordValidityType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "IndividualAttributeCertificateReport")
    public JAXBElement<AttributeCertificateValidityType> createIndividualAttributeCertificateReport(
            AttributeCertificateValidityType value) {
        return new JAXBElement<>(new QName(NS, "IndividualAttributeCertificateReport"),
                AttributeCertificateValidityType.class, null, value);
    }
}
