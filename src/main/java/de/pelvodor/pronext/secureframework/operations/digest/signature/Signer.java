package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.CheckedDocument;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.SignatureContainerFormat;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.common.model.SignatureCountInfo;
import de.pelvodor.pronext.secureframework.common.signature.CmsGenerator;
import de.pelvodor.pronext.secureframework.common.signature.CmsGeneratorFactory;
import de.pelvodor.pronext.secureframework.common.signature.OriginalDocumentDigest;
import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Notification;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Quantity;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.digest.validation.SignatureValidator;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;
import de.pelvodor.pronext.secureframework.operations.notification.TrayNotificationService;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.io.RandomAccessFile;
import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessOutputStream;
import org.apache.pdfbox.io.RandomAccessRead;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.io.TeeOutputStream;

public class Signer {

    private static final OperationsLogger log = OperationsLogger.create(Signer.class);

    /**
     * Per-thread list of temporary files created while preparing signatures. They must outlive
     * preparation, because the prepared PDF and the to-be-signed data are read again when the
     * container is built and validated.
     */
    private static final ThreadLocal<List<File>> tempFiles = ThreadLocal.withInitial(ArrayList::new);

    /**
     * Per-thread list of resources opened while preparing signatures. They are closed when the
     * call ends, whether signing succeeds or fails.
     */
    private static final ThreadLocal<List<Closeable>> openResources = ThreadLocal.withInitial(ArrayList::new);

    private final SmartCardService smartCardService;
    private final CmsGeneratorFactory cmsGeneratorFactory;
    private final ByteUtils byteUtils;
    private final PdfSignatureGenerator pdfSignatureGenerator;
    private final AlgorithmUtility algorithmUtility;
    private final InternalDigestCalculator internalDigestCalculator;
    private final NotificationFactory notificationFactory;
    private final SignerInputVerifier signerInputVerifier;
    private final SignatureValidator signatureValidator;
    private final NotificationService notificationService;
    private final Telemetry telemetry;

    public Signer(SmartCardService smartCardService, CmsGeneratorFactory cmsGeneratorFactory, ByteUtils byteUtils, PdfSignatureGenerator pdfSignatureGenerator, AlgorithmUtility algorithmUtility, InternalDigestCalculator internalDigestCalculator, NotificationFactory notificationFactory, SignerInputVerifier signerInputVerifier, SignatureValidator signatureValidator, NotificationService notificationService, Telemetry telemetry) {
        this.smartCardService = smartCardService;
        this.cmsGeneratorFactory = cmsGeneratorFactory;
        this.byteUtils = byteUtils;
        this.pdfSignatureGenerator = pdfSignatureGenerator;
        this.algorithmUtility = algorithmUtility;
        this.internalDigestCalculator = internalDigestCalculator;
        this.notificationFactory = notificationFactory;
        this.signerInputVerifier = signerInputVerifier;
        this.signatureValidator = signatureValidator;
        this.notificationService = notificationService;
        this.telemetry = telemetry;
    }

    /**
     * Calculate a qualified signature for given signature parameter
     *
     * @param signatureParameter parameter of signing process
     *
     * @return encoded signature value
     *
     * @throws IllegalParameterException            if invalid parameters are given
     * @throws CorruptProofReportException          if given proof report is corrupt
     * @throws InvalidCertificateException          if the signing certificate is invalid
     * @throws CorruptKeyObjectException            if the given key object is corrupt
     * @throws SystemCommunicationException         if the signing process fails due to system communication errors
     * @throws CardCommunicationException           if the signing process fails due to card communication errors
     * @throws InvalidPINException                  if the given pin is invalid
     * @throws NoActivatedCardException             if the given card is not activated
     * @throws CorruptVerifyReportException         if the given verify report is corrupt
     * @throws CMUnreachableException               if communication to CM server is not possible
     * @throws InvalidDocumentException             if intended digest of document does not match calculated document digest
     * @throws InvalidHashAlgorithmException        if the given hash algorithm is invalid
     * @throws InvalidSignatureException            if the created signature is invalid
     * @throws CreateSignatureContainerException    if the signature container cannot be created
     * @throws NotificationNotPossibleException     if the pop up for card selection cannot be displayed
     * @throws TrustedListException                 if trusted list is invalid
     * @throws NotificationCanceledException        if the card selection pop up was canceled
     */
    public String createSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, CorruptKeyObjectException,
            SystemCommunicationException, CardCommunicationException, InvalidPINException,
            NoActivatedCardException, CorruptVerifyReportException, CMUnreachableException, InvalidDocumentException,
            InvalidHashAlgorithmException, InvalidSignatureException, CreateSignatureContainerException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        return createSignature(signatureParameter, CertificateTypeType.QUALIFIED);
    }

    /**
     * Calculate an advanced signature for given signature parameter
     *
     * @param signatureParameter parameter of signing process
     *
     * @return encoded signature value
     *
     * @throws IllegalParameterException            if invalid parameters are given
     * @throws CorruptProofReportException          if given proof report is corrupt
     * @throws InvalidCertificateException          if the signing certificate is invalid
     * @throws CorruptKeyObjectException            if the given key object is corrupt
     * @throws SystemCommunicationException         if the signing process fails due to system communication errors
     * @throws CardCommunicationException           if the signing process fails due to card communication errors
     * @throws InvalidPINException                  if the given pin is invalid
     * @throws NoActivatedCardException             if the given card is not activated
     * @throws CorruptVerifyReportException         if the given verify report is corrupt
     * @throws CMUnreachableException               if communication to CM server is not possible
     * @throws InvalidDocumentException             if intended digest of document does not match calculated document digest
     * @throws InvalidHashAlgorithmException        if the given hash algorithm is invalid
     * @throws InvalidSignatureException            if the created signature is invalid
     * @throws CreateSignatureContainerException    if the signature container cannot be created
     * @throws NotificationNotPossibleException     if the pop up for card selection cannot be displayed
     * @throws TrustedListException                 if trusted list is invalid
     * @throws NotificationCanceledException        if the card selection pop up was canceled
     */
    public String createAdvancedSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, InvalidDocumentException,
            InvalidHashAlgorithmException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException,
            CMUnreachableException, CorruptVerifyReportException, InvalidSignatureException,
            CreateSignatureContainerException, NotificationNotPossibleException, TrustedListException,
            NotificationCanceledException {
        // Advanced signing accepts both ADVANCED and UNTRUSTED certificates.
        return createSignature(signatureParameter, CertificateTypeType.ADVANCED, CertificateTypeType.UNTRUSTED);
    }

    /**
     * Calculate multiple qualified signature(s) for given signature parameter
     *
     * @param signatureParameter parameter of signing process
     *
     * @return map of encoded document signature values per document Ids
     *
     * @throws IllegalParameterException            if invalid parameters are given
     * @throws CorruptProofReportException          if given proof report is corrupt
     * @throws InvalidCertificateException          if the signing certificate is invalid
     * @throws CorruptKeyObjectException            if the given key object is corrupt
     * @throws SystemCommunicationException         if the signing process fails due to system communication errors
     * @throws CardCommunicationException           if the signing process fails due to card communication errors
     * @throws InvalidPINException                  if the given pin is invalid
     * @throws NoActivatedCardException             if the given card is not activated
     * @throws CorruptVerifyReportException         if the given verify report is corrupt
     * @throws CMUnreachableException               if communication to CM server is not possible
     * @throws InvalidDocumentException             if intended digest of document does not match calculated document digest
     * @throws InvalidHashAlgorithmException        if the given hash algorithm is invalid
     * @throws InvalidSignatureException            if the created signature is invalid
     * @throws CreateSignatureContainerException    if the signature container cannot be created
     * @throws InspectionSheetException             if inspection sheet is invalid
     * @throws NotificationNotPossibleException     if the pop up for card selection cannot be displayed
     * @throws TrustedListException                 if trusted list is invalid
     * @throws NotificationCanceledException        if the card selection pop up was canceled
     */
    public Map<String, String> createSignatures(SignatureParameter signatureParameter) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, InvalidDocumentException,
            InvalidHashAlgorithmException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, CMUnreachableException,
            CorruptVerifyReportException, InvalidSignatureException, CreateSignatureContainerException,
            InspectionSheetException, NotificationNotPossibleException, TrustedListException,
            NotificationCanceledException {
        return createSignatures(signatureParameter, Quantity.MULTI, CertificateTypeType.QUALIFIED);
    }

    /**
     * Calculate multiple advanced signature(s) for given signature parameter
     *
     * @param signatureParameter parameter of signing process
     *
     * @return map of encoded document signature values per document Ids
     *
     * @throws IllegalParameterException            if invalid parameters are given
     * @throws CorruptProofReportException          if given proof report is corrupt
     * @throws InvalidCertificateException          if the signing certificate is invalid
     * @throws CorruptKeyObjectException            if the given key object is corrupt
     * @throws SystemCommunicationException         if the signing process fails due to system communication errors
     * @throws CardCommunicationException           if the signing process fails due to card communication errors
     * @throws InvalidPINException                  if the given pin is invalid
     * @throws NoActivatedCardException             if the given card is not activated
     * @throws CorruptVerifyReportException         if the given verify report is corrupt
     * @throws CMUnreachableException               if communication to CM server is not possible
     * @throws InvalidDocumentException             if intended digest of document does not match calculated document digest
     * @throws InvalidHashAlgorithmException        if the given hash algorithm is invalid
     * @throws InvalidSignatureException            if the created signature is invalid
     * @throws CreateSignatureContainerException    if the signature container cannot be created
     * @throws InspectionSheetException             if inspection sheet is invalid
     * @throws NotificationNotPossibleException     if the pop up for card selection cannot be displayed
     * @throws TrustedListException                 if trusted list is invalid
     * @throws NotificationCanceledException        if the card selection pop up was canceled
     */
    public Map<String, String> createAdvancedSignatures(SignatureParameter signatureParameter) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, InvalidDocumentException,
            InvalidHashAlgorithmException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, CMUnreachableException,
            CorruptVerifyReportException, InvalidSignatureException, CreateSignatureContainerException,
            InspectionSheetException, NotificationNotPossibleException, TrustedListException,
            NotificationCanceledException {
        // Batch advanced signing accepts both ADVANCED and UNTRUSTED certificates.
        return createSignatures(signatureParameter, Quantity.MULTI, CertificateTypeType.ADVANCED, CertificateTypeType.UNTRUSTED);
    }

    private String createSignature(SignatureParameter signatureParameter, CertificateTypeType... allowedTypes) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, InvalidDocumentException,
            InvalidHashAlgorithmException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, CMUnreachableException,
            CorruptVerifyReportException, InvalidSignatureException, CreateSignatureContainerException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        // A null parameter is rejected before any field is read, with a tray message.
        if (signatureParameter == null) {
            notificationService.display(TrayNotificationService.Type.ERROR, Messages.SIGN_ABORTED.render(), "No input data given");
            throw new IllegalParameterException("No input data given");
        }

        int documentCount = signatureParameter.getDocuments().size();
        // Exactly one document is accepted here; both zero and several are rejected with a tray
        // message.
        if (documentCount == 0 || documentCount > 1) {
            notificationService.display(TrayNotificationService.Type.ERROR, Messages.SIGN_ABORTED.render(), String.format("Invalid number of documents: %d", documentCount));
            throw new IllegalParameterException(String.format("Invalid number of documents: %d", documentCount));
        }

        try {
            Map<String, String> signatures = createSignatures(signatureParameter, Quantity.SINGLE, allowedTypes);
            // The map holds exactly one entry because exactly one document was accepted.
            return signatures.values().iterator().next();
        } catch (InspectionSheetException e) {
            // The single-signature API does not declare InspectionSheetException, so it is
            // reported as an invalid document.
            throw new InvalidDocumentException(e);
        }
    }

    private Map<String, String> createSignatures(SignatureParameter signatureParameter, Quantity quantity, CertificateTypeType... allowedTypes) throws IllegalParameterException,
            CorruptProofReportException, InvalidCertificateException, InvalidDocumentException,
            InvalidHashAlgorithmException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, CMUnreachableException,
            CorruptVerifyReportException, InvalidSignatureException, CreateSignatureContainerException,
            InspectionSheetException, NotificationNotPossibleException, TrustedListException,
            NotificationCanceledException {
        try {
            log.debug("start signing process");
            signerInputVerifier.verifySignatureParameter(signatureParameter);

            KeyObject keyObject = signatureParameter.getKeyObject();
            signerInputVerifier.verifyKeyObject(keyObject, allowedTypes);

            return createSignatures(signatureParameter, quantity, keyObject, allowedTypes);
        } catch (NotificationCanceledException e) {
            // A cancelled selection shows the generic abort text instead of the exception message,
            // then rethrows.
            notificationService.display(TrayNotificationService.Type.ERROR, Messages.SIGN_ABORTED.render(), Messages.SIGN_ABORTED.render());
            throw e;
        } catch (IllegalParameterException | CorruptProofReportException | InvalidCertificateException |
                 InvalidDocumentException | InvalidHashAlgorithmException | CorruptKeyObjectException |
                 SystemCommunicationException | CardCommunicationException | InvalidPINException |
                 NoActivatedCardException | CMUnreachableException | CorruptVerifyReportException |
                 InvalidSignatureException | CreateSignatureContainerException | InspectionSheetException |
                 TrustedListException e) {
            // Every other declared failure shows its own message in the tray and is rethrown
            // unchanged.
            notificationService.display(TrayNotificationService.Type.ERROR, Messages.SIGN_ABORTED.render(), e.getMessage());
            throw e;
        } finally {
            // Temporary files are deleted whether signing succeeds or fails. remove() drops the
            // list so a reused thread starts the next call with an empty one.
            List<Closeable> resources = openResources.get();
            for (int i = resources.size() - 1; i >= 0; i--) {
                closeResource(resources.get(i));
            }
            openResources.remove();
            tempFiles.get().forEach(this::deleteFile);
            tempFiles.remove();
        }
    }

    private Map<String, String> createSignatures(SignatureParameter signatureParameter, Quantity quantity, KeyObject keyObject, CertificateTypeType... allowedTypes) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, InspectionSheetException,
            InvalidDocumentException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, InvalidCertificateException,
            NotificationNotPossibleException, NotificationCanceledException, CMUnreachableException,
            CorruptVerifyReportException, TrustedListException, InvalidSignatureException,
            CreateSignatureContainerException {
        try {
            // The digest algorithm is resolved and checked against the allowed certificate types
            // before the proof report is validated.
            SignerInformationWrapper signerInformationWrapper = prepareSignerInformation(signatureParameter, allowedTypes);
            signerInputVerifier.validate(signatureParameter.getProofReport());

            if (quantity == Quantity.MULTI) {
                // The share of inspected document hashes is checked only for batch signing.
                signerInputVerifier.verifyPercentageOfInspectedDocHashs(signatureParameter);
            }

            Map<String, CmsHolder> cmsHolders = new HashMap<>();
            Map<String, byte[]> signableData = new HashMap<>();
            for (Document document : signatureParameter.getDocuments()) {
                signerInputVerifier.verifyDocument(document);
                byte[] inspectedDocHash = byteUtils.safeConvertBase64ToBytes(document.getInspectedDocHash());
                CmsHolder cmsHolder = createCmsHolder(signerInformationWrapper, signableData, document, inspectedDocHash);
                cmsHolders.put(document.getId(), cmsHolder);
            }

            // The notification is built from all holders before signing, so it covers every
            // document of the call.
            Notification notification = notificationFactory.createNotification(cmsHolders);
            Map<String, byte[]> signedData = smartCardService.sign(keyObject, signableData,
                    signerInformationWrapper.getDigestAlgorithm(), notification, certVerifier(keyObject));

            // The signing certificate is checked again after the card has signed. Unlike the
            // supplier, this call throws on failure.
            signerInputVerifier.verifySigningCertificate(keyObject);
            Map<String, String> signatures = createSignatureContainer(signerInformationWrapper, cmsHolders,
                    signedData);
            // The telemetry count is the number of containers returned, one per document.
            telemetry.sendCreatedSignatureCount(new SignatureCountInfo(signatures.size()));

            log.debug("signing successfully finished");
            return signatures;
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new CreateSignatureContainerException(e);
        }
    }

    private void closeResource(Closeable resource) {
        try {
            resource.close();
        } catch (IOException e) {
            log.warning("failed to close temporary resource: " + e.getMessage());
        }
    }

    private void deleteFile(File file) {
        if (!file.delete()) {
            log.warning("failed to delete temporary file " + file);
        }
    }

    /**
     * Returns a supplier for the card service that reports certificate validity as a boolean. Any
     * exception is logged and turned into false instead of propagating.
     */
    private BooleanSupplier certVerifier(KeyObject keyObject) {
        return () -> {
            try {
                signerInputVerifier.verifySigningCertificate(keyObject);
                return true;
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                return false;
            }
        };
    }

    private SignerInformationWrapper prepareSignerInformation(SignatureParameter signatureParameter, CertificateTypeType... allowedTypes) throws IllegalParameterException,
            InvalidHashAlgorithmException {
        SignatureContainerFormat signatureContainerFormat = signatureParameter.getSignatureContainerFormat();
        AlgorithmIdentifier digestAlgorithm = algorithmUtility.findAlgorithmIdentifier(signatureParameter.getHashAlgorithm());
        KeyObject keyObject = signatureParameter.getKeyObject();
        ProofReport proofReport = signatureParameter.getProofReport();
        boolean ignoreProofReportResults = signatureParameter.isIgnoreProofReportResults();
        // The requested digest must be acceptable for the allowed certificate types.
        signerInputVerifier.verifyDigestAlgorithm(digestAlgorithm, allowedTypes);
        return new SignerInformationWrapper(signatureContainerFormat, digestAlgorithm, keyObject, proofReport, ignoreProofReportResults);
    }

    private CmsHolder createCmsHolder(SignerInformationWrapper signerInformationWrapper,
                                      Map<String, byte[]> signableData, Document document,
                                      byte[] inspectedDocHash) throws IllegalParameterException,
            InvalidDocumentException, InvalidHashAlgorithmException, IOException, InspectionSheetException {
        String documentId = document.getId();

        RandomAccessProvider documentProvider = RandomAccessProvider.of(document);
        try (RandomAccessRead documentBytes = documentProvider.randomAccessRead()) {
            byte[] documentDigestInternal = calculateInternalHash(documentBytes);

            log.trace(() -> String.format("Internal SHA-512 digest for document with id '%s' before signing: %s", documentId, Base64.getEncoder().encodeToString(documentDigestInternal)));

            // The supplied bytes must match the inspected hash in the requested algorithm. The
            // checker's hash is compared separately below.
            signerInputVerifier.verifyDocument(documentBytes, signerInformationWrapper.getDigestAlgorithm(), inspectedDocHash);

            // find checked document hash (TC)
            CheckedDocument checkedDocument = signerInputVerifier.findCheckedDocument(signerInformationWrapper, documentId);
            // The checker's hash is compared with the internal SHA-512, so it must be a SHA-512
            // value.
            byte[] checkedDigest = byteUtils.safeConvertBase64ToBytes(checkedDocument.getHashValue());

            log.trace(() -> String.format("Document intended SHA-512 digest from TrustedChecker for document with id '%s': %s", documentId, checkedDocument.getHashValue()));

            // The internal SHA-512 of the supplied bytes must equal the hash the checker recorded
            // for this document id. Signing stops before anything reaches the card if they differ.
            // The comparison is constant-time.
            if (!Arrays.constantTimeAreEqual(documentDigestInternal, checkedDigest)) {
                throw new InvalidDocumentException("The digest of the given document is not the same as defined in the checked document");
            }

            // The internal SHA-512 of the original is stored both as current and as original hash.
            // For PDF the current one is replaced once the to-be-signed data is known.
            CmsHolder cmsHolder = prepareSigner(signerInformationWrapper, documentProvider, document.getFileName(), checkedDocument.getMimeType(), documentDigestInternal);
            cmsHolder.setProofReportResult(checkedDocument.isProofResult());
            cmsHolder.setErrorMessage(checkedDocument.getErrorMessage());
            cmsHolder.setOriginalDocument(documentProvider);
            cmsHolder.setInputEncoding(document.dataEncoding());

            // A duplicate document id is only detected here, after its holder has been prepared.
            // The second occurrence throws and is never stored.
            if (signableData.containsKey(documentId)) {
                throw new IllegalParameterException("The documentId is ambiguous: " + documentId);
            }
            // signableData is keyed by document id and holds the signed-attributes hash, which is
            // what smartCardService.sign receives.
            signableData.put(documentId, cmsHolder.getSignableHash());
            return cmsHolder;
        }
    }

    private byte[] calculateInternalHash(RandomAccessRead documentBytes) throws IOException {
        try (InputStream data = new RandomAccessInputStream(documentBytes)) {
            return internalDigestCalculator.createInternalSHA512Digest(data);
        }
    }

    private CmsHolder prepareSigner(SignerInformationWrapper signerInformationWrapper,
                                    RandomAccessProvider documentDataProvider,
                                    String filename,
                                    MimeType mimeType,
                                    byte[] documentDigestInternal) throws IllegalParameterException, InvalidHashAlgorithmException, IOException {
        CmsHolder cmsHolder = new CmsHolder();
        cmsHolder.setFilename(filename);
        cmsHolder.setDocumentHashInternal(documentDigestInternal);
        cmsHolder.setOriginalDocumentHashInternal(documentDigestInternal);

        // One Calendar instance is shared by the PDF signature dictionary and the CMS signed
        // attributes, so both carry the same signing time.
        Calendar signingTime = Calendar.getInstance();

        if (signerInformationWrapper.getFormat() == SignatureContainerFormat.PDF) {
            try (InputStream data = documentDataProvider.ioStream()) {
                signerInputVerifier.checkPdfFormat(mimeType);

                PdfSignature pdfSignature = pdfSignatureGenerator.generateSignature(data, signingTime);
                openResources.get().add(pdfSignature);

                // Each temp file is registered right after creation, so it is deleted even if a
                // later step throws.
                File tempFile = File.createTempFile("secureFramework_", ".pdf");
                tempFiles.get().add(tempFile);

                RandomAccessFile raFile = new RandomAccessFile(tempFile, "rw");
                openResources.get().add(raFile);
                // The prepared PDF is written to the temp file. applySignature later completes it,
                // and getPdfStream returns it as the result.
                pdfSignature.prepareSigning(new RandomAccessOutputStream(raFile));

                File tempTbsFile = File.createTempFile("secureFramework_tbs_", ".bin");
                tempFiles.get().add(tempTbsFile);
                // createTempFile has already created the empty file, so the copy needs
                // REPLACE_EXISTING; without it Files.copy throws FileAlreadyExistsException.
                Files.copy(pdfSignature.tbsData(), tempTbsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);

                cmsHolder.setPdfSignature(pdfSignature);
                // This temp file becomes the signature container for PDF output.
                cmsHolder.setPdfStream(new RandomAccessProvider.RandomFileAccessProvider(tempFile));

                // From here on the document data is the to-be-signed byte range data, not the
                // original PDF. The digest, the detached document and the later validation all
                // refer to these bytes.
                documentDataProvider = new RandomAccessProvider.RandomFileAccessProvider(tempTbsFile);
            }
        }

        Digest digest = algorithmUtility.findDigest(signerInformationWrapper.getDigestAlgorithm());
        CmsGenerator cmsGenerator = createCmsGenerator(signerInformationWrapper, documentDataProvider,
                filename, digest, cmsHolder, signingTime);
        AlgorithmIdentifier cipherAlgorithm = findCipherAlgorithm(signerInformationWrapper);
        // Runs after createCmsGenerator because the same Digest instance was used there for the
        // document pass. It must have been finalized before it is fed the signed attributes.
        byte[] signableHash = computeSignableHash(digest, cmsGenerator);

        cmsHolder.setCipherAlgorithm(cipherAlgorithm);
        cmsHolder.setCmsGenerator(cmsGenerator);
        cmsHolder.setSignableHash(signableHash);
        return cmsHolder;
    }

    private CmsGenerator createCmsGenerator(SignerInformationWrapper signerInformationWrapper,
                                            RandomAccessProvider documentData,
                                            String filename,
                                            Digest digest,
                                            CmsHolder cmsHolder,
                                            Calendar signingTime) throws IOException {
        SignatureContainerFormat resultFormat = signerInformationWrapper.getFormat();

        StreamDigest streamDigestInternal = new StreamDigest(new SHA512Digest());
        StreamDigest streamDigest = new StreamDigest(digest);

        // hash the document with the requested digest and the internal SHA-512 digest in one pass
        try (TeeOutputStream teeOutputStream = new TeeOutputStream(streamDigest, streamDigestInternal);
             InputStream data = documentData.ioStream()) {
            data.transferTo(teeOutputStream);
        }
        byte[] documentDigest = streamDigest.doFinal();
        byte[] documentDigestInternal = streamDigestInternal.doFinal();

        cmsHolder.setDocumentHash(documentDigest);

        if (resultFormat == SignatureContainerFormat.PDF) {
            log.trace("Result format is PDF inline - the PDF was enhanced with a byte range for created signature");
            // For PDF the internal hash becomes the SHA-512 of the to-be-signed data. The SHA-512
            // of the untouched original stays in originalDocumentHashInternal for the attribute
            // and the post-signing check.
            cmsHolder.setDocumentHashInternal(documentDigestInternal);
        }

        OriginalDocumentDigest originalDigest = originalDigestAttribute(cmsHolder);
        Certificate signingCertificate = certificate(signerInformationWrapper);

        CmsGenerator cmsGenerator;
        // PDF and PKCS7_DETACHED produce a CMS without encapsulated content. The data is kept as
        // the detached document so validation can hash it separately.
        if (resultFormat == SignatureContainerFormat.PDF || resultFormat == SignatureContainerFormat.PKCS7_DETACHED) {
            // CMS generator using signature attributes with no content
            cmsGenerator = cmsGeneratorFactory.createCmsGenerator(null, documentDigest,
                    signerInformationWrapper.getDigestAlgorithm(), filename, signingTime, originalDigest,
                    signingCertificate);
            // For PDF this is the to-be-signed temp file, not the original document.
            cmsHolder.setDetachedDocument(documentData);
        } else {
            // add documentData to CmsGenerator
            cmsGenerator = cmsGeneratorFactory.createCmsGenerator(documentData::ioStream, documentDigest,
                    signerInformationWrapper.getDigestAlgorithm(), filename, signingTime, originalDigest,
                    signingCertificate);
        }
        return cmsGenerator;
    }

    private Certificate certificate(SignerInformationWrapper signerInfo) {
        // The plain JDK decoder throws IllegalArgumentException on malformed Base64. That
        // unchecked exception passes the catch lists in createSignatures, so no tray message is
        // shown, though temp files are still removed.
        return Certificate.getInstance(Base64
                .getDecoder()
                .decode(signerInfo.getKeyObject().getCertificate()));
    }

    /**
     * What the card signs is this hash over the encoded signed attributes, not the document hash.
     * The document hash is only carried inside those attributes.
     */
    private byte[] computeSignableHash(Digest digest, CmsGenerator cmsGenerator) throws IllegalParameterException {
        try {
            // The output length follows the requested algorithm, for example 32 bytes for SHA-256
            // or 64 bytes for SHA-512.
            byte[] hash = new byte[digest.getDigestSize()];
            byte[] tbsAttributes = cmsGenerator.generateTbsAttributes();
            digest.update(tbsAttributes, 0, tbsAttributes.length);
            digest.doFinal(hash, 0);
            return hash;
        } catch (IOException e) {
            throw new IllegalParameterException(e);
        }
    }

    private Map<String, String> createSignatureContainer(SignerInformationWrapper signerInformationWrapper,
                                                         Map<String, CmsHolder> cmsHolders,
                                                         Map<String, byte[]> signedData) throws IllegalParameterException,
            InvalidSignatureException, IOException, InvalidDocumentException {
        Map<String, String> result = new HashMap<>();
        KeyObject keyObject = signerInformationWrapper.getKeyObject();
        SignatureContainerFormat format = signerInformationWrapper.getFormat();

        Certificate signingCertificate
                = Certificate.getInstance(byteUtils.safeConvertBase64ToBytes(keyObject.getCertificate()));

        for (Map.Entry<String, CmsHolder> entry : cmsHolders.entrySet()) {
            String documentId = entry.getKey();
            CmsHolder cmsHolder = entry.getValue();
            // The card result is looked up by the same document id; a missing entry aborts with
            // IllegalParameterException.
            byte[] signature = signedData.get(documentId);

            if (signature == null) {
                throw new IllegalParameterException("No signature available for " + documentId);
            }

            log.debug(String.format("finalize signature for document %s", documentId));
            RandomAccessProvider signatureContainer = createSignatureContainer(signature, cmsHolder, format);

            // Null for enveloping formats, where the content travels inside the container.
            RandomAccessProvider detachedDocument = Optional.ofNullable(cmsHolder.getDetachedDocument()).orElse(null);
            // Hash in the requested algorithm, computed during preparation over the original
            // bytes, or over the to-be-signed data for PDF.
            byte[] inMemoryHash = cmsHolder.getDocumentHash();

            boolean validSignature =
                    signatureValidator.isValidSignature(detachedDocument, signatureContainer, signingCertificate, inMemoryHash);

            log.debug(String.format("status of signature verification: %s", Boolean.toString(validSignature)));

            if (validSignature) {
                // Encoding happens only after the container has validated.
                String encodedSignature = encodeSignatureData(cmsHolder, signatureContainer);

                // The entry is added before the re-hash check, but a mismatch throws and the whole
                // result map is discarded.
                result.put(entry.getKey(), encodedSignature);

                // The original document is hashed again after signing and must equal the SHA-512
                // taken before. A change to the source between checking and signing aborts the
                // whole call.
                try (InputStream originalDoc = cmsHolder.getOriginalDocument().ioStream()) {
                    byte[] internalSha512Digest = internalDigestCalculator.createInternalSHA512Digest(originalDoc);
                    log.trace(String.format("Internal SHA-512 digest for document with id '%s' after signing: %s", documentId, byteUtils.safeConvertToBase64String(internalSha512Digest)));

                    if (!Arrays.areEqual(internalSha512Digest, cmsHolder.getOriginalDocumentHashInternal())) {
                        throw new IllegalParameterException("Document was modified - SHA-512 digest before and after signing process of original document are not equal.");
                    }
                }
            } else {
                // A single invalid signature aborts the whole batch; no partial map is returned.
                throw new InvalidSignatureException("Created signature is not valid");
            }
        }

        return result;
    }

    private String encodeSignatureData(CmsHolder cmsHolder, RandomAccessProvider signatureContainer) throws IOException {
        try (InputStream input = signatureContainer.ioStream()) {
            // The output form follows the input encoding: BASE64 returns the container inline,
            // FILE_URL returns a file URI. Other encodings throw an unchecked exception.
            switch (cmsHolder.getInputEncoding()) {
                case BASE64:
                    return byteUtils.safeConvertToBase64String(input.readAllBytes());
                case FILE_URL:
                    // This file is not registered in tempFiles, so it survives the cleanup in the
                    // finally block and the returned URI stays readable for the caller.
                    Path tempFile = Files.createTempFile("secureFramework_", ".sig");
                    Files.copy(input, tempFile, StandardCopyOption.REPLACE_EXISTING);
                    return tempFile.toUri().toString();
                default:
                    throw new UnsupportedOperationException("unsupported encoding: " + cmsHolder.getInputEncoding());
            }
        }
    }

    private RandomAccessProvider createSignatureContainer(byte[] signature, CmsHolder cmsHolder, SignatureContainerFormat format) throws IOException {
        log.debug(String.format("create cms signature of type %s", format));

        CmsGenerator cmsGenerator = cmsHolder.getCmsGenerator();
        // The CMS is assembled from the signed attributes prepared earlier and the raw signature
        // value from the card.
        byte[] pkcs7 = cmsGenerator.generateCmsSignature(cmsHolder.getCipherAlgorithm(), signature);

        if (format == SignatureContainerFormat.PDF) {
            PdfSignature pdfSignature = cmsHolder.getPdfSignature();
            // The PKCS#7 is embedded into the prepared PDF. The returned container is the temp
            // PDF, not the bare CMS.
            pdfSignature.applySignature(pkcs7);
            pdfSignature.close();

            return cmsHolder.getPdfStream();
        } else {
            // All non-PDF formats return the bare CMS bytes held in memory.
            return new RandomAccessProvider.RandomMemoryAccessProvider(pkcs7);
        }
    }

    private AlgorithmIdentifier findCipherAlgorithm(SignerInformationWrapper signerInformationWrapper) throws IllegalParameterException,
            InvalidHashAlgorithmException {
        KeyObject keyObject = signerInformationWrapper.getKeyObject();
        // The key algorithm comes from the key object's crypto marker and is combined with the
        // requested digest into one signature algorithm identifier.
        Algorithm encryptionAlgorithm = keyObject.getCryptoMarker().getEncryptionAlgorithm();
        var signatureAlgorithm = algorithmUtility.findAlgorithmIdentifier(encryptionAlgorithm);
        return algorithmUtility.findCombinedIdentifier(signatureAlgorithm,
                signerInformationWrapper.getDigestAlgorithm());
    }

    private static OriginalDocumentDigest originalDigestAttribute(CmsHolder cmsHolder) {
        // The original-document attribute is always SHA-512 with NULL parameters, whatever digest
        // the signature itself uses.
        return new OriginalDocumentDigest(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512, DERNull.INSTANCE), cmsHolder.getOriginalDocumentHashInternal());
    }

}
