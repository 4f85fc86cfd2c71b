/*
 * Signs data with a smart card and returns Base64 results, through three entry points: XML
 * SignedInfo elements, raw Base64 data, and messages shown on a secoder card reader's display. For
 * XML and raw data, the digests are computed locally with DigestFactory and only the digests are
 * passed to SmartCardService.sign. That call takes a map of caller-chosen keys to digests and
 * returns signatures under the same keys. For display messages, the card service signs the
 * messages itself. The returned signature and visualization acknowledgement are then checked
 * locally against the key object's certificate before anything is returned.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;
import de.pelvodor.pronext.secureframework.client.model.DisplayMessage;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignature;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.SignDataParameter;
import de.pelvodor.pronext.secureframework.client.model.XMLInfo;
import de.pelvodor.pronext.secureframework.client.model.XMLSignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.common.secoder.SecoderMessage;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Notification;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.encoders.Hex;

public class SimpleSignService {

    private static final OperationsLogger log = OperationsLogger.create(SimpleSignService.class);

    /**
     * The whole decoded string must start with "<SignedInfo", optionally with a word-character
     * namespace prefix such as "ds:", and must end with "SignedInfo>". DOTALL lets the middle span
     * line breaks. For example "<ds:SignedInfo>...</ds:SignedInfo>" matches, but leading
     * whitespace or an XML declaration before the element does not, because nothing is trimmed
     * before matching.
     */
    private static final String SIGNED_INFO_REGEX = "^<(\\w+:)?SignedInfo.*SignedInfo>$";

    /**
     * Compiled once per instance; each call creates its own Matcher from it.
     */
    private final Pattern signedInfoPattern = Pattern.compile(SIGNED_INFO_REGEX, Pattern.DOTALL);

    private final SmartCardService smartCardService;

    private final DigestFactory digestFactory;

    private final ByteUtils byteUtils;

    private final AlgorithmUtility algorithmUtility;

    public SimpleSignService(final SmartCardService smartCardService, DigestFactory digestFactory, ByteUtils byteUtils,
            AlgorithmUtility algorithmUtility) {
        this.smartCardService = smartCardService;
        this.digestFactory = digestFactory;
        this.byteUtils = byteUtils;
        this.algorithmUtility = algorithmUtility;
    }

    /**
     * Hashes every SignedInfo, then signs all the digests in one card call, keyed by their
     * signedInfoId. Returns a map from each id to its Base64 signature. Notification exceptions
     * propagate unchanged here, unlike in signData.
     */
    public Map<String, String> signXML(XMLSignatureParameter xmlSignatureParameter)
            throws IllegalParameterException, CorruptKeyObjectException, SystemCommunicationException,
            CardCommunicationException, InvalidPINException, NoActivatedCardException, InvalidCertificateException,
            InvalidHashAlgorithmException, NotificationNotPossibleException, NotificationCanceledException {
        // Runs first, so a null parameter or malformed SignedInfo is rejected before the key
        // object is read or the card is contacted.
        final Map<String, byte[]> signableData = createSignableData(xmlSignatureParameter);
        final KeyObject keyObject = xmlSignatureParameter.getKeyObject();
        final Algorithm hashAlgorithm = xmlSignatureParameter.getHashAlgorithm();
        final AlgorithmIdentifier digestAlgorithm = algorithmUtility.findAlgorithmIdentifier(hashAlgorithm);
        // The keys of signableData are the caller's signedInfoIds, so the result can be matched
        // back to the XML elements by id.
        final Map<String, byte[]> signedData = smartCardService.sign(keyObject, signableData, digestAlgorithm,
                new Notification(Notification.NotificationType.INFO_XML), () -> true);
        return convert(signedData);
    }

    /**
     * Decodes the Base64 data, hashes it locally with the requested algorithm, and has the card
     * sign that single digest. Returns the signature as Base64.
     */
    public String signData(SignDataParameter signDataParameter)
            throws IllegalParameterException, CorruptKeyObjectException, InvalidHashAlgorithmException,
            SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            InvalidCertificateException {
        // Kept outside the try, so parameter errors are thrown as they are rather than passing
        // through the catch blocks below.
        validate(signDataParameter);
        try {
            final KeyObject keyObject = signDataParameter.getKeyObject();
            final Algorithm hashAlgorithm = signDataParameter.getHashAlgorithm();
            final AlgorithmIdentifier digestAlgorithm = algorithmUtility.findAlgorithmIdentifier(hashAlgorithm);
            byte[] signableContent = byteUtils.safeConvertBase64ToBytes(signDataParameter.getData());
            byte[] digestValue = calculateDigest(signableContent, digestAlgorithm);
            Map<String, byte[]> signableData = new HashMap<>();
            // SmartCardService.sign works on a keyed map, so one random key is made up for the
            // single digest. The same key is then used to pick the result out of the returned map.
            final String mapKey = UUID.randomUUID().toString();
            signableData.put(mapKey, digestValue);
            final Map<String, byte[]> signedData = smartCardService.sign(keyObject, signableData, digestAlgorithm,
                    new Notification(Notification.NotificationType.PLAIN_DATA), () -> true);
            byte[] signedDigest = signedData.get(mapKey);
            return byteUtils.safeConvertToBase64String(signedDigest);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidHashAlgorithmException(e);
        } catch (NotificationCanceledException | NotificationNotPossibleException e) {
            log.error("Unexpected error: " + e.getMessage(), e);
            throw new CardCommunicationException(e.getMessage(), e);
        }
    }

    /**
     * The card signs the messages via the reader's display. The same bytes the reader signed are
     * then rebuilt from the reader's secoder info and the messages. The signature and/or
     * visualization acknowledgement are verified against them with the certificate's public key.
     * Only when the check passes is a DisplaySignature filled with Base64 values.
     */
    public DisplaySignature signDisplayMessage(DisplayMessage displayMessage) throws SecureFrameworkException {
        // Resolved before the card call, so an unsupported hash algorithm fails without user
        // interaction.
        AlgorithmIdentifier digestAlgorithm = algorithmUtility.findAlgorithmIdentifier(displayMessage.getHashAlgorithm());
        KeyObject keyObject = displayMessage.getKeyObject();
        List<String> messages = displayMessage.getMessages();
        SecoderResult secoderResult = smartCardService.signDisplayMessage(keyObject, messages, digestAlgorithm,
                displayMessage.getDisplaySignMethod());
        DisplaySignature displaySignature = new DisplaySignature();
        try {
            CardReaderCapabilities cardReaderCapabilities = secoderResult.getCardReaderCapabilities();
            // The reader id is a hex string: it is stored as-is on the result and hex-decoded for
            // the acknowledgement check.
            String uniqueReaderId = cardReaderCapabilities.getUniqueReaderId();
            displaySignature.setReaderId(uniqueReaderId);

            // Verification runs over these bytes, so they must equal what the reader actually
            // signed; a different transformation makes every check fail.
            byte[] plainMessage = SecoderMessage
                    .transformToPlainMessage(cardReaderCapabilities.getSecoderInfo(), displayMessage.getMessages());
            String certificate = displayMessage.getKeyObject().getCertificate();
            // The JDK basic decoder throws IllegalArgumentException on malformed input, which the
            // catch below does not convert.
            byte[] certBinary = Base64.getDecoder().decode(certificate);
            if (!verifyDisplaySignature(secoderResult, Hex.decode(uniqueReaderId), certBinary, plainMessage,
                    digestAlgorithm)) {
                // Dumps every verification input before failing, so a mismatch can be reproduced
                // offline.
                log.error("certificate:                  " + certificate);
                log.error("plainMessage:                 " + Hex.toHexString(plainMessage));
                log.error("signature:                    " + (secoderResult.getSignature() == null ? null
                        : Hex.toHexString(secoderResult.getSignature())));
                log.error("visualizationAcknowledgement: " + (secoderResult.getVisualizationAcknowledgement() == null ? null
                        : Hex.toHexString(secoderResult.getVisualizationAcknowledgement())));
                throw new IllegalParameterException("created signature is not valid");
            }
            displaySignature.setCertificate(certificate);
            displaySignature.setHashAlgorithm(displayMessage.getHashAlgorithm());
            displaySignature.setContent(Base64.getEncoder().encodeToString(plainMessage));
            // A part the reader did not return stays null instead of being encoded.
            displaySignature.setSignature(secoderResult.getSignature() == null ? null : Base64.getEncoder().encodeToString(secoderResult.getSignature()));
            displaySignature.setVisualizationAcknowledgement(secoderResult.getVisualizationAcknowledgement() == null ? null : Base64.getEncoder().encodeToString(secoderResult.getVisualizationAcknowledgement()));
            return displaySignature;
        } catch (InvalidKeyException | CertificateException | NoSuchAlgorithmException | SignatureException e) {
            throw new IllegalParameterException(e.getMessage(), e);
        }
    }

    /**
     * Checks up to two values, each only if present. The signature must verify over the message
     * itself. The acknowledgement must verify over a 20-byte padded reader id followed by the
     * message digest. If neither value is present, it returns true.
     */
    private boolean verifyDisplaySignature(SecoderResult secoderResult, byte[] uniqueReaderId, byte[] certificate, byte[] message, AlgorithmIdentifier digestAlgorithm)
            throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidHashAlgorithmException {
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
        // This digest is used only for the acknowledgement path; the signature path hashes inside
        // the Signature object.
        Digest digest = algorithmUtility.findDigest(digestAlgorithm);
        final Signature verifier = SignatureVerifierFactory.verifierBy(digestAlgorithm, cert.getPublicKey());
        verifier.initVerify(cert.getPublicKey());
        // Starts true so that an absent part counts as passing.
        boolean valid = true;
        if (secoderResult.getSignature() != null) {
            verifier.update(message);
            valid &= verifier.verify(secoderResult.getSignature());
        }
        // Skipped when the signature check already failed, so the result stays false.
        if (valid && secoderResult.getVisualizationAcknowledgement() != null) {
            byte[] hash = new byte[digest.getDigestSize()];
            digest.update(message, 0, message.length);
            digest.doFinal(hash, 0);
            // A 20-byte ASCII template. The reader id overwrites its start and the rest keeps the
            // template bytes. For example, an 8-byte id leaves "ECODERSECODE" in bytes 8 to 19. An
            // id longer than 20 bytes makes arraycopy throw IndexOutOfBoundsException.
            byte[] paddedReaderId = "SECODERSECODERSECODE".getBytes();
            System.arraycopy(uniqueReaderId, 0, paddedReaderId, 0, uniqueReaderId.length);
            // Signature.verify above reset the verifier to its state right after initVerify, so it
            // can be fed new data here without initialising it again.
            verifier.update(paddedReaderId);
            verifier.update(hash);
            // Plain assignment is enough here, because this line is reached only while valid is
            // still true.
            valid = verifier.verify(secoderResult.getVisualizationAcknowledgement());
        }

        return valid;
    }

    /**
     * Hashes the whole array in one pass. Empty content yields the algorithm's digest of zero
     * bytes.
     */
    private byte[] calculateDigest(byte[] signableContent, AlgorithmIdentifier digestAlgorithm)
            throws NoSuchAlgorithmException {
        Digest digest = digestFactory.fromAlgorithm(digestAlgorithm);

        digest.update(signableContent, 0, signableContent.length);
        byte[] digestValue = new byte[digest.getDigestSize()];
        digest.doFinal(digestValue, 0);
        return digestValue;
    }

    /**
     * Validates each XMLInfo and builds the map from signedInfoId to the digest of the decoded
     * SignedInfo bytes.
     */
    private Map<String, byte[]> createSignableData(final XMLSignatureParameter xmlSignatureParameter)
            throws IllegalParameterException, InvalidHashAlgorithmException {

        // The null check comes first, so the short-circuit keeps getXmlInfos from being called on
        // null.
        if (xmlSignatureParameter == null || xmlSignatureParameter.getXmlInfos().isEmpty()) {
            throw new IllegalParameterException("No content to sign");
        }

        final Map<String, byte[]> signableData = new HashMap<>();
        try {
            final Algorithm hashAlgorithm = xmlSignatureParameter.getHashAlgorithm();
            final AlgorithmIdentifier digestAlgorithm = algorithmUtility.findAlgorithmIdentifier(hashAlgorithm);
            // One Digest serves every entry; BouncyCastle's doFinal resets it, so each SignedInfo
            // is hashed independently of the previous one.
            Digest digest = digestFactory.fromAlgorithm(digestAlgorithm);
            for (XMLInfo xmlInfo : xmlSignatureParameter.getXmlInfos()) {
                byte[] signedInfoBytes = parseSignedInfo(xmlInfo.getSignedInfo());
                digest.update(signedInfoBytes, 0, signedInfoBytes.length);
                byte[] digestValue = new byte[digest.getDigestSize()];
                digest.doFinal(digestValue, 0);
                // The id is checked after hashing. A repeated id rejects the whole request instead
                // of overwriting the earlier digest.
                String signedInfoId = verifySignedInfoId(xmlInfo.getSignedInfoId());
                if (signableData.containsKey(signedInfoId)) {
                    throw new IllegalParameterException("The signedInfoId is ambiguous");
                }
                signableData.put(signedInfoId, digestValue);
            }
            return signableData;
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidHashAlgorithmException(e);
        }
    }

    /**
     * Rejects null or whitespace-only ids but returns the untrimmed value, so " a" and "a" become
     * different map keys.
     */
    private String verifySignedInfoId(String signedInfoId) throws IllegalParameterException {
        if (signedInfoId == null || signedInfoId.trim().isEmpty()) {
            throw new IllegalParameterException("No signedInfoId given");
        }
        return signedInfoId;
    }

    private byte[] parseSignedInfo(String signedInfoB64) throws IllegalParameterException {
        if (signedInfoB64 == null || signedInfoB64.trim().isEmpty()) {
            throw new IllegalParameterException("No signedInfo element given");
        }
        final byte[] signedInfo = byteUtils.safeConvertBase64ToBytes(signedInfoB64);
        verifySignedInfo(signedInfo);
        return signedInfo;
    }

    /**
     * Keeps every key and Base64-encodes each signature value.
     */
    private Map<String, String> convert(final Map<String, byte[]> signedData) {
        final Map<String, String> responseMap = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : signedData.entrySet()) {
            String value = byteUtils.safeConvertToBase64String(entry.getValue());
            responseMap.put(entry.getKey(), value);
        }
        return responseMap;
    }

    private void verifySignedInfo(final byte[] signedInfo) throws IllegalParameterException {
        // Uses the platform default charset to turn the bytes into text for the regex check.
        String xml = new String(signedInfo);
        Matcher matcher = signedInfoPattern.matcher(xml);
        if (!matcher.matches()) {
            throw new IllegalParameterException("No valid SignedData content");
        }
    }

    /**
     * Checks only presence; whether the data is valid Base64 is left to the later conversion.
     */
    private void validate(SignDataParameter signDataParameter) throws IllegalParameterException {
        if (signDataParameter == null) {
            throw new IllegalParameterException("SignDataParameter is null");
        }
        if (signDataParameter.getData() == null || signDataParameter.getData().trim().isEmpty()) {
            throw new IllegalParameterException("No content to sign");
        }
    }
}
