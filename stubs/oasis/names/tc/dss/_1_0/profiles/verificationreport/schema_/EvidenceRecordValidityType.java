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
@XmlType(name = "EvidenceRecordValidityType", propOrder = {"formatOK", "digestAlgorithm", "archiveTimeStampSequence"})
public class EvidenceRecordValidityType {

    @XmlElement(name = "FormatOK")
    protected VerificationResultType formatOK;
    @XmlElement(name = "DigestAlgorithm")
    protected List<AlgorithmValidityType> digestAlgorithm;
    @XmlElement(name = "ArchiveTimeStampSequence")
    protected ArchiveTimeStampSequence archiveTimeStampSequence;

    public VerificationResultType getFormatOK() {
        return formatOK;
    }

    public List<AlgorithmValidityType> getDigestAlgorithm() {
        if (digestAlgorithm == null) {
            digestAlgorithm = new ArrayList<>();
        }
        return digestAlgorithm;
    }

    public ArchiveTimeStampSequence getArchiveTimeStampSequence() {
        return archiveTimeStampSequence;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"archiveTimeStampChain"})
    public static class ArchiveTimeStampSequence {

        @XmlElement(name = "ArchiveTimeStampChain")
        protected List<ArchiveTimeStampChain> archiveTimeStampChain;

        public List<ArchiveTimeStampChain> getArchiveTimeStampChain() {
            if (archiveTimeStampChain == null) {
                archiveTimeStampChain = new ArrayList<>();
            }
            return archiveTimeStampChain;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"archiveTimeStamp"})
        public static class ArchiveTimeStampChain {

            @XmlElement(name = "ArchiveTimeStamp")
            protected List<ArchiveTimeStampValidityType> archiveTimeStamp;

            public List<ArchiveTimeStampValidityType> getArchiveTimeStamp() {
                if (archiveTimeStamp == null) {
                    archiveTimeStamp = new ArrayList<>();
                }
                return archiveTimeStamp;
            }
        }
    }
}
