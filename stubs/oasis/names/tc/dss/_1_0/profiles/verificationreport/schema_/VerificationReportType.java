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
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationReportType", propOrder = {"verificationTimeInfo", "individualReport"})
public class VerificationReportType {

    @XmlElement(name = "VerificationTimeInfo")
    protected VerificationTimeInfoType verificationTimeInfo;
    @XmlElement(name = "IndividualReport")
    protected List<IndividualReportType> individualReport;

    public VerificationTimeInfoType getVerificationTimeInfo() {
        return verificationTimeInfo;
    }

    public List<IndividualReportType> getIndividualReport() {
        if (individualReport == null) {
            individualReport = new ArrayList<>();
        }
        return individualReport;
    }
}
