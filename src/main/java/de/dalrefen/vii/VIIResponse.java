package de.dalrefen.vii;

import java.nio.charset.StandardCharsets;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

/**
 * The outcome of a verification: the OASIS DSS verification report made of the documents' entries.
 */
public class VIIResponse {

    private final VerificationReportType verificationReport;
    private final byte[] reportXML;

    public VIIResponse(VerificationReportType verificationReport, byte[] reportXML) {
        this.verificationReport = verificationReport;
        this.reportXML = reportXML;
    }

    public VerificationReportType getVerificationReport() {
        return verificationReport;
    }

    @Override
    public String toString() {
        return new String(reportXML, StandardCharsets.UTF_8);
    }
}
