/*
 * Checks a KeyObject before use, in this order: its type against the caller's allowed types, its
 * signature, its required fields and finally its card object through a separate validator. The
 * first failed check throws, so each later check only sees objects that passed the earlier ones.
 * The signature is checked over the object's JSON without its signature field, with version bytes
 * in front. That content is hashed with SHA-512, and the hash is then written to a second SHA-512
 * stream whose digest backs the verifying signer.
 */
package de.pelvodor.pronext.secureframework.operations.common.verification;

import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.common.validation.CardObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.crypto.Signer;

public class KeyObjectValidator {

    private final CardObjectValidator cardObjectValidator;
    private final JsonObjectSerializer objectSerializer;
    private final SignatureVerifierFactory verifierFactory;
    private final DigestFactory digestFactory;
    private final ByteUtils byteUtils;

    public KeyObjectValidator(CardObjectValidator cardObjectValidator,
                              JsonObjectSerializer objectSerializer,
                              SignatureVerifierFactory verifierFactory,
                              DigestFactory digestFactory,
                              ByteUtils byteUtils) {
        this.cardObjectValidator = cardObjectValidator;
        this.objectSerializer = objectSerializer;
        this.verifierFactory = verifierFactory;
        this.digestFactory = digestFactory;
        this.byteUtils = byteUtils;
    }

    public void validate(KeyObject keyObject, KeyObjectType... expectedTypes) throws IllegalParameterException, CorruptKeyObjectException {
        // Defaults to full validation, which also requires certificate, key holder, certificate
        // type and key object type.
        validate(keyObject, true, expectedTypes);
    }

    public void validate(KeyObject keyObject, boolean expectFullValidKeyObject, KeyObjectType... expectedTypes) throws IllegalParameterException, CorruptKeyObjectException {
        if (keyObject == null) {
           throw new IllegalParameterException("KeyObject is null");
        }
        List<KeyObjectType> supportedTypes = Arrays.asList(expectedTypes);
        // KeyObjectType.ALL accepts any type; if no expected types are passed, the list is empty
        // and every key object is rejected here.
        if (!supportedTypes.contains(KeyObjectType.ALL) && !supportedTypes.contains(keyObject.getKeyObjectType())) {
            throw new IllegalParameterException("The KeyObject has wrong type: " + keyObject.getKeyObjectType());
        }
        // The signature is checked before the content, so a tampered object fails as corrupt
        // rather than as incomplete.
        validateSignature(keyObject);
        validateContent(keyObject, expectFullValidKeyObject);
        cardObjectValidator.validate(keyObject.getCardObject());
    }

    public void validateSignature(KeyObject keyObject) throws IllegalParameterException, CorruptKeyObjectException {
        // If the conversion yields null, the overload below reports a missing signature as
        // CorruptKeyObjectException.
        byte[] signature = byteUtils.safeConvertBase64ToBytes(keyObject.getSignature());
        byte[] signedContent = objectSerializer.serialize(keyObject);
        validateSignature(signedContent, signature);
    }

    public void validateSignature(byte[] signedContent, byte[] signature) throws CorruptKeyObjectException {
        if (signature == null) {
            throw new CorruptKeyObjectException("No signature available.");
        }
        // Two separate SHA-512 streams are used: the first hashes the versioned content, and its
        // result is written to the second, whose digest backs the signer. Try-with-resources
        // closes both streams on every path.
        try (StreamDigest contentDigest = digestFactory.createSha512StreamDigest();
             StreamDigest hashDigest = digestFactory.createSha512StreamDigest()) {
            Signer signer = verifierFactory.create(hashDigest.getDigest());
            // Version bytes are placed before the content, so a signature made over a different
            // version prefix does not verify.
            byte[] withVersion = byteUtils.concatenate(VersionManager.versionBytes(), signedContent);
            contentDigest.write(withVersion);
            hashDigest.write(contentDigest.doFinal());
            boolean verificationSuccess = signer.verifySignature(signature);
            if (!verificationSuccess) {
                throw new CorruptKeyObjectException("Signature of the key object is invalid.");
            }
        } catch (IOException e) {
            // Stream I/O failures are reported as a corrupt key object instead of being thrown as
            // IOException.
            throw new CorruptKeyObjectException("Could not verify KeyObject", e);
        }
    }

    private void validateContent(KeyObject keyObject, boolean expectFullValidKeyObject) throws IllegalParameterException {
        if (expectFullValidKeyObject) {
            // The certificate counts as missing when it is null, empty or only whitespace.
            if (keyObject.getCertificate() == null ||
                    keyObject.getCertificate().trim().isEmpty() ||
                    keyObject.getKeyHolder() == null ||
                    keyObject.getCertificateType() == null ||
                    keyObject.getKeyObjectType() == null) {
                throw new IllegalParameterException("The given KeyObject is not supported for the operation");
            }
        }
        // These three fields are required even when full validation is turned off.
        if (keyObject.getCardObject() == null ||
                keyObject.getCryptoMarker() == null ||
                keyObject.getPinCompareMarker() == null) {
            throw new IllegalParameterException("Incomplete KeyObject");
        }
    }
}
