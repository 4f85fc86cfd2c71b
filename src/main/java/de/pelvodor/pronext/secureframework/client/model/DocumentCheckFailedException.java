/*
 * Checked exception that extends Exception directly, outside the SecureFrameworkException
 * hierarchy, and carries the ProofReport behind the failure.
 */
package de.pelvodor.pronext.secureframework.client.model;

/**
 * Exception because of the documents {@link ProofReport}.
 */
public class DocumentCheckFailedException extends Exception {

    private static final long serialVersionUID = -8286192789069726022L;

    private final ProofReport proofReport;

    public DocumentCheckFailedException(String message, ProofReport proofReport) {
        super(message);
        // Stored as given; null is not rejected, so getProofReport() may return null.
        this.proofReport = proofReport;
    }

    public ProofReport getProofReport() {
        return proofReport;
    }

}
