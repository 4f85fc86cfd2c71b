/*
 * Checks a batch of documents and returns a signed proof report. For each document it hashes the
 * content with SHA-512, picks a format validator by probing the content, records the outcome and
 * hashes again to confirm the content did not change during validation. The finished report gets a
 * creation time and is serialized behind the version bytes, hashed and signed. The Base64
 * signature is stored in the report before a final report validation. Failures that abort the
 * whole batch show an error tray notification and are then rethrown as SecureFrameworkException.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.model.CheckedDocument;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.verification.JsonObjectSerializer;
import de.pelvodor.pronext.secureframework.operations.common.verification.MemoryValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.ProofReportValidator;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;
import de.pelvodor.pronext.secureframework.operations.notification.TrayNotificationService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;

import org.apache.pdfbox.io.RandomAccessRead;

public class TrustedChecker {
    private static final OperationsLogger log = OperationsLogger.create(TrustedChecker.class);

    /**
     * Probed in the collection's iteration order; the first validator whose checkMagicNumber
     * accepts the content is used.
     */
    private final Collection<ContentValidator> nonTextValidators;
    /**
     * Fallback when no other validator matches; validate also compares against it by identity to
     * choose the error message.
     */
    private final TextValidator textValidator;
    private final ByteUtils byteUtils;
    private final InternalDigestCalculator digestCalculator;
    private final JsonObjectSerializer serializer;
    private final SignatureManagement signer;
    private final ProofReportValidator reportValidator;
    private final NotificationService notificationService;
    private final MemoryValidator memoryValidator;

    /**
     * Stores every collaborator as given, without checks.
     */
    public TrustedChecker(Collection<ContentValidator> nonTextValidators,
                          TextValidator textValidator,
                          ByteUtils byteUtils,
                          InternalDigestCalculator digestCalculator,
                          JsonObjectSerializer serializer,
                          SignatureManagement signer,
                          ProofReportValidator reportValidator, NotificationService notificationService,
                          MemoryValidator memoryValidator) {
        this.nonTextValidators = nonTextValidators;
        this.textValidator = textValidator;
        this.byteUtils = byteUtils;
        this.digestCalculator = digestCalculator;
        this.serializer = serializer;
        this.signer = signer;
        this.reportValidator = reportValidator;
        this.notificationService = notificationService;
        this.memoryValidator = memoryValidator;
    }

    /**
     * Single-document entry point. A null document triggers an error notification, where a failing
     * notification is only logged, and then an IllegalParameterException. Otherwise the document
     * is checked as a one-element batch.
     */
    public ProofReport checkDocument(Document document) throws SecureFrameworkException {
        if (document == null) {
            try {
                notificationService.display(TrayNotificationService.Type.ERROR,
                                            Messages.SIGN_ABORTED.render(),
                                            "no document given");
            } catch (NotificationNotPossibleException e) {
                log.error("Tray Notification not possible", e);
            }
            throw new IllegalParameterException("no document given");
        } else {
            return checkDocuments(Collections.singleton(document));
        }
    }

    /**
     * CheckedDocuments are added in the collection's iteration order. Content that fails
     * validation does not abort the batch and appears with proofResult false. An empty id or an
     * unreadable stream does abort the batch.
     */
    public ProofReport checkDocuments(Collection<Document> documents) throws SecureFrameworkException {
        try {
            verifyDocuments(documents);
            // Logged only after verification, because documents may be null before that.
            log.debug(String.format("checkDocuments (count: %d)", documents.size()));

            final ProofReport proofReport = new ProofReport();

            for (Document document : documents) {
                performChecks(proofReport, document);
            }

            // Set before serialization, so the creation time is part of the signed bytes.
            proofReport.setCreationTime(System.currentTimeMillis());

            final byte[] serializedReport = serializer.serialize(proofReport);
            // The digest covers the version bytes followed by the serialized report, so a verifier
            // has to rebuild the same concatenation.
            final byte[] withVersion = byteUtils.concatenate(VersionManager.versionBytes(), serializedReport);
            final byte[] reportDigest = digestCalculator.createInternalSHA512Digest(new ByteArrayInputStream(
                    withVersion));
            final byte[] signature = signer.signHash(reportDigest);
            // The signature is stored after serialization, so the signed bytes were produced while
            // the report had no signature set.
            proofReport.setSignature(byteUtils.safeConvertToBase64String(signature));

            // Runs on the complete, signed report; an exception from it goes through the abort
            // handling below.
            reportValidator.validate(proofReport);
            return proofReport;
        } catch (SecureFrameworkException | RuntimeException e) {
            notifyAbort(e);
            if (e instanceof RuntimeException) {
                if (e instanceof SecureFrameworkRuntimeException)
                    throw (SecureFrameworkException)e.getCause();
                else
                    throw new IllegalParameterException(e.getMessage(), e);
            } else throw e;
        }
    }

    /**
     * Adds one CheckedDocument to the report. A null or empty id aborts the whole batch, and an
     * IOException while opening or hashing the stream aborts it as IllegalParameterException.
     */
    private void performChecks(ProofReport proofReport, Document document) throws IllegalParameterException {
        RandomAccessProvider documentProvider = RandomAccessProvider.of(document);
        try (InputStream contentStream = documentProvider.ioStream()) {
            final String documentId = document.getId();

            if (documentId == null || documentId.isEmpty()) {
                throw new IllegalParameterException("invalid document with id " + documentId);
            }

            // Digest of the content before any validator reads it; revalidateDigest compares it
            // with a second digest taken after validation.
            final byte[] sha512Digest = digestCalculator.createInternalSHA512Digest(contentStream);
            log.trace(String.format("Internal SHA-512 digest for document with id '%s' before validation: %s",
                                    documentId,
                                    byteUtils.safeConvertToBase64String(sha512Digest)));

            // The provider rather than the open stream is passed on, so validate can open fresh
            // random-access and stream views of the same document.
            CheckedDocument checkedDocument = validate(documentProvider, documentId, sha512Digest);

            proofReport.getCheckedDocuments().add(checkedDocument);
        } catch (IOException e) {
            throw new IllegalParameterException("failed to read input file");
        }
    }

    /**
     * Shows an error notification with the exception message; a failure to notify is logged and
     * swallowed, so the original exception is still rethrown.
     */
    private void notifyAbort(Exception e) {
        try {
            notificationService.display(TrayNotificationService.Type.ERROR,
                                        Messages.SIGN_ABORTED.render(), e.getMessage());
        } catch (final NotificationNotPossibleException notificationException) {
            log.error("Notification not possible.", notificationException);
        }
    }

    /**
     * Rejects a null or empty collection before the memory check, so memoryValidator.verify only
     * ever sees at least one document.
     */
    private void verifyDocuments(Collection<Document> documents) throws IllegalParameterException {
        if (documents == null || documents.isEmpty()) {
            throw new IllegalParameterException("no document given");
        }
        memoryValidator.verify(documents);
    }

    /**
     * Content problems are not thrown. Any Throwable raised while choosing a validator, validating
     * or rechecking the digest is logged and turned into proofResult false with "Invalid Format",
     * which replaces any message set earlier.
     */
    CheckedDocument validate(RandomAccessProvider contentProvider, String documentId, byte[] sha512Digest) throws IllegalParameterException {
        CheckedDocument checkedDocument = new CheckedDocument();
        checkedDocument.setDocumentId(documentId);
        checkedDocument.setHashValue(byteUtils.safeConvertToBase64String(sha512Digest));

        // The RandomAccessRead is closed before returning, on failure too; all probes and the
        // validation share it.
        try (RandomAccessRead content = contentProvider.randomAccessRead()) {
            ContentValidator validator = findResponsibleValidator(content);
            checkedDocument.setMimeType(validator.getContentType());
            List<String> violations = validator.validate(content);
            if (violations.isEmpty()) {
                checkedDocument.setProofResult(true);
            } else {
                checkedDocument.setProofResult(false);
                // Identity check: violations from the text fallback mean no accepted encoding, so
                // they are reported as an unsupported format instead of being listed.
                if (validator == textValidator) {
                    checkedDocument.setErrorMessage("UnsupportedFormat: expected PDF, PDF/A, TIFF, XML or TEXT");
                } else {
                    // The HashSet drops duplicate messages, for example two identical strings
                    // appear once, and its iteration order is not defined.
                    checkedDocument.setErrorMessage("HiddenOrActiveContent: " + new HashSet<>(violations));
                }
            }

            // Runs only after validation did not throw; a mismatch throws
            // IllegalParameterException, which the catch below turns into "Invalid Format".
            revalidateDigest(contentProvider, documentId, sha512Digest);
        } catch (Throwable t) {
            // Catching Throwable also covers Errors, not just exceptions, so one bad document
            // cannot abort the batch.
            log.log(Level.WARNING, "Trusted Checker failed to process document " + documentId, t);
            checkedDocument.setProofResult(false);
            checkedDocument.setErrorMessage("Invalid Format");
        }
        return checkedDocument;
    }

    /**
     * Opens a new stream from the provider and compares its SHA-512 digest with the one taken
     * before validation; any difference or read failure throws IllegalParameterException.
     */
    private void revalidateDigest(RandomAccessProvider contentProvider, String documentId, byte[] sha512Digest) throws IllegalParameterException {
        // check again
        try (InputStream postValidationStream = contentProvider.ioStream()) {
            final byte[] postValidationSha512Digest = digestCalculator.createInternalSHA512Digest(postValidationStream);
            log.trace(String.format("Internal SHA-512 digest for document with id '%s' after validation: %s",
                                    documentId,
                                    byteUtils.safeConvertToBase64String(postValidationSha512Digest)));
            if (!Arrays.equals(postValidationSha512Digest, sha512Digest)) {
                throw new IllegalParameterException("Document was modified - SHA-512 digest before and after validation are not equal.");
            }
        } catch (IOException e) {
            throw new IllegalParameterException("failed to read document");
        }
    }

    /**
     * The shared read position is not reset here, so each checkMagicNumber has to seek as it
     * needs. The text validator accepts any content and is only reached when no other validator
     * matches.
     */
    private ContentValidator findResponsibleValidator(RandomAccessRead content) throws IOException {
        for (ContentValidator validator : nonTextValidators) {
            if (validator.checkMagicNumber(content)) {
                return validator;
            }
        }
        return textValidator;
    }
}
