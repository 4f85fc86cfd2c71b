package de.dalrefen.vi.xml.marshall.impl;

import de.dalrefen.vi.xml.marshall.util.XMLGregorianCalenderUtil;
import de.dalrefen.vii.common.Signal;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

import de.pelvodor.schema.verificationreport.model.VerificationStatus;
import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.IndividualReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

/**
 * Makes the OASIS DSS report types. The build binds those types with getters only, so their
 * values are set through subclasses here, which JAXB writes as the types themselves.
 */
public class OasisDssCoreFactory {

    public AnyType createAnyType() {
        return new AnyType();
    }

    /**
     * @return the result of the signal: valid for green, invalid for red, else indetermined
     */
    public VerificationResultType createVerificationResult(Signal signal, String message) {
        VerificationResultType result = new VerificationResultType();
        result.setResultMajor(statusOf(signal).getUri());
        result.setResultMessage(message(message));
        return result;
    }

    public Result createResult(Signal signal, String message) {
        return new FilledResult(statusOf(signal).getUri(), message(message));
    }

    public IndividualReportType createIndividualReport(Result result, AnyType details) {
        return new FilledIndividualReport(result, details);
    }

    public VerificationReportType createVerificationReport(Date verificationTime, List<IndividualReportType> reports) {
        return new FilledVerificationReport(verificationTime, reports);
    }

    private static VerificationStatus statusOf(Signal signal) {
        switch (signal) {
            case GREEN:
                return VerificationStatus.VALID;
            case RED:
                return VerificationStatus.INVALID;
            default:
                return VerificationStatus.INDERTERMINED;
        }
    }

    private static InternationalStringType message(String text) {
        if (text == null) {
            return null;
        }
        InternationalStringType message = new InternationalStringType();
        message.setValue(text);
        message.setLang("en");
        return message;
    }

    @XmlTransient
    private static final class FilledResult extends Result {
        FilledResult(String major, InternationalStringType message) {
            this.resultMajor = major;
            this.resultMessage = message;
        }
    }

    @XmlTransient
    private static final class FilledIndividualReport extends IndividualReportType {
        FilledIndividualReport(Result result, AnyType details) {
            this.result = result;
            this.details = details;
        }
    }

    @XmlTransient
    private static final class FilledVerificationReport extends VerificationReportType {
        FilledVerificationReport(Date time, List<IndividualReportType> reports) {
            this.verificationTimeInfo = new FilledTimeInfo(time);
            getIndividualReport().addAll(reports);
        }
    }

    @XmlTransient
    private static final class FilledTimeInfo extends VerificationTimeInfoType {
        FilledTimeInfo(Date time) {
            this.verificationTime = XMLGregorianCalenderUtil.forDate(time);
        }
    }
}
