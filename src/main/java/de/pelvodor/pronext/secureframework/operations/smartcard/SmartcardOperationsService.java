/*
 * Carries out smartcard requests: listing cards, reading certificates and key objects, decrypting,
 * deriving keys, signing, checking and changing PINs, and writing certificates. Most operations
 * follow the same order: validate the request, resolve the card's PcscDevice through the
 * CardRegistry, resolve the KeyInfo for a key object, then hand the work to a helper from
 * SmartcardFunctions. Card failures arrive as CardException and are turned into client exceptions
 * by their status word. Signing can first show a user notification while the signer certificate is
 * checked on the shared executor.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InternalSigningException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotSupportedException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.client.model.KeyCapabilities;
import de.pelvodor.pronext.secureframework.client.model.KeyDerivationInfo;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;
import de.pelvodor.pronext.secureframework.client.model.PinState;
import de.pelvodor.pronext.secureframework.client.model.RemoteSignatureKeyData;
import de.pelvodor.pronext.secureframework.client.model.WritingInfo;
import de.pelvodor.pronext.secureframework.common.validation.CardObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Notification;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;
import de.pelvodor.pronext.secureframework.operations.common.verification.KeyObjectValidator;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;
import de.pelvodor.pronext.secureframework.operations.notification.TrayNotificationService;
import de.pelvodor.pronext.secureframework.operations.notification.UserResponse;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.CardRegistry;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.SecCardException;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Signer;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.SmartcardFunctions;
import de.pelvodor.pronext.secureframework.operations.smartcard.keys.KeyObjectSigner;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfoId;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.SignDisplayMessage;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.CardreaderTool;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ModelTransformer;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.Optionals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.stream.Collectors;

import javax.smartcardio.CardException;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Operation service to handle smartcard interaction.
 */
public class SmartcardOperationsService implements SmartCardService {

    private static final OperationsLogger log = OperationsLogger.create(SmartcardOperationsService.class);
    /**
     * Used on all three failure paths of checkSignerCertificateValidation, so the caller gets the
     * same message whether the check returned false, was interrupted or threw.
     */
    private static final String SIGNER_CERT_VALIDATION_FAILED_MESSAGE = "The validation of the signing certificate failed.";

    /**
     * Holds the background signer certificate checks; a cached pool starts threads when needed and
     * reuses idle ones, and each confirmed signing outside server mode submits one task.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final CardObjectValidator cardObjectValidator;
    private final KeyObjectValidator keyObjectValidator;
    private final NotificationService notificationService;
    /**
     * When true, notify skips the background signer certificate check and uses the shorter
     * notification call without the click and display-note texts.
     */
    private final boolean serverMode;
    private final CardRegistry cardRegistry;
    private final SmartcardFunctions smartcardFunctions;
    private final KeyObjectSigner keyObjectSigner;

    public SmartcardOperationsService(CardObjectValidator cardObjectValidator,
                                      KeyObjectValidator keyObjectValidator,
                                      NotificationService notificationService,
                                      boolean serverMode,
                                      CardRegistry cardRegistry,
                                      SmartcardFunctions smartcardFunctions,
                                      KeyObjectSigner keyObjectSigner) {
        this.cardObjectValidator = cardObjectValidator;
        this.keyObjectValidator = keyObjectValidator;
        this.notificationService = notificationService;
        this.serverMode = serverMode;
        this.cardRegistry = cardRegistry;
        this.smartcardFunctions = smartcardFunctions;
        this.keyObjectSigner = keyObjectSigner;
    }

    public Collection<CardObject> getCards() throws SystemCommunicationException, UnexpectedException {
        log.debug("get cards");

        // Returns the registry's listing as is; no parameter is involved, so nothing is validated.
        return cardRegistry.listCards();
    }

    /**
     * Returns the Base64 form of the end-entity certificates that belong to the card's decryption
     * keys, in the order the device lists its key infos.
     */
    public Collection<String> getEncryptionCertificates(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, UnexpectedException {
        log.debug("get encryption certificates");
        log.trace(() -> "received card object: " + cardObject);

        // Validate the passed parameters
        cardObjectValidator.validate(cardObject);

        PcscDevice device = findDevice(cardObject);

        // Keeps key infos whose usage includes DECRYPT, flattens their certificate infos, keeps
        // only EE certificates and encodes each binary that Optionals::toStream yields; for
        // example, a DECRYPT key holding one EE and one CA certificate adds one string, and a card
        // without DECRYPT keys gives an empty list.
        return device.getKeyInfos()
                     .stream()
                     .filter(info -> info.getUsage()
                                         .contains(KeyUsage.DECRYPT))
                     .map(KeyInfo::getCertificateInfos)
                     .flatMap(Collection::stream)
                     .filter(certInfo -> certInfo.getMetadata()
                                                 .getType() == CertificateType.EE)
                     .map(CertificateInfo::getBinary)
                     .flatMap(Optionals::toStream)
                     .map(Base64.getEncoder()::encodeToString)
                     .collect(Collectors.toList());
    }

    /**
     * Same pipeline as getEncryptionCertificates, but it selects key infos marked AUTHENTICATE
     * instead of DECRYPT.
     */
    public Collection<String> getAuthCertificates(CardObject cardObject) throws SystemCommunicationException, IllegalParameterException, UnexpectedException, CardCommunicationException {
        log.debug("get auth certificates");
        log.trace(() -> "received card object: " + cardObject);

        cardObjectValidator.validate(cardObject);
        PcscDevice device = findDevice(cardObject);
        return device.getKeyInfos()
                     .stream()
                     .filter(info -> info.getUsage()
                                         .contains(KeyUsage.AUTHENTICATE))
                     .map(KeyInfo::getCertificateInfos)
                     .flatMap(Collection::stream)
                     .filter(certInfo -> certInfo.getMetadata()
                                                 .getType() == CertificateType.EE)
                     .map(CertificateInfo::getBinary)
                     .flatMap(Optionals::toStream)
                     .map(Base64.getEncoder()::encodeToString)
                     .collect(Collectors.toList());
    }

    /**
     * Key objects are not built here; they are looked up from the device's prepared key objects,
     * one lookup for each DECRYPT key info.
     */
    public Collection<KeyObject> getDecryptionKeys(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, UnexpectedException, InternalSigningException, CMUnreachableException, TrustedListException {
        log.debug("get decryption keys");
        log.trace(() -> "received card object: " + cardObject);

        // Validate the passed parameters
        cardObjectValidator.validate(cardObject);

        // Get the corresponding PCSCDevice
        PcscDevice device = findDevice(cardObject);

        // A key info with no matching prepared key object is dropped, so the result can hold fewer
        // entries than the card has decryption keys.
        return device.getKeyInfos()
                     .stream()
                     .filter(info -> info.getUsage()
                                         .contains(KeyUsage.DECRYPT))
                     .map(info -> transformKeyInfo(device, info, KeyObjectType.DECRYPTION))
                     .flatMap(Optionals::toStream)
                     .collect(Collectors.toList());
    }

    /**
     * Same lookup as getDecryptionKeys, filtered on AUTHENTICATE usage and keyed with the
     * AUTHENTICATION type.
     */
    public Collection<KeyObject> getAuthKeys(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, UnexpectedException, InternalSigningException, CMUnreachableException, TrustedListException {
        log.debug("get auth keys");
        log.trace(() -> "received card object: " + cardObject);

        // Validate the passed parameters
        cardObjectValidator.validate(cardObject);

        // Get the corresponding PCSCDevice
        PcscDevice device = findDevice(cardObject);

        return device.getKeyInfos()
                     .stream()
                     .filter(info -> info.getUsage()
                                         .contains(KeyUsage.AUTHENTICATE))
                     .map(info -> transformKeyInfo(device, info, KeyObjectType.AUTHENTICATION))
                     .flatMap(Optionals::toStream)
                     .collect(Collectors.toList());
    }

    /**
     * Same lookup as getDecryptionKeys, filtered on SIGN usage and keyed with the SIGNATURE type.
     */
    public Collection<KeyObject> getSignatureKeys(CardObject cardObject) throws SecureFrameworkException {
        log.debug("get signature keys");
        log.trace(() -> "received card object: " + cardObject);

        // Validate the passed parameters
        cardObjectValidator.validate(cardObject);

        // Get the corresponding PCSCDevice
        PcscDevice device = findDevice(cardObject);

        return device.getKeyInfos()
                     .stream()
                     .filter(info -> info.getUsage()
                                         .contains(KeyUsage.SIGN))
                     .map(info -> transformKeyInfo(device, info, KeyObjectType.SIGNATURE))
                     .flatMap(Optionals::toStream)
                     .collect(Collectors.toList());
    }

    /**
     * Builds a key object from remote-signature data without touching any card or registry, and
     * returns the same instance it passed to keyObjectSigner.
     */
    public KeyObject createRemoteSignatureKey(RemoteSignatureKeyData rsKeyData) throws SecureFrameworkException {

        KeyObject keyObject = ModelTransformer.keyObjectForRemoteSignature(rsKeyData);
        keyObjectSigner.createSignatureAndUpdateKeyObject(keyObject);

        return keyObject;
    }

    /**
     * The id combines device id, key name and type, so a key found under SIGNATURE is not found
     * when asked for as DECRYPTION; a null result from the lookup becomes an empty Optional.
     */
    private Optional<KeyObject> transformKeyInfo(PcscDevice device, KeyInfo keyInfo, KeyObjectType type) {
        KeyInfoId keyInfoId = new KeyInfoId(device.getId(), keyInfo.getName(), type);
        return Optional.ofNullable(device.keyObjects()
                                         .get(keyInfoId));
    }

    @Override
    public byte[] decryptSymmetricKey(DecryptionInfo decryptionInfo) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidCertificateException, InvalidPINException, NoActivatedCardException {
        log.debug("decrypt symmetric key");
        log.trace(() -> "received decryptionInfo: " + decryptionInfo);

        validateDecryptionInfo(decryptionInfo);

        KeyObject keyObject = decryptionInfo.getKeyObject();

        PcscDevice device = findDevice(keyObject.getCardObject());

        KeyInfo keyInfo = findKeyInfo(keyObject);
        try {
            // Malformed Base64 in the encrypted key makes the decoder throw
            // IllegalArgumentException, which is not mapped here.
            return smartcardFunctions.decrypter()
                                     .decrypt(device, keyInfo, Base64.getDecoder()
                                                                     .decode(decryptionInfo.getEncryptedSymmetricKey()));
        } catch (CardException e) {
            // Maps the status word to InvalidPINException or NoActivatedCardException, and
            // anything else to CardCommunicationException.
            throwSpecificCardException(e);
            return new byte[0];// should not happen, because throw always completes abrupt
        }
    }

    /**
     * Checks the payload and the peer key, then requires a key object that validates as DECRYPTION
     * and carries KEY_AGREEMENT usage, before asking the decrypter for the derived secret.
     */
    public byte[] deriveKey(KeyDerivationInfo keyDerivationInfo) throws IllegalParameterException, CorruptKeyObjectException, CardCommunicationException, InvalidPINException, NoActivatedCardException, InvalidCertificateException {
        log.debug("derive key");
        log.trace(() -> "received keyDerivationInfo: " + keyDerivationInfo);

        if (Objects.isNull(keyDerivationInfo)) {
            throw new IllegalParameterException("payload is null");
        }

        // isBlank also rejects an empty or whitespace-only peer key, such as "  ".
        if (StringUtils.isBlank(keyDerivationInfo.getPeerPublicKey())) {
            throw new IllegalParameterException("peer public key not found");
        }

        KeyObject keyObject = keyDerivationInfo.getKeyObject();

        // The payload was checked above, but the key object inside it is only checked here,
        // against the DECRYPTION type.
        keyObjectValidator.validate(keyObject, KeyObjectType.DECRYPTION);

        // ensure usage KeyAgreement is present
        if (!keyObject.getUsage()
                      .contains(de.pelvodor.pronext.secureframework.client.model.KeyUsage.KEY_AGREEMENT)) {
            throw new InvalidCertificateException("The certificate is not appropriate for key agreement");
        }

        PcscDevice device = findDevice(keyObject.getCardObject());
        // locate KeyInfo for KeyObject
        KeyInfo keyInfo = findKeyInfo(keyObject);

        try {
            // The peer key travels as Base64 and is decoded to raw bytes only after all checks
            // have passed.
            final byte[] peerPublicKey = Base64.getDecoder()
                                               .decode(keyDerivationInfo.getPeerPublicKey());
            return smartcardFunctions.decrypter()
                                     .deriveKey(device, keyInfo, peerPublicKey);
        } catch (CardException e) {
            throwSpecificCardException(e);
            return new byte[0];// should not happen, because throw always completes abrupt
        }
    }

    @Override
    public Map<String, byte[]> sign(KeyObject keyObject, Map<String, byte[]> data,
                                    AlgorithmIdentifier hashAlgorithm, Notification notification,
                                    BooleanSupplier certVerifier) throws IllegalParameterException, CorruptKeyObjectException,
                                                                   SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
                                                                   InvalidCertificateException, NotificationNotPossibleException, NotificationCanceledException {

        log.debug("start signing process");
        log.trace(() -> "received keyObject: " + keyObject);

        // Plain data may be signed with any key type, but not with a qualified certificate.
        if (notification.getType() == Notification.NotificationType.PLAIN_DATA) {

            // Validate the passed parameters
            keyObjectValidator.validate(keyObject, KeyObjectType.ALL);

            CertificateTypeType certificateType = keyObject.getCertificateType()
                                                           .getType();
            // For example, a key whose certificate type is QUALIFIED is rejected here with that
            // type named in the message.
            if (certificateType == CertificateTypeType.QUALIFIED) {
                throw new IllegalParameterException(String.format(
                        "KeyObject of type '%s' is not supported for this signing process", certificateType));
            }

        } else {

            // Validate the passed parameters
            keyObjectValidator.validate(keyObject, KeyObjectType.SIGNATURE);

            // ensure usage DigitalSignature or ContentCommitment is present
            if (!keyObject.getUsage()
                          .contains(de.pelvodor.pronext.secureframework.client.model.KeyUsage.DIGITAL_SIGNATURE) && !keyObject.getUsage()
                                                                             .contains(de.pelvodor.pronext.secureframework.client.model.KeyUsage.CONTENT_COMMITMENT)) {
                throw new InvalidCertificateException("The certificate is not appropriate for digital signature");
            }
        }
        // notify the user unless plain data is signed
        if (notification.getType() != Notification.NotificationType.PLAIN_DATA) {
            // Can throw NotificationCanceledException, InvalidCertificateException or
            // NotificationNotPossibleException, each of which stops the call before
            // generateSignatures.
            notify(notification, certVerifier);
        }

        // We can start with the signature generation
        return generateSignatures(keyObject, data, hashAlgorithm);
    }

    @Override
    public SecoderResult signDisplayMessage(KeyObject keyObject, List<String> messages, AlgorithmIdentifier hashAlgorithm, DisplaySignMethod displaySignMethod) throws CardCommunicationException, IllegalParameterException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException {

        log.debug("sign display message");
        log.trace(() -> "received keyObject: " + keyObject);

        // Validate the passed parameters
        keyObjectValidator.validate(keyObject, KeyObjectType.ALL);

        Signer signer = smartcardFunctions.signer();
        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);
        try {
            return signer.displaySign(device, keyInfo, messages, hashAlgorithm.getAlgorithm(), displaySignMethod);
        } catch (CardException e) {
            throwSpecificCardException(e);
            return new SecoderResult();// should not happen, because throw always completes abrupt
        }
    }

    /**
     * Unlike the key operations, a CardException here is wrapped directly in
     * CardCommunicationException, without mapping its status word.
     */
    public CardReaderCapabilities requestCardreaderCapabilities(CardObject cardObject) throws CardCommunicationException, IllegalParameterException {
        log.debug("request cardreader capabilities");
        log.trace(() -> "received card object: " + cardObject);

        // Validate the passed parameters
        cardObjectValidator.validate(cardObject);

        // Get the corresponding PCSCDevice
        PcscDevice device = findDevice(cardObject);

        try {
            return CardreaderTool.requestCardreaderCapabilities(device);
        } catch (CardException e) {
            throw new CardCommunicationException(e.getMessage(), e);
        }
    }

    /**
     * Reads only the card's declarations and sends no command to the card, though the key object
     * must still resolve to a KeyInfo.
     */
    public KeyCapabilities requestKeyCapabilities(KeyObject keyObject) throws CardCommunicationException, IllegalParameterException,
                                                                              CorruptKeyObjectException {

        log.debug("request key capabilities");
        log.trace(() -> "received keyObject: " + keyObject);

        // Validate the passed parameters
        keyObjectValidator.validate(keyObject, KeyObjectType.ALL);

        // Get the corresponding PCSCDevice
        PcscDevice device = findDevice(keyObject.getCardObject());

        // locate KeyInfo for KeyObject
        KeyInfo keyInfo = findKeyInfo(keyObject);

        KeyCapabilities keyCapabilities = new KeyCapabilities();
        // Collects the display-sign method of each declaration whose key entry contains this key's
        // name; if none matches, the returned capabilities carry no methods.
        device.getCardInfo()
              .getDeclarations()
              .getSignDisplayMessages()
              .stream()
              .filter(cifSpec -> cifSpec.getKey()
                                        .contains(keyInfo.getName()))
              .map(SignDisplayMessage::getMethod)
              .forEach(keyCapabilities.getDisplaySignMethods()::add);

        return keyCapabilities;
    }

    /**
     * Signs every value of data and returns the signatures under the same ids; authentication keys
     * sign a single entry, all other key types sign as a batch.
     */
    private Map<String, byte[]> generateSignatures(KeyObject keyObject, Map<String, byte[]> data,
                                                   AlgorithmIdentifier hashAlgorithm) throws CardCommunicationException, IllegalParameterException, InvalidPINException, NoActivatedCardException {

        log.debug("sign with smartcard");

        Signer signer = smartcardFunctions.signer();

        // Copies the entries once so plainTexts and the later id lookup share one fixed order;
        // signatures are matched back to ids by position.
        List<Map.Entry<String, byte[]>> entries = new ArrayList<>(data.entrySet());
        List<byte[]> plainTexts = entries.stream()
                                         .map(Map.Entry::getValue)
                                         .collect(Collectors.toList());
        // Sized for one signature per entry.
        Map<String, byte[]> signatures = new HashMap<>(entries.size());
        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);

        try {
            // if it is an Auth Key, then do not sign in batch mode
            if (keyObject.getKeyObjectType() == KeyObjectType.AUTHENTICATION) {

                // Authentication keys take exactly one entry; for example, a map with two
                // documents is rejected before the card is used.
                if (entries.size() > 1) {
                    throw new IllegalParameterException("batch sign for authentication keys is not supported");
                }

                byte[] signature = signer.authSign(device, keyInfo, plainTexts.get(0), hashAlgorithm.getAlgorithm());
                signatures.put(entries.get(0)
                                      .getKey(), signature);
            } else {
                // The callback only logs progress, for example "signed 2/5" after the second of
                // five values.
                List<byte[]> rawSignatures = signer.batchSign(device, keyInfo, plainTexts, hashAlgorithm.getAlgorithm(), signedCount -> log.trace("signed " + signedCount + "/" + plainTexts.size()));

                // put signature and corresponding id into map
                for (int i = 0; i < rawSignatures.size(); i++) {
                    // Relies on the signer returning signatures in the order of plainTexts; with
                    // entries [a, b] and signatures [s0, s1], a maps to s0 and b to s1.
                    signatures.put(entries.get(i)
                                          .getKey(), rawSignatures.get(i));
                }
            }

        } catch (CardException e) {
            throwSpecificCardException(e);
            return Collections.emptyMap();// should not happen, because throw always completes
        }
        return signatures;
    }

    /**
     * Returns a PinState instead of throwing for PIN conditions the card reports; only other card
     * failures raise CardCommunicationException.
     */
    public PinState checkPinStatus(KeyObject keyObject) throws IllegalParameterException, CorruptKeyObjectException, CardCommunicationException {
        log.debug("check pin status");
        log.trace(() -> "received keyObject: " + keyObject);

        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);

        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);

        try {
            smartcardFunctions.pinChanger()
                              .checkPinStatus(keyInfo, device);
            // No exception from the card means the PIN counts as verified, reported with status
            // text "9000".
            return new PinState(PinState.PinStatus.verified, "9000");

        } catch (SecCardException e) {
            return pinStateFromSw(e);
        } catch (CardException e) {
            throw new CardCommunicationException(e.getMessage(), e);
        }
    }

    /**
     * Turns the card's status word into a PinState, with the word in upper-case hex as its text.
     */
    private PinState pinStateFromSw(SecCardException e) {
        Integer sw = e.getSw();
        // Matches any status word that has all bits of 0x63C0 set; the low nibble is the retry
        // count, so 0x63C2 gives active with 2 tries and text "63C2".
        if ((sw & 0x63c0) == 0x63c0) {
            return new PinState(PinState.PinStatus.active, (sw & 0x0f), Integer.toHexString(sw)
                                                                               .toUpperCase());
        } else if (0x6984 == sw) {
            return new PinState(PinState.PinStatus.transport, Integer.toHexString(sw)
                                                                     .toUpperCase());
        } else if (0x6983 == sw) {
            return new PinState(PinState.PinStatus.blocked, Integer.toHexString(sw)
                                                                   .toUpperCase());
        } else {
            return new PinState(PinState.PinStatus.unknown, Integer.toHexString(sw)
                                                                   .toUpperCase());
        }
    }

    /**
     * Success is signalled only by returning normally; a wrong PIN or an inactive card comes back
     * as the mapped exception.
     */
    public void verifyPin(KeyObject keyObject) throws IllegalParameterException, CorruptKeyObjectException, InvalidPINException, CardCommunicationException, NoActivatedCardException {
        log.debug(() -> "verify pin");
        log.trace(() -> "received keyObject: " + keyObject);

        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);

        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);

        try {
            smartcardFunctions.pinChanger()
                              .verifyPin(keyInfo, device);
        } catch (CardException e) {
            throwSpecificCardException(e);
        }
    }

    /**
     * Any PIN dialog is left to pinChanger; this method only resolves the device and key and maps
     * card failures.
     */
    public void changePin(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException {
        log.debug("change pin");
        log.trace("received keyObject: " + keyObject);

        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);

        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);
        try {
            smartcardFunctions.pinChanger()
                              .changePin(keyInfo, device);
        } catch (CardException e) {
            throwSpecificCardException(e);
        }
    }

    /**
     * The method does not declare NoActivatedCardException, so that case is rethrown as
     * CardCommunicationException while InvalidPINException and CardCommunicationException pass
     * straight through.
     */
    public void activateCard(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidPINException {
        log.debug("activate card");
        log.trace(() -> "received keyObject: " + keyObject);

        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);

        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);
        try {
            smartcardFunctions.pinChanger()
                              .activatePin(keyInfo, device);
        } catch (CardException e) {
            try {
                throwSpecificCardException(e);
            } catch (NoActivatedCardException e1) {
                // Wraps the original card exception e, not e1, so the status-word cause stays in
                // the chain.
                throw new CardCommunicationException(e.getMessage(), e);
            }
        }
    }

    /**
     * Same steps as changePin, ending in a resetRetryCounter call on pinChanger.
     */
    public void resetRetryCounter(KeyObject keyObject) throws IllegalParameterException, CorruptKeyObjectException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException {
        log.debug("reset retry counter");
        log.trace("received keyObject: " + keyObject);

        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);

        PcscDevice device = findDevice(keyObject.getCardObject());
        KeyInfo keyInfo = findKeyInfo(keyObject);
        try {
            smartcardFunctions.pinChanger()
                              .resetRetryCounter(keyInfo, device);
        } catch (CardException e) {
            throwSpecificCardException(e);
        }
    }

    /**
     * Needs only a valid card object, not a key object, because the reload is keyed by the card
     * reader's id.
     */
    public void reloadCard(CardObject cardObject) throws CardCommunicationException, IllegalParameterException {
        log.debug("reload card");
        log.trace(() -> "received cardObject: " + cardObject);

        cardObjectValidator.validate(cardObject);

        // The registry reloads the card object's reader, also when a failed load (a wrong PIN in
        // server mode) left its card out.
        if (!cardRegistry.reloadCard(cardObject.getCardReader().getCardReaderId())) {
            throw new CardCommunicationException("card not found: " + cardObject.getCardName());
        }
    }

    /**
     * Decodes the end-entity certificate and, if present, the CA certificate from Base64, then
     * hands both to the card's certificate writer.
     */
    public void writeCertificates(WritingInfo writingInfo) throws IllegalParameterException, CorruptKeyObjectException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException, NotSupportedException {
        log.debug("write certificates");
        log.trace("received writingInfo: " + writingInfo);

        // Validate the passed parameters
        validateWritingInfo(writingInfo);

        KeyObject keyObject = writingInfo.getKeyObject();
        PcscDevice device = findDevice(keyObject.getCardObject());

        KeyInfo keyInfo = findKeyInfo(keyObject);

        try {
            Base64.Decoder base64Decoder = Base64.getDecoder();
            // A null CA certificate becomes an empty Optional and is not decoded, so only the
            // end-entity certificate is written.
            smartcardFunctions.certificateWriter()
                              .writeCertificates(device, keyInfo, base64Decoder.decode(writingInfo.getCertificate()),
                                                 Optional.ofNullable(writingInfo.getCaCertificate())
                                                         .map(base64Decoder::decode));
        } catch (CardException e) {
            throwSpecificCardException(e);
        }
    }

    /**
     * The null check comes first, so getKeyObject is never called on a null DecryptionInfo.
     */
    private void validateDecryptionInfo(DecryptionInfo decryptionInfo) throws IllegalParameterException, CorruptKeyObjectException, InvalidCertificateException {
        if (decryptionInfo == null) {
            throw new IllegalParameterException("DecryptionInfo is null");
        }

        KeyObject keyObject = decryptionInfo.getKeyObject();

        // Validate the KeyObject
        keyObjectValidator.validate(keyObject, KeyObjectType.DECRYPTION, KeyObjectType.AUTHENTICATION);

        // All three must be set; the usage check below needs a non-null usage collection.
        if (keyObject.getCryptoMarker() == null || keyObject.getPinCompareMarker() == null ||
            keyObject.getUsage() == null) {
            String msg =
                    "The KeyObject for the decryption operation has to contain at least a CryptoMarker and a PinCompareMarker and KeyUsage that are not NULL.";
            throw new IllegalParameterException(msg);
        }

        // ensure usage KeyEnciphement is present
        if (!keyObject.getUsage()
                      .contains(de.pelvodor.pronext.secureframework.client.model.KeyUsage.KEY_ENCIPHERMENT)) {
            throw new InvalidCertificateException("The certificate is not appropriate for key encipherment");
        }

    }

    /**
     * Checks only the container and the end-entity certificate; the CA certificate is optional and
     * is not checked.
     */
    private void validateWritingInfo(WritingInfo writingInfo) throws IllegalParameterException, CorruptKeyObjectException {
        if (writingInfo == null) {
            throw new IllegalParameterException("WritingInfo is null");
        }
        // An empty string is rejected the same way as null.
        if (writingInfo.getCertificate() == null || writingInfo.getCertificate()
                                                               .isEmpty()) {
            String msg = "The end user certificate stored in the WritingInfo object must not be NULL.";
            throw new IllegalParameterException(msg);
        }

        KeyObject keyObject = writingInfo.getKeyObject();

        // Validate the KeyObject
        keyObjectValidator.validate(keyObject, false, KeyObjectType.ALL);
    }

    /**
     * Only USER_CONFIRMATION and INFO_XML are handled; any other type, including PLAIN_DATA, ends
     * in NotificationNotPossibleException.
     */
    private void notify(Notification notification, BooleanSupplier certVerifier) throws NotificationNotPossibleException, NotificationCanceledException, InvalidCertificateException {

        if (notification.getType() == Notification.NotificationType.USER_CONFIRMATION) {

            final UserResponse userResponse;
            Collection<DocumentData> documents = notification.getDocuments();
            // Display the notification to the user
            String message;
            // render messages
            if (documents.size() == 1)
                message = Messages.SIGN_PROCESS_SINGLE.render(1);
            else
                message = Messages.SIGN_PROCESS_MULTI.render(documents.size());
            // in server mode the signer certificate verification is skipped
            if (serverMode) {
                userResponse = notificationService.notify(Messages.SIGN_CAPTION.render(), documents, message);
            } else {
                // The check is started before the dialog opens, so it runs while the user reads
                // the documents.
                Future<Boolean> validationFuture = createSignerCertValidation(certVerifier);
                userResponse = notificationService.notify(Messages.SIGN_CAPTION.render(), documents, message,
                                                          Messages.SIGN_CLICK_DOCUMENT.render(),
                                                          Messages.SIGN_NOTE_DISPLAY.render());
                // Waits for the check after the dialog closes and before the response is read, so
                // a failed check raises InvalidCertificateException even when the user cancelled.
                checkSignerCertificateValidation(validationFuture);
            }
            // Any response other than OK counts as a cancel.
            if (userResponse != UserResponse.OK) {
                log.warn("User canceled signing process");
                throw new NotificationCanceledException();
            }

        } else if (notification.getType() == Notification.NotificationType.INFO_XML) {

            // Shows a tray message only; no answer is awaited and signing continues.
            notificationService.display(TrayNotificationService.Type.INFO, Messages.SIGN_CAPTION.render(),
                                        Messages.SIGN_XML.render());

        } else {
            throw new NotificationNotPossibleException("Unsupported notification type");
        }
    }

    /**
     * Runs the supplied check on an executor thread and logs its result and duration in
     * milliseconds.
     */
    private Future<Boolean> createSignerCertValidation(BooleanSupplier certVerifier) {
        return executor.submit(() -> {
            log.fine("process signer certificate validation in background");
            long start = System.currentTimeMillis();
            boolean result = certVerifier.getAsBoolean();
            log.fine("signer certificate validation result: '" + result + "' in " +
                     (System.currentTimeMillis() - start) + "ms");
            return result;
        });
    }

    /**
     * future.get blocks without a timeout until the check finishes.
     */
    private void checkSignerCertificateValidation(Future<Boolean> future) throws InvalidCertificateException {
        try {
            Boolean certValidationSuccess = future.get();
            if (!certValidationSuccess) {
                throw new InvalidCertificateException(SIGNER_CERT_VALIDATION_FAILED_MESSAGE);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so callers further up can still see
            // the interruption.
            Thread.currentThread()
                  .interrupt();
            log.log(Level.SEVERE, e.getMessage(), e);
            throw new InvalidCertificateException(SIGNER_CERT_VALIDATION_FAILED_MESSAGE);
        } catch (ExecutionException e) {
            log.log(Level.SEVERE, e.getMessage(), e);
            throw new InvalidCertificateException(SIGNER_CERT_VALIDATION_FAILED_MESSAGE);
        }
    }

    /**
     * An unknown card becomes CardCommunicationException with the card's name, so callers never
     * get a null device.
     */
    private PcscDevice findDevice(CardObject cardObject) throws CardCommunicationException {
        return cardRegistry.findDevice(cardObject)
                           .orElseThrow(() -> new CardCommunicationException("card not found: " +
                                                                             cardObject.getCardName()));
    }

    /**
     * The registry lookup can itself fail with a CardException; both that case and an empty result
     * become CardCommunicationException.
     */
    private KeyInfo findKeyInfo(KeyObject keyObject) throws CardCommunicationException {
        try {
            return cardRegistry.findKeyInfo(keyObject)
                               .orElseThrow(() -> new CardCommunicationException("no such key"));
        } catch (CardException e) {
            throw new CardCommunicationException(e.getMessage(), e);
        }
    }

    /**
     * Every path ends in a throw, so the return statements after its calls are only there for the
     * compiler.
     */
    private void throwSpecificCardException(CardException e) throws InvalidPINException, NoActivatedCardException, CardCommunicationException {
        if (e instanceof SecCardException) {
            SecCardException secException = (SecCardException) e;
            Integer sw = secException.getSw();

            // Only 0x63C0, 0x63C1 and 0x63C2 count as a wrong PIN; 0x63C3 falls through to
            // CardCommunicationException, although pinStateFromSw would report it as active.
            // contains compares the Integer by value.
            if (Arrays.asList(0x63C0, 0x63C1, 0x63C2)
                      .contains(sw)) {
                throw new InvalidPINException(e.getMessage(), e);
            } else if (0x6984 == sw) {
                throw new NoActivatedCardException(e.getMessage(), e);
            }
        }
        // Reached for any plain CardException and for status words not matched above, for example
        // 0x6983.
        throw new CardCommunicationException(e.getMessage(), e);
    }
}
