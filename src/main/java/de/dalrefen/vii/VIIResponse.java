package de.dalrefen.vii;

import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

/**
 * The outcome of a verification: the entries of the documents and the OASIS DSS verification report
 * made of them.
 */
public class VIIResponse {

    private final List<VIIDocumentEntry> documentEntries;
    private final VerificationReportType verificationReport;
    private final byte[] reportXML;

    public VIIResponse(List<VIIDocumentEntry> documentEntries, VerificationReportType verificationReport, byte[] reportXML) {
        this.documentEntries = Collections.unmodifiableList(documentEntries);
        this.verificationReport = verificationReport;
        this.reportXML = reportXML;
    }

    /**
     * @return the entry of each document verified, in their order
     */
    public List<VIIDocumentEntry> getDocumentEntries() {
        return documentEntries;
    }

    public VerificationReportType getVerificationReport() {
        return verificationReport;
    }

    /**
     * @return the report as XML (UTF-8)
     */
    public byte[] getReportXML() {
        return reportXML.clone();
    }

    @Override
    public String toString() {
        return new String(reportXML, StandardCharsets.UTF_8);
    }
}
