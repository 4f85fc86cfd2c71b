/*
 * Validates proof reports and derives values from them. validate requires a creation time and at
 * least one checked document. It then verifies the signature over the report's JSON without its
 * signature field, with version bytes in front. findCheckedDocument fetches one document's entry
 * and requires a hash value and a MIME type on it. computeDigest yields a fingerprint that covers
 * both the report content and its signature. For verification, the versioned content is hashed
 * with the internal SHA-512 calculator, and that hash is fed into a SHA-512 digest wrapped by the
 * signer.
 */
package de.pelvodor.pronext.secureframework.operations.common.verification;

import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.CheckedDocument;
import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collection;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.digests.SHA512Digest;

public class ProofReportValidator {

    private final JsonObjectSerializer objectSerializer;
    private final SignatureVerifierFactory verifierFactory;
    private final InternalDigestCalculator internalDigestCalculator;
    private final ByteUtils byteUtils;

    public ProofReportValidator(JsonObjectSerializer objectSerializer,
                                SignatureVerifierFactory verifierFactory,
                                InternalDigestCalculator internalDigestCalculator,
                                ByteUtils byteUtils) {
        this.objectSerializer = objectSerializer;
        this.verifierFactory = verifierFactory;
        this.internalDigestCalculator = internalDigestCalculator;
        this.byteUtils = byteUtils;
    }

    /**
     * Cheap structural checks run before the signature check, so a report that is missing fields
     * fails as an illegal parameter rather than as corrupt.
     */
    public void validate(ProofReport proofReport) throws IllegalParameterException, CorruptProofReportException {
        if (proofReport == null) {
            throw new IllegalParameterException("ProofReport is null");
        }
        if (proofReport.getCreationTime() == null) {
            throw new IllegalParameterException("The proof report does not contain a create time");
        }
        Collection<CheckedDocument> checkedDocuments = proofReport.getCheckedDocuments();
        if (checkedDocuments == null || checkedDocuments.isEmpty()) {
            throw new IllegalParameterException("No checked documents available");
        }
        // A null result from the conversion is reported by validateSignature as a missing
        // signature.
        byte[] signature = byteUtils.safeConvertBase64ToBytes(proofReport.getSignature());
        byte[] signedContent = objectSerializer.serialize(proofReport);
        validateSignature(signedContent, signature);
    }

    /**
     * Performs no signature check itself, so the entry can only be trusted as far as validate has
     * been run on the same report.
     */
    public CheckedDocument findCheckedDocument(ProofReport proofReport, String documentId) throws IllegalParameterException {
        Collection<CheckedDocument> checkedDocuments = proofReport.getCheckedDocuments();
        // If several entries share the id, the first one found in iteration order is returned.
        final CheckedDocument checkedDocument = findCheckedDocumentFor(checkedDocuments, documentId);
        if (checkedDocument == null) {
            throw new IllegalParameterException("No checked document found for " + documentId);
        }
        String hashValue = checkedDocument.getHashValue();
        if (hashValue == null || hashValue.isEmpty()) {
            throw new IllegalParameterException("The proof report does not contain a hash value");
        }
        MimeType mimeType = checkedDocument.getMimeType();
        if (mimeType == null) {
            throw new IllegalParameterException("The proof report does not contain a MimeType");
        }
        return checkedDocument;
    }

    /**
     * Hashes the serialized report, appends the decoded signature and hashes again, so the result
     * changes when either the content or the signature changes. No version bytes are added here,
     * unlike in verification.
     */
    public byte[] computeDigest(ProofReport proofReport) throws IOException, IllegalParameterException {
        byte[] content = objectSerializer.serialize(proofReport);
        byte[] reportDigest = internalDigestCalculator.createInternalSHA512Digest(new ByteArrayInputStream(content));
        byte[] signature = byteUtils.safeConvertBase64ToBytes(proofReport.getSignature());
        byte[] digestWithSignature = byteUtils.concatenate(reportDigest, signature);
        return internalDigestCalculator.createInternalSHA512Digest(new ByteArrayInputStream(digestWithSignature));
    }

    private CheckedDocument findCheckedDocumentFor(Collection<CheckedDocument> checkedDocuments, String documentId) {
        for (CheckedDocument checkedDocument : checkedDocuments) {
            // Ids are matched with equals, so the match is exact and case-sensitive.
            if (checkedDocument.getDocumentId().equals(documentId)) {
                return checkedDocument;
            }
        }
        return null;
    }

    private void validateSignature(byte[] signedContent, byte[] signature) throws CorruptProofReportException {
        if (signature == null) {
            throw new CorruptProofReportException("No signature available for proof report.");
        }
        // The signer wraps this same digest instance, so updating it directly below feeds the data
        // the signature is checked against.
        Digest contentDigest = new SHA512Digest();
        Signer signer = verifierFactory.create(contentDigest);
        try {
            byte[] withVersion = byteUtils.concatenate(VersionManager.versionBytes(), signedContent);
            // The signed value is a hash of a hash: the internal SHA-512 of version plus content
            // becomes the input of the signer's SHA-512 digest.
            byte[] hash = internalDigestCalculator.createInternalSHA512Digest(new ByteArrayInputStream(withVersion));
            contentDigest.update(hash, 0, hash.length);
            boolean verificationSuccess = signer.verifySignature(signature);
            if (!verificationSuccess) {
                throw new CorruptProofReportException("Signature of the proof report is invalid.");
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException anywhere in the hashing or the verification is reported as
            // a corrupt proof report.
            throw new CorruptProofReportException("Could not create internal digest", e);
        }
    }
}
