/*
 * Checks a certificate verification request locally, asks the signature management client to
 * verify it, and returns the resulting report only if the report validator accepts it. The local
 * check rejects a parameter without a certificate. It then runs the leaf certificate and every
 * sub-CA string through the X509 certificate factory before any remote call is made.
 */
package de.pelvodor.pronext.secureframework.operations.digest.certificate;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.digest.validation.VerifyReportValidator;

/**
 * Verifies certificates by communicating with the CM.
 */
public class CertificateVerifier {

    private static final OperationsLogger log = OperationsLogger.create(CertificateVerifier.class);
    private final SignatureManagement signatureManagement;
    private final VerifyReportValidator reportValidator;
    private final X509CertificateFactory certificateFactory;

    /**
     * @param signatureManagement Client to communicate with CM
     * @param reportValidator     to check returned verify report
     * @param certificateFactory  to validate Certificate
     */
    public CertificateVerifier(SignatureManagement signatureManagement, VerifyReportValidator reportValidator,
            X509CertificateFactory certificateFactory) {
        this.signatureManagement = signatureManagement;
        this.reportValidator = reportValidator;
        this.certificateFactory = certificateFactory;
    }

    /**
     * Verifies a certificate.
     *
     * @param verifyCertificateParameter Parameter
     * @return Verify report
     * @throws IllegalParameterException       If parameters do not match the specification
     * @throws CorruptVerifyReportException    If verify report signature is invalid
     */
    public VerifyReport verifyCertificate(VerifyCertificateParameter verifyCertificateParameter)
            throws IllegalParameterException, CorruptVerifyReportException, CMUnreachableException,
            SystemCommunicationException, TrustedListException{
        verifyValidCertificates(verifyCertificateParameter);
        VerifyReport verifyReport = signatureManagement.verifyCertificate(verifyCertificateParameter);
        // The report is logged before validation, so reports later rejected as corrupt still
        // appear in the log.
        log.printReport(verifyReport);
        // Any report the validator rejects, whatever the reason, reaches the caller as
        // CorruptVerifyReportException, and no report is returned in that case.
        if (reportValidator.reportIsValid(verifyReport)) {
            return verifyReport;
        } else {
            throw new CorruptVerifyReportException("Signature of the verify report is invalid");
        }
    }

    private void verifyValidCertificates(VerifyCertificateParameter verifyCertificateParameter)
            throws IllegalParameterException {
        if (verifyCertificateParameter.getX509Certificate() == null) {
            throw new IllegalParameterException("No certificate available");
        }
        // The created certificates are discarded; these calls matter only for what the factory
        // raises on input it cannot handle.
        certificateFactory.create(verifyCertificateParameter.getX509Certificate());
        // A null sub-CA list is skipped and an empty one makes no calls, so only the leaf
        // certificate is required.
        if (verifyCertificateParameter.getSubCAs() != null) {
            for (String subCA : verifyCertificateParameter.getSubCAs()) {
                certificateFactory.create(subCA);
            }
        }
    }
}
