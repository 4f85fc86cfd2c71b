/*
 * Immutable pairing of a raw verification report with its parsed OASIS DSS verification report
 * form; the constructor takes both, and nothing checks that they match or are non-null.
 */
package de.pelvodor.pronext.secureframework.client.model;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

public class VerifyReportContainer {

    private VerifyReport rawReport;
    private VerificationReportType parsedReport;

    public VerifyReportContainer(VerifyReport rawReport, VerificationReportType parsedReport) {
        this.rawReport = rawReport;
        this.parsedReport = parsedReport;
    }

    public VerifyReport getRawReport() {
        return rawReport;
    }

    public VerificationReportType getParsedReport() {
        return parsedReport;
    }

}
