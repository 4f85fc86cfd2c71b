/*
 * Exposes the signing, verification, timestamp, decryption, hashing and remote-signature
 * operations through one class, passing each call to one of nine injected collaborators and
 * returning that collaborator's result unchanged. Most methods write one debug log line and then
 * make a single delegated call; the four remote-signature methods skip the log line. Only
 * verifyTimestamp does work of its own: it decodes two Base64 inputs and wraps the data in a
 * stream before delegating. The class keeps no mutable state of its own, so nothing depends on the
 * order of calls across methods here.
 */
package de.pelvodor.pronext.secureframework.operations.digest;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException;
import de.pelvodor.pronext.secureframework.client.exception.DecryptionException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.TransformException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException;
import de.pelvodor.pronext.secureframework.client.model.DecryptionParameter;
import de.pelvodor.pronext.secureframework.client.model.DisplayMessage;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignature;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.SignDataParameter;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampValidationParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.XMLSignatureParameter;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.digest.certificate.CertificateVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.decryption.DecryptionService;
import de.pelvodor.pronext.secureframework.operations.digest.hash.HashFactory;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.Signer;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SimpleSignService;
import de.pelvodor.pronext.secureframework.operations.digest.signature.remote.RemoteSignatureService;
import de.pelvodor.pronext.secureframework.operations.digest.timestamp.TimestampService;
import de.pelvodor.pronext.secureframework.operations.digest.transform.ReportTransformer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Checked exceptions from the collaborators reach callers unchanged; the only exception translated
 * here is the IOException in verifyTimestamp.
 */
public class DigestOperationsService {

    /**
     * One static logger serves all instances; every message is at debug level, so it can be
     * switched off without changing behaviour.
     */
    private static final OperationsLogger log = OperationsLogger.create(DigestOperationsService.class);

    private final SignatureVerifier signatureVerifier;
    private final ReportTransformer reportTransformer;
    private final CertificateVerifier certificateVerifier;
    private final DecryptionService decryptionService;
    private final TimestampService timestampService;
    private final SimpleSignService simpleSignService;
    private final Signer signer;
    private final HashFactory hashFactory;
    private final RemoteSignatureService remoteSignatureService;

    /**
     * The parameter order is not the field order: certificateVerifier comes second and
     * reportTransformer sixth, so positional wiring must follow this signature. No null checks are
     * made, so a missing collaborator only fails with a NullPointerException when one of its
     * operations is called.
     */
    public DigestOperationsService(SignatureVerifier signatureVerifier, CertificateVerifier certificateVerifier,
            DecryptionService decryptionService, TimestampService timestampService, SimpleSignService simpleSignService,
            ReportTransformer reportTransformer, Signer signer, HashFactory hashFactory,
            RemoteSignatureService remoteSignatureService) {
        this.signatureVerifier = signatureVerifier;
        this.certificateVerifier = certificateVerifier;
        this.decryptionService = decryptionService;
        this.timestampService = timestampService;
        this.simpleSignService = simpleSignService;
        this.reportTransformer = reportTransformer;
        this.signer = signer;
        this.hashFactory = hashFactory;
        this.remoteSignatureService = remoteSignatureService;
    }

    /**
     * Returns the single String produced by signer.createSignature; the collaborator decides what
     * that String encodes.
     */
    public String createSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException,
            InvalidCertificateException, InvalidDocumentException, CardCommunicationException, InvalidPINException,
            NoActivatedCardException, CreateSignatureContainerException, CorruptVerifyReportException,
            InvalidSignatureException, SystemCommunicationException, CMUnreachableException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        log.debug("create signature");

        return signer.createSignature(signatureParameter);
    }

    /**
     * Differs from createSignature only in calling the plural signer method and returning its map.
     * InspectionSheetException is declared only on the two plural signing variants.
     */
    public Map<String, String> createSignatures(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException,
            InvalidCertificateException, InvalidDocumentException, CardCommunicationException, InvalidPINException,
            NoActivatedCardException, CreateSignatureContainerException, CorruptVerifyReportException,
            InvalidSignatureException, InspectionSheetException, SystemCommunicationException, CMUnreachableException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        log.debug("create signatures");

        return signer.createSignatures(signatureParameter);
    }

    /**
     * Two verifySignature overloads exist, and the compiler picks one from the argument's static
     * type. A bare null argument would be ambiguous and needs a cast.
     */
    public VerifyReport verifySignature(VerifySignatureParameter verifySignatureParameter)
            throws IllegalParameterException, MissingDocumentException, MathematicValidationException,
            CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        log.debug("verify signature");

        return signatureVerifier.verifySignature(verifySignatureParameter);
    }

    /**
     * Returns the String produced by the report transformer; this method neither checks nor copies
     * the collection before passing it on.
     */
    public String transformVerifyReportsToPDF(Collection<VerifyReport> verifyReports)
            throws TransformException, IllegalParameterException {
        log.debug("transform verify reports to PDF");

        return reportTransformer.transformVerifyReportsToPDF(verifyReports);
    }

    /**
     * Follows the same single-result pattern as createSignature but calls the signer's advanced
     * method; the declared exceptions match apart from their order.
     */
    public String createAdvancedSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            CorruptProofReportException, CorruptKeyObjectException, InvalidCertificateException,
            InvalidDocumentException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException,
            SystemCommunicationException, CMUnreachableException, InvalidHashAlgorithmException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        log.debug("create advanced signature");

        return signer.createAdvancedSignature(signatureParameter);
    }

    /**
     * The plural counterpart of createAdvancedSignature, returning the signer's map unchanged.
     */
    public Map<String, String> createAdvancedSignatures(SignatureParameter signatureParameter)
            throws IllegalParameterException, CorruptProofReportException, CorruptKeyObjectException,
            InvalidCertificateException, InvalidDocumentException, CardCommunicationException, InvalidPINException,
            NoActivatedCardException, CreateSignatureContainerException, CorruptVerifyReportException,
            InvalidSignatureException, InspectionSheetException, SystemCommunicationException, CMUnreachableException,
            InvalidHashAlgorithmException, NotificationNotPossibleException, TrustedListException,
            NotificationCanceledException {
        log.debug("create advanced signatures");

        return signer.createAdvancedSignatures(signatureParameter);
    }

    /**
     * Goes to the same signatureVerifier as the other overload; which checks are done at the
     * trusted time is decided there.
     */
    public VerifyReport verifySignature(VerifySignatureAtTrustedTimeParameter verifySignatureAtTrustedTimeParameter)
            throws IllegalParameterException, MissingDocumentException, MathematicValidationException,
            CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        log.debug("verify signature (at trusted time)");

        return signatureVerifier.verifySignature(verifySignatureAtTrustedTimeParameter);
    }

    /**
     * Both inputs arrive as Base64 text and are decoded here, while the other operations receive
     * their parameter objects untouched.
     */
    public VerifyReport verifyTimestamp(TimestampValidationParameter timestampParameter)
            throws IllegalParameterException, SystemCommunicationException, CMUnreachableException,
            TrustedListException, InvalidHashAlgorithmException {
        log.debug("verify timestamp");

        // Each Optional chain starts from the parameter itself, so a null parameter fails this
        // first chain. The timestamp is decoded before the data, so if both are missing the
        // message is "timestamp not found". The basic decoder throws an unchecked
        // IllegalArgumentException for text outside the Base64 alphabet, and that exception is not
        // caught here.
        byte[] timestamp = Optional.ofNullable(timestampParameter)
                .map(TimestampValidationParameter::getTimestamp)
                .map(Base64.getDecoder()::decode)
                .orElseThrow(() -> new IllegalParameterException("timestamp not found"));

        // A null data field gives "no content found" only after the timestamp has already decoded
        // successfully.
        byte[] data = Optional.ofNullable(timestampParameter)
                .map(TimestampValidationParameter::getData)
                .map(Base64.getDecoder()::decode)
                .orElseThrow(() -> new IllegalParameterException("no content found"));
        // The try-with-resources block is needed because ByteArrayInputStream.close is declared to
        // throw IOException. The catch turns any IOException into IllegalParameterException and
        // keeps the original message and cause.
        try (InputStream content = new ByteArrayInputStream(data)) {
            return timestampService.verifyTimestamp(timestamp, content);
        } catch (IOException e) {
            throw new IllegalParameterException(e.getMessage(), e);
        }
    }

    /**
     * Pure delegation: any parameter validation happens in the certificate verifier.
     */
    public VerifyReport verifyCertificate(VerifyCertificateParameter verifyCertificateParameter)
            throws IllegalParameterException, CorruptVerifyReportException, SystemCommunicationException,
            CMUnreachableException, TrustedListException {
        log.debug("verify certificate");

        return certificateVerifier.verifyCertificate(verifyCertificateParameter);
    }

    /**
     * Evidence records are checked by the timestamp service rather than the signature verifier,
     * and the parameter is passed through undecoded.
     */
    public VerifyReport verifyEvidenceRecord(EvidenceRecordParameter evidenceRecordParameter)
            throws SystemCommunicationException, IllegalParameterException, CMUnreachableException,
            TrustedListException {
        log.debug("verify evidence record");

        return timestampService.verifyEvidenceRecord(evidenceRecordParameter);
    }

    /**
     * Returns raw bytes, unlike the signing operations, which return Strings or maps. Card and PIN
     * exceptions come from the decryption service.
     */
    public byte[] decrypt(DecryptionParameter decryptionParameter) throws DecryptionException,
            CorruptKeyObjectException, InvalidCertificateException, IllegalParameterException,
            WrongDecryptKeyException, SystemCommunicationException, CardCommunicationException, InvalidPINException,
            NoActivatedCardException {
        log.debug("decrypt");

        return decryptionService.decrypt(decryptionParameter);
    }

    /**
     * Shares timestampService with verifyTimestamp and verifyEvidenceRecord, but here the
     * parameter object is passed unchanged.
     */
    public String getTimestamp(TimestampParameter timestampParameter) throws SystemCommunicationException,
            IllegalParameterException, TSSUnreachableException, CorruptTimestampException {
        log.debug("get timestamp");

        return timestampService.getTimestamp(timestampParameter);
    }

    /**
     * The stream is handed over as given and this method does not close it, so the caller keeps
     * ownership. Any check of the OID string is left to the hash factory.
     */
    public String generateHash(InputStream content, String digestAlgOid)
            throws IllegalParameterException, InvalidHashAlgorithmException {
        log.debug("generate hash");

        return hashFactory.generateHash(content, digestAlgOid);
    }

    /**
     * Returns the map from simpleSignService unchanged; unlike signData, this operation declares
     * the notification exceptions.
     */
    public Map<String, String> signXML(XMLSignatureParameter xmlSignatureParameter)
            throws IllegalParameterException, InvalidHashAlgorithmException, CorruptKeyObjectException,
            InvalidCertificateException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            SystemCommunicationException, NotificationNotPossibleException, NotificationCanceledException {
        log.debug("sign XML");

        return simpleSignService.signXML(xmlSignatureParameter);
    }

    /**
     * Returns a single String, where signXML returns a map; both go to the same simpleSignService.
     */
    public String signData(SignDataParameter signDataParameter) throws IllegalParameterException,
            CorruptKeyObjectException, InvalidHashAlgorithmException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, InvalidCertificateException {
        log.debug("sign data");

        return simpleSignService.signData(signDataParameter);
    }

    /**
     * Declares only the base SecureFrameworkException, so callers cannot tell from the signature
     * which specific failures may occur.
     */
    public DisplaySignature signDisplayMessage(DisplayMessage displayMessage) throws SecureFrameworkException {
        log.debug("sign displayed data");

        return simpleSignService.signDisplayMessage(displayMessage);
    }

    /**
     * Returns whatever retrieveSad yields for the uuid. There is no debug log, and because no
     * checked exceptions are declared, remote failures can only surface as unchecked exceptions.
     */
    public byte[] remoteSignatureTbsData(String uuid) {
        return remoteSignatureService.retrieveSad(uuid);
    }

    /**
     * Passes the uuid and signature bytes through unchanged; any pairing with
     * remoteSignatureTbsData through the same uuid is handled by the remote service.
     */
    public void remoteSadSignature(String uuid, byte[] sadSignature) {
        remoteSignatureService.supplySadSignature(uuid, sadSignature);
    }

    /**
     * Takes the hash algorithm as a Bouncy Castle AlgorithmIdentifier, whereas generateHash takes
     * an OID string. The token, key id and list of hash values are forwarded without checks.
     */
    public byte[] remoteSigGenerateSadTbs(byte[] identityToken, String keyId, AlgorithmIdentifier hashAlgorithm,
            List<byte[]> tbsHashValues) {
        return remoteSignatureService.generateSadTbs(identityToken, keyId, hashAlgorithm, tbsHashValues);
    }

    /**
     * Returns the remote service's list of byte arrays as is; neither argument is checked or
     * copied here.
     */
    public List<byte[]> remoteSign(byte[] sadTbs, byte[] sadSignature) {
        return remoteSignatureService.sign(sadTbs, sadSignature);
    }
}
